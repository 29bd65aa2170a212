/*
 * Plays the splash screen under Robolectric along the three ways it can lead into AppActivity: a
 * splash ad that loads and is shown out, a load that fails, and a return after the activity was
 * stopped. Time moves only when the main looper is idled, so each idleFor decides whether the ad
 * request's answer and the splash's timers have fired before the assertions look.
 */
package com.galveria.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorterix.cnmnq.gb.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The app as a user starts it: the launcher activity from the manifest, the splash ad played
     * out, then the game's activity on screen. The README's start command runs this test.
     */
    @Test
    public void launchShowsTheSplashAdThenTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is read from the merged manifest rather than named, so the test also fails
        // if the manifest stops launching the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // One second outlasts the 200 ms the ad request takes, so the splash ad has put its one
        // view in the container, but the game is not yet started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Four seconds in all must be past the splash's display time, after which it has started
        // AppActivity and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Robolectric.buildActivity(AppActivity.class, game).setup().get()
                .getWindow().getDecorView().isShown());
    }

    @Test
    public void loadErrorOpensTheGameAtOnce() {
        // A config with no app id makes init fail, and from then on every load the splash makes
        // answers with an error.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(int code, String msg) {
                    }
                });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(AppActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void comingBackAfterAStopOpensTheGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // No looper time passes here, so the lifecycle round trip alone must send the splash to
        // the game.
        controller.pause().stop().restart().start().resume();
        assertEquals(AppActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}

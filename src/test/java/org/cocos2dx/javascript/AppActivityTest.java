/*
 * Drives each static bridge method of AppActivity and reads its effect from the views, dialogs and
 * toasts that Robolectric records. A toast marks a show that found no loaded ad and started a
 * load; a view or dialog marks a show of a ready ad. Before each test the singletons' static
 * fields are cleared by reflection, the splash is played until it starts the game, and the game's
 * own loads are waited out. Time moves only by idling the main looper, and that is what fires the
 * ad requests, the dialogs' dismiss listeners and the video timers.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galveria.Ads.PangleBannerAd;
import com.galveria.Ads.PangleFullscreenAd;
import com.galveria.Ads.PangleInterstitialAd;
import com.galveria.Ads.PangleNativeAd;
import com.galveria.Ads.PangleNewInterstitialAd;
import com.galveria.Ads.PangleRewardAd;
import com.galveria.Ads.SplashActivity;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The game's activity as the splash opens it. A script's call is played by calling its bridge
 * method.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The classes reset() clears before each test; an ad class left out here would keep whatever
     * instance its static field already holds.
     */
    private static final Class<?>[] AD_SINGLETONS = {PangleBannerAd.class, PangleNativeAd.class,
            PangleInterstitialAd.class, PangleNewInterstitialAd.class, PangleFullscreenAd.class,
            PangleRewardAd.class};
    private ActivityController<AppActivity> game;

    @Before
    public void openTheGameFromTheSplash() throws Exception {
        // Each test is a new process: the ad singletons start empty.
        for (Class<?> singleton : AD_SINGLETONS) {
            reset(singleton);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds cover the splash ad's load and display, after which the splash has asked
        // for the game.
        idleFor(4000);
        game = Robolectric.buildActivity(AppActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        waitForLoads();
    }

    @Test
    public void theGameShowsEachAdItLoadedWhenCreated() {
        AppActivity.showBannerAd();
        AppActivity.showNativeAd();
        AppActivity.showNewInterstitialAd();
        AppActivity.showFullscreenAd();
        AppActivity.showRewardAd();
        // No toast means every one of these ads had loaded by the time it was shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void bannerShowsHidesAndReloadsAfterADislike() {
        FrameLayout banner = container(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        AppActivity.showBannerAd();
        View ad = banner.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Closing only hides the container. The ad's view stays in it, which is why its close
        // control can still be tapped below.
        AppActivity.closeBannerAd();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // Tapping the close control reports a dislike, which must remove the view at once and
        // start a new load, all while the banner is hidden.
        tapControl(ad);
        assertEquals(0, banner.getChildCount());
        waitForLoads();
        AppActivity.showBannerAd();
        assertEquals(1, banner.getChildCount());
        assertNotSame(ad, banner.getChildAt(0));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void feedAdShowsCentredAndReloadsAfterADislike() {
        FrameLayout feed = container(Gravity.CENTER);
        AppActivity.showNativeAd();
        View ad = feed.getChildAt(0);
        tapControl(ad);
        assertEquals(0, feed.getChildCount());
        waitForLoads();
        AppActivity.showNativeAd();
        assertEquals(1, feed.getChildCount());
        assertNotSame(ad, feed.getChildAt(0));
    }

    @Test
    public void interstitialLoadsOnFirstShowAndReloadsAfterItsDismissal() {
        AppActivity.showInterstitialAd("2:3");
        // onCreate never loads this ad, so the first show only toasts and starts the load.
        assertEquals("广告重新加载中...", ShadowToast.getTextOfLatestToast());
        waitForLoads();
        AppActivity.showInterstitialAd("2:3");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        View ad = adIn(shown);

        // Dismissing must drop the shown ad and load another, so the next show puts a different
        // view in the dialog.
        shown.dismiss();
        waitForLoads();
        AppActivity.showInterstitialAd("2:3");
        assertNotSame(ad, adIn(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void interstitialSizeFollowsTheScript() throws Exception {
        String[] sizes = {"1:1", "2:3", "3:2"};
        // Pixel sizes with 300 on the short side: 2:3 gives 300 wide by 450 high, and 3:2 gives
        // 450 by 300.
        int[][] expected = {{300, 300}, {300, 450}, {450, 300}};
        for (int i = 0; i < sizes.length; i++) {
            // A fresh singleton per size makes each ad come from a load with that ratio, not from
            // one cached for the size before.
            reset(PangleInterstitialAd.class);
            AppActivity.showInterstitialAd(sizes[i]);
            waitForLoads();
            AppActivity.showInterstitialAd(sizes[i]);
            ViewGroup.LayoutParams size =
                    ((ViewGroup) adIn(ShadowDialog.getLatestDialog())).getChildAt(0).getLayoutParams();
            assertEquals(sizes[i], expected[i][0], size.width);
            assertEquals(sizes[i], expected[i][1], size.height);
        }
    }

    @Test
    public void newInterstitialIsDroppedOnCloseAndTheNextShowLoadsAnother() {
        AppActivity.showNewInterstitialAd();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertCloseDropsTheAdAndLoadsTheNext(video, AppActivity::showNewInterstitialAd);
    }

    @Test
    public void fullscreenAdIsDroppedOnCloseAndTheNextLoads() {
        AppActivity.showFullscreenAd();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertCloseDropsTheAdAndLoadsTheNext(video, AppActivity::showFullscreenAd);
    }

    @Test
    public void rewardCallsTheGameScriptOnTheGLThreadAndTheNextLoads() throws Exception {
        AppActivity.showRewardAd();
        Dialog video = ShadowDialog.getLatestDialog();
        // Five seconds is how long the video plays, so its completion callback fires while the
        // dialog is still shown.
        idleFor(5000);
        CountDownLatch glQueueDone = new CountDownLatch(1);
        // The reward callback queues its script call on the GL thread; a latch queued behind it
        // counts down only after that call has run.
        Cocos2dxHelper.runOnGLThread(glQueueDone::countDown);
        assertTrue(glQueueDone.await(5, TimeUnit.SECONDS));
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .anyMatch(log -> log.msg.equals("evalString: SDK.getVideoCb('0')")));

        assertCloseDropsTheAdAndLoadsTheNext(video, AppActivity::showRewardAd);
    }

    @Test
    public void destroyingTheGameReleasesEveryAd() {
        // Showing the interstitial first makes it load, so destroy has a loaded ad of every kind
        // to release.
        AppActivity.showInterstitialAd("1:1");
        waitForLoads();
        ShadowToast.reset();
        game.destroy();

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        PangleBannerAd.getInstance().showPangleBannerAd(next);
        PangleFullscreenAd.getInstance().showPangleFullscreenAd(next);
        PangleRewardAd.getInstance().showPangleRewardAd(next);
        PangleNewInterstitialAd.getInstance().showPangleNewInterstitialAd(next);
        // One toast per show proves that each of these four ads was released and reloads; the
        // latest toast is the new interstitial's own message.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("新插屏重新加载中...", ShadowToast.getTextOfLatestToast());
        PangleNativeAd.getInstance().showPangleNativeAd(next);
        PangleInterstitialAd.getInstance().showPangleInterstitialAd(next, "1:1");
        // The native and interstitial shows toast too, making six.
        assertEquals(6, ShadowToast.shownToastCount());
    }

    /**
     * Nulls every field typed as the class itself, so the next instance is built afresh. set(null,
     * ...) works only on static fields, so such a field must be static.
     */
    private static void reset(Class<?> singleton) throws Exception {
        for (Field field : singleton.getDeclaredFields()) {
            if (field.getType() == singleton) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    private static void waitForLoads() {
        idleFor(1000);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Closing the video drops its ad: a show before the next has loaded toasts and loads, and one
     * after it plays the next.
     */
    private static void assertCloseDropsTheAdAndLoadsTheNext(Dialog video, Runnable show) {
        video.dismiss();
        // A dialog delivers its dismiss listener by a message, so the looper must run before the
        // ad counts as dropped.
        shadowOf(Looper.getMainLooper()).idle();
        show.run();
        assertEquals(1, ShadowToast.shownToastCount());
        waitForLoads();
        show.run();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Still one toast, since the second show found the new ad ready.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The ad container that the game's content holds with this gravity. */
    private FrameLayout container(int gravity) {
        ViewGroup content = game.get().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return (FrameLayout) child;
            }
        }
        throw new AssertionError("no ad container with gravity " + gravity);
    }

    /** The ad's view shown in a dialog. */
    private static View adIn(Dialog dialog) {
        // showDialog makes the ad's view the dialog's content, so it is the content frame's first
        // child.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the close control of an express ad's view. */
    private static void tapControl(View ad) {
        ((ViewGroup) ad).getChildAt(1).performClick();
    }
}

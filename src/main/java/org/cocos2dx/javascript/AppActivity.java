/*
 * Runs the game and ties it to the ad singletons. onCreate keeps the activity in a static field
 * and starts loading the banner, native, new-interstitial, full-screen and reward ads, and
 * onDestroy lets PangleController release them. Scripts reach the ads only through the static
 * methods, which read that field and move each call onto the UI thread, so they must not run
 * before the first onCreate. PangleInterstitialAd is the one ad kind not loaded here.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.galveria.Ads.PangleBannerAd;
import com.galveria.Ads.PangleController;
import com.galveria.Ads.PangleFullscreenAd;
import com.galveria.Ads.PangleInterstitialAd;
import com.galveria.Ads.PangleNativeAd;
import com.galveria.Ads.PangleNewInterstitialAd;
import com.galveria.Ads.PangleRewardAd;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity. It loads the ads when created and releases them when destroyed. The
 * game's scripts show them through the engine's Java bridge, by the static methods below.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Null until onCreate runs. Every bridge method dereferences it, so a call before then throws
     * NullPointerException, and a newer activity's onCreate replaces it.
     */
    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        PangleBannerAd.getInstance().loadPangleBannerAd(this);
        PangleNativeAd.getInstance().loadPangleNativeAd(this);
        PangleNewInterstitialAd.getInstance().loadFullScreenVideoAd(this);
        PangleFullscreenAd.getInstance().loadPangleFullscreenAd(this);
        PangleRewardAd.getInstance().loadPangleRewardAd(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the ads before the activity goes; AppActivityTest expects every ad to toast and
        // reload when it is next shown.
        PangleController.getInstance().onDestroy();
        super.onDestroy();
    }

    // Bridge calls arrive on the engine's GL thread; each ad is shown on the UI thread.
    public static void showBannerAd() {
        app.runOnUiThread(() -> PangleBannerAd.getInstance().showPangleBannerAd(app));
    }

    public static void closeBannerAd() {
        app.runOnUiThread(() -> PangleBannerAd.getInstance().onClose());
    }

    public static void showNativeAd() {
        app.runOnUiThread(() -> PangleNativeAd.getInstance().showPangleNativeAd(app));
    }

    /**
     * size is "1:1", "2:3" or "3:2".
     */
    public static void showInterstitialAd(final String size) {
        app.runOnUiThread(() -> PangleInterstitialAd.getInstance().showPangleInterstitialAd(app, size));
    }

    public static void showNewInterstitialAd() {
        app.runOnUiThread(() -> PangleNewInterstitialAd.getInstance().showPangleNewInterstitialAd(app));
    }

    public static void showFullscreenAd() {
        app.runOnUiThread(() -> PangleFullscreenAd.getInstance().showPangleFullscreenAd(app));
    }

    public static void showRewardAd() {
        app.runOnUiThread(() -> PangleRewardAd.getInstance().showPangleRewardAd(app));
    }
}

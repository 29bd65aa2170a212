/*
 * Loads and shows one Pangle full-screen video ad, and loads the next one whenever the current one
 * is closed. A load asks the full-screen video slot for an ad. On success it keeps the ad in
 * mttFullVideoAd and attaches an interaction listener. Showing plays the held ad, or shows a toast
 * and starts a load if none is held. Closing clears the field and reloads with the same activity,
 * so the class holds at most one ready ad.
 */
package com.galveria.Ads;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class PangleFullscreenAd {
    private static PangleFullscreenAd fullscreenAd;

    private static final String TAG = "PangleFullscreenAd";
    private TTAdNative ttAdNative;
    /**
     * Set only by a successful load and cleared on close or onDestroy; show checks it for null to
     * choose between playing and reloading.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    public static PangleFullscreenAd getInstance() {
        if (fullscreenAd == null) {
            synchronized (PangleFullscreenAd.class) {
                if (fullscreenAd == null) {
                    fullscreenAd = new PangleFullscreenAd();
                }
            }
        }
        return fullscreenAd;
    }

    public void loadPangleFullscreenAd(final Activity activity) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(PangleId.fullScreenVideo_CodeId)
                .setExpressViewAcceptedSize(500f, 500f) //广告期望模板渲染的大小
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.e(TAG, "全屏加载失败------ code = " + errorCode + "    message = " + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.e(TAG, "全屏加载成功------");
                mttFullVideoAd = ttFullScreenVideoAd;

                // The listener is set right after the ad is stored, so its close callback can
                // start the next load.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "FullVideoAd show------");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "FullVideoAd click------");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "FullVideoAd close------");
                        // Cleared before reloading, so a show during the new load gives the toast
                        // and another load instead of replaying the closed ad.
                        mttFullVideoAd = null;
                        loadPangleFullscreenAd(activity);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "FullVideoAd complete------");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "FullVideoAd skipped------");
                    }

                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    public void showPangleFullscreenAd(Activity activity){
        if (mttFullVideoAd != null) {
            // The ad stays in the field until its close callback clears it, so a second show
            // before close reuses the same ad.
            mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        } else {
            Toast.makeText(activity,"广告重新加载中...",Toast.LENGTH_LONG).show();
            loadPangleFullscreenAd(activity);
        }
    }

    /**
     * Only drops the reference; no destroy is called on the ad here, unlike the banner and
     * interstitial classes.
     */
    public void onDestroy() {
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }
}

/*
 * Loads and shows one full-screen video ad through a shared instance that is created lazily.
 * loadFullScreenVideoAd sends an asynchronous request. Its cache callback stores the ad in mTTAd
 * and attaches an interaction listener. showPangleNewInterstitialAd shows the stored ad; if none
 * is stored, it shows a toast and starts a new load. Closing the ad or calling onDestroy clears
 * mTTAd.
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

public class PangleNewInterstitialAd {

    private static final String TAG = "PangleNewInterstitialAd";
    /**
     * Null until the cache callback fires, and null again after close or onDestroy. The show
     * method chooses between showing and reloading on this field alone.
     */
    private TTFullScreenVideoAd mTTAd;
    private TTAdNative ttAdNative;
    private int expressViewWidth,expressViewHeight;

    
    private static PangleNewInterstitialAd interstitialAd;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static PangleNewInterstitialAd getInstance() {
        if (interstitialAd == null) {
            synchronized (PangleNewInterstitialAd.class) {
                if (interstitialAd == null) {
                    interstitialAd = new PangleNewInterstitialAd();
                }
            }
        }
        return interstitialAd;
    }


    public void loadFullScreenVideoAd(Activity activity){

        // Each load builds a new TTAdNative from the given activity, which replaces the one from
        // any earlier load.
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    //创建全屏视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("948941595")
                .setSupportDeepLink(true)
                .build();

//        广告回调监听
    //请求广告，对请求回调的广告作渲染处理
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged and mTTAd is left unchanged, so the next show call that
                // finds it null starts another load.
                Log.e(TAG, "插屏加载失败------ code = "+code + "   messsge = " + message );
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            // The ad is stored only once its video is cached, not when it merely loads. So
            // showPangleNewInterstitialAd finds it only after caching finishes.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // A later cache callback overwrites any ad already held here.
                mTTAd = ttFullScreenVideoAd;
                mTTAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭：已展示的广告不再保留，下次展示重新加载
                        mTTAd = null;
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }
        });
    }

    public void showPangleNewInterstitialAd(Activity activity){

        // Loading is asynchronous, so the else branch shows nothing itself. The ad can appear only
        // on a later call, once caching has finished.
        if(mTTAd != null){
            //展示已缓存的广告
            mTTAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        }else{
            Toast.makeText(activity,"新插屏重新加载中...",Toast.LENGTH_LONG).show();
            loadFullScreenVideoAd(activity);
        }

    }

    

    /**
     * Drops the reference so show will load a new ad next time.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd = null;
        }
    }
}

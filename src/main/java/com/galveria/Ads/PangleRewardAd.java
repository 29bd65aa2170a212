/*
 * Loads and shows one rewarded video ad through a shared instance that is created lazily, and
 * reports rewards to the game's JavaScript layer. loadPangleRewardAd stores the ad in
 * mttRewardVideoAd as soon as it loads, not when it is cached, and attaches the interaction
 * listener. showPangleRewardAd shows the stored ad; if none is stored, it shows a toast and starts
 * a load. When the ad closes, the field is cleared and a new load starts with the activity
 * captured at load time, so an ad can be ready for the next show.
 */
package com.galveria.Ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 穿山甲：激励广告
 *
 */
public class PangleRewardAd {

    private static final String TAG = "PangleRewardAd";
    /**
     * Set in the load callback and cleared on close or onDestroy. Non-null means an ad is ready to
     * show.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative ttAdNative;


    private static PangleRewardAd rewardAd;

    /**
     * Creates the instance on the first call. The inner null check keeps threads that raced past
     * the outer check from each creating an instance.
     */
    public static PangleRewardAd getInstance() {
        if (rewardAd == null) {
            synchronized (PangleRewardAd.class) {
                if (rewardAd == null) {
                    rewardAd = new PangleRewardAd();
                }
            }
        }
        return rewardAd;
    }


    /**
     * The activity is final because the close listener keeps it and reuses it to start the next
     * load.
     */
    public void loadPangleRewardAd(final Activity activity){

        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建rewardVideoAd请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("948941597")
                .setExpressViewAcceptedSize(500,500)
                .setUserID("tag123") //用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(2) //期望视频的播放方向
                .build();

        // The request is asynchronous, so this method returns before either callback below runs.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only logged; mttRewardVideoAd keeps whatever value it had.
                Log.e(TAG, "激励加载失败------ code = "+code+ "   messsge = " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.e(TAG, "激励加载成功------" );
                // The ad is stored on load rather than on cache, so showing may begin before its
                // video has been cached.
                mttRewardVideoAd = ttRewardVideoAd;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "rewardVideoAd show------");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "rewardVideoAd bar click------");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "rewardVideoAd close------");
                        // The field is cleared before the reload. A show call made while that load
                        // is pending finds null, shows the toast and starts one more load.
                        mttRewardVideoAd = null;
                        loadPangleRewardAd(activity);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "rewardVideoAd complete------");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error------");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName , int error, String message) {
                        Log.e(TAG, "发放奖励------ " );

                        // The JavaScript call is posted to the Cocos GL thread instead of running
                        // inside this SDK callback. It calls SDK.getVideoCb with the string '0'
                        // each time this callback fires.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("SDK.getVideoCb('0')");
                            }
                        });

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd SkippedVideo------");
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    public void showPangleRewardAd(Activity activity){

        // A ready ad is shown once. Its close callback then clears the field and reloads, so a
        // second show before that reload finishes takes the else branch.
        if(mttRewardVideoAd != null){
            //展示已加载的广告
            mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        }else{
            Toast.makeText(activity,"广告重新加载中...",Toast.LENGTH_LONG).show();
            // Starts an asynchronous load, so nothing is shown by this call.
            loadPangleRewardAd(activity);
        }

    }

    /**
     * Drops the ad reference. A show call after this starts a new load.
     */
    public void onDestroy() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
    }
}

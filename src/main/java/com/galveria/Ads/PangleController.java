/*
 * Starts the Pangle SDK and offers one call that tears down the ad singletons. initPangle builds
 * the SDK config from PangleId values and the debug flag, and the init result is only logged,
 * never returned or stored. onDestroy forwards to each ad class's onDestroy in turn.
 */
package com.galveria.Ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class PangleController {
    private static PangleController controller;
    private static final String TAG = "PangleController";
    public static PangleController getInstance() {
        if (controller == null) {
            synchronized (PangleController.class) {
                if (controller == null) {
                    controller = new PangleController();
                }
            }
        }
        return controller;
    }
    /**
     * The debug flag goes straight into the SDK config; success or failure shows up only in the
     * log lines of the callback.
     */
    public void initPangle(Context context, boolean debug) {


        TTAdSdk.init(context, buildConfig(debug), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.v("初始化广告", "初始化广告"+"成功");
            }

            @Override
            public void fail(int code, String msg) {
                Log.v("初始化广告", "初始化广告"+"失败"+code+msg);

            }

        });
    }

    private TTAdConfig buildConfig(boolean debug) {
        return new TTAdConfig.Builder()
                .appId(PangleId.appId)
                .useTextureView(true)
                .appName(PangleId.appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(debug)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }


    /**
     * For the banner, fullscreen, interstitial and native classes this drops the held ad.
     * getInstance creates an instance first if none existed yet.
     */
    public void onDestroy() {
        PangleBannerAd.getInstance().onDestroy();
        PangleFullscreenAd.getInstance().onDestroy();
        PangleInterstitialAd.getInstance().onDestroy();
        PangleNativeAd.getInstance().onDestroy();
        PangleNewInterstitialAd.getInstance().onDestroy();
        PangleRewardAd.getInstance().onDestroy();
    }

}

/*
 * Holds the Pangle app name, app ID and one slot code ID per ad format. The controller and ad
 * classes read these when building the SDK config and ad requests.
 */
package com.galveria.Ads;

public class PangleId {
    // Pangle 广告ID管理
    public static final String appName = "菜鸟模拟器";
    /**
     * Read by PangleController.buildConfig as the SDK app ID.
     */
    public static final String appId = "YOUR_PANGLE_APP_ID"; //写个人的穿山甲平台给的 AppID

    public static final String nativeAd_CodeId = "YOUR_NATIVE_CODE_ID"; //信息流广告ID
    public static final String interstitialAd_CodeId = "YOUR_INTERSTITIAL_CODE_ID"; //插屏广告ID

    public static final String bannerAd_CodeId = "YOUR_BANNER_CODE_ID"; //Banner广告ID
    public static final String fullScreenVideo_CodeId = "YOUR_FULLSCREEN_VIDEO_CODE_ID"; //全屏视频广告ID
    public static final String newInterstitialAd_CodeId = "YOUR_INTERSTITIAL_CODE_ID"; //插屏全屏广告ID
    public static final String rewardVideo_CodeId = "YOUR_REWARD_VIDEO_CODE_ID"; //激励视频广告ID
    public static final String splashVideo_CodeId = "YOUR_SPLASH_CODE_ID"; //开屏广告ID
}

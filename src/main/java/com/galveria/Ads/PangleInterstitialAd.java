/*
 * Loads a Pangle interstitial express ad at one of three aspect-ratio sizes and shows it once it
 * finishes rendering. A load sets the accepted size from the size string, asks for one ad and
 * stores the first result with an interaction listener. show calls render on that ad, and
 * onRenderSuccess then shows it over the activity.
 */
package com.galveria.Ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class PangleInterstitialAd {
    private static PangleInterstitialAd interstitialAd;

    private static final String TAG = "PangleInterstitialAd";
    private TTAdNative ttAdNative;
    /**
     * Accepted express size for the next request. Both start at 0 and keep their last values
     * across loads.
     */
    private int expressViewWidth;
    private int expressViewHeight;
    private TTNativeExpressAd mTTAd;

    public static PangleInterstitialAd getInstance() {
        if (interstitialAd == null) {
            synchronized (PangleInterstitialAd.class) {
                if (interstitialAd == null) {
                    interstitialAd = new PangleInterstitialAd();
                }
            }
        }
        return interstitialAd;
    }

    /**
     * size must be non-null, since equals is called on it. "2:3" gives 300 by 450 and "3:2" gives
     * 450 by 300. Any other string keeps the previous width and height, which are 0 before any
     * match.
     */
    public void loadPangleInterstitialAd(final Activity activity, final String size) {
        if (size.equals("1:1")) {
            expressViewWidth = 300;
            expressViewHeight = 300;
        } else if (size.equals("2:3")) {
            expressViewWidth = 300;
            expressViewHeight = 450;
        } else if (size.equals("3:2")) {
            expressViewWidth = 450;
            expressViewHeight = 300;
        }

        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(PangleId.interstitialAd_CodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "插屏加载失败------code = " + code + "  message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e(TAG, "插屏加载成功------");
                // With no ad returned, mTTAd keeps whatever it held before.
                if (ads == null || ads.size() == 0) return;
                mTTAd = ads.get(0);

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.e(TAG, "插屏关闭------");
                        // The dismissed ad is dropped, and the next is loaded with the same
                        // activity and size.
                        mTTAd = null;
                        loadPangleInterstitialAd(activity, size);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(TAG, "插屏被点击------");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "插屏展示------");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "插屏渲染失败------");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e(TAG, "插屏渲染成功------");
                        // The ad is shown here, not in showPangleInterstitialAd, because render()
                        // only starts rendering and the ad can be shown only once its view is
                        // ready.
                        mTTAd.showInteractionExpressAd(activity);
                    }
                });
            }
        });
    }

    /**
     * size is used only when no ad is held and a load is needed; an ad already held renders at the
     * size it was loaded with.
     */
    public void showPangleInterstitialAd(Activity activity, String size) {
        if (mTTAd != null) {
            mTTAd.render();
        } else {
            Toast.makeText(activity, "广告重新加载中...", Toast.LENGTH_LONG).show();
            loadPangleInterstitialAd(activity, size);
        }
    }

    /**
     * Destroys and drops the loaded ad, if any, so the next show starts a fresh load.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}

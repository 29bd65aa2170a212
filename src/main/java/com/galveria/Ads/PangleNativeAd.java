/*
 * Loads a Pangle native express ad and places it in a container centred over the activity. The
 * first load adds the container on the UI thread. Each load then requests one ad and stores the
 * first result with render and dislike listeners attached. show starts rendering, and the rendered
 * view goes into the container in onRenderSuccess. Choosing a dislike reason empties the
 * container, drops the ad and starts a new load.
 */
package com.galveria.Ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class PangleNativeAd {
    private static PangleNativeAd pangleNativeAd;

    private static final String TAG = "PangleNativeAd";
    private TTAdNative ttAdNative;
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * True until the container is attached; checked before posting the attach so later loads reuse
     * the same container.
     */
    private boolean isInitView = true;

    public static PangleNativeAd getInstance() {
        if (pangleNativeAd == null) {
            synchronized (PangleNativeAd.class) {
                if (pangleNativeAd == null) {
                    pangleNativeAd = new PangleNativeAd();
                }
            }
        }
        return pangleNativeAd;
    }

    /**
     * The container attach is posted to the UI thread while the ad request goes out at once. The
     * container is first used only later, in the render and dislike callbacks.
     */
    public void loadPangleNativeAd(final Activity activity) {
        setNativeView(activity);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(PangleId.nativeAd_CodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .build();

        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "信息流加载失败------ code = " + code + "    message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG, "信息流加载成功------ ");
                // A null or empty list leaves mTTAd as it was. A show after that reloads only if
                // no earlier ad is held.
                if (list == null || list.size() == 0) return;
                mTTAd = list.get(0);
                bindAdListener(activity, mTTAd);
            }
        });
    }

    /**
     * With an ad held this only starts rendering. Without one it shows a toast and starts a load,
     * and the caller must call show again after it completes.
     */
    public void showPangleNativeAd(Activity activity) {
        if (mTTAd != null) {
            mTTAd.render();
        } else {
            Toast.makeText(activity, "广告重新加载中...", Toast.LENGTH_LONG).show();
            loadPangleNativeAd(activity);
        }
    }

    private void setNativeView(final Activity activity) {
        if (isInitView) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The container is built with the application context, while addContentView
                    // places it in this activity's content.
                    mExpressContainer = new FrameLayout(activity.getApplicationContext());

                    layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Centred both ways, unlike the banner container, which sits at the bottom or
                    // top.
                    layoutParams.gravity = Gravity.CENTER;
                    activity.addContentView(mExpressContainer, layoutParams);
                    isInitView = false;
                }
            });
        }
    }

    private void bindAdListener(Activity activity, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(TAG, "nativeAd被点击------");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, "nativeAd展示------");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "nativeAd渲染失败------");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, "nativeAd渲染成功------");
                // 在渲染成功回调时添加模板广告view的展示
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });

        bindDislike(activity, ad);
        if (ad.getInteractionType() != 4) {
            return;
        }
    }

    private void bindDislike(final Activity activity, TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                Log.e(TAG, "nativeAd onShow------");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Emptying the container first makes the disliked view disappear at once. Clearing
                // mTTAd means a show before the new load finishes takes the reload path.
                mExpressContainer.removeAllViews();
                mTTAd = null;
                loadPangleNativeAd(activity);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "nativeAd onCancel------");
            }
        });
    }

    /**
     * Destroys and drops the loaded ad, if any. The container stays attached.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}

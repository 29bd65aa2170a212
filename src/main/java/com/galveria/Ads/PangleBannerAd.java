/*
 * Shows one Pangle banner ad at the bottom of an activity and keeps an ad loaded for it. A load
 * first attaches a wrap-content container to the activity's content once, then asks the SDK for
 * one express banner and keeps the first result in mTTAd. Showing only starts rendering; the
 * render-success callback puts the rendered view into the container. Picking a dislike reason
 * clears the container, drops the ad and starts a new load, so the expected order is load, then
 * show.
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

public class PangleBannerAd {
    /**
     * Lazily created single instance; getInstance checks it without a lock and again under the
     * class lock, so only one is built.
     */
    private static PangleBannerAd pangleBannerAd;

    private static final String TAG = "PangleBannerAd";
    private TTAdNative ttAdNative;
    private TTNativeExpressAd mTTAd;
    private FrameLayout mExpressContainer;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * True until the container has been added on the UI thread; it stops later loads from adding
     * another container.
     */
    private boolean isInitView = true;

    public static PangleBannerAd getInstance() {
        if (pangleBannerAd == null) {
            synchronized (PangleBannerAd.class) {
                if (pangleBannerAd == null) {
                    pangleBannerAd = new PangleBannerAd();
                }
            }
        }
        return pangleBannerAd;
    }

    /**
     * Each call makes a fresh TTAdNative and request. The result arrives later in the listener, so
     * mTTAd keeps its old value until onNativeExpressAdLoad runs. Gravity 0 puts the container at
     * the bottom centre.
     */
    public void loadPangleBannerAd(final Activity activity) {
        setBannerView(activity, 0);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(PangleId.bannerAd_CodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 45)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "banner加载失败------code = " + code + "   message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG, "banner加载成功------");
                // A null or empty list leaves mTTAd unchanged, so the next show still finds no ad
                // and starts another load.
                if (list == null || list.size() == 0) return;
                mTTAd = list.get(0);
                bindAdListener(activity, mTTAd);
            }
        });
    }

    /**
     * With an ad held, the view appears only once onRenderSuccess fires. With none, a toast is
     * shown and a load starts, so the caller must call show again after it completes.
     */
    public void showPangleBannerAd(Activity activity) {
        if (mTTAd != null) {
            mTTAd.render();
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity, "广告重新加载中...", Toast.LENGTH_LONG).show();
            loadPangleBannerAd(activity);
        }
    }

    /**
     * The container is built on the UI thread because it changes the view hierarchy, and
     * isInitView is cleared only inside that runnable. Gravity 1 gives top centre; 0 and any other
     * value give bottom centre.
     */
    private void setBannerView(Activity activity, int gravity) {
        if (isInitView) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mExpressContainer = new FrameLayout(activity.getApplicationContext());

                    layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    if (gravity == 0) {
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    } else if (gravity == 1) {
                        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    } else {
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    }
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
                Log.e(TAG, "banner被点击------");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, "banner展示------");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "banner渲染失败------");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, "banner渲染成功------");
                // Clearing first keeps a single banner view in the container when the same ad
                // renders again.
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
            public void onSelected(int position, String value, boolean enforce) {
                // The ad is dropped before reloading, so a show in between takes the
                // toast-and-load path.
                mExpressContainer.removeAllViews();
                mTTAd = null;
                loadPangleBannerAd(activity);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "banner onCancel------");
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * INVISIBLE hides the banner but keeps its layout space; the ad stays loaded, and show makes
     * the container visible again.
     */
    public void onClose() {
        if (mExpressContainer != null) {
            mExpressContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}

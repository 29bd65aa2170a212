package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's express ad: a placeholder view of the slot's size, whose close control
 * opens the dislike. render() answers at once; an interstitial shows the view in a dialog.
 */
public final class TTNativeExpressAd {
    private static final int RENDER_ERROR_DESTROYED = 4003;
    private static final String DISLIKE_FIRST_REASON = "不感兴趣";
    private final View expressView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        width = adSlot.expressWidth;
        height = adSlot.expressHeight;
        // The slot's size is in dp; a size of 0 leaves that side to the content.
        float density = context.getResources().getDisplayMetrics().density;
        expressView = AdViews.placeholder(context,
                width > 0 ? (int) (width * density) : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT,
                "关闭", v -> dislike());
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored here; the real SDK shows its dislike dialog over it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public int getInteractionType() {
        return AdViews.INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * The real ad renders asynchronously and reports later; here the listener runs before render
     * returns.
     */
    public void render() {
        if (destroyed) {
            listener.onRenderFail(expressView, "ad is destroyed", RENDER_ERROR_DESTROYED);
        } else {
            listener.onRenderSuccess(expressView, width, height);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        AdViews.showDialog(activity, expressView, () -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        listener.onAdShow(expressView, getInteractionType());
    }

    public void destroy() {
        destroyed = true;
    }

    private void dislike() {
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            // Picks the first reason without asking; the real dislike dialog lets the user choose.
            dislikeCallback.onSelected(0, DISLIKE_FIRST_REASON, false);
        }
    }
}

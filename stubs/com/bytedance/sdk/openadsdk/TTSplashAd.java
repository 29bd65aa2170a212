/*
 * Here onAdClicked never fires and onAdShow fires as soon as the listener is set, while the ad SDK
 * calls them on a click and on display.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad: a placeholder of the slot's image size with a skip control.
 * Once its listener is set it is shown, and it ends by a skip or when its few seconds are over.
 */
public final class TTSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final View splashView;
    private AdInteractionListener listener;
    private boolean over;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, AdSlot adSlot) {
        splashView = AdViews.placeholder(context, adSlot.imageWidth, adSlot.imageHeight, "跳过", v -> end(false));
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        listener.onAdShow(splashView, AdViews.INTERACTION_TYPE_LANDING_PAGE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> end(true), SHOW_MILLIS);
    }

    private void end(boolean timeOver) {
        if (over) {
            return;
        }
        over = true;
        if (timeOver) {
            listener.onAdTimeOver();
        } else {
            listener.onAdSkip();
        }
    }
}

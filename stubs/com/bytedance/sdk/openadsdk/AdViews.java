package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The ad SDK stand-in's own views: a placeholder in place of an ad's content (one solid shape with
 * the word 广告 and one control), and the dialog that stands for a video.
 */
final class AdViews {
    static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    private static final long VIDEO_MILLIS = 5000;

    private AdViews() {
    }

    /**
     * Width and height are layout values in pixels, or MATCH_PARENT / WRAP_CONTENT.
     */
    static View placeholder(Context context, int width, int height, String controlWord,
                            View.OnClickListener onControl) {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFD54F);
        frame.addView(ad, new FrameLayout.LayoutParams(width, height));

        TextView control = new TextView(context);
        control.setText(controlWord);
        control.setTextColor(Color.WHITE);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.BLACK));
        states.addState(new int[0], new ColorDrawable(Color.DKGRAY));
        control.setBackground(states);
        control.setOnClickListener(onControl);
        frame.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    /**
     * Shows the content in a dialog over the activity. Its dismissal runs onDismiss.
     */
    static Dialog showDialog(Activity activity, View content, Runnable onDismiss) {
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }

    /**
     * Plays a video: a full-screen dialog that its close control dismisses. onComplete runs once
     * the video's few seconds have passed with the dialog still shown.
     */
    static void playVideo(Activity activity, Runnable onComplete, Runnable onClose) {
        FrameLayout screen = new FrameLayout(activity);
        Dialog dialog = showDialog(activity, screen, onClose);
        screen.addView(placeholder(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, "关闭", v -> dialog.dismiss()));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                onComplete.run();
            }
        }, VIDEO_MILLIS);
    }
}

/*
 * The real interface also declares showDislikeDialog; this one declares no methods of its own.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's dislike: what the user says of an express ad he closes.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}

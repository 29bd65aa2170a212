package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point: the real SDK is an ad service that is not rebuilt here.
 * init succeeds when the config carries an app id, and every load fails until it has.
 */
public final class TTAdSdk {
    private static final int INIT_ERROR_NO_APP_ID = 4000;
    private static final TTAdManager adManager = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = config.appId != null && !config.appId.isEmpty();
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(INIT_ERROR_NO_APP_ID, "app id is missing");
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /**
     * Package-private here; the real SDK offers isInitSuccess as a public method.
     */
    static boolean isInitSuccess() {
        return initSuccess;
    }
}

package com.zenbevio.sx;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an obfuscated outside launch hook that can't be had here. SplashActivity calls
 * k.r(this) first; the stand-in only logs that it ran.
 */
public final class k {
    private k() {
    }

    public static void r(Activity activity) {
        Log.d("k", "launch hook ran for " + activity.getClass().getName());
    }
}

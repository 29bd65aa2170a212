/*
 * Offers a static init hook that takes a Context from its callers.
 */
package com.zenbevio.nv;

import android.content.Context;

public class AdHelper {
    // No-op.
    public static void init(Context context) {
    }
}

package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the game engine's Java-to-script bridge: there are no game scripts here, so
 * evalString logs the script that it is handed, where the engine would evaluate it.
 */
public final class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static void evalString(String script) {
        Log.d(TAG, "evalString: " + script);
    }
}

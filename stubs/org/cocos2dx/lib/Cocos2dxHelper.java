package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the game engine's helper: runOnGLThread queues the runnable on the thread that
 * Cocos2dxActivity starts in place of the engine's GL thread.
 */
public final class Cocos2dxHelper {
    private static Handler glHandler;

    private Cocos2dxHelper() {
    }

    static void init(Looper glLooper) {
        glHandler = new Handler(glLooper);
    }

    public static void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}

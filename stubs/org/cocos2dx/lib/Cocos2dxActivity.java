/*
 * Content is a plain View rather than the engine's GL surface view, and GLThread has no GL
 * context.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.View;

/**
 * Stand-in for the game engine's activity (the engine is a host, not rebuilt here). Its content, a
 * plain placeholder, stands for the game's view, and it starts the thread that stands for the
 * engine's GL thread.
 */
public class Cocos2dxActivity extends Activity {
    private HandlerThread glThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(0xFF1565C0);
        setContentView(gameView);
        glThread = new HandlerThread("GLThread");
        glThread.start();
        Cocos2dxHelper.init(glThread.getLooper());
    }

    @Override
    protected void onDestroy() {
        glThread.quitSafely();
        super.onDestroy();
    }
}

/*
 * Starts the Pangle SDK with debug on and pre-initialises the Umeng SDK when the app process is
 * created.
 */
package com.galveria;

import android.app.Application;

import com.galveria.Ads.PangleController;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PangleController.getInstance().initPangle(this, true);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Umeng");
    }
}

/*
 * Shows a splash ad at launch and then opens AppActivity. onCreate inflates the layout and starts
 * an ad load with a timeout. A load error, a timeout, a skip, the ad's time running out and an
 * unusable view each lead to goToMainActivity, which starts AppActivity and finishes this
 * activity. onStop sets mForceGoMain, so when this activity resumes after being hidden it goes
 * straight on to AppActivity.
 */
package com.galveria.Ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorterix.cnmnq.gb.R;
import com.zenbevio.sx.k;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends Activity {
    /**
     * Passed to loadSplashAd as the load timeout. If the ad has not loaded in that time, onTimeout
     * runs and the app moves on.
     */
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;
    /**
     * Set in onStop and never cleared, so every later onResume leaves for AppActivity.
     */
    private boolean mForceGoMain;
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        k.r(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        loadSplashAd();
    }

    private void loadSplashAd() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887808940")
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns here and makes no navigation call.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is added only while the activity is alive and the container exists.
                // Otherwise the app moves on at once.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Emptying the container first means it holds only this ad's view.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                // The listener is attached in both branches, so skip or time-over callbacks can
                // still call goToMainActivity.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Finishing after starting AppActivity takes the splash off the back stack, so Back does not
     * return to it.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);//主Activity
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    protected void onResume() {
        // This check runs before super.onResume, so the activity leaves as soon as it comes back
        // after onStop.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the activity has been hidden; onResume acts on this flag.
        mForceGoMain = true;
    }

    

}

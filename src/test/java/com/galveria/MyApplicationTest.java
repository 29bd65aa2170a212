/*
 * Checks the Application's start under Robolectric: the app class in use is MyApplication, the ad
 * SDK's init has logged success, and the analytics SDK got the expected key and channel. It also
 * checks that the merged manifest requests the ad SDK's permission.
 */
package com.galveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorterix.cnmnq.gb.Manifest;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void appStartInitialisesTheAdAndAnalyticsSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // ShadowLog captures android.util.Log calls, so the init callback's log line is the
        // evidence that init succeeded.
        assertTrue(ShadowLog.getLogsForTag("初始化广告").stream()
                .anyMatch(log -> log.msg.equals("初始化广告成功")));
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("Umeng", UMConfigure.sChannel);
    }

    @Test
    public void manifestUsesTheAdSdkPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
    }
}

/*
 * Checks that the application's start copies app and ad ids from the manifest's meta-data into
 * MyApplication's static fields and starts the ad manager with the media id. The second test edits
 * that meta-data through Robolectric's package manager and calls onCreate again, so the same start
 * code runs on changed input.
 */
package com.lanveza.vivogamesdklib;

import static com.lanveza.vivogamesdklib.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.vivo.mobilead.util.VADLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startReadsManifestAndStartsAdSdk() {
        // Expected values come from the test manifest; the application has already started before
        // this method runs.
        assertEquals("105000000", MyApplication.game_app_id);
        assertEquals("media_id", MyApplication.game_app_media);
        assertEquals("splash_id", MyApplication.game_adId_splash);
        assertEquals("interstitial_id", MyApplication.game_adId_chaping);
        assertEquals("video_id", MyApplication.game_adId_video);
        assertEquals("射击游戏", MyApplication.game_splash_title);
        assertEquals("瞄准靶心 一枪命中", MyApplication.game_splash_des);
        assertEquals("release", MyApplication.game_app_debug);
        assertTrue(logged("VivoAdManager", "init mediaId=media_id"));
    }

    @Test
    public void debugValueTurnsAdLogOnAndNoMediaIdLeavesAdSdkOff() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // This value is what turns game_app_isDebug on, as asserted after onCreate.
        meta.putString("APP_GAME_DEBUG", "vivo_debug");
        // Without a media id the ad manager is not started, so no init line is logged.
        meta.remove("APP_GAME_MEDIA");
        // Drops the init line from the first start, so the empty check below sees only this
        // onCreate.
        ShadowLog.clear();
        app.onCreate();
        assertTrue(MyApplication.game_app_isDebug);
        assertTrue(ShadowLog.getLogsForTag("VivoAdManager").isEmpty());
        // VADLog writes only while VOpenLog is on, so this entry shows onCreate switched the ad
        // log on in debug mode.
        VADLog.d("SplashActivity", "onADPresent");
        assertTrue(logged("SplashActivity", "onADPresent"));
        // The flag is static, so it is set back to false rather than left true after this test.
        MyApplication.game_app_isDebug = false;
    }
}

/*
 * Walks one session from launch to quit under Robolectric and prints each step instead of
 * asserting. The launcher intent opens SplashActivity, and four seconds of main-looper time let
 * the splash end and start MainActivity. The game-facing static calls then run in order: SDK
 * start, interstitial load and show, rewarded video load and play, and quit. close() presses the
 * newest dialog's positive button, so it must come right after the call that opened the dialog it
 * is meant for.
 */
package com.lanveza.vivogamesdklib;

import static com.lanveza.vivogamesdklib.MainActivityTest.advance;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The app's start: Android (here Robolectric) launches it, and this example plays the game's part,
 * calling MainActivity's static methods as the Unity scripts do. Run: mvn test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    /**
     * Gives the newest message under the tag; with no entry for it, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    private static void close() {
        MainActivityTest.click(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("ad SDK: " + lastLog("VivoAdManager"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Four seconds pass the splash ad's three-second showing, so its dismissal has run and the
        // next activity is recorded.
        advance(4);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getClassName());
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // Empty arguments are enough: MainActivityTest shows the logged app id comes out as
        // 105000000 whatever is passed.
        MainActivity.initSdk("", "", "", "", "");
        System.out.println("initSdk: " + lastLog("VivoUnionSDK"));
        MainActivity.loadInterstitialAd();
        // The load answers through a posted task, which advance(0) runs before readiness is read.
        advance(0);
        System.out.println("isInterAdReady: " + MainActivity.isInterAdReady());
        MainActivity.showInterstitialAd();
        System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing());
        close();
        MainActivity.loadVideo();
        advance(0);
        System.out.println("isVideoAdReady: " + MainActivity.isVideoAdReady());
        MainActivity.playVideo();
        // Six seconds outlast the five-second video, so it plays to its end and the reward message
        // reaches the Unity log.
        advance(6);
        System.out.println("game received: " + lastLog("Unity"));
        close();
        MainActivity.quitGame();
        // The exit dialog's positive button confirms, after which the game activity is finishing.
        close();
        System.out.println("quit confirmed, game finishing: " + game.isFinishing());
    }
}

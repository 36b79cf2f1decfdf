/*
 * Drives MainActivity's static entry points for SDK start, interstitial, rewarded video and quit,
 * and checks the results through the readiness getters, Robolectric's captured log, toasts and
 * dialogs. Ad callbacks arrive as tasks on the main looper and ads appear as dialogs. So each test
 * pairs a call with advance, which runs those tasks, and click, which presses a dialog button. The
 * ad objects are static, so openGame resets them before every test and builds a fresh activity.
 */
package com.lanveza.vivogamesdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * advance, click and logged are package-visible so the other test classes and AppExample reuse
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The reward as the log records it: UnitySendMessage is logged as object.method(arg), here
     * with an empty argument.
     */
    private static final String REWARD = "SochoSdk.WatchVideoSuccess()";
    private MainActivity game;

    /**
     * True if any entry under the tag has exactly this message; earlier entries count too unless
     * ShadowLog was cleared.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    /**
     * Counts every entry under the tag; the video ad logs one line per loadAd, so after
     * ShadowLog.clear this is the number of loads begun since.
     */
    private static int loads(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    /**
     * Moves the main looper's clock forward and runs each task due by then; advance(0) runs only
     * tasks posted with no delay, such as ad load results.
     */
    static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Presses a button on the newest dialog, which must be an AlertDialog; with no dialog shown
     * this fails with NullPointerException.
     */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // A button dismisses its dialog through a posted message, so advance(0) is needed for
        // dismiss listeners, and anything they post, to run.
        advance(0);
    }

    @Before
    public void openGame() throws Exception {
        // The ad objects are static, created once per process as the app runs: each test starts anew.
        for (String name : new String[] {"mVivoInterstitialAd", "isInterAdLoading", "isInterstitialAdReady",
                "mVivoVideoAd", "mVideoAdResponse"}) {
            // A renamed field makes getDeclaredField throw NoSuchFieldException, failing every
            // test in setup.
            Field field = MainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            // Static fields take null as the target; booleans go back to false and object fields
            // to null.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void initSdkStartsUnionSdkAndClearsDebugFlag() {
        MyApplication.game_app_isDebug = true;
        // The logged app id is 105000000, the value MyApplicationTest reads into game_app_id, not
        // the "app" passed here.
        MainActivity.initSdk("secret", "app", "video", "banner", "inter");
        assertTrue(logged("VivoUnionSDK", "initSdk appId=105000000 debug=true"));
        assertFalse(MyApplication.game_app_isDebug);
    }

    @Test
    public void getMetaValueGivesStringOrNull() {
        // The manifest's meta-data string; a key not in the manifest gives null rather than an
        // exception.
        assertEquals("interstitial_id", MainActivity.getMetaValue("APP_ADID_CHAPING"));
        assertNull(MainActivity.getMetaValue("NO_SUCH_KEY"));
    }

    @Test
    public void interstitialLoadsShowsAndPreloadsNext() {
        MainActivity.showInterstitialAd(); // before any load: must not block the load below
        MainActivity.loadInterstitialAd();
        advance(0);
        assertEquals(1, MainActivity.isInterAdReady());
        MainActivity.showInterstitialAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Showing spends the loaded ad, so readiness drops to 0 while its dialog is open.
        assertEquals(0, MainActivity.isInterAdReady());
        click(DialogInterface.BUTTON_POSITIVE);
        // Readiness is back to 1 once click has run the posted tasks, so closing the ad leads to
        // the next one being loaded.
        assertEquals(1, MainActivity.isInterAdReady());
        MainActivity.showInterstitialAd();
        // Two shows in a row, with the first dialog still open, still end with an ad ready once
        // pending tasks run.
        MainActivity.showInterstitialAd();
        advance(0);
        assertEquals(1, MainActivity.isInterAdReady());
    }

    @Test
    public void failedInterstitialLoadStaysUnready() {
        // A null id makes the interstitial load report failure instead of ready.
        MyApplication.game_adId_chaping = null;
        MainActivity.loadInterstitialAd();
        advance(0);
        assertEquals(0, MainActivity.isInterAdReady());
    }

    @Test
    public void videoWatchedToEndRewardsGameAndLoadsNext() {
        MainActivity.loadVideo();
        advance(0);
        assertEquals(1, MainActivity.isVideoAdReady());
        // Cleared so the count below holds only loads begun after play.
        ShadowLog.clear();
        MainActivity.playVideo();
        assertEquals(0, MainActivity.isVideoAdReady());
        // Six seconds pass the five-second video, so completion is reached before any close.
        advance(6);
        assertTrue(logged("Unity", REWARD));
        // Exactly one new load has begun by the video's end, before its dialog is closed.
        assertEquals(1, loads("VivoVideoAd"));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, MainActivity.isVideoAdReady());
    }

    @Test
    public void videoClosedEarlyGivesNoRewardAndLoadsNext() {
        MainActivity.loadVideo();
        advance(0);
        ShadowLog.clear();
        MainActivity.playVideo();
        // One second in, the video is still short of its end when its dialog is closed.
        advance(1);
        click(DialogInterface.BUTTON_POSITIVE);
        // Ten more seconds show that no reward arrives late after an early close.
        advance(10);
        assertFalse(logged("Unity", REWARD));
        assertEquals(1, loads("VivoVideoAd"));
    }

    @Test
    public void playWithNothingLoadedShowsToastAndAsksForLoad() {
        // With no video id each load fails, so nothing is ready to play.
        MyApplication.game_adId_video = null;
        MainActivity.loadVideo();
        advance(0);
        assertEquals(0, MainActivity.isVideoAdReady());
        ShadowLog.clear();
        MainActivity.playVideo();
        // With nothing ready, playVideo shows this toast and starts a new load, counted below.
        assertEquals("暂无广告,请稍等", ShadowToast.getTextOfLatestToast());
        assertEquals(1, loads("VivoVideoAd"));
    }

    @Test
    public void quitGameFinishesOnlyOnConfirm() {
        MainActivity.quitGame();
        // The negative button cancels the exit dialog and leaves the game running.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        MainActivity.quitGame();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }
}

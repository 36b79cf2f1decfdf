/*
 * Follows the launch path from the manifest's launcher entry through SplashActivity to
 * MainActivity. The splash ad shows for three seconds on the main looper, and its end starts
 * MainActivity and finishes the splash. The tests move the looper clock to just before or past
 * that point. They also check that a dismissal arriving while the splash is paused waits for
 * resume, and that a missing splash id skips the wait.
 */
package com.lanveza.vivogamesdklib;

import static com.lanveza.vivogamesdklib.MainActivityTest.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherSplashOpensGameScreenWhenAdIsDismissed() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent resolves to SplashActivity, so it is the first screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Back during the splash is consumed, as onKeyDown returns true, instead of leaving the
        // screen.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        advance(1);
        // One second is short of the three-second showing, so nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Three more seconds, four in all, pass the showing, so the dismissal runs.
        advance(3);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity must be declared in the manifest, or the intent would not resolve.
        assertNotNull(pm.resolveActivity(next, 0));
        assertTrue(splash.isFinishing());
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(game instanceof UnityPlayerActivity);
        assertFalse(game.isFinishing());
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Paused before the dismissal time, the splash starts nothing during the five seconds
        // below.
        controller.pause();
        advance(5);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
        // Resuming alone, with no further looper time, starts MainActivity and finishes the
        // splash.
        controller.resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void noSplashIdOpensGameAtOnce() {
        // With no splash id there is no three-second wait: advance(0) is enough to open the game
        // screen.
        MyApplication.game_adId_splash = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

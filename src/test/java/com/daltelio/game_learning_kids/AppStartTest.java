/*
 * Checks the app's launch path under Robolectric. It confirms that the application object is
 * MyApplication and that the first activity is the splash with its layout set. Letting the clock
 * run past the splash's timeout must bring MainActivity to the front and destroy the splash. Back
 * on the splash must start nothing later, and a first run of the menu shows the terms dialog,
 * whose yes button closes it and leaves the menu music playing.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program's start: MyApplication, the launcher's splash, then the menu and its first-run dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenMenu() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity splash = AppRun.begin();
        assertTrue(splash instanceof SplashScreenActivity);
        // A content root with children shows that the splash layout was actually set, not merely
        // that the activity exists.
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0);
        // the splash leaves for the menu once the remote config answers, at the latest after its 5 s timeout
        assertTrue(AppRun.pass(5500) instanceof MainActivity);
        assertTrue(splash.isDestroyed());
    }

    @Test
    public void backOnTheSplashOpensNoMenuLater() {
        AppRun.begin();
        AppRun.back();
        // 5500 ms outlasts the splash's 5 s timeout by half a second, so an empty started list
        // cannot be put down to the timer not having fired yet.
        AppRun.pass(5500);
        assertTrue(AppRun.started.isEmpty());
    }

    @Test
    public void firstRunShowsTermsDialogThatYesCloses() {
        MainActivity menu = AppRun.launch();
        Dialog first = AppRun.dialog();
        assertNotNull(first);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tnc_layout).getVisibility());
        // On first run only the terms part of the shared dialog layout shows, and the permissions
        // part stays gone.
        assertEquals(View.GONE, first.findViewById(R.id.permissions_layout).getVisibility());
        for (int text : new int[] {R.id.desc, R.id.link, R.id.desc1, R.id.link1}) {
            assertTrue(((TextView) first.findViewById(text)).length() > 0);
        }
        AppRun.tap(first.findViewById(R.id.dialogbtn_yes));
        assertFalse(first.isShowing());
        assertTrue(menu.musicPlayer.mediaPlayer.isPlaying());
    }
}

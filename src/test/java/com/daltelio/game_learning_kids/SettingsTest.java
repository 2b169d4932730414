/*
 * Walks a first visit to the parent's settings: a tap on the menu's settings button, an answer to
 * the parent lock, then the profile dialog that opens by itself. An avatar is chosen, an empty
 * name is refused with an error, and a typed name is filtered to letters before OK closes the
 * dialog. The new player then shows in the first player row, the stored profile becomes 1, and the
 * report tab replaces the profile layout with a list that has an adapter.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The parent's settings screen, opened from the menu's settings button behind the parent lock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class SettingsTest {

    @Test
    public void firstVisitAddsAChildAndRefusesAnEmptyName() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the player row is written before the list refreshes
        MainActivity menu = AppRun.startToMenu();
        // The settings button raises the parent lock dialog; AppRun.answerParentLock answers it
        // and returns the settings screen that opens.
        AppRun.tap(menu.findViewById(R.id.settingId));
        SettingsActivity settings = (SettingsActivity) AppRun.answerParentLock(AppRun.dialog());
        // 600 ms for the profile dialog to appear.
        AppRun.pass(600);
        Dialog profile = AppRun.dialog();
        ViewGroup avatars = profile.findViewById(R.id.list_avatars);
        // The first child of the third avatar entry; choosing it shows the info section with the
        // name field.
        AppRun.tap(((ViewGroup) avatars.getChildAt(2)).getChildAt(0));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.lay_info).getVisibility());
        EditText name = profile.findViewById(R.id.name);
        // OK with an empty name sets an error on the field and keeps the dialog open.
        AppRun.tap(profile.findViewById(R.id.ok));
        assertNotNull(name.getError());
        assertTrue(profile.isShowing());
        // The field drops # and !, so "Sa#m!" is stored as "Sam".
        name.setText("Sa#m!");
        assertEquals("Sam", name.getText().toString());
        AppRun.tap(profile.findViewById(R.id.ok));
        assertFalse(profile.isShowing());
        AppRun.pass(600);
        // Child 2 of the first player row shows the name and child 1 becomes visible.
        assertEquals("Sam", ((TextView) settings.player1Layout.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, settings.player1Layout.getChildAt(1).getVisibility());
        assertEquals(1, SettingsStore2.getProfile(settings));
        AppRun.tap(settings.reportTab);
        assertEquals(View.VISIBLE, settings.reportLayout.getVisibility());
        assertEquals(View.GONE, settings.profileLayout.getVisibility());
        assertNotNull(settings.reportList.getAdapter());
    }
}

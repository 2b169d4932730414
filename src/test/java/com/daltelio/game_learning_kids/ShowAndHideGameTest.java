/*
 * Walks from launch to the menu's page 1, through two taps and the parent lock dialog, then checks
 * the activity reached and its list against that page's items.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The show/hide screen: a parent opens it from the menu's parent corner and sees the page's games. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class ShowAndHideGameTest {

    @Test
    public void opensBehindParentLockAndListsThePageGames() {
        MainActivity menu = AppRun.startToMenu();
        AppRun.showPage(menu, 1);
        AppRun.tap(menu.findViewById(R.id.parentCareId));
        AppRun.tap(menu.findViewById(R.id.showHideId));
        Activity shown = AppRun.answerParentLock(AppRun.dialog());
        assertTrue(shown instanceof ShowAndHideGame);
        ShowAndHideGame screen = (ShowAndHideGame) shown;
        // Index 1 must match the page showPage turned to above, or the counts compare different
        // pages.
        assertEquals(menu.pageList.get(1).items.size(), screen.mgRecyclerView.getAdapter().getItemCount());
        // A child count above zero means rows were laid out, not just counted by the adapter.
        assertTrue(screen.mgRecyclerView.getChildCount() > 0);
    }
}

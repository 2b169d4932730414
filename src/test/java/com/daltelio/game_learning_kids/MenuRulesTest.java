/*
 * Robolectric tests of the main menu, driven through the AppRun helpers. The first test taps cards
 * on menu page 1 and checks that a first tap only centres a card and marks it pending, while a
 * second tap on the pending card opens the game that the card's intent names. The second test
 * starts the app without a paid answer and checks that only card 4 of page 0 is locked, with the
 * lock icon following each card's own flag.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the menu's start rests on: the two-tap launch and the locks of an unpaid app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class MenuRulesTest {

    @Test
    public void firstTapCentresACardAndOnlyASecondTapOnItOpensIt() {
        MainActivity menu = AppRun.startToMenu();
        AppRun.showPage(menu, 1);
        RecyclerView grid = menu.mainRecyclerView;
        // Card 2 is tapped before card 1, so a first tap must centre and select a new card even
        // while another is pending, and the loop ends with card 1 pending and centred for the
        // final tap.
        for (int card : new int[] {2, 1}) {
            View item = AppRun.card(menu, card);
            AppRun.tap(AppRun.clickable(item));
            AppRun.pass(1000);
            assertSame(menu, AppRun.top());
            assertEquals(card, menu.pendingRequestCode);
            // The card's centre comes from its left edge in the grid's coordinates. A delta of 2
            // px allows for rounding in the scroll that brings it to the middle.
            float centre = item.getLeft() + item.getWidth() / 2f;
            assertEquals(grid.getWidth() / 2f, centre, 2f);
        }
        // The class that the second card of page 1 launches, read from the component of the intent
        // the card item carries.
        String game = ((GameCardItem) menu.pageList.get(1).items.get(1)).data.getComponent().getClassName();
        // The test uses the activity that AppRun.tap returns: a second tap on the pending card
        // must bring exactly that game to the front.
        assertEquals(game, AppRun.tap(AppRun.clickable(AppRun.card(menu, 1))).getClass().getName());
    }

    @Test
    public void unpaidMenuShowsTheLockOnLockedCardsOnly() {
        MainActivity menu = AppRun.startToMenu();
        // The list is raw, so each entry is cast to GameCardItem before its flag is read.
        ArrayList items = menu.pageList.get(0).items;
        for (int card : new int[] {0, 4}) {
            boolean locked = ((GameCardItem) items.get(card)).finished;
            // With no paid answer, card 0 must be open and card 4 locked; the finished flag
            // carries the locked state.
            assertEquals(card == 4, locked);
            // The lock view is GONE on open cards, not merely INVISIBLE, and VISIBLE on locked
            // ones.
            assertEquals(locked ? View.VISIBLE : View.GONE, AppRun.card(menu, card).findViewById(R.id.lock).getVisibility());
        }
    }
}

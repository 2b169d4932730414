/*
 * Opens each card of menu page 11 from the menu and drives it with taps on its arrows, day views
 * and back buttons. Each step checks the pager position, the arrows' visibility, the drawable
 * resource shown and the last sound played by the screen's own soundManager. Back leads to
 * MainActivity within half a second.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.calendar.CalendarDaysActivity;
import com.daltelio.game_learning_kids.calendar.CalendarGameActivity;
import com.daltelio.game_learning_kids.calendar.CalendarMonthsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The calendar page (menu page 11): the months and days cards and the day board, each opened from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class CalendarGamesTest {

    /**
     * The resource id the view's drawable was inflated from, as Robolectric's drawable shadow
     * records it.
     */
    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void monthCardsPageForwardAndSayTheMonth() {
        MainActivity menu = AppRun.startToMenu();
        CalendarMonthsActivity months = (CalendarMonthsActivity) AppRun.openGame(menu, 11, 0);
        // Opening says the intro line before any card shows.
        assertEquals(R.raw.there_12_months_a_year, months.soundManager.lastResId);
        // Back from the cover goes nowhere: the pager stays on the cover, the left arrow hidden.
        AppRun.tap(months.leftButton);
        assertEquals(0, months.pager.getCurrentItem());
        assertEquals(View.INVISIBLE, months.leftButton.getVisibility());
        AppRun.tap(months.rightButton);
        // Page 0 is the cover, so month n sits at page n: page 1 says January.
        assertEquals(1, months.pager.getCurrentItem());
        assertEquals(R.raw.january, months.soundManager.lastResId);
        assertEquals(View.VISIBLE, months.leftButton.getVisibility());
        AppRun.tap(months.findViewById(R.id.back));
        assertTrue(AppRun.pass(500) instanceof MainActivity);
    }

    @Test
    public void dayCardsEndOnFridayWithTheRightArrowHidden() {
        CalendarDaysActivity days = (CalendarDaysActivity) AppRun.openGame(AppRun.startToMenu(), 11, 1);
        // Seven right taps from the cover reach page 7, the last, where Friday sits and the right
        // arrow hides.
        for (int i = 0; i < 7; i++) {
            AppRun.tap(days.rightButton);
        }
        assertEquals(7, days.pager.getCurrentItem());
        assertEquals(R.raw.friday, days.soundManager.lastResId);
        assertEquals(View.INVISIBLE, days.rightButton.getVisibility());
        // One step back says Thursday and brings the right arrow back.
        AppRun.tap(days.leftButton);
        assertEquals(R.raw.thursday, days.soundManager.lastResId);
        assertEquals(View.VISIBLE, days.rightButton.getVisibility());
    }

    @Test
    public void dayBoardHighlightsOnlyTheTappedDay() {
        Activity opened = AppRun.openGame(AppRun.startToMenu(), 11, 2);
        CalendarGameActivity board = (CalendarGameActivity) opened;
        assertEquals(R.raw.lets_learn_days, board.soundManager.lastResId);
        AppRun.tap(board.monView);
        // A tapped day switches to its "a" drawable: Monday goes from day_1 to day_1a.
        assertEquals(R.drawable.day_1a, shown(board.monView));
        assertEquals(R.raw.monday, board.soundManager.lastResId);
        AppRun.tap(board.sunView);
        // Tapping Sunday turns Monday back to day_1, so only one day is highlighted at a time.
        assertEquals(R.drawable.day_1, shown(board.monView));
        assertEquals(R.drawable.day_2a, shown(board.sunView));
        assertEquals(R.raw.sunday, board.soundManager.lastResId);
        AppRun.tap(board.backView);
        assertTrue(AppRun.pass(500) instanceof MainActivity);
    }
}

package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * A month calendar whose header button switches between its selectors: 1 shows the day grid,
 * 2 the year list (ClickRouter2 kind 1 toggles it).
 */
public class DisplayCutout {
    public int calendarSelector = 1;
    public View dayFrame;
    public View yearFrame;

    /** Shows the selector's view and hides the other one. */
    public void setSelector(int selector) {
        calendarSelector = selector;
        if (dayFrame != null) {
            dayFrame.setVisibility(selector == 1 ? View.VISIBLE : View.GONE);
        }
        if (yearFrame != null) {
            yearFrame.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Handles a click on a month navigation button by moving a calendar view one month forward or
 * back. The target index comes from the RecyclerView's LinearLayoutManager. That index is added as
 * months to a copy of the base calendar read from the picker, then set as the current month.
 * Out-of-range targets are ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
    public final int direction;
    public final AnimationHelper holder;
    public final com.google.android.material.datepicker.OooO0OO picker;

    @Override
    public final void onClick(View view) {
        com.google.android.material.datepicker.OooO0OO pagerAdapter = this.picker;
        AnimationHelper calendarView = this.holder;
        switch (this.direction) {
            case 0:
                // Direction 0 moves forward: the position from o00000Oo() plus one.
                int nextPosition = ((LinearLayoutManager) calendarView.recyclerView.getLayoutManager()).o00000Oo() + 1;
                // Example: position 4 gives 5. With 12 items, 5 is accepted and becomes base month
                // plus 5; 12 would be ignored.
                if (nextPosition < calendarView.recyclerView.getAdapter().getItemCount()) {
                    Calendar calendar = CalendarUtils.copyCalendar(pagerAdapter.OooO00o_4.OooO00o.OooO00o_2);
                    // Field 2 is Calendar.MONTH, so the position counts months from the base
                    // month.
                    calendar.add(2, nextPosition);
                    calendarView.setCurrentMonth(new CalendarMonth(calendar));
                    return;
                }
                return;
            // Every non-zero direction moves back, using o00000o0() minus one, and stops at index
            // 0.
            default:
                int previousPosition = ((LinearLayoutManager) calendarView.recyclerView.getLayoutManager()).o00000o0() - 1;
                if (previousPosition >= 0) {
                    Calendar calendar2 = CalendarUtils.copyCalendar(pagerAdapter.OooO00o_4.OooO00o.OooO00o_2);
                    calendar2.add(2, previousPosition);
                    calendarView.setCurrentMonth(new CalendarMonth(calendar2));
                    return;
                }
                return;
        }
    }

    public MonthNavigationClickListener(AnimationHelper calendarView, com.google.android.material.datepicker.OooO0OO pagerAdapter, int i) {
        this.direction = i;
        this.holder = calendarView;
        this.picker = pagerAdapter;
    }
}

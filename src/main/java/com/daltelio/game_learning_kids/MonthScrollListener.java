/*
 * Keeps a month picker's header label in step with a scrolled list of months. On each scroll it
 * picks the first visible position when moving backward (dx below zero) or the last visible one
 * otherwise. It adds that many months to the start month of the picker's range and stores the
 * result as the host's currentMonth. It then sets the label to that month's month-and-year text.
 * When scrolling comes to rest, the label text is announced for accessibility, not on every scroll
 * frame.
 */
package com.daltelio.game_learning_kids;

import android.text.format.DateUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.TimeZone;

public final class MonthScrollListener extends ScrollListenerBase {
    public final AnimationHelper host;
    public final com.google.android.material.datepicker.OooO0OO pickerConfig;
    public final MaterialButton label;

    public MonthScrollListener(AnimationHelper host, com.google.android.material.datepicker.OooO0OO pickerConfig, MaterialButton label) {
        this.host = host;
        this.pickerConfig = pickerConfig;
        this.label = label;
    }

    @Override
    public final void onScrolled(RecyclerView recycler, int dx, int dy) {
        final AnimationHelper h = this.host;
        final LinearLayoutManager gm = (LinearLayoutManager) h.recyclerView.getLayoutManager();
        final int visiblePosition;
        // For example, with a range starting in January and a last visible position of 3, the
        // current month becomes April.
        if (dx < 0) {
            visiblePosition = (gm).findFirstVisibleItemPosition();
        } else {
            visiblePosition = (gm).findLastVisibleItemPosition();
        }
        final MonthRecord startMonth = pickerConfig.OooO00o_4.start;
        final Calendar calendar = CalendarUtils.copyCalendar(startMonth.calendar);
        calendar.add(Calendar.MONTH, visiblePosition);
        h.currentMonth = new MonthRecord(calendar);
        final Calendar visibleFirstOfMonth = CalendarUtils.copyCalendar(pickerConfig.OooO00o_4.start.calendar);
        visibleFirstOfMonth.add(Calendar.MONTH, visiblePosition);
        // The day is forced to the 1st so the label is formatted from the start of the shown
        // month.
        visibleFirstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        final Calendar current = CalendarUtils.copyCalendar(visibleFirstOfMonth);
        final int month = current.get(Calendar.MONTH);
        final int year = current.get(Calendar.YEAR);
        int daysInWeek = current.getMaximum(Calendar.DAY_OF_WEEK);
        int daysInMonth = current.getActualMaximum(Calendar.DAY_OF_MONTH);
        current.getTimeInMillis();
        long timeInMillis = current.getTimeInMillis();
        // Moves the instant back by the default time zone's offset at that moment, for example two
        // hours for a zone at UTC+2, before it is formatted.
        long localTime = timeInMillis - TimeZone.getDefault().getOffset(timeInMillis);
        // These flags keep the year and drop the day, so the label reads as a month and year.
        final String LabelText = DateUtils.formatDateTime(this.pickerConfig.OooO00o, localTime, (DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY));
        this.label.setText(LabelText);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.announceForAccessibility(this.label.getText());
        }
    }
}

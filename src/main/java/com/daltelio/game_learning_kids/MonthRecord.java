package com.daltelio.game_learning_kids;

import java.util.Calendar;

/**
 * A month of the date picker: calendar is set to its first day at midnight UTC, and
 * timeInMillis is that instant.
 */
public class MonthRecord {
    public final Calendar calendar;
    public final int year;
    public final int month;
    public final long timeInMillis;

    public MonthRecord(Calendar source) {
        Calendar first = CalendarUtils.copyCalendar(source);
        first.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = CalendarUtils.startOfDay(first);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.timeInMillis = calendar.getTimeInMillis();
    }

    /** The month of the year, 0 being January. */
    public static MonthRecord create(int year, int month) {
        Calendar calendar = CalendarUtils.getCalendar(null);
        calendar.clear();
        calendar.set(year, month, 1);
        return new MonthRecord(calendar);
    }
}

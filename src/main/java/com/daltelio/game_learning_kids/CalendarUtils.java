package com.daltelio.game_learning_kids;

import java.util.Calendar;
import java.util.TimeZone;

/** UTC calendars of the date picker. */
public final class CalendarUtils {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarUtils() {
    }

    /** A UTC calendar at the source's instant, or now when source is null. */
    public static Calendar getCalendar(Calendar source) {
        Calendar calendar = Calendar.getInstance(UTC);
        if (source != null) {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }

    public static Calendar createCalendar(Calendar source) {
        return getCalendar(source);
    }

    public static Calendar copyCalendar(Calendar source) {
        return getCalendar(source);
    }

    /** The same day at midnight UTC, as a new calendar. */
    public static Calendar startOfDay(Calendar source) {
        Calendar day = getCalendar(source);
        Calendar result = Calendar.getInstance(UTC);
        result.clear();
        result.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return result;
    }
}

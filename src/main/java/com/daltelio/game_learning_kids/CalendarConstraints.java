/*
 * Holds the start and end millisecond bounds, an initial month and a date validator for a calendar
 * range. By default the bounds run from the start of day of MonthRecord.create(1900, 0) to that of
 * MonthRecord.create(2100, 11). The constructor replaces every default with values from a
 * CalendarConstraintsBuilder.
 */
package com.daltelio.game_learning_kids;

import java.util.Calendar;

public final class CalendarConstraints {
    public long end = CalendarConstraints.END_MILLIS;
    public Long openAt;
    /**
     * The default validator is built with Long.MIN_VALUE, the smallest possible long.
     */
    public ProxyParcelable dateValidator = new MinDateValidator(Long.MIN_VALUE);
    public static final long END_MILLIS;
    public static final long START_MILLIS;
    public long start = CalendarConstraints.START_MILLIS;

    static {
        MonthRecord startMonth = MonthRecord.create(1900, 0);
        Calendar startCalendar = CalendarUtils.getCalendar(null);
        startCalendar.setTimeInMillis(startMonth.timeInMillis);
        // startOfDay sets the bound to the day's first moment, whatever time of day the month
        // record carries.
        START_MILLIS = CalendarUtils.startOfDay(startCalendar).getTimeInMillis();
        MonthRecord endMonth = MonthRecord.create(2100, 11);
        Calendar endCalendar = CalendarUtils.getCalendar(null);
        endCalendar.setTimeInMillis(endMonth.timeInMillis);
        END_MILLIS = CalendarUtils.startOfDay(endCalendar).getTimeInMillis();
    }

    public CalendarConstraints(CalendarConstraintsBuilder calendarConstraintsBuilder) {
        this.start = calendarConstraintsBuilder.start.timeInMillis;
        this.end = calendarConstraintsBuilder.end.timeInMillis;
        // builder.openAt must be non-null, otherwise reading its timeInMillis throws
        // NullPointerException.
        this.openAt = Long.valueOf(calendarConstraintsBuilder.openAt.timeInMillis);
        this.dateValidator = calendarConstraintsBuilder.validator;
    }
}

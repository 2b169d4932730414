package com.daltelio.game_learning_kids;

import java.util.Calendar;

/** The month a calendar view shows. */
public final class CalendarMonth extends MonthRecord {
    public CalendarMonth(Calendar source) {
        super(source);
    }
}

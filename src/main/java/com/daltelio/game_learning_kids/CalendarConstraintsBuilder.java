package com.daltelio.game_learning_kids;

/** The first and last month a date picker offers, the month it opens at, and its date check. */
public final class CalendarConstraintsBuilder {
    public MonthRecord start = MonthRecord.create(1900, 0);
    public MonthRecord end = MonthRecord.create(2100, 11);
    public MonthRecord openAt;
    public ProxyParcelable validator = new MinDateValidator(Long.MIN_VALUE);

}

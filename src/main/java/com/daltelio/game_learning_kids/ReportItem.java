package com.daltelio.game_learning_kids;

/**
 * One row of the progress report (table_report): a category's play count and score. The report
 * list reads them as total and completed with the category name and whether it is tracked; the
 * progress saver reads them as id and amount.
 */
public final class ReportItem {
    public final int total;
    public final int completed;
    public final String name;
    public final boolean tracked;
    public final int id;
    public final int amount;

    public ReportItem(int total, int completed, String name, boolean tracked) {
        this.total = total;
        this.completed = completed;
        this.name = name;
        this.tracked = tracked;
        this.id = total;
        this.amount = completed;
    }

    public ReportItem(int id, int amount) {
        this(id, amount, "", false);
    }
}

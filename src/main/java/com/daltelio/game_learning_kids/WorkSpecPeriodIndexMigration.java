/*
 * Passes 7 and 8 to PositionedAction, and apply runs one CREATE INDEX statement on the given
 * database.
 */
package com.daltelio.game_learning_kids;

/**
 * Adds the `index_WorkSpec_period_start_time` index to the {@code workspec}
 * table.
 */
public final class WorkSpecPeriodIndexMigration extends PositionedAction {

    public static final WorkSpecPeriodIndexMigration INSTANCE = new WorkSpecPeriodIndexMigration();

    public WorkSpecPeriodIndexMigration() {
        super(7, 8);
    }

    @Override
    public final void apply(SqlDatabase2 db) {
        // IF NOT EXISTS lets a second run keep an existing index rather than fail.
        db.execSQL(
            "\n"
                + "    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` "
                + "ON `workspec`(`period_start_time`)\n"
                + "    "
        );
    }
}

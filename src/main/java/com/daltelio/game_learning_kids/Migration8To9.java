/*
 * Schema step from version 8 to 9 that adds a non-null integer column run_in_foreground,
 * defaulting to 0, to the workspec table; INSTANCE is the shared copy.
 */
package com.daltelio.game_learning_kids;

public final class Migration8To9 extends PositionedAction {

    public static final Migration8To9 INSTANCE;

    static {
        Migration8To9 positionedAction = new Migration8To9();
        INSTANCE = positionedAction;
    }

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void apply(SqlDatabase2 db) {
        db.execSQL(
                "ALTER TABLE workspec" +
                        " ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0"
        );
    }
}

/*
 * A schema migration from version 11 to 12 that adds the out_of_quota_policy column to the
 * workspec table.
 */
package com.daltelio.game_learning_kids;

public final class OutOfQuotaPolicyMigration extends PositionedAction {
    public static final OutOfQuotaPolicyMigration INSTANCE = new OutOfQuotaPolicyMigration();

    public OutOfQuotaPolicyMigration() {
        super(11, 12);
    }

    @Override // com.daltelio.game_learning_kids.PositionedAction
    public final void apply(SqlDatabase2 sqlDatabase2) {
        // NOT NULL with DEFAULT 0 lets existing rows take 0 without a rewrite.
        sqlDatabase2.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}

/*
 * Supplies one of two SQL delete statements for the WorkProgress table, chosen by the mode fixed
 * at construction.
 */
package com.daltelio.game_learning_kids;

public final class WorkProgressDeleteQuery extends AutoCloseableSupplier {
    public final int mode;

    public WorkProgressDeleteQuery(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        // Mode 0 deletes the rows of one work spec, whose id must be bound to the placeholder. Any
        // other mode, such as 1, empties the whole table.
        switch (this.mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}

package com.daltelio.game_learning_kids;

/**
 * Inserts (or replaces) WorkProgress rows: the work item's id and its progress bytes. kind names
 * the table form (4 is WorkProgress).
 */
public final class IndexedEntityInserter extends EntityInserter {
    public final Object owner;
    public final int kind;

    public IndexedEntityInserter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public void bind(TimedValues statement, ProgressRecord record) {
        if (record.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.workSpecId);
        }
        if (record.progress == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, record.progress);
        }
    }
}

package com.daltelio.game_learning_kids;

/**
 * Inserts records with one reusable statement: bind fills the statement's arguments from the
 * record.
 */
public abstract class EntityInserter extends AutoCloseableSupplier {
    public EntityInserter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(TimedValues statement, ProgressRecord record);

    public final void insert(ProgressRecord record) {
        TimedValues statement = acquire();
        try {
            bind(statement, record);
            statement.getTimeMillis();
        } finally {
            release(statement);
        }
    }
}

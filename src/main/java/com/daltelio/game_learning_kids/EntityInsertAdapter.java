/*
 * Inserts one entity by acquiring a TimedValues statement, letting the subclass bind the entity to
 * it, calling its getTimeMillis, and releasing it.
 */
package com.daltelio.game_learning_kids;

public abstract class EntityInsertAdapter extends AutoCloseableSupplier {
    public EntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(TimedValues statement, Object entity);

    public final void insert(Object entity) {
        TimedValues statement = acquire();
        try {
            bind(statement, entity);
            statement.getTimeMillis();
        } finally {
            release(statement);
        }
    }
}

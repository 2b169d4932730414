package com.daltelio.game_learning_kids;

import java.lang.reflect.Array;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of two kinds of helpers, each overriding only its own operations (the others are not
 * supported):
 * <ul>
 * <li>A shared SQL statement of a database (built with one): createQuery gives its SQL, acquire
 * hands out the one compiled statement (or a fresh one while it is lent out), release takes it
 * back, open hands out a statement that the caller closes itself.</li>
 * <li>The element access behind a map's or set's collection views (built without one): size,
 * get, indexOfKey / indexOfValue, put2, removeAt, setValueAt, clear2, getMap.</li>
 * </ul>
 * getElement, indexOf and clear are the views' names for get, indexOfValue and clear2.
 */
public abstract class AutoCloseableSupplier {
    public final DatabaseHost database;
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile TimedValues statement;

    public AutoCloseableSupplier() {
        this.database = null;
    }

    public AutoCloseableSupplier(DatabaseHost database) {
        this.database = database;
    }

    // ---- shared statement ----

    /** The statement's SQL. */
    public String createQuery() {
        return getDeleteQuery();
    }

    public String getDeleteQuery() {
        throw new UnsupportedOperationException(getClass().getName() + " has no statement");
    }

    public final TimedValues createNewStatement() {
        return this.database.compileStatement(createQuery());
    }

    /** The shared statement, or a fresh one when the shared one is lent out. */
    public TimedValues acquire() {
        this.database.assertNotMainThread();
        if (!this.lock.compareAndSet(false, true)) {
            return createNewStatement();
        }
        if (this.statement == null) {
            this.statement = createNewStatement();
        }
        return this.statement;
    }

    public void release(TimedValues released) {
        if (released == this.statement) {
            this.lock.set(false);
        }
    }

    /** A statement of its own for the caller, who closes it. */
    public AutoCloseable open() {
        this.database.assertNotMainThread();
        return createNewStatement();
    }

    // ---- collection views ----

    public int size() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    /** offset 0 gives the key at index, 1 the value. */
    public Object get(int index, int offset) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public final Object getElement(int index, int offset) {
        return get(index, offset);
    }

    public PairArrayMap getMap() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public int indexOfKey(Object key) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public int indexOfValue(Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public final int indexOf(Object value) {
        return indexOfValue(value);
    }

    public void put2(Object key, Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public void removeAt(int index) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public Object setValueAt(int index, Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public void clear2() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a collection");
    }

    public final void clear() {
        clear2();
    }

    /**
     * The keys (offset 0) or values (offset 1) in array when it is big enough, else in a new array
     * of its type; a bigger array gets null after the last element.
     */
    public final Object[] toArray(Object[] array, int offset) {
        int size = size();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = get(i, offset);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}

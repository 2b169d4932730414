package com.daltelio.game_learning_kids;

/**
 * A value made on first use by its factory, once, under this object's lock. Until then value is
 * AppHelper.instanceSix, the "not made yet" mark.
 */
public final class Lazy {
    public SqliteHelperFactory initializer;
    public volatile Object value = AppHelper.instanceSix;

    public Lazy(SqliteHelperFactory initializer) {
        this.initializer = initializer;
    }

    public final Object getValue() {
        Object current = this.value;
        if (current != AppHelper.instanceSix) {
            return current;
        }
        synchronized (this) {
            if (this.value == AppHelper.instanceSix) {
                this.value = this.initializer.createDatabase();
                this.initializer = null;
            }
            return this.value;
        }
    }

    public final boolean isInitialized() {
        return this.value != AppHelper.instanceSix;
    }
}

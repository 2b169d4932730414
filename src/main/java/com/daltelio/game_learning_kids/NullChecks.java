package com.daltelio.game_learning_kids;

/**
 * Null checks with a message naming what was null.
 */
public abstract class NullChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * The value as given, null included: the billing client reads the first old-style sku of a
     * purchase this way, and a purchase made with product details has none.
     */
    public static Object checkValue(Object value) {
        return value;
    }
}

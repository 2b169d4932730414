/*
 * Wraps a boolean as a script value. As a number it is 1.0 or 0.0, and as a string it is "true" or
 * "false". The only method a script can call on it is toString, which returns a new StringValue.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Script boolean: true converts to 1 and false to 0; its only method is toString.
 */
public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean becomes false, so the field always has a value.
        this.value = value != null && value.booleanValue();
    }

    @Override
    public final ScriptValue invoke(String method, ScriptContext context, ArrayList<ScriptValue> arguments) {
        if ("toString".equals(method)) {
            return new StringValue(getStringValue());
        }
        // Any other method name throws; for example, calling foo on true gives "true.foo is not a
        // function."
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", getStringValue(), method));
    }

    @Override
    public final String getStringValue() {
        return Boolean.toString(this.value);
    }

    @Override
    public final Iterator propertyIterator() {
        // Returns null, not an empty iterator.
        return null;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(this.value ? 1.0d : 0.0d);
    }

    @Override
    public final ScriptValue unwrap() {
        // Returns a new instance with the same value, not this one.
        return new BooleanValue(Boolean.valueOf(this.value));
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the wrapped value, which matches hashCode below.
        return other == this || (other instanceof BooleanValue && ((BooleanValue) other).value == this.value);
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return getStringValue();
    }
}

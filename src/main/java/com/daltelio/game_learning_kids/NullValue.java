/*
 * Script null value: unwraps to the shared ScriptValue.nullValue, converts to 0, false and the
 * string "null", returns a null property iterator and rejects every function call with
 * IllegalStateException.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements ScriptValue {
    @Override
    public ScriptValue unwrap() {
        return ScriptValue.nullValue;
    }

    @Override
    public Iterator propertyIterator() {
        return null;
    }

    @Override
    public ScriptValue invoke(String name, ScriptContext function, ArrayList args) {
        throw new IllegalStateException(String.format("null has no function %s", name));
    }

    @Override
    public Double toNumber() {
        return 0d;
    }

    @Override
    public Boolean toBoolean() {
        return false;
    }

    @Override
    public String getStringValue() {
        return "null";
    }

    /**
     * All NullValue instances are equal, and the constant hash 1 keeps hashCode consistent with
     * that.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof NullValue;

    }

    @Override
    public int hashCode() {
        return 1;
    }
}

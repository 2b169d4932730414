/*
 * Script value for undefined: it converts to the string "undefined", to NaN and to false, and it
 * unwraps to the shared ScriptValue.undefined constant. Any two instances are equal.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements ScriptValue {
    @Override
    public final String getStringValue() {
        return "undefined";
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final ScriptValue unwrap() {
        return ScriptValue.undefined;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof UndefinedValue;
        }
    }

    @Override
    public final Iterator propertyIterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public final ScriptValue invoke(String name, ScriptContext tracker, ArrayList args) {
        // Any function name fails, for example "Undefined has no function foo".
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }
}

/*
 * Signals compare and hash by their name alone, so two separate instances with the same name are
 * equal and fall into the same hash bucket. Every conversion and invoke throws
 * IllegalStateException, while unwrap returns the signal itself.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The continue, break and return signals of a running block. A signal is no value: converting or
 * invoking it throws.
 */
public final class ControlSignal implements ScriptValue {
    public final String name;

    public ControlSignal(String name) {
        this.name = name;
    }

    @Override
    public final ScriptValue invoke(String method, ScriptContext context, ArrayList<ScriptValue> arguments) {
        throw new IllegalStateException("Control does not have functions");
    }

    @Override
    public final String getStringValue() {
        throw new IllegalStateException("Control is not a String");
    }

    @Override
    public final Iterator propertyIterator() {
        // Property iteration does not throw like the conversions do: it returns null, so callers
        // must check for null before iterating.
        return null;
    }

    @Override
    public final Boolean toBoolean() {
        throw new IllegalStateException("Control is not a boolean");
    }

    @Override
    public final Double toNumber() {
        throw new IllegalStateException("Control is not a double");
    }

    @Override
    public final ScriptValue unwrap() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        // The name must be non-null, because both equals and hashCode dereference it.
        return other == this || (other instanceof ControlSignal && this.name.equals(((ControlSignal) other).name));
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}

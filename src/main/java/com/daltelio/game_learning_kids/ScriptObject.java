/*
 * Holds a script object's properties in a TreeMap, so names come back in sorted order. Storing
 * null removes a name, and reading a missing name gives ScriptValue.undefined. Only contains tells
 * an absent name from one explicitly set to undefined. invoke forwards to callMethod, which checks
 * own properties before the built-in hasOwnProperty.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Script object: named properties. A property holding a function can be called by name, and
 * hasOwnProperty answers for any object.
 */
public class ScriptObject implements ScriptValue, EntryStore {
    public final Map<String, ScriptValue> properties = new TreeMap<>();

    @Override
    public final boolean contains(String name) {
        return this.properties.containsKey(name);
    }

    @Override
    public final ScriptValue getEntry(String name) {
        ScriptValue value = this.properties.get(name);
        return value == null ? ScriptValue.undefined : value;
    }

    @Override
    public final void put(String name, ScriptValue value) {
        if (value == null) {
            this.properties.remove(name);
        } else {
            this.properties.put(name, value);
        }
    }

    public ScriptValue callMethod(String method, ScriptContext context, ArrayList arguments) {
        // Own properties are checked first, so a property named hasOwnProperty shadows the
        // built-in. If that property is not a function, the call throws.
        if (contains(method)) {
            ScriptValue property = getEntry(method);
            if (property instanceof ScriptFunction) {
                return ((ScriptFunction) property).call(context, arguments);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", method));
        }
        if ("hasOwnProperty".equals(method)) {
            ArgChecks.checkArgCount("hasOwnProperty", 1, arguments);
            // The argument is evaluated in the caller's context and read as a string, so an
            // argument of 1 checks for the property "1".
            String name = context.evaluate((ScriptValue) arguments.get(0)).getStringValue();
            return contains(name) ? ScriptValue.trueValue : ScriptValue.falseValue;
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", method));
    }

    @Override
    public final ScriptValue invoke(String method, ScriptContext context, ArrayList<ScriptValue> arguments) {
        return callMethod(method, context, arguments);
    }

    @Override
    public final String getStringValue() {
        return "[object Object]";
    }

    @Override
    public final Iterator propertyIterator() {
        // The first iterator passed is empty. The second walks the property names in sorted key
        // order.
        return new ConcatStringIterator(new ArrayList<Integer>().iterator(), this.properties.keySet().iterator());
    }

    @Override
    public final Boolean toBoolean() {
        // Every object is truthy, even one with no properties.
        return Boolean.TRUE;
    }

    @Override
    public final Double toNumber() {
        // An object never converts to a number; the result is always NaN.
        return Double.valueOf(Double.NaN);
    }

    /** A copy with its own property map; nested values are copied as they unwrap. */
    @Override
    public ScriptValue unwrap() {
        // The copy is a plain ScriptObject even when this is a subclass.
        ScriptObject copy = new ScriptObject();
        for (Map.Entry<String, ScriptValue> entry : this.properties.entrySet()) {
            ScriptValue value = entry.getValue();
            // EntryStore values are shared by reference. Only other values are replaced by their
            // unwrap result.
            copy.properties.put(entry.getKey(), value instanceof EntryStore ? value : value.unwrap());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // Two objects are equal when their property maps are equal, which matches hashCode over
        // the same map.
        return other == this || (other instanceof ScriptObject && this.properties.equals(((ScriptObject) other).properties));
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public String toString() {
        return getStringValue();
    }
}

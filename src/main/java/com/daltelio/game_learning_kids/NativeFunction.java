package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A function value of the script runtime: a name, properties of its own, and a body. A function
 * overrides one of call, invoke or evaluate; the other two reach it.
 */
public abstract class NativeFunction extends ScriptFunction implements ScriptValue, EntryStore {
    public final String name;
    public final Map<String, ScriptValue> properties = new HashMap<>();
    /** The functions registered on this value, kept with its other properties. */
    public final Map<String, ScriptValue> functions = this.properties;

    public NativeFunction(String name) {
        this.name = name;
    }

    @Override
    public ScriptValue call(ScriptContext context, List arguments) {
        return invoke(context, arguments);
    }

    public ScriptValue invoke(ScriptContext context, List arguments) {
        return evaluate(context, arguments);
    }

    public ScriptValue evaluate(ScriptContext context, List arguments) {
        return call(context, arguments);
    }

    /** Functions are shared, not copied. */
    public ScriptValue copy() {
        return this;
    }

    @Override
    public final ScriptValue unwrap() {
        return copy();
    }

    @Override
    public final boolean contains(String key) {
        return this.properties.containsKey(key);
    }

    @Override
    public final ScriptValue getEntry(String key) {
        ScriptValue value = this.properties.get(key);
        return value == null ? ScriptValue.undefined : value;
    }

    @Override
    public final void put(String key, ScriptValue value) {
        if (value == null) {
            this.properties.remove(key);
        } else {
            this.properties.put(key, value);
        }
    }

    /** A registered function is called by its name; toString gives the function's name. */
    @Override
    public final ScriptValue invoke(String method, ScriptContext context, ArrayList<ScriptValue> arguments) {
        if ("toString".equals(method)) {
            return new StringValue(getStringValue());
        }
        ScriptValue property = this.properties.get(method);
        if (property instanceof NativeFunction) {
            return ((NativeFunction) property).call(context, arguments);
        }
        throw new IllegalArgumentException(String.format("%s is not a function", method));
    }

    @Override
    public final String getStringValue() {
        return "function " + this.name + "() { [native code] }";
    }

    @Override
    public final Iterator propertyIterator() {
        return new ConcatStringIterator(new ArrayList<Integer>().iterator(), this.properties.keySet().iterator());
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }
}

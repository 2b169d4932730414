/*
 * Interface for values in a small script interpreter, with shared singletons for undefined, null,
 * the continue, break and return signals, the two booleans and the empty string. Implementations
 * convert to string, boolean and number, iterate properties, unwrap, and handle named method calls
 * with a context and arguments.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    public static final UndefinedValue undefined = new UndefinedValue();
    public static final NullValue nullValue = new NullValue();
    public static final ControlSignal continueSignal = new ControlSignal("continue");
    public static final ControlSignal breakSignal = new ControlSignal("break");
    public static final ControlSignal returnSignal = new ControlSignal("return");
    public static final BooleanValue trueValue = new BooleanValue(Boolean.TRUE);
    public static final BooleanValue falseValue = new BooleanValue(Boolean.FALSE);
    public static final StringValue emptyString = new StringValue("");

    ScriptValue invoke(String str, ScriptContext context, ArrayList<ScriptValue> arrayList);

    String getStringValue();

    Iterator propertyIterator();

    Boolean toBoolean();

    Double toNumber();

    ScriptValue unwrap();
}

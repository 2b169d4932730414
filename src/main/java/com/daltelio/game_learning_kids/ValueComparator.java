/*
 * Orders script values for sorting, placing undefined values last. Other values are compared by
 * their string forms or, when a function is given, by calling it with the pair in the stored
 * context and casting its numeric result to int.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ValueComparator implements Comparator {
    public final NativeFunction function;
    public final ScriptContext context;

    public ValueComparator(NativeFunction nativeFunction, ScriptContext scriptFunction) {
        this.function = nativeFunction;
        this.context = scriptFunction;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ScriptValue scriptValue = (ScriptValue) obj;
        ScriptValue scriptValue2 = (ScriptValue) obj2;
        // Undefined values sort after everything else.
        if (scriptValue instanceof UndefinedValue) {
            if (scriptValue2 instanceof UndefinedValue) {
                return 0;
            }
            return 1;
        } else if (scriptValue2 instanceof UndefinedValue) {
            return -1;
        } else {
            NativeFunction nativeFunction = this.function;
            if (nativeFunction == null) {
                // With no function, the comparison is by string, so 10 sorts before 9.
                return scriptValue.getStringValue().compareTo(scriptValue2.getStringValue());
            }
            List list = Arrays.asList(new ScriptValue[]{scriptValue, scriptValue2});
            // The sign of the function's result decides the order: negative puts the first value
            // ahead.
            return (int) Preconditions.toInteger(nativeFunction.call(this.context, list).toNumber());
        }
    }
}

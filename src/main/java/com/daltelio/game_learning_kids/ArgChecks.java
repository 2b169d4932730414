/*
 * Guards the argument count of script functions and turns script values into plain Java values.
 * toJavaObject recurses through arrays and objects, so a nested script structure becomes nested
 * lists and maps.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Argument checks and value conversion of the script functions.
 */
public abstract class ArgChecks {
    /**
     * The size must match exactly; for example, checkArgCount("max", 2, [a]) throws "max requires
     * 2 parameters found 1".
     */
    public static void checkArgCount(String function, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s requires %s parameters found %s", function, Integer.valueOf(count), Integer.valueOf(arguments.size())));
        }
    }

    /**
     * The Java value of a script value: strings, numbers and booleans as themselves, arrays as
     * lists, objects as maps; undefined and null as null.
     */
    public static Object toJavaObject(ScriptValue value) {
        // Undefined, null and a missing value all map to Java null, which the array and object
        // branches then drop.
        if (value == null || value instanceof UndefinedValue || value instanceof NullValue) {
            return null;
        }
        if (value instanceof StringValue) {
            return value.getStringValue();
        }
        if (value instanceof NumberValue) {
            return value.toNumber();
        }
        if (value instanceof BooleanValue) {
            return value.toBoolean();
        }
        if (value instanceof ScriptArray) {
            java.util.ArrayList list = new java.util.ArrayList();
            // Elements that convert to null are skipped, so the list can be shorter than the array
            // and later indices shift down; for example, ["a", null, "b"] gives ["a", "b"].
            for (ScriptValue element : ((ScriptArray) value).toList()) {
                Object converted = toJavaObject(element);
                if (converted != null) {
                    list.add(converted);
                }
            }
            return list;
        }
        if (value instanceof ScriptObject) {
            java.util.HashMap map = new java.util.HashMap();
            // Properties whose value converts to null are left out of the map rather than stored
            // with a null value.
            for (java.util.Map.Entry<String, ScriptValue> entry : ((ScriptObject) value).properties.entrySet()) {
                Object converted = toJavaObject(entry.getValue());
                if (converted != null) {
                    map.put(entry.getKey(), converted);
                }
            }
            return map;
        }
        // Any other ScriptValue kind ends here.
        throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to a Java value");
    }
}

package com.daltelio.game_learning_kids;

import java.util.List;
import java.util.Map;

/**
 * Converts one ScriptValue into a ProgressTracker.
 */
public interface ValueConverter {
	ProgressTracker convert(ScriptValue value);

	/**
	 * The script value of a Java value: strings, numbers and booleans as such, lists as arrays,
	 * maps as objects, and null as undefined.
	 */
	static ScriptValue toScriptValue(Object value) {
		if (value == null) {
			return ScriptValue.undefined;
		}
		if (value instanceof String) {
			return new StringValue((String) value);
		}
		if (value instanceof Number) {
			return new NumberValue(Double.valueOf(((Number) value).doubleValue()));
		}
		if (value instanceof Boolean) {
			return new BooleanValue((Boolean) value);
		}
		if (value instanceof List) {
			ScriptArray array = new ScriptArray();
			for (Object element : (List) value) {
				array.setElement(array.length(), toScriptValue(element));
			}
			return array;
		}
		if (value instanceof Map) {
			ScriptObject object = new ScriptObject();
			for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
				object.put(String.valueOf(entry.getKey()), toScriptValue(entry.getValue()));
			}
			return object;
		}
		throw new IllegalArgumentException("Invalid value type: " + value.getClass().getName());
	}
}

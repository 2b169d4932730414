/*
 * Exposes one analytics event to a script runtime as an object whose methods read and change the
 * event's name, timestamp and parameter map. callMethod maps the method name to a small code and
 * checks the argument count. It then evaluates arguments through the given context and acts on the
 * event held by host. Names it does not handle fall through to the base ScriptObject.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class EventParamFunction extends ScriptObject {
    public final EventHolder host;

    public EventParamFunction(EventHolder state) {
        this.host = state;
    }

    @Override
    public final ScriptValue callMethod(String methodName, ScriptContext context, ArrayList arguments) {
        char c;
        EventHolder state = this.host;
        // Each handled name maps to a code from 0 to 5. Any other name gets 65535, which matches
        // no branch and so reaches the superclass call.
        switch (methodName) {
            case "getEventName":
                c = 0;
                break;
            case "getTimestamp":
                c = 3;
                break;
            case "getParamValue":
                c = 1;
                break;
            case "getParams":
                c = 2;
                break;
            case "setParamValue":
                c = 5;
                break;
            case "setEventName":
                c = 4;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            ArgChecks.checkArgCount("getEventName", 0, arguments);
            return new StringValue(((AnalyticsEvent) state.event).name);
        } else if (c == 1) {
            ArgChecks.checkArgCount("getParamValue", 1, arguments);
            String key = context.evaluate((ScriptValue) arguments.get(0)).getStringValue();
            HashMap params = ((AnalyticsEvent) state.event).params;
            // A missing key is converted from null, the same as looking up a key whose stored
            // value is null.
            return ValueConverter.toScriptValue(params.containsKey(key) ? params.get(key) : null);
        } else if (c == 2) {
            ArgChecks.checkArgCount("getParams", 0, arguments);
            HashMap params = ((AnalyticsEvent) state.event).params;
            // The result is a new script object filled with a converted copy of every map entry at
            // the time of the call.
            ScriptObject paramsObject = new ScriptObject();
            for (String key : (Set<String>) params.keySet()) {
                paramsObject.put(key, ValueConverter.toScriptValue(params.get(key)));
            }
            return paramsObject;
        } else if (c == 3) {
            ArgChecks.checkArgCount("getTimestamp", 0, arguments);
            return new NumberValue(((AnalyticsEvent) state.event).timestamp);
        } else if (c != 4) {
            if (c != 5) {
                return super.callMethod(methodName, context, arguments);
            }
            ArgChecks.checkArgCount("setParamValue", 2, arguments);
            String key = context.evaluate((ScriptValue) arguments.get(0)).getStringValue();
            ScriptValue value = context.evaluate((ScriptValue) arguments.get(1));
            AnalyticsEvent event = (AnalyticsEvent) state.event;
            Object javaValue = ArgChecks.toJavaObject(value);
            HashMap params = event.params;
            // A value that converts to null deletes the key instead of storing null, so
            // getParamValue afterwards sees the key as absent.
            if (javaValue == null) {
                params.remove(key);
            } else {
                params.put(key, javaValue);
            }
            // Returns the evaluated script value as given, not the converted Java object that was
            // stored.
            return value;
        } else {
            ArgChecks.checkArgCount("setEventName", 1, arguments);
            ScriptValue nameValue = context.evaluate((ScriptValue) arguments.get(0));
            // Undefined and null names are rejected with IllegalArgumentException. Any other value
            // is stored through its string form, and that string is returned.
            if (!ScriptValue.undefined.equals(nameValue) && !ScriptValue.nullValue.equals(nameValue)) {
                ((AnalyticsEvent) state.event).name = nameValue.getStringValue();
                return new StringValue(nameValue.getStringValue());
            }
            throw new IllegalArgumentException("Illegal event name");
        }
    }
}

/*
 * Calls a named no-argument method, including a non-public one, found on the target's class or its
 * nearest superclass that declares it. Any failure, including a null target or a missing method,
 * logs a warning and gives back defaultValue.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

import java.lang.reflect.Method;

/** Calls a no-argument method by name, giving the default when the call cannot be made. */
public final class ReflectiveInvoker {
    private ReflectiveInvoker() {
    }

    public static Object invokeMethod(Object target, String methodName, Object defaultValue) {
        try {
            Method method = findMethod(target.getClass(), methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            Log.w("ACTVAutoSizeHelper", "Failed to invoke TextView#" + methodName + "() method", e);
            return defaultValue;
        }
    }

    public static Method findMethod(Class type, String methodName) throws NoSuchMethodException {
        // Walks up from type toward Object, so a method declared only in a superclass is still
        // found. The first class that declares it wins.
        for (Class current = type; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredMethod(methodName);
            } catch (NoSuchMethodException e) {
                // Looked up again on the superclass.
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}

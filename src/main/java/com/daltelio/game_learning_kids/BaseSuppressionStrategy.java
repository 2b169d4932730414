package com.daltelio.game_learning_kids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adds a suppressed exception to its cause through Throwable.addSuppressed, looked up at run time
 * for platforms whose compile-time API lacks it; a platform without it keeps the cause as it is.
 */
public abstract class BaseSuppressionStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        method.invoke(cause, exception);
    }
}

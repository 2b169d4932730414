package com.daltelio.game_learning_kids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends Preconditions {
    public final Method method;
    public final Object receiver;

    /**
     * Holds a reflective Method and the object it is called on.
     */
    public MethodInvoker(Object obj, Method method) {
        this.method = method;
        this.receiver = obj;
    }

    // Checks the class, then reflectively calls the method on the receiver with it.
    @Override
    public final Object call(Class cls) throws IllegalAccessException, InvocationTargetException {
        Preconditions.checkClass(cls);
        // Exceptions thrown by the target method arrive wrapped in InvocationTargetException.
        return this.method.invoke(this.receiver, cls);
    }
}

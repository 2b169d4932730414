/*
 * Creates instances by invoking a reflected static method supplied at construction.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Method;

/** Allocates through the private ObjectInputStream.newInstance(Class, Class). */
public final class ObjectInputStreamAllocator extends CoreHelper {
    public final Method newInstance;

    public ObjectInputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class type) throws Exception {
        // Null receiver because the method is static; Object.class fills its second parameter.
        return newInstance.invoke(null, type, Object.class);
    }
}

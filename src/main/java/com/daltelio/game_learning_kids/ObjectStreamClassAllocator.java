/*
 * Creates instances through a reflected static method, passing the stored constructorId with each
 * type.
 */
package com.daltelio.game_learning_kids;

import java.io.ObjectStreamClass;
import java.lang.reflect.Method;

/** Allocates through the private ObjectStreamClass.newInstance(Class, int). */
public final class ObjectStreamClassAllocator extends CoreHelper {
    public final int constructorId;
    public final Method newInstance;

    public ObjectStreamClassAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class type) throws Exception {
        // The id is boxed for the int parameter; the null receiver fits a static method.
        return newInstance.invoke(null, type, constructorId);
    }
}

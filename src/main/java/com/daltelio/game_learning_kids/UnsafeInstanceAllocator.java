/*
 * Creates an instance of type without running a constructor, by reflectively invoking the held
 * allocateInstance method on the held Unsafe object; a failure inside that call arrives wrapped in
 * InvocationTargetException.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Method;

/** Allocates through sun.misc.Unsafe.allocateInstance. */
public final class UnsafeInstanceAllocator extends CoreHelper {
    public final Object unsafe;
    public final Method allocateInstance;

    public UnsafeInstanceAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public Object newInstance(Class type) throws Exception {
        return allocateInstance.invoke(unsafe, type);
    }
}

/*
 * Loads the Unsafe singleton once by reflection when the class initializes, then reads or writes
 * an object field at a given offset. getObject takes the offset first, while putObject takes the
 * target first.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes object fields by their Unsafe offsets, as the protobuf list schemas do.
 */
public final class UnsafeAccess {
    public static final Unsafe unsafe = loadUnsafe();

    private UnsafeAccess() {
    }

    /**
     * Any reflective or runtime failure while reading theUnsafe yields null instead of an
     * exception during class initialization.
     */
    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static Object getObject(long offset, Object target) {
        return unsafe.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        unsafe.putObject(target, offset, value);
    }
}

package com.daltelio.game_learning_kids;

/**
 * Pools of reusable objects that make a new object with the factory when the pool is empty.
 */
public final class ObjectFactory {
    private ObjectFactory() {
    }

    /** A thread-safe pool of at most size objects. */
    public static ObjectMatcher create(int size, final InstanceFactory factory) {
        final ObjectPool pool = new ObjectPool(size, 1);
        return new ObjectMatcher() {
            @Override
            public synchronized boolean matches(Object object) {
                return pool.matches(object);
            }

            @Override
            public synchronized Object currentValue() {
                Object value = pool.currentValue();
                return value != null ? value : factory.get();
            }
        };
    }
}

package com.daltelio.game_learning_kids;

/** When no allocation route exists: every request fails with the class named. */
public final class UnsupportedAllocator extends CoreHelper {
    @Override
    public Object newInstance(Class type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}

/*
 * Component registry that holds nothing: hasComponent always answers false, so getDescriptor
 * throws whenever it is called.
 */
package com.daltelio.game_learning_kids;

public final class NoOpInstanceFactory implements ComponentRegistry3 {
    @Override
    public final ComponentDescriptor getDescriptor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean hasComponent(Class cls) {
        return false;
    }
}

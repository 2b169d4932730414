/*
 * Wraps an array of child components as a ChildSource; the array reference is stored as given, not
 * copied.
 */
package com.daltelio.game_learning_kids;

public final class ChildComponentGroup implements ChildSource {

    public final ChildComponent[] components;

    public ChildComponentGroup(ChildComponent[] childComponentArr) {
        this.components = childComponentArr;
    }
}

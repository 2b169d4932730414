/*
 * Static holders created once at class load and shared by all callers.
 */
package com.daltelio.game_learning_kids;

public abstract class SharedInstances {
    public static final MainThreadExecutor2 helper = new MainThreadExecutor2();
    public static final IndexedTask threadPool = new IndexedTask(5);
}

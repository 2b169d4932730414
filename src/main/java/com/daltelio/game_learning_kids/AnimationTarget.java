/*
 * Contract to attach with priority and callback, cancel, reset, expose handle.
 */
package com.daltelio.game_learning_kids;

public interface AnimationTarget {
    void attach(Priority priority, ResultCallback4 resultCallback4);

    void cancel();

    DataSource2 getHandle();

    Class getTargetClass();

    void reset();
}

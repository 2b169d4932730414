/*
 * Lifecycle contract for a request: begin, query state, compare, clear and recycle.
 */
package com.daltelio.game_learning_kids;

public interface RequestTask {

    boolean isComplete();

    boolean isCancelled();

    boolean isResourceSet();

    boolean isRunning();

    boolean isEquivalentTo(RequestTask other);

    void begin();

    void clear();

    void recycle();

}

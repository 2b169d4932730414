/*
 * Interface for anything that can hand out a CoordinatorBehavior.
 */
package com.daltelio.game_learning_kids;

public interface BehaviorProvider {
    CoordinatorBehavior getBehavior();
}

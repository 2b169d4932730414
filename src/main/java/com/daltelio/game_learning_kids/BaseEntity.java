package com.daltelio.game_learning_kids;

/**
 * Root of the entities that carry no state of their own.
 */
public abstract class BaseEntity {
    protected BaseEntity() {
    }
}

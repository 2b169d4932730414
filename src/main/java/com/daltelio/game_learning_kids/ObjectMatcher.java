package com.daltelio.game_learning_kids;

/** A pool of reusable objects: currentValue takes one out (or null), matches puts one back. */
public interface ObjectMatcher {
    boolean matches(Object object);

    Object currentValue();
}

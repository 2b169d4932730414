/*
 * Declares an empty abstract class, which can be subclassed but never instantiated directly.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseCallback {}

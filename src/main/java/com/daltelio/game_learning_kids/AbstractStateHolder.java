/*
 * Abstract type that adds no members of its own to AbstractDelegate.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractStateHolder extends AbstractDelegate {}

package com.daltelio.game_learning_kids;

/**
 * Declares no members, so subclasses inherit only Object behaviour from it.
 */
public abstract class EmptyBase {}

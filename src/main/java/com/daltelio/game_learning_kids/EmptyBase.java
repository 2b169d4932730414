package com.daltelio.game_learning_kids;

/**
 * Declares no members, so subclasses inherit only Object behaviour from it.
 * Declares no members; subclasses gain only this common supertype.
 */
public abstract class EmptyBase {}

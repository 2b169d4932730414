package com.daltelio.game_learning_kids;

/** An immutable list read from another structure's storage; all of its rules are ImmutableList's. */
public abstract class ImmutableSequence extends ImmutableList {
}

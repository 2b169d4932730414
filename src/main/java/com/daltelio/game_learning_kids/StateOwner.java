package com.daltelio.game_learning_kids;

/** Owner of a scene transition state. */
public interface StateOwner {
}

package com.daltelio.game_learning_kids;

/** The layout whose children a ChildMeasurer measures. */
public interface LayoutOwner {
}

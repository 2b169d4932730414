package com.daltelio.game_learning_kids;

/**
 * An enum constant with the number it is sent as.
 */
public interface CodedValue {
    int getCode();
}

package com.daltelio.game_learning_kids;

/**
 * Shared AppHelper, built with a null argument when the interface initializes.
 */
public interface ConstantsHolder {
    AppHelper defaultInstance = new AppHelper(null);
}

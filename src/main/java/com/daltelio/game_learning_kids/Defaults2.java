/*
 * Holds one shared AppHelper, built with a null argument when this interface initialises.
 */
package com.daltelio.game_learning_kids;

public interface Defaults2 {
    static final AppHelper DEFAULT_INSTANCE = new AppHelper(null);
}

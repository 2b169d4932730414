/*
 * Holds a shared fallback AppHelper built with a null argument.
 */
package com.daltelio.game_learning_kids;

public interface ConstantsHolder2 {
    public static final AppHelper FALLBACK = new AppHelper(null);
}

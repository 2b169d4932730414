/*
 * Marks a type that can take a FitSystemWindowsListener through one setter.
 */
package com.daltelio.game_learning_kids;

public interface FitSystemWindowsHost {
    void setOnFitSystemWindowsListener(FitSystemWindowsListener listener);
}

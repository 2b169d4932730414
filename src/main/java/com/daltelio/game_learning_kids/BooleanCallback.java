package com.daltelio.game_learning_kids;

/**
 * Told the outcome of a check: the line-match views call it after every finished line, with true
 * once all their lines are matched.
 */
public interface BooleanCallback {
    void onValueChanged(boolean value);
}

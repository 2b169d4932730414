package com.daltelio.game_learning_kids;

/**
 * The part of a drawer toggle's host that names the toggle for accessibility: the home button's
 * content description follows the drawer (open describes closing, closed describes opening).
 */
public interface ToggleActivityDelegate {
    void setActionBarDescription(int contentDescRes);
}

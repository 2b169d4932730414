package com.daltelio.game_learning_kids;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Holds the layouts that flying images are added to, left-to-right and right-to-left. */
public abstract class ConstraintHolder {
    public ConstraintLayout ballLayout;
    public ConstraintLayout reverseLayout;
}

package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

/** Layout values of a coordinator's child: its gravity, margins and behavior. */
public class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public CoordinatorBehavior behavior;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }

}

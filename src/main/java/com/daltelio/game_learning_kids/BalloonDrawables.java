package com.daltelio.game_learning_kids;

/**
 * The balloon pictures of the balloon celebration, one per color.
 */
public abstract class BalloonDrawables {
    public static final int[] drawableIds = {
            R.drawable.balloon1, R.drawable.balloon2, R.drawable.balloon3, R.drawable.balloon4, R.drawable.balloon5
    };
}

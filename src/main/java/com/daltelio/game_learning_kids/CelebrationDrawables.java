package com.daltelio.game_learning_kids;

/**
 * Pictures of the celebration views: ids are the floating balloons of TimerController (the
 * first one sets their size), resIds the pieces a burst throws out.
 */
public final class CelebrationDrawables {
    public static final int[] ids = {R.drawable.balloon1, R.drawable.balloon2, R.drawable.balloon3, R.drawable.balloon4, R.drawable.balloon5};
    public static final int[] resIds = {R.drawable.effect_star1, R.drawable.effect_star2, R.drawable.effect_star3, R.drawable.star, R.drawable.balloon_1, R.drawable.balloon_2, R.drawable.balloon_3, R.drawable.balloon_4};

    private CelebrationDrawables() {
    }
}

package com.daltelio.game_learning_kids;

/**
 * Picture sets of the arcade games: the arrow game's balloons, its score frames (battery images,
 * frames[score]; the first player to reach the last frame wins), and the five falling items
 * (names and pictures, same index).
 */
public final class DrawableIds {
    public static final int[] balloonDrawables = {
            R.drawable.balloon1, R.drawable.balloon2, R.drawable.balloon3,
            R.drawable.balloon4, R.drawable.balloon5
    };
    public static final int[] frames = {
            R.drawable.battery_0, R.drawable.battery_1, R.drawable.battery_2,
            R.drawable.battery_3, R.drawable.battery_4, R.drawable.battery_5
    };
    public static final String[] names = {"apple", "bananas", "grapes", "orange", "strawberry"};
    public static final int[] drawableIds = {
            R.drawable.f_apple, R.drawable.f_bananas, R.drawable.f_grapes,
            R.drawable.f_orange, R.drawable.f_strawberry
    };
}

package com.daltelio.game_learning_kids;

/**
 * The pieces a celebration throws: a name (the color) and a picture for each.
 */
public abstract class ConfettiResources {
    public static final String[] resourceNames = {"red", "blue", "green", "yellow", "pink"};
    public static final int[] drawableIds = BalloonDrawables.drawableIds;
}

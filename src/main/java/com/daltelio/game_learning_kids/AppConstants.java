package com.daltelio.game_learning_kids;

/**
 * Constants read by shared steps. jigsawImages is the jigsaw picture list of GameConfig2, indexed
 * by level.
 */
public final class AppConstants {
    public static final int[] jigsawImages = GameConfig2.jigsawImages;

    private AppConstants() {
    }
}

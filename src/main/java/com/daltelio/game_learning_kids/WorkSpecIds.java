package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes of the falling-item effect, from the screen: its width and height, an item's size (an
 * eighth of the width, square), where items appear (one item above the top edge) and the slowest
 * fall speed (a two-hundredth of the screen height per frame).
 */
public final class WorkSpecIds {
    public static final int screenWidth;
    public static final int screenHeight;
    public static final int spriteWidth;
    public static final int spriteHeight;
    public static final int spawnY;
    public static final int minSpeed;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        spriteWidth = screenWidth / 8;
        spriteHeight = spriteWidth;
        spawnY = -spriteHeight;
        minSpeed = screenHeight / 200;
    }

    private WorkSpecIds() {
    }
}

package com.daltelio.game_learning_kids;

/**
 * The per-category unlock flags the menu cards check before showing their lock. They are
 * GameConfig2.unlockedFlags itself, so a category unlocked there is unlocked here too.
 */
public final class UnlockFlags {
    public static final boolean[] flags = GameConfig2.unlockedFlags;

    private UnlockFlags() {
    }
}

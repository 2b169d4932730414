package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Fills the game catalogue: one entry per game and skill, its title (left), minimum age (top),
 * skill category (right, 0 for none) and description (bottom), all string resources.
 */
public final class GameListHelper {
    private GameListHelper() {
    }

    public static void addGame(int titleRes, int ageRes, int categoryRes, int descriptionRes, ArrayList catalogue) {
        catalogue.add(new RectBounds(titleRes, ageRes, categoryRes, descriptionRes));
    }
}

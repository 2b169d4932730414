/*
 * Holds a level's name, number, limit and an extra value. The two constructors fill limit and
 * extra differently.
 */
package com.daltelio.game_learning_kids;

public final class LevelConfig {
    public final int extra;
    public final int level;
    public final int limit;
    public final String name;

    public LevelConfig(String name, int level, int limit) {
        this.name = name;
        this.level = level;
        this.limit = limit;
        // The three-argument form always sets extra to -1.
        this.extra = -1;
    }

    public LevelConfig(String name, int level) {
        this.name = name;
        this.level = level;
        // The two-argument form defaults limit to 3 and extra to 4.
        this.limit = 3;
        this.extra = 4;
    }
}

package com.daltelio.game_learning_kids;

/**
 * A team of the bee-counting game: its colour, the sound that names it and its name.
 */
public final class BeeCountingTeam {
    public final int colorResId;
    public final int soundId;
    public final String title;

    public BeeCountingTeam(int colorRes, int soundId, String name) {
        this.colorResId = colorRes;
        this.soundId = soundId;
        this.title = name;
    }
}

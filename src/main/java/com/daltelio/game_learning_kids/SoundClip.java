package com.daltelio.game_learning_kids;

/** A sound to be played: its raw resource and the volume it plays at (0 to 1). */
public final class SoundClip {
    public final int resId;
    public final float volume;

    public SoundClip(int resId, float volume) {
        this.resId = resId;
        this.volume = volume;
    }
}

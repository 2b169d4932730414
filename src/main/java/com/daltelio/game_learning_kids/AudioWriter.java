package com.daltelio.game_learning_kids;

/** Writes the game's audio; while muted, what it writes is silent. LOCK guards the shared output. */
public final class AudioWriter {
    public static final Object LOCK = new Object();

    public volatile boolean muted;

    public final void setMuted(boolean muted) {
        synchronized (LOCK) {
            this.muted = muted;
        }
    }

    public final boolean isMuted() {
        return this.muted;
    }
}

package com.daltelio.game_learning_kids;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the sounds of a celebration view, each in its own MediaPlayer that is released when it
 * ends. Kind 0 serves BalloonView, kind 1 TimerController.
 */
public final class CelebrationSoundPlayer {
    public final Context context;
    public final int kind;

    public CelebrationSoundPlayer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void playSound(int resId) {
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaCompletionListener2(this, kind == 0 ? 0 : 2));
        player.start();
    }

    /** The sound a round starts with. */
    public final void start() {
        playSound(R.raw.balloon);
    }

    public final void playStartSound() {
        start();
    }

    /** The sound of a popped item. */
    public final void playHitSound() {
        playSound(R.raw.balloon_pop);
    }
}

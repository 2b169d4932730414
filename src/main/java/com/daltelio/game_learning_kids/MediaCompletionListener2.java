/*
 * Completion listener that stops, resets and releases each MediaPlayer that finishes. Variant 1
 * belongs to a Piano2Activity and moves on to the next note while the tune plays by itself. Any
 * other variant belongs to a CelebrationSoundPlayer and only frees the player.
 */
package com.daltelio.game_learning_kids;

import android.media.MediaPlayer;

import com.daltelio.game_learning_kids.music.Piano2Activity;

public final class MediaCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final int variant;
    public final Object target;

    /**
     * target must be a Piano2Activity for variant 1 and a CelebrationSoundPlayer otherwise, or the cast
     * fails.
     */
    public MediaCompletionListener2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Variant 0 and the default case behave the same; only variant 1 differs.
        switch (this.variant) {
            case 0:
                CelebrationSoundPlayer soundPlayer2 = (CelebrationSoundPlayer) this.target;
                soundPlayer2.getClass();
                player.stop();
                player.reset();
                // Once released, the player cannot be used again, so each later sound needs a new
                // player.
                player.release();
                return;
            case 1:
                Piano2Activity piano2Activity = (Piano2Activity) this.target;
                int i = Piano2Activity.DEFAULT_INDEX;
                piano2Activity.getClass();
                player.stop();
                player.reset();
                player.release();
                // While the tune plays by itself, the index advances and the next note plays; otherwise
                // playback ends here.
                if (piano2Activity.onPlayPauseButtonClick) {
                    // tuneIndex moves from, say, 2 to 3 before playTunePlay is called, so this
                    // increment must come first.
                    piano2Activity.tuneIndex++;
                    piano2Activity.playTunePlay();
                    return;
                }
                return;
            default:
                CelebrationSoundPlayer soundPlayer22 = (CelebrationSoundPlayer) this.target;
                soundPlayer22.getClass();
                player.stop();
                player.reset();
                player.release();
                return;
        }
    }
}

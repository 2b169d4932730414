/*
 * Runnable that finishes a magic hat round on MagicHatActivity. It records progress through the
 * activity's progressTracker under the magic hat name, then plays a clap followed by the "awesome,
 * you did it" sound. Both kinds run the same steps, so kind does not change the result.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.animals.MagicHatActivity;

public final class MagicHatTask implements Runnable {
    public final int kind;
    public final MagicHatActivity activity;

    @Override
    public final void run() {
        int kind = this.kind;
        MagicHatActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.progressTracker.updateProgress(1, 1, activity.getString(R.string.an_magic_hat), false);
                activity.soundPlayer.play(R.raw.clap);
                activity.soundPlayer.play(R.raw.awesome_you_did_it);
                return;
            default:
                activity.progressTracker.updateProgress(1, 1, activity.getString(R.string.an_magic_hat), false);
                activity.soundPlayer.play(R.raw.clap);
                activity.soundPlayer.play(R.raw.awesome_you_did_it);
                return;
        }
    }

    public MagicHatTask(MagicHatActivity magicHatActivity, int kind) {
        this.kind = kind;
        this.activity = magicHatActivity;
    }
}

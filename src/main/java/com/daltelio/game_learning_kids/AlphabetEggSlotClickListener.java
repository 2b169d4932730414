package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;

/**
 * A tap on one of the alphabet egg game's filled slots once the board is complete (kind 2): the
 * slot bounces and its letter is spoken again. Slot index follows alphabet order, like the
 * game's letter sounds, whose first entry is not a letter.
 */
public final class AlphabetEggSlotClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final AlphabetEggGameActivity activity;

    public AlphabetEggSlotClickListener(int index, int kind, AlphabetEggGameActivity activity) {
        this.index = index;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        bounce.setDuration(100L);
        view.startAnimation(bounce);
        if (!activity.isPaused) {
            activity.soundPlayer.play(GameConfig2.alphabetSounds[index + 1]);
        }
    }
}

package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.music.MusicalPinataActivity;

/**
 * The toy reward of the musical pinata. Kind 0: the won toy has grown in, so it is shown and
 * cheered. Kind 1: the toy has shrunk away and is hidden. Kind 2: the toy popup has closed, so it
 * is hidden and the girl stands ready again.
 */
public final class PinataToyAnimationListener implements Animation.AnimationListener {
    public final MusicalPinataActivity activity;
    public final int kind;

    public PinataToyAnimationListener(MusicalPinataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        MusicalPinataActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.isToyShown = true;
                activity.toyImage.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.yayy);
                return;
            case 1:
                activity.isToyShown = false;
                activity.toyImage.setVisibility(View.INVISIBLE);
                return;
            default:
                activity.isToyShown = false;
                activity.toyDialog.setVisibility(View.GONE);
                activity.girl.setImageResource(R.drawable.girl_hit_1);
                activity.girl.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

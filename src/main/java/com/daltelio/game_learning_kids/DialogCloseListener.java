package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.alphabets.MainAlphaBetActivity;

/**
 * Closes a screen from its back or "no replay" button. Kind 4: the alphabet menu's back button
 * bounces, clicks and the menu slides out. Kinds 25 to 27: the counting games' replay dialog is
 * declined and the counting screen closes (ClickRouter's steps of the same kind).
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogCloseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 4) {
            MainAlphaBetActivity activity = (MainAlphaBetActivity) this.target;
            Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
            bounce.setDuration(100L);
            view.startAnimation(bounce);
            SoundPlayer.getInstance(activity).play(R.raw.click);
            MainAlphaBetActivity.finishWithSlideOut(activity);
            return;
        }
        new ClickRouter(this.target, this.kind).onClick(view);
    }
}

package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;

/**
 * Timed steps of the peekaboo screen: kind 0 points the hint arrow at the bear once the board
 * comes in; any other kind puts the bear back to its normal face after it said hello.
 */
public final class PeekabooTaskRunnable implements Runnable {
    public final LostObjectPeekaboo activity;
    public final int kind;

    public PeekabooTaskRunnable(LostObjectPeekaboo activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.hintArrow.setVisibility(View.VISIBLE);
            activity.hintArrow.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_updown_infinite));
            return;
        }
        activity.bearImage.setImageResource(R.drawable.missing_obj_bear_normal);
    }
}

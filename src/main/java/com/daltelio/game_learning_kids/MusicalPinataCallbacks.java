/*
 * Callbacks for the musical piñata screen. invoke starts play: it marks the sequence as playing,
 * scales the toy dialog away, hides the upper layer and shows the piñata in its normal image, then
 * hands off to the activity's ball animations. onExit closes the activity.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.music.MusicalPinataActivity;

public final class MusicalPinataCallbacks implements ExitListener, Action2 {

    @Override
    public final void invoke()
    {
        activity.isSequencePlaying = true;
        activity.toyDialog.startAnimation(activity.scale_down);
        activity.upperLayer.setVisibility(View.GONE);
        activity.pinata.setImageResource(R.drawable.pinata_normal);
        activity.pinata.setVisibility(View.VISIBLE);
        activity.handleBallAnimsAtGameStartOrAfterGolden();
    }

    @Override
    public final void onExit()
    {
        activity.finish();
        // This must follow finish to apply to this exit: 0 means no enter animation, and the
        // leaving screen slides out to the left.
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public MusicalPinataCallbacks(MusicalPinataActivity activity)
    {
        this.activity = activity;
    }

    public final MusicalPinataActivity activity;
}

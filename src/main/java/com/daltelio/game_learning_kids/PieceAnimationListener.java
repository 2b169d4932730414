package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

/**
 * Finishes a piece's slide to its place in the vehicle piece puzzle (kind 15): the moving piece
 * is hidden and its container shown in its place, with a tap sound.
 */
public final class PieceAnimationListener implements Animation.AnimationListener {
    public final VehiclesPiecePuzzleActivity activity;
    public final View pieceView;
    public final View containerView;
    public final int kind;

    public PieceAnimationListener(VehiclesPiecePuzzleActivity activity, View pieceView, View containerView, int kind) {
        this.activity = activity;
        this.pieceView = pieceView;
        this.containerView = containerView;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        containerView.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        pieceView.clearAnimation();
        pieceView.setVisibility(View.INVISIBLE);
        containerView.setVisibility(View.VISIBLE);
        containerView.setEnabled(true);
        if (!activity.paused) {
            activity.soundManager.play(R.raw.click);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Plays a sound when a farm game animation starts and updates the board when it ends; the mode
 * picks one of two behaviours. Mode 0 plays a boing at start. At end it restores the target's
 * scale, disables the listed views and finishes the round. Any other mode plays a move effect at
 * start. At end it reveals the result panel, hides every farm view and starts the next round. All
 * the state it touches lives on the shared FarmGameActivity.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.animals.FarmGameActivity;

public final class FarmAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final FarmGameActivity activity;

    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.mode;
        FarmGameActivity farmGameActivity = this.activity;
        switch (i) {
            case 0:
                farmGameActivity.soundPlayer.play(R.raw.random_anim_boing);
                break;
            default:
                farmGameActivity.soundPlayer.play(R.raw.effect_move);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = 0;
        int mode = this.mode;
        FarmGameActivity farmGameActivity = this.activity;
        switch (mode) {
            case 0:
                farmGameActivity.targetView.setScaleX(1.0f);
                farmGameActivity.targetView.setScaleY(1.0f);
                // The listed views are disabled before finishRound runs, and the target becomes
                // clickable again only after it returns.
                for (int viewId : farmGameActivity.disabledViewIds) {
                    farmGameActivity.findViewById(viewId).setEnabled(false);
                }
                FarmGameActivity.finishRound(farmGameActivity);
                farmGameActivity.targetView.setClickable(true);
                return;
            default:
                // Each farm view must be a ViewGroup with at least two children, because child 1 is
                // disabled.
                farmGameActivity.nextButton.setEnabled(true);
                farmGameActivity.resultLayout.setVisibility(View.VISIBLE);
                // Both loops walk the same farmViewIds array, so each farm view ends invisible
                // with its child 1 disabled before startRound is called.
                for (int viewId : farmGameActivity.farmViewIds) {
                    farmGameActivity.findViewById(viewId).setVisibility(View.INVISIBLE);
                }
                int[] iArr = farmGameActivity.farmViewIds;
                int length = iArr.length;
                while (i < length) {
                    ((ViewGroup) farmGameActivity.findViewById(iArr[i])).getChildAt(1).setEnabled(false);
                    i++;
                }
                FarmGameActivity.startRound(farmGameActivity);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    public FarmAnimationListener(FarmGameActivity farmGameActivity, int i) {
        this.mode = i;
        this.activity = farmGameActivity;
    }
}

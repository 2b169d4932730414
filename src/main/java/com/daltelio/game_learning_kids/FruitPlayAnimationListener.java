/*
 * Reacts when a FruitPlayActivity animation ends, with the phase picking the reaction. Phase 0
 * hides the bottom layout and, while the game has not ended, sets up the next round: choices,
 * quiz, train animation, and the four top rows added back in hidden. Any other phase makes those
 * rows visible, enables the bottom layout and back button for clicks, and plays the drag-match
 * sound. Animation start and repeat are ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.foods.FruitPlayActivity;

/* loaded from: classes.dex */
public final class FruitPlayAnimationListener implements Animation.AnimationListener {
    public final FruitPlayActivity activity;
    /**
     * 0 selects the round-setup branch; every other value selects the reveal branch.
     */
    public final int phase;

    public FruitPlayAnimationListener(FruitPlayActivity fruitPlayActivity, int phase) {
        this.phase = phase;
        this.activity = fruitPlayActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.phase;
        FruitPlayActivity fruitPlayActivity = this.activity;
        switch (i) {
            case 0:
                fruitPlayActivity.bottomLayout.setVisibility(View.INVISIBLE);
                // Once end is set, the bottom layout stays hidden and no round starts.
                if (!fruitPlayActivity.end) {
                    // optionCount resets before generateChoices and updateSelectedChoice run, so
                    // each round starts from the first choice.
                    fruitPlayActivity.optionCount = 0;
                    fruitPlayActivity.generateChoices();
                    fruitPlayActivity.updateSelectedChoice();
                    fruitPlayActivity.setQuiz();
                    fruitPlayActivity.startTrainAnimation();
                    // The bottom layout becomes visible again only after the choices and quiz for
                    // the new round exist.
                    fruitPlayActivity.bottomLayout.setVisibility(View.VISIBLE);
                    // ViewGroup.addView throws IllegalStateException if a child already has a
                    // parent, so the four rows must be detached from any layout before this branch
                    // runs.
                    fruitPlayActivity.linearLayout.addView(fruitPlayActivity.topLinear1);
                    fruitPlayActivity.linearLayout.addView(fruitPlayActivity.topLinear2);
                    fruitPlayActivity.linearLayout.addView(fruitPlayActivity.topLinear3);
                    fruitPlayActivity.linearLayout.addView(fruitPlayActivity.topLinear4);
                    // Rows added here stay hidden until a nonzero-phase listener reveals them at
                    // the end of its animation.
                    fruitPlayActivity.topLinear1.setVisibility(View.INVISIBLE);
                    fruitPlayActivity.topLinear2.setVisibility(View.INVISIBLE);
                    fruitPlayActivity.topLinear3.setVisibility(View.INVISIBLE);
                    fruitPlayActivity.topLinear4.setVisibility(View.INVISIBLE);
                    fruitPlayActivity.setChoices();
                    return;
                }
                return;
            default:
                // Clicks are enabled again only here, once the reveal animation has finished.
                fruitPlayActivity.bottomLayout.setClickable(true);
                fruitPlayActivity.btnBack.setClickable(true);
                fruitPlayActivity.topLinear1.setVisibility(View.VISIBLE);
                fruitPlayActivity.topLinear2.setVisibility(View.VISIBLE);
                fruitPlayActivity.topLinear3.setVisibility(View.VISIBLE);
                fruitPlayActivity.topLinear4.setVisibility(View.VISIBLE);
                fruitPlayActivity.soundPlayer.playSound(R.raw.dragmatch);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}

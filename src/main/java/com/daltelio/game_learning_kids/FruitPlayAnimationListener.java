package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.foods.FruitPlayActivity;

/* loaded from: classes.dex */
public final class FruitPlayAnimationListener implements Animation.AnimationListener {
    /**
     * Shared end-of-animation handler. Phase 0 sets up the next round, and any other phase opens
     * it for input.
     */
    public final FruitPlayActivity activity;
    public final int phase;

    public FruitPlayAnimationListener(FruitPlayActivity fruitPlayActivity, int i) {
        this.phase = i;
        this.activity = fruitPlayActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.phase;
        FruitPlayActivity fruitPlayActivity = this.activity;
        switch (i) {
            case 0:
                // 4 is View.INVISIBLE and 0 is View.VISIBLE.
                fruitPlayActivity.bottomLayout.setVisibility(4);
                // Once completed is set, the bottom layout stays hidden and no round starts.
                if (!fruitPlayActivity.completed) {
                    // choiceIndex resets before pickChoices and selectChoice run, so each round
                    // starts from the first choice.
                    fruitPlayActivity.choiceIndex = 0;
                    fruitPlayActivity.pickChoices();
                    fruitPlayActivity.selectChoice();
                    fruitPlayActivity.showQuizImage();
                    fruitPlayActivity.startTrainAnimation();
                    fruitPlayActivity.bottomLayout.setVisibility(0);
                    // addView throws IllegalStateException if a layout still has a parent, so each
                    // option layout must be detached first.
                    fruitPlayActivity.topContainer.addView(fruitPlayActivity.option1Layout);
                    fruitPlayActivity.topContainer.addView(fruitPlayActivity.option2Layout);
                    fruitPlayActivity.topContainer.addView(fruitPlayActivity.option3Layout);
                    fruitPlayActivity.topContainer.addView(fruitPlayActivity.option4Layout);
                    // Options stay hidden until the other phase reveals them.
                    fruitPlayActivity.option1Layout.setVisibility(4);
                    fruitPlayActivity.option2Layout.setVisibility(4);
                    fruitPlayActivity.option3Layout.setVisibility(4);
                    fruitPlayActivity.option4Layout.setVisibility(4);
                    fruitPlayActivity.bindOptions();
                    return;
                }
                return;
            default:
                fruitPlayActivity.bottomLayout.setClickable(true);
                fruitPlayActivity.wagonImage.setClickable(true);
                fruitPlayActivity.option1Layout.setVisibility(0);
                fruitPlayActivity.option2Layout.setVisibility(0);
                fruitPlayActivity.option3Layout.setVisibility(0);
                fruitPlayActivity.option4Layout.setVisibility(0);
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

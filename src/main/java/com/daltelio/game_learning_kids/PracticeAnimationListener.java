/*
 * Drives an AnimalPracticeActivity round from animation callbacks, with mode choosing the
 * behaviour. In mode 0, the bottom bar is disabled when the animation starts. When it ends, a new
 * question is built unless the activity has finished. Any other mode, when its animation ends,
 * reveals the choices, makes the bar and truck clickable, plays the drag-match sound and enables
 * the choices.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;

public final class PracticeAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final AnimalPracticeActivity activity;

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode){
            case 0:
                // Hidden first, so the bar stays hidden when the game is finished and the round
                // setup below is skipped.
                activity.bottomlinear.setVisibility( View.INVISIBLE);
                if (!activity.isFinished) {
                    // Reset to 0 before pickChoices prepares the new round.
                    activity.optionCount=0;
                    activity.pickChoices();
                    activity.showAnswer();
                    activity.questionImg();
                    activity.startTrainAnimation();
                    activity.bottomlinear.setVisibility( View.VISIBLE);
                    // addView throws if a child already has a parent, so these four layouts must
                    // have been detached from their parent before this callback runs.
                    activity.topLinearParent.addView( activity.choiceLayout1);
                    activity.topLinearParent.addView( activity.choiceLayout2);
                    activity.topLinearParent.addView( activity.choiceLayout3);
                    activity.topLinearParent.addView( activity.choiceLayout4);
                    // They stay invisible until an animation in another mode ends and shows them.
                    activity.choiceLayout1.setVisibility(View.INVISIBLE);
                    activity.choiceLayout2.setVisibility(View.INVISIBLE);
                    activity.choiceLayout3.setVisibility(View.INVISIBLE);
                    activity.choiceLayout4.setVisibility(View.INVISIBLE);
                    activity.bindChoices();
                }
                break;
            default:
                activity.bottomlinear.setClickable(true);
                activity.bottomlinear.setEnabled(true);
                activity.fruittruckdrop.setClickable(true);
                activity.choiceLayout1.setVisibility(View.VISIBLE);
                activity.choiceLayout2.setVisibility(View.VISIBLE);
                activity.choiceLayout3.setVisibility(View.VISIBLE);
                activity.choiceLayout4.setVisibility(View.VISIBLE);
                activity.soundPlayer.play( R.raw.dragmatch);
                AnimalPracticeActivity.enableChoices(activity);
                break;
        }
    }
    @Override
    public final void onAnimationStart(Animation animation) {
        if (mode == 0){activity.bottomlinear.setEnabled(false);}
    }

    public PracticeAnimationListener(AnimalPracticeActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
}

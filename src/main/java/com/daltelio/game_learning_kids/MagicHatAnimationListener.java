/*
 * Animation listener for the magic hat screen, whose type picks what happens when an animation
 * starts or ends; it acts only through the activity's fields and static helpers. Type 0 shows the
 * wand and starts its animation. Type 1 slides the top curtain away and hands that slide to a type
 * 5 listener. Type 4 reveals the cards one at a time. Type 2 sets the step to 1, type 3 does
 * nothing on end, and any other type hides the curtain.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.animals.MagicHatActivity;

public final class MagicHatAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final MagicHatActivity activity;

    public MagicHatAnimationListener(MagicHatActivity magicHatActivity, int i) {
        this.type = i;
        this.activity = magicHatActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                this.activity.wand.setVisibility(View.VISIBLE);
                MagicHatActivity.playWandAnim(this.activity, this.activity.wand);
                return;
            case 1:
                int i = MagicHatActivity.defaultValue;
                this.activity.getClass();
                // Moves the curtain 1000 px up over one second. The new listener of type 5 falls
                // to the default branch and hides the curtain when the slide ends.
                TranslateAnimation slideUp = new TranslateAnimation(0.0f, 0.0f, 0.0f, -1000.0f);
                slideUp.setDuration(1000L);
                this.activity.topCurtain.startAnimation(slideUp);
                slideUp.setAnimationListener(new MagicHatAnimationListener(this.activity, 5));
                return;
            case 2:
                this.activity.step = 1;
                return;
            case 3:
                return;
            case 4:
                // Each end advances to the next card. With 4 cards and currentIndex 2, the index
                // becomes 3 and that card zooms. From 3 it becomes 4, which is past the end, so
                // the index resets to 0 and all cards are enabled.
                this.activity.currentIndex = this.activity.currentIndex + 1;
                if (this.activity.currentIndex < this.activity.cardGrid.getChildCount()) {
                    // While paused, no further zoom is started from here.
                    if (!this.activity.isPaused) {
                        MagicHatActivity.animateCardZoom(this.activity);
                    }
                } else {
                    this.activity.currentIndex = 0;
                    MagicHatActivity.enableAllCards(this.activity);
                    this.activity.soundPlayer.playSound(R.raw.matchingpair);
                }
                // Runs after either branch: an ActionRunnable2 of type 24 is posted for three
                // seconds later, and the wand is hidden.
                this.activity.handler.postDelayed(new ActionRunnable2(this, 24), 3000);
                this.activity.wand.setVisibility(View.INVISIBLE);
                return;
            default:
                this.activity.topCurtain.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                this.activity.soundPlayer.playSound(R.raw.colortouch10);
                return;
            case 4:
                // While paused the pop sound is skipped, but the card is still shown.
                if (!this.activity.isPaused) {
                    this.activity.soundPlayer.playSound(R.raw.wordpop);
                }
                // The card being animated appears as its animation begins, and the grid is made
                // unclickable.
                this.activity.cardGrid.getChildAt(this.activity.currentIndex).setVisibility(View.VISIBLE);
                this.activity.cardGrid.setClickable(false);
                return;
            default:
                return;
        }
    }
}

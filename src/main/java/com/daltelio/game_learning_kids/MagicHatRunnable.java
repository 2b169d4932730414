/*
 * Runnable steps of the MagicHatActivity pair-matching game, picked by mode and posted to the
 * activity's handler. Mode 0 checks the two picked cards. On a match it plays both hat animations,
 * schedules mode 1 to hide them and counts the pair; the winning pair also schedules the
 * end-of-round task and mode 2 or 3. On a mismatch it schedules mode 4, which slides the cards
 * back and re-enables them.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.animals.MagicHatActivity;

public final class MagicHatRunnable implements Runnable {
    /**
     * 0 checks a pair, 1 hides a match, 2 and 3 finish a round, 4 returns a mismatch, any other
     * value re-enables the difficulty buttons.
     */
    public final int mode;
    public final MagicHatActivity activity;

    @Override
    public final void run() {
        int i = this.mode;
        MagicHatActivity magicHatActivity = this.activity;
        switch (i) {
            case 0: {
                View view = magicHatActivity.firstCard;
                // Does nothing unless both cards have been picked.
                if (view != null && magicHatActivity.secondCard != null) {
                    // Both cards are disabled first so they take no further taps while the result
                    // plays out.
                    view.setEnabled(false);
                    magicHatActivity.secondCard.setEnabled(false);
                    // the two picked hats match when their tags are equal
                    boolean equals = magicHatActivity.firstCard.getTag().toString().trim()
                            .equals(magicHatActivity.secondCard.getTag().toString().trim());
                    Handler handler = magicHatActivity.handler;
                    if (equals) {
                        magicHatActivity.soundPlayer.play(R.raw.drag_right);
                        // Both card drawables must be AnimationDrawables, or these casts throw.
                        AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) magicHatActivity.secondCard)
                                .getDrawable();
                        ((AnimationDrawable) ((ImageView) magicHatActivity.firstCard).getDrawable()).start();
                        animationDrawable.start();
                        // Mode 1 hides the matched pair 1200 ms later, after the hat animations
                        // have had time to play.
                        handler.postDelayed(new MagicHatRunnable(magicHatActivity, 1), 1200L);
                        // revealCount rises only on a match; modes 2 and 3 reset it to 0.
                        int pairs = magicHatActivity.revealCount + 1;
                        magicHatActivity.revealCount = pairs;
                        MagicHatRunnable finishTask;
                        long delay;
                        // The round is won with 6 pairs when GameConfig2.level is 2, or
                        // with 4 pairs when it is 1.
                        if (pairs == 6 && GameConfig2.level == 2) {
                            // The end-of-round task runs after 1000 ms and the finish step after
                            // 3500 ms, so the next button appears well after it.
                            handler.postDelayed(new MagicHatDelayedTask(magicHatActivity, 0), 1000L);
                            magicHatActivity.phase = 0;
                            finishTask = new MagicHatRunnable(magicHatActivity, 2);
                            delay = 3500L;
                        } else {
                            // Example: at level 1 the third pair returns here with no end task,
                            // while the fourth posts MagicHatDelayedTask mode 1 and then mode 3
                            // after 3000 ms.
                            if (pairs != 4 || GameConfig2.level != 1) {
                                return;
                            }
                            handler.postDelayed(new MagicHatDelayedTask(magicHatActivity, 1), 1000L);
                            magicHatActivity.phase = 0;
                            finishTask = new MagicHatRunnable(magicHatActivity, 3);
                            delay = 3000L;
                        }
                        handler.postDelayed(finishTask, delay);
                    } else {
                        // On a mismatch, mode 4 moves the cards back after 1 s.
                        handler.postDelayed(new MagicHatRunnable(magicHatActivity, 4), 1000L);
                    }
                }
                return;
            }
            case 1: {
                int pairs = magicHatActivity.revealCount;
                // The pair sound plays only when this pair did not finish the round; mode 0
                // already counted it, so the same win test is repeated here.
                if ((pairs != 6 || GameConfig2.level != 2) && (pairs != 4 || GameConfig2.level != 1)) {
                    // Choice 1 or 2 plays the try-another clip; any other value plays the
                    // found-a-pair clip.
                    int choice = RandomUtil.nextInt(3);
                    magicHatActivity.soundPlayer.play(choice != 1 && choice != 2 ? R.raw.wooow_you_found_a_pair
                            : R.raw.lets_try_another_one);
                }
                // Both cards and their parent views are hidden, so a matched pair leaves the
                // board.
                magicHatActivity.firstCard.setVisibility(View.INVISIBLE);
                magicHatActivity.secondCard.setVisibility(View.INVISIBLE);
                View parent = (View) magicHatActivity.secondCard.getParent();
                ((View) magicHatActivity.firstCard.getParent()).setVisibility(View.INVISIBLE);
                parent.setVisibility(View.INVISIBLE);
                // The selection is cleared before step is set back to 1.
                MagicHatActivity.clearSelection(magicHatActivity);
                magicHatActivity.step = 1;
                return;
            }
            // Modes 2 and 3 do the same reset; they differ only in when mode 0 schedules them.
            case 2:
                magicHatActivity.revealCount = 0;
                magicHatActivity.nextButton.setVisibility(View.VISIBLE);
                MagicHatActivity.animateIn(magicHatActivity, magicHatActivity.nextButton);
                return;
            case 3:
                magicHatActivity.revealCount = 0;
                magicHatActivity.nextButton.setVisibility(View.VISIBLE);
                MagicHatActivity.animateIn(magicHatActivity, magicHatActivity.nextButton);
                return;
            // Uses the same two picked cards as mode 0; this step does not clear the selection.
            case 4: {
                View view = magicHatActivity.firstCard;
                View secondCard = magicHatActivity.secondCard;
                Animation animation = AnimationUtils.loadAnimation(magicHatActivity, R.anim.move_down);
                animation.setDuration(1000L);
                // fillAfter keeps both cards at the end position of move_down once the animation
                // stops.
                animation.setFillAfter(true);
                view.startAnimation(animation);
                // One Animation instance drives both views.
                secondCard.startAnimation(animation);
                view.setEnabled(true);
                secondCard.setEnabled(true);
                int choice = RandomUtil.nextInt(3);
                // 0 plays one clip, 1 another, and any other value a third.
                magicHatActivity.soundPlayer.play(choice != 0 ? choice != 1 ? R.raw.almost_there : R.raw.ohhooo_you_counted_wrong
                        : R.raw.hmm_not_quite);
                // The listener, MagicHatAnimListener mode 2, is attached after both animations
                // have started.
                animation.setAnimationListener(new MagicHatAnimListener(magicHatActivity, 2));
                return;
            }
            // This class never posts a mode outside 0 to 4 itself.
            default:
                magicHatActivity.gameEasy.setEnabled(true);
                magicHatActivity.gameHard.setEnabled(true);
                return;
        }
    }

    public MagicHatRunnable(MagicHatActivity magicHatActivity, int i) {
        this.mode = i;
        this.activity = magicHatActivity;
    }
}

/*
 * Reveals the bars of three columns one at a time, chaining animations through state held on the
 * activity. Each time an animator ends, the bar at activity.barIndex gets the two bar images (or
 * the top images if it is the column's last bar), slides in and plays a whoosh unless paused. The
 * same animator is then restarted until barCount bars are shown. A finished column resets barIndex
 * and revealedBarCount and builds a fresh 400 ms animator with a new listener for the next column:
 * the first column passes on option2Value, the second passes on option3Value, and the third ends
 * by calling showNextChoice.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;

/**
 * One instance is attached to one column's animator and handles every end of that animator; bars
 * are counted with barCount and the activity's counters, never with the animated values.
 */
public final class BarRevealAnimationListener implements Animator.AnimatorListener {
    public final int mode;
    public final MathIceCreamMatchActivity activity;
    /**
     * Bars to reveal in this column; compared with activity.revealedBarCount after each reveal to
     * decide between restarting the animator and moving on.
     */
    public final int barCount;

    /**
     * barCount is this column's bar count, expected to be at least 1 and no more than the
     * column's child count; mode picks the column.
     */
    public BarRevealAnimationListener(MathIceCreamMatchActivity activity, int barCount, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.barCount = barCount;
    }

    /**
     * Cancel needs no action; all progress happens when a run ends.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    // Mode 0 fills the second column, mode 1 the third, any other mode the first.
    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        int barCount = this.barCount;
        MathIceCreamMatchActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Each bar is a ConstraintLayout whose children 0 and 1 are ImageViews set from
                // barDrawableIds[0] and [1], so that array needs at least two entries.
                ImageView imageView = (ImageView)((ConstraintLayout)activity.scoop2Layout.getChildAt(activity.barIndex)).getChildAt(0);
                int[] barImages = activity.barDrawableIds;
                imageView.setImageResource(barImages[0]);
                ((ImageView)((ConstraintLayout)activity.scoop2Layout.getChildAt(activity.barIndex)).getChildAt(1)).setImageResource(barImages[1]);
                // The column's last bar gets the top images, overwriting the two just set; with
                // barCount 3 this happens when barIndex is 2, on the third reveal.
                if (activity.barIndex == barCount - 1) {
                    ((ImageView)((ConstraintLayout)activity.scoop2Layout.getChildAt(activity.barIndex)).getChildAt(0)).setImageResource(R.drawable.mi_bar_top);
                    ((ImageView)((ConstraintLayout)activity.scoop2Layout.getChildAt(activity.barIndex)).getChildAt(1)).setImageResource(R.drawable.mi_bar_top_strok);
                }
                // The bar is slid in only after its images are set, so it appears already showing
                // them.
                activity.slideLayoutIn((ConstraintLayout)activity.scoop2Layout.getChildAt(activity.barIndex));
                // barIndex picks the child to fill next and revealedBarCount counts reveals; both
                // advance together here and are reset together when a column finishes.
                activity.barIndex++;
                activity.praiseSoundIds.size();
                activity.revealedBarCount = activity.revealedBarCount + 1;
                // The whoosh is skipped while paused, but the bar is still revealed and the chain
                // keeps going.
                if (!activity.isPaused) {
                    activity.soundPlayer.stop();
                    activity.soundPlayer.play(R.raw.whoose);
                }
                // Restarting the same animator calls this method again for the next bar; with
                // barCount 3 the else branch runs on the third end.
                if (activity.revealedBarCount != barCount) {
                    activity.secondBarAnimator.start();
                } else {
                    // Column finished: read the third column's count and reset the shared counters
                    // so the third column starts filling at its child 0.
                    int thirdCount = activity.option3Value;
                    activity.revealedBarCount = 0;
                    activity.barIndex = 0;
                    // The values 1 to 5 are not read here; the animator only times the 400 ms gap
                    // before each bar.
                    activity.thirdBarAnimator = ValueAnimator.ofInt(1, 5);
                    activity.thirdBarAnimator.setDuration(400L);
                    activity.thirdBarAnimator.start();
                    activity.option3Layout.setTag(thirdCount);
                    // Mode 1 makes the new listener fill the third column and restart
                    // thirdBarAnimator for each bar.
                    activity.thirdBarAnimator.addListener(new BarRevealAnimationListener(activity, thirdCount, 1));
                }
                break;
            case 1:
                ImageView imageView1 = (ImageView)((ConstraintLayout)activity.scoop3Layout.getChildAt(activity.barIndex)).getChildAt(0);
                int[] barImages1 = activity.barDrawableIds;
                imageView1.setImageResource(barImages1[0]);
                ((ImageView)((ConstraintLayout)activity.scoop3Layout.getChildAt(activity.barIndex)).getChildAt(1)).setImageResource(barImages1[1]);
                if (activity.barIndex == barCount - 1) {
                    ((ImageView)((ConstraintLayout)activity.scoop3Layout.getChildAt(activity.barIndex)).getChildAt(0)).setImageResource(R.drawable.mi_bar_top);
                    ((ImageView)((ConstraintLayout)activity.scoop3Layout.getChildAt(activity.barIndex)).getChildAt(1)).setImageResource(R.drawable.mi_bar_top_strok);
                }
                activity.slideLayoutIn((ConstraintLayout)activity.scoop3Layout.getChildAt(activity.barIndex));
                activity.barIndex++;
                activity.praiseSoundIds.size();
                activity.revealedBarCount = activity.revealedBarCount + 1;
                if (!activity.isPaused) {
                    activity.soundPlayer.stop();
                    activity.soundPlayer.play(R.raw.whoose);
                }
                if (activity.revealedBarCount != barCount) {
                    activity.thirdBarAnimator.start();
                } else {
                    // The third column is the last, so the activity takes over with
                    // showNextChoice.
                    activity.showNextChoice();
                }
                break;
            // Starts the chain: this column restarts scoopAnimator for each bar, then hands off to
            // the second column.
            default:
                ImageView imageView2 = (ImageView)((ConstraintLayout)activity.scoop1Layout.getChildAt(activity.barIndex)).getChildAt(0);
                int[] barImages2 = activity.barDrawableIds;
                imageView2.setImageResource(barImages2[0]);
                ((ImageView)((ConstraintLayout)activity.scoop1Layout.getChildAt(activity.barIndex)).getChildAt(1)).setImageResource(barImages2[1]);
                if (activity.barIndex == barCount - 1) {
                    ((ImageView)((ConstraintLayout)activity.scoop1Layout.getChildAt(activity.barIndex)).getChildAt(0)).setImageResource(R.drawable.mi_bar_top);
                    ((ImageView)((ConstraintLayout)activity.scoop1Layout.getChildAt(activity.barIndex)).getChildAt(1)).setImageResource(R.drawable.mi_bar_top_strok);
                }
                activity.slideLayoutIn((ConstraintLayout)activity.scoop1Layout.getChildAt(activity.barIndex));
                activity.barIndex++;
                activity.praiseSoundIds.size();
                activity.revealedBarCount = activity.revealedBarCount + 1;
                if (!activity.isPaused) {
                    activity.soundPlayer.stop();
                    activity.soundPlayer.play(R.raw.whoose);
                }
                if (activity.revealedBarCount != barCount) {
                    activity.scoopAnimator.start();
                } else {
                    // Same hand-off as in mode 0, but with option2Value and secondBarAnimator,
                    // which mode 0 restarts for each of its bars.
                    int secondCount = activity.option2Value;
                    activity.revealedBarCount = 0;
                    activity.barIndex = 0;
                    activity.secondBarAnimator = ValueAnimator.ofInt(1, 5);
                    activity.secondBarAnimator.setDuration(400L);
                    activity.secondBarAnimator.start();
                    activity.option2Layout.setTag(secondCount);
                    activity.secondBarAnimator.addListener(new BarRevealAnimationListener(activity, secondCount, 0));
                }
        }
    }

    /**
     * Only completed runs advance the reveal, so repeats are ignored.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * Nothing is prepared at start; each bar is filled only once its run ends.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Runs timed sequences on a subtraction lab screen by reposting itself. Each run handles one
 * position and, while position is below limit, posts a new instance for position + 1 on a new
 * Handler. Mode 0 slides an option view in with an 800 ms translate and a sound, one every 1000
 * ms. Any other mode plays the sound for each answer value and zooms its view, one every 800 ms.
 * The chain stops once position reaches limit, so every list read by position needs at least limit
 * entries.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;

public final class LabAnimationRunnable implements Runnable {
    public final int mode;
    /**
     * Position handled by this run; each repost passes index + 1.
     */
    public final int index;
    /**
     * Exclusive end of the sequence, passed on unchanged to every repost.
     */
    public final int limit;
    public final LabSubTraActivity activity;

    /**
     * The argument order differs from the field order: mode comes last.
     */
    public LabAnimationRunnable(LabSubTraActivity activity, int index, int limit, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
        this.limit = limit;
    }

    @Override
    public final void run() {
        // A scan cursor over numberCards, used only in the default mode. It is separate from the
        // field of the same name, which is read into position.
        int index = 0;
        int mode = this.mode;
        LabSubTraActivity activity = this.activity;
        int limit = this.limit;
        int position = this.index;
        switch (mode) {
            case 0:
                // Slides the option views in one after another.
                if (position < limit) {
                    // Position 0, or any negative one, slides in from 2000 px to the left and
                    // plays whoose instead of click.
                    if (position < 1) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.optionViews.get(position);
                        TranslateAnimation translateAnimation = new TranslateAnimation(-2000.0f, 0.0f, 0.0f, 0.0f);
                        translateAnimation.setDuration(800);
                        // The view is shown as its slide starts.
                        constraintLayout.setVisibility(View.VISIBLE);
                        constraintLayout.startAnimation(translateAnimation);
                        if (!activity.paused) {
                            activity.soundPlayer.play(R.raw.whoose);
                        }
                    } else if (position == 1) {
                        // Position 1 also enters from the left, but with the click sound.
                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.optionViews.get(position);
                        TranslateAnimation translateAnimation = new TranslateAnimation(-2000.0f, 0.0f, 0.0f, 0.0f);
                        translateAnimation.setDuration(800);
                        constraintLayout.setVisibility(View.VISIBLE);
                        constraintLayout.startAnimation(translateAnimation);
                        if (!activity.paused) {
                            activity.soundPlayer.play(R.raw.click);
                        }
                    } else if (position == 2 || position == 3) {
                        // Positions 2 and 3 rise from 2000 px below.
                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.optionViews.get(position);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 2000.0f, 0.0f);
                        translateAnimation.setDuration(800);
                        constraintLayout.setVisibility(View.VISIBLE);
                        constraintLayout.startAnimation(translateAnimation);
                        if (!activity.paused) {
                            activity.soundPlayer.play(R.raw.click);
                        }
                    } else {
                        // Positions 4 and up enter from 2000 px to the right. Only this branch
                        // attaches a ListenerAdapter, with code 24, to its animation.
                        ConstraintLayout constraintLayout = (ConstraintLayout) activity.optionViews.get(position);
                        TranslateAnimation animation = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
                        animation.setDuration(800);
                        constraintLayout.setVisibility(View.VISIBLE);
                        constraintLayout.startAnimation(animation);
                        animation.setAnimationListener(new ListenerAdapter(activity, 24));
                        if (!activity.paused) {
                            activity.soundPlayer.play(R.raw.click);
                        }
                    }
                    // The next slide is posted 1000 ms later, 200 ms after this slide's 800 ms
                    // ends. For example, with limit 5, positions 0 to 4 start at 0, 1000, 2000,
                    // 3000 and 4000 ms, and the run for position 5 ends the chain.
                    int next = position + 1;
                    Handler handler2 = new Handler();
                    activity.getClass();
                    LabAnimationRunnable runnable = new LabAnimationRunnable(activity, next, limit, 0);
                    handler2.postDelayed(runnable, 1000);
                }
                break;
            default:
                // Plays the sound of each answer value and zooms its view, one after another.
                if (position < limit) {
                    // The answer value is matched against each card's endOffset. The first match's
                    // startOffset is played as the sound. If no card matches, nothing is played
                    // but the zoom still runs.
                    int answerValue = ((Integer) activity.answerValues.get(position)).intValue();
                    while (true) {
                        if (index >= activity.numberCards.size()) {
                            break;
                        } else if (((StepRange) activity.numberCards.get(index)).endOffset == answerValue) {
                            if (!activity.paused) {
                                activity.soundPlayer.play(((StepRange) activity.numberCards.get(index)).startOffset);
                            }
                            // The scan stops at the first match whether or not a sound was played.
                            break;
                        } else {
                            index++;
                        }
                    }
                    // animatedViews is indexed by the same position as answerValues.
                    View view = (View) activity.animatedViews.get(position);
                    activity.zoomInOut(view);
                    Handler handler2 = new Handler();
                    LabAnimationRunnable runnable = new LabAnimationRunnable(activity, position + 1, limit, 1);
                    handler2.postDelayed(runnable, 800);
                }
                break;
        }
    }
}

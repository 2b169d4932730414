/*
 * Runs one step of a timed sequence on a LabAddActivity, then schedules a fresh task for index + 1
 * until index reaches total. Mode 0 reveals the layers in hideLayerVy with a slide and a sound,
 * one every 1000 ms. Any other mode plays the sound of the jar item whose tag matches dropTagVy at
 * each slot, and zooms that slot in slotLayoutVy, one every 800 ms. The lists are read by the same
 * index, so each must have at least total entries.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;

public final class LabAddAnimationTask implements Runnable {
    public final int mode;
    public final LabAddActivity activity;
    /**
     * Position in hideLayerVy, dropTagVy and slotLayoutVy for this step; total is the exclusive
     * end, so total 3 runs indices 0, 1 and 2.
     */
    public final int index;
    public final int total;

    public LabAddAnimationTask(LabAddActivity labAddActivity, int index, int total, int mode) {
        this.mode = mode;
        activity = labAddActivity;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // Passed unchanged to ActivityAnimationListener for the layers in the last branch below.
        int listenerKind = 21;
        LabAddActivity labAddActivity = activity;
        int total = this.total;
        int index = this.index;
        switch (mode) {
            case 0:
                // Slides the layers in one by one, scheduling the next one a second later
                if (index < total) {
                    // Index 0 slides in from the left with the whoose sound, 1 from the left with
                    // a click, 2 and 3 rise from below, and 4 onward come in from the right.
                    if (index < 1) {
                        ConstraintLayout layout = (ConstraintLayout) labAddActivity.hideLayerVy.get(index);
                        // Arguments are fromX, toX, fromY, toY, so the layer starts 2000 px left
                        // of its place and settles over 800 ms.
                        TranslateAnimation animation = new TranslateAnimation(-2000.0F, 0.0F, 0.0F, 0.0F);
                        animation.setDuration(800L);
                        layout.setVisibility(View.VISIBLE);
                        layout.startAnimation(animation);
                        // Pausing only mutes the sound; the slide and the next step still happen.
                        if (!labAddActivity.paused) {
                            labAddActivity.soundPlayer.play(R.raw.whoose);
                        }
                    } else if (index == 1) {
                        ConstraintLayout layout = (ConstraintLayout) labAddActivity.hideLayerVy.get(index);
                        TranslateAnimation animation = new TranslateAnimation(-2000.0F, 0.0F, 0.0F, 0.0F);
                        animation.setDuration(800L);
                        layout.setVisibility(View.VISIBLE);
                        layout.startAnimation(animation);
                        if (!labAddActivity.paused) {
                            labAddActivity.soundPlayer.play(R.raw.click);
                        }
                    } else if (index == 2 || index == 3) {
                        ConstraintLayout layout = (ConstraintLayout) labAddActivity.hideLayerVy.get(index);
                        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 2000.0F, 0.0F);
                        animation.setDuration(800L);
                        layout.setVisibility(View.VISIBLE);
                        layout.startAnimation(animation);
                        if (!labAddActivity.paused) {
                            labAddActivity.soundPlayer.play(R.raw.click);
                        }
                    } else {
                        ConstraintLayout layout = (ConstraintLayout) labAddActivity.hideLayerVy.get(index);
                        TranslateAnimation animation = new TranslateAnimation(2000.0F, 0.0F, 0.0F, 0.0F);
                        animation.setDuration(800L);
                        layout.setVisibility(View.VISIBLE);
                        layout.startAnimation(animation);
                        // Only layers at index 4 or above get the listener, so a sequence with
                        // total of 4 or less never attaches one.
                        animation.setAnimationListener(new ActivityAnimationListener(labAddActivity, listenerKind));
                        if (!labAddActivity.paused) {
                            labAddActivity.soundPlayer.play(R.raw.click);
                        }
                    }
                    labAddActivity.getClass();
                    Handler handler = new Handler();
                    // The next step starts 1000 ms later, after this 800 ms slide has ended; for
                    // total 3 the steps run at 0, 1000 and 2000 ms, and index 3 stops the chain.
                    handler.postDelayed(new LabAddAnimationTask(labAddActivity, index + 1, total, 0), 1000L);
                }
                return;
            default:
                if (index < total) {
                    int intValue = (Integer) labAddActivity.dropTagVy.get(index);
                    // Plays the sound of the jar item whose tag matches this slot
                    for (int itemIndex = 0; itemIndex < labAddActivity.jarItems.size(); itemIndex++) {
                        // The slot's tag is matched against endOffset and startOffset is played as
                        // the sound, stopping at the first match. If nothing matches, no sound
                        // plays but the slot still zooms.
                        if (((StepRange) labAddActivity.jarItems.get(itemIndex)).endOffset == intValue) {
                            if (!labAddActivity.paused) {
                                labAddActivity.soundPlayer.play(((StepRange) labAddActivity.jarItems.get(itemIndex)).startOffset);
                            }
                            break;
                        }
                    }
                    labAddActivity.zoomInOut((View) labAddActivity.slotLayoutVy.get(index));
                    Handler handler = new Handler();
                    // Here the steps are 800 ms apart, and the mode stays 1 so the chain keeps
                    // zooming slots.
                    handler.postDelayed(new LabAddAnimationTask(labAddActivity, index + 1, total, 1), 800L);
                    return;
                }
                return;
        }
    }
}

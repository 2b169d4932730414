/*
 * Animation callbacks that reveal a number equation screen step by step, through state shared on
 * the activity. Kind 0 shows the drag items one child at a time. Kind 1 sounds out the sign or
 * equals drop, then reveals its count view and moves on to the next slot. Kinds 2, 3 and any other
 * reveal the next image of row one, two or three, then hand back to the matching slot animation.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumEquationActivity;

public final class NumEquationAnimListener implements Animation.AnimationListener {
    public final NumEquationActivity activity;
    public final int kind;

    public NumEquationAnimListener(NumEquationActivity mainActivity, int kind) {
        this.kind=kind;
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Kinds other than 0 and 1 do nothing when the animation starts.
        switch (kind){
            case 0:
                if (!activity.isPaused){
                    activity.soundManager.playSound(R.raw.wordpop);
                }

                break;
            case 1:
                // showSign picks which drop view is current; its tag holds the text to speak.
                ImageView currentDrop = activity.showSign ? activity.dropSign : activity.dropEqual;
                String currentText = currentDrop.getTag().toString().trim();

                activity.playNumberSound(currentText);
                break;
        }


    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0: {
                // Show the current item
                activity.dragContainer.getChildAt(activity.currentDragIndex).setVisibility(View.VISIBLE);
                // Move to the next item
                activity.currentDragIndex++;
                // Example with three children: after child 2 is shown, the index becomes 3, which
                // is not below 3. The index then resets to 0 for the next run.
                if (activity.currentDragIndex < activity.dragContainer.getChildCount()) {
                    activity.animateDragItem();
                } else {
                    activity.currentDragIndex = 0;
                }
                break;
            }
            case 1: {
                if (activity.showSign) {
                    activity.countSign.setVisibility(View.VISIBLE);
                    NumEquationActivity.animateSecondNumberSlot(activity);
                } else {
                    activity.countEqual.setVisibility(View.VISIBLE);
                    NumEquationActivity.animateAnswerSlot(activity);

                    // Continue after 500ms
                    if (activity.handler != null) {
                        // The follow-up runs only when a handler exists; it wraps this listener
                        // with kind 9.
                        activity.handler.postDelayed(new ActivityActionRunnable(this,9), 500);
                    }

                }
                break;
            }
            case 2: {
                // First Row Animation
                activity.row1Images.get(activity.currentImageIndex).setVisibility(View.VISIBLE);
                // The index is raised before the slot method runs, so that method sees the next
                // image.
                activity.currentImageIndex++;
                NumEquationActivity.animateFirstNumberSlot(activity);
                break;
            }
            case 3: {
                // Second Row Animation
                activity.row2Images.get(activity.currentImageIndex).setVisibility(View.VISIBLE);
                activity.currentImageIndex++;
                NumEquationActivity.animateSecondNumberSlot(activity);
                break;
            }
            // Every kind above 3 takes this row-three path.
            default:
                // Third Row Animation
                activity.row3Images.get(activity.currentImageIndex).setVisibility(View.VISIBLE);
                activity.currentImageIndex++;
                NumEquationActivity.animateAnswerSlot(activity);
                break;
        }
    }
}

/*
 * Runs one step of the rat-versus-rat puzzle's animation sequence, chosen by the stage number
 * given at construction, using views and state held by the activity. onAnimationStart reveals
 * views and plays a sound for its stage, and onAnimationEnd enables input or starts the next
 * animation. Stage 4 ends by shrinking the shutter under a stage 1 listener, and stage 1 ends by
 * starting the looping hint hand under a stage 5 listener, which the default branches handle.
 * Stage 1 reads selectedItems at index pendingScore, so that list must hold an entry there first.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;

public final class RatvsRatAnimationListener implements Animation.AnimationListener {

    /**
     * Picks the switch branch in both callbacks; any value other than 0 to 4 falls to the
     * hint-hand default.
     */
    public final int stage;
    public final RatvsRatActivity activity;

    public RatvsRatAnimationListener(RatvsRatActivity activity, int stage) {
        this.stage   = stage;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (stage) {
            case 0:
                activity.boxFrame.setVisibility(View.VISIBLE);
                activity.shutter.setVisibility(View.VISIBLE);
                activity.shutter2.setVisibility(View.INVISIBLE);
                activity.soundPlayer.play(R.raw.colortouch2);
                break;
            case 1:
                activity.boxFrame.setVisibility(View.VISIBLE);
                activity.shutter2.setVisibility(View.INVISIBLE);
                activity.objectImage.setVisibility(View.VISIBLE);
                activity.bgImage.setBackgroundResource(R.drawable.ratvsratbg);
                // Restores the shutter view's own vertical scale property to full before its
                // stage-1 animation plays.
                activity.shutter.setScaleY(1f);

                // The current item is selectedItems[pendingScore]. Its image goes on both the
                // draggable object and the hidden in-box copy, and its targetId becomes the
                // object's tag, so drop handlers can compare it with the frame tags set here: 2
                // for freezeFrame and 1 for boxFrame.
                activity.objectImage.setImageResource(
                        ((ImageItem) activity.selectedItems.get(activity.pendingScore)).imageResId);
                activity.objectImage.setTag(
                        ((ImageItem) activity.selectedItems.get(activity.pendingScore)).targetId);
                activity.freezeFrame.setTag(2);

                activity.insideBoxObject.setImageResource(
                        ((ImageItem) activity.selectedItems.get(activity.pendingScore)).imageResId);
                activity.insideBoxObject.setVisibility(View.INVISIBLE);

                // Each drop view gets its own GameDragListener, and objectImage becomes the drag
                // source.
                activity.freezeFrame.setOnDragListener(new GameDragListener(activity, 28));
                activity.objectImage.setOnTouchListener(new DragTouchListener2(activity));
                activity.insideBoxObject.setOnDragListener(new GameDragListener(activity, 28));
                activity.boxFrame.setTag(1);
                activity.boxFrame.setOnDragListener(new GameDragListener(activity, 28));
                activity.soundPlayer.play(R.raw.colortouch2);
                break;
            case 2:
                activity.item1.setVisibility(View.VISIBLE);
                activity.item2.setVisibility(View.VISIBLE);
                activity.item3.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.colortouch7);
                break;
            case 3:
                activity.doorView.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.colortouch7);
                break;
            case 4:
                activity.soundPlayer.play(R.raw.colortouch10);
                activity.elevatorFrame.setVisibility(View.VISIBLE);
                break;
            default:
                activity.hintHand.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (stage) {
            case 0:
                activity.shutter2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                activity.shutter2.setVisibility(View.VISIBLE);
                activity.shutter.setVisibility(View.INVISIBLE);
                RatvsRatActivity.enableButtons(activity);
                // The hint hand runs only until the child starts a drag (freezeActivated).
                if (!activity.freezeActivated) {
                    // The hint hand moves towards the drop target of the current item
                    int destX = ((ImageItem) activity.selectedItems.get(
                            activity.pendingScore)).targetId == 2
                            ? -(activity.screenHeight / 2)
                            : activity.screenHeight / 3;
                    int destY = ((ImageItem) activity.selectedItems.get(
                            activity.pendingScore)).targetId == 2
                            ? activity.screenHeight / -5
                            : activity.screenHeight / -20;
                    Animation anim = new TranslateAnimation(0, destX, 0, destY);
                    // With INFINITE repeats the hand loops every 800 ms and never ends on its own.
                    // The stage 5 end branch, which re-enables objectImage, runs only once this
                    // animation is stopped.
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setDuration(800);
                    activity.hintHand.startAnimation(anim);
                    anim.setAnimationListener(new RatvsRatAnimationListener(activity, 5));
                }
                break;
            case 2:
                // Stage 2 has shown the three items. Its end enables the buttons and lets the door
                // be tapped.
                RatvsRatActivity.enableButtons(activity);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.doorView.setEnabled(true);
                break;
            case 3:
                activity.doorView.setEnabled(true);
                break;
            case 4:
                activity.elevatorFrame.setVisibility(View.VISIBLE);
                // Shrinks the shutter's height to 20% over one second around the default top-left
                // pivot. The stage 1 listener then loads the current item and enables input.
                Animation anim = new ScaleAnimation(1f,1f,1f,0.2f);
                anim.setDuration(1000);
                anim.setAnimationListener(new RatvsRatAnimationListener(activity, 1));
                activity.shutter.startAnimation(anim);
                break;
            default:
                activity.objectImage.setEnabled(true);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}

/*
 * Runs one delayed step of the pair sequence queued by AnimalHalfMatchDragListener, chosen by
 * mode, acting on that listener's activity. Mode 0 undoes a wrong pair, and mode 1 plays the happy
 * animation. Mode 2 clears a matched pair and checks whether the round is done. Any other mode
 * shakes the container. The listener posts the shake at 1200 ms and step 0 at 1700 ms, so step 0's
 * clearAnimation stops the shake.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;

public final class AnimalHalfMatchStepTask implements Runnable {

    public final AnimalHalfMatchDragListener owner;

    public final int mode;


    @Override
    public final void run() {
        int i = this.mode;
        AnimalHalfMatchDragListener adt = this.owner;
        switch (i) {
            // Undo after a mismatch: both halves and cards hide, and the first-placed piece
            // (spareView, when set) and the last dragged piece (rootView) reappear so both can be
            // dragged again.
            case 0:
                AnimalHalfMatchActivity.enableAllTargets(adt.activity);
                adt.activity.soundManager.playSound(R.raw.random_anim_boing);
                adt.activity.viewRight.setVisibility(View.INVISIBLE);
                adt.activity.viewLeft.setVisibility(View.INVISIBLE);
                adt.activity.backgroundLeftCard.setVisibility(View.INVISIBLE);
                adt.activity.backgroundRightCard.setVisibility(View.INVISIBLE);
                if (adt.activity.spareView!= null) {
                    adt.activity.spareView.setVisibility(View.VISIBLE);
                }
                adt.activity.rootView.setVisibility(View.VISIBLE);
                adt.activity.containerLayout.clearAnimation();
                return;
            case 1:
                AnimalHalfMatchActivity.playMonkeyHappyAnimation(adt.activity);
                return;
            case 2:


                // After a match, the slots are shown again, the halves hidden, and both tags set
                // to 0 so the next pair starts empty.
                AnimalHalfMatchActivity.enableAllTargets(adt.activity);
                adt.activity.droppedImageRight.setVisibility(View.VISIBLE);
                adt.activity.droppedImageLeft.setVisibility(View.VISIBLE);
                adt.activity.soundManager.playSound(R.raw.random_anim_boing);
                adt.activity.viewRight.setVisibility(View.INVISIBLE);
                adt.activity.viewLeft.setVisibility(View.INVISIBLE);
                adt.activity.backgroundLeftCard.setVisibility(View.INVISIBLE);
                adt.activity.backgroundRightCard.setVisibility(View.INVISIBLE);
                adt.activity.droppedImageLeft.setTag(0);
                adt.activity.droppedImageRight.setTag(0);
                Log.i("base img", "base img" + adt.activity.keyList);
                // One pair fewer to find: the round ends when all three are matched.
                adt.activity.selectedKeys.remove(0);
                Log.i("base img", "base img" + adt.activity.keyList);
                // When no keys remain, a closing sound plays and TaskRunner2 mode 16 follows 550
                // ms later.
                if (adt.activity.selectedKeys.size() == 0) {
                    adt.activity.soundManager.playSound(R.raw.drag_right);
                    new Handler().postDelayed(new TaskRunner2(this,16), 550L);
                }
                return;
            default:
                AnimalHalfMatchActivity cupCakeNavigator = adt.activity;
                // A 300 ms shake of the whole container; step 0 clears it.
                Animation loadAnimation = AnimationUtils.loadAnimation(cupCakeNavigator.getApplicationContext(), R.anim.shake);
                loadAnimation.setDuration(300);
                cupCakeNavigator.containerLayout.startAnimation(loadAnimation);

        }
    }



    public AnimalHalfMatchStepTask(AnimalHalfMatchDragListener adt, int i) {
        this.mode = i;
        this.owner = adt;
    }



}

/*
 * Carries out one delayed step of the animal half-match game on the activity reached through the
 * drag listener, with the step chosen by the mode given at construction. Mode 0 counts a match
 * step and plays the matched animal's sound. Mode 1 starts the monkey animation, and mode 3 shakes
 * the card container. Mode 2 clears both drop targets and removes one pending key, ending the
 * round when none remain. Any other mode resets the board: it re-enables the targets, hides the
 * half cards, shows the root and spare views and clears the container's animation, which stops a
 * running shake.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;

public final class AnimalHalfMatchRunnable
implements Runnable {
    /**
     * Drag listener whose activity field gives access to every view, list and sound player this
     * class touches.
     */
    public final AnimalHalfMatchDragListener owner;
    /**
     * Selects the branch in run; any value outside 0 to 3 takes the default reset branch.
     */
    public final int mode;

    public AnimalHalfMatchRunnable(AnimalHalfMatchDragListener animalHalfMatchDragListener, int n) {
        this.mode = n;
        this.owner = animalHalfMatchDragListener;
    }

    @Override
    public final void run() {
        // The default label is listed first but only catches modes other than 0 to 3; case 0 has
        // no body, so it leaves the switch and runs the code after it.
        switch (this.mode){
            default: {
                AnimalHalfMatchActivity.enableAllTargets(this.owner.activity);
                this.owner.activity.viewLeft.setVisibility(View.INVISIBLE);
                this.owner.activity.viewRight.setVisibility(View.INVISIBLE);
                this.owner.activity.soundManager.play(R.raw.random_anim_boing);
                this.owner.activity.backgroundLeftCard.setVisibility(View.INVISIBLE);
                this.owner.activity.backgroundRightCard.setVisibility(View.INVISIBLE);
                this.owner.activity.rootView.setVisibility(View.VISIBLE);
                View view = this.owner.activity.spareView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                this.owner.activity.containerLayout.clearAnimation();
                return;
            }
            case 3: {
                Animation animation = AnimationUtils.loadAnimation(this.owner.activity.getApplicationContext(), R.anim.shake);
                animation.setDuration(300);
                this.owner.activity.containerLayout.startAnimation(animation);
                return;
            }
            case 2: {
                this.owner.activity.droppedImageLeft.setVisibility(View.VISIBLE);
                this.owner.activity.droppedImageRight.setVisibility(View.VISIBLE);
                this.owner.activity.soundManager.play(R.raw.drag_wrong);
                this.owner.activity.viewRight.setVisibility(View.INVISIBLE);
                this.owner.activity.viewLeft.setVisibility(View.INVISIBLE);
                this.owner.activity.backgroundLeftCard.setVisibility(View.INVISIBLE);
                this.owner.activity.backgroundRightCard.setVisibility(View.INVISIBLE);
                // Tags go back to 0 (empty targets).
                this.owner.activity.droppedImageLeft.setTag(0);
                this.owner.activity.droppedImageRight.setTag(0);
                Log.i("base img", "base img" + this.owner.activity.selectedKeys);
                // One pair fewer to find: the round ends when all three are matched.
                this.owner.activity.selectedKeys.remove(0);
                Log.i("base img", "base img" + this.owner.activity.selectedKeys);
                AnimalHalfMatchActivity.enableAllTargets(this.owner.activity);
                if (this.owner.activity.selectedKeys.size() == 0) {
                    this.owner.activity.soundManager.play(R.raw.drag_right);
                    // CupCakeDelayedTask mode 14 is posted 550 ms later, and only once the last
                    // key has been removed.
                    new Handler().postDelayed(new CupCakeDelayedTask(this, 14), 550L);
                }
                return;
            }
            case 1: {
                AnimalHalfMatchActivity.playMonkeyHappyAnimation(this.owner.activity);
                return;
            }
            case 0: 
        }
        AnimalHalfMatchActivity animalHalfMatchActivity = this.owner.activity;
        ++animalHalfMatchActivity.matchStep;
        this.owner.activity.droppedImageLeft.setVisibility(View.INVISIBLE);
        this.owner.activity.droppedImageRight.setVisibility(View.INVISIBLE);
        this.owner.activity.soundManager.play(R.raw.right);
        int n = 0;
        // Every entry whose first value equals the root view's tag plays its sound, so duplicate
        // entries play more than once and an unmatched tag plays nothing.
        while (n < this.owner.activity.animalSoundList.size()) {
            Log.i("animal", "animal class" + this.owner.activity.animalSoundList.get(n).first);
            Log.i("animal", "animal tag" + this.owner.activity.droppedImageLeft.getTag());
            // The root view's tag must hold an integer in text form, or parsing throws.
            if (this.owner.activity.animalSoundList.get(n).first == Integer.valueOf(this.owner.activity.rootView.getTag().toString()).intValue()) {
                this.owner.activity.soundManager.play(this.owner.activity.animalSoundList.get(n).second);
            }
            ++n;
        }
    }
}

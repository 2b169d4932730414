/*
 * Runnable that drives the number-fishing game after a drop, choosing its action from taskType.
 * Type 0 removes the caught number, taken from spareView's tag, from the activity's shared
 * numberChoices list. If no numbers remain, it plays a cheer and slides the boat out of view.
 * Otherwise it re-arms the fish and the drop target and posts a type-1 task 200 ms later. Any
 * other type plays the spoken sound for the first number still in numberChoices, so it needs that
 * list to have entries; it is posted only from the branch where the list was not empty.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.numbers.NumFishingActivity;

import java.util.ArrayList;

public final class FishingTask implements Runnable {

    /**
     * Selects the branch in run: 0 handles a finished drop, and every other value plays the next
     * number's sound.
     */
    public final int taskType;
    public final ListenerAdapter adapter;

    public FishingTask(ListenerAdapter listenerAdapter, int i) {
        this.taskType = i;
        this.adapter = listenerAdapter;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        ListenerAdapter listenerAdapter = this.adapter;
        switch (taskType) {
            case 0:
                MathMoleClickListener mathMoleClickListener = (MathMoleClickListener) listenerAdapter.target;
                Log.i("tag", "printing all random number from drag" + ((NumFishingActivity) mathMoleClickListener.host).numberChoices.size());
                NumFishingActivity numFishingActivity = (NumFishingActivity) mathMoleClickListener.host;
                Log.i("tag", "printing all random number from drag" + numFishingActivity.numberChoices);
                ArrayList<String> arrayList = numFishingActivity.numberChoices;
                // Checked before removal, so a list that is already empty skips the remove and
                // goes straight to the celebration.
                boolean finished = arrayList.size() == 0;
                if (!finished) {
                    // Removes the first entry equal to the tag text; if the tag is not in the
                    // list, nothing changes. Example: ["3","7"] with tag "3" leaves ["7"], which
                    // is not finished.
                    arrayList.remove(numFishingActivity.spareView.getTag().toString());
                    finished = arrayList.size() == 0;
                }
                if (finished) {
                    numFishingActivity.soundManager.playSound(R.raw.yayy);
                    // Moves the boat from its place to 2000 px left over 2 seconds.
                    Animation translateAnimation = new TranslateAnimation(0.0f, -2000.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(2000L);
                    // Starts 2000 px to the right and ends back in place, so the boat appears to
                    // come in from the other side.
                    Animation translateAnimation2 = new TranslateAnimation(2000.0f, 0.0f, 0.0f, 0.0f);
                    translateAnimation2.setDuration(2000L);
                    numFishingActivity.boatLayout.startAnimation(translateAnimation);
                    translateAnimation2.setAnimationListener(new NumFishingAnimationListener(numFishingActivity, 0));
                    // The return animation is not started here; it is handed to the first
                    // animation's listener along with the activity.
                    translateAnimation.setAnimationListener(new ChainedAnimationListener(22, numFishingActivity, translateAnimation2));
                    // Resource id 0 clears the rope's background.
                    numFishingActivity.ropeImage.setBackgroundResource(0);
                    numFishingActivity.hookImage.setBackgroundResource(R.drawable.hook);
                } else {
                    numFishingActivity.enableFishFrames();
                    // The new Handler posts to the current thread's Looper; the type-1 task reuses
                    // this adapter so it reaches the same activity.
                    new Handler().postDelayed(new FishingTask(listenerAdapter, 1), 200L);
                    numFishingActivity.prepareDropTarget();
                }
                // The hook and rope show in both branches.
                numFishingActivity.dropFrame.setVisibility(View.VISIBLE);
                numFishingActivity.hookImage.setVisibility(View.VISIBLE);
                numFishingActivity.hookImage.setBackground(numFishingActivity.getResources().getDrawable(R.drawable.hook));
                numFishingActivity.ropeImage.setVisibility(View.VISIBLE);
                numFishingActivity.hookImage.setVisibility(View.VISIBLE);
                numFishingActivity.ropeImage.setVisibility(View.VISIBLE);
                numFishingActivity.ropeImage.setVisibility(View.VISIBLE);
                break;
            default:
                MathMoleClickListener mathMoleClickListener2 = (MathMoleClickListener) listenerAdapter.target;
                // Throws NumberFormatException if the first choice is not a decimal integer, and
                // fails if the list is empty.
                Integer num = Integer.parseInt((String) ((NumFishingActivity) mathMoleClickListener2.host).numberChoices.get(0));
                NumFishingActivity numFishingActivity2 = (NumFishingActivity) mathMoleClickListener2.host;
                // The parsed number is the lookup key into soundIds for the sound to play.
                numFishingActivity2.soundManager.playSound((Integer) numFishingActivity2.soundIds.get(num));
                break;
        }
    }
}

/*
 * Posted step of the shape chicken screen that hatches one of three eggs. Modes 0, 1 and 2 pick
 * egg 1, 2 or 3 and play the chick sound. Each then hides the whole and cracked egg images, shows
 * that chicken's three shape views and both shell halves, and calls showHandHint. Any other mode
 * calls animateChickenIn instead.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;

public final class ShapeChickenAnimRunnable implements Runnable
{
    public final int mode;
    public final ShapeChickenActivity activity;

    public ShapeChickenAnimRunnable(ShapeChickenActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        switch (mode)
        {
            case 0:
                // Mode 0 plays the sound before hiding the egg, while modes 1 and 2 play it after.
                // All the steps run in one call, so nothing is drawn in between.
                activity.soundPlayer.playSound(R.raw.chick);
                activity.eggFull1.setVisibility(View.GONE);
                activity.eggCrack1.setVisibility(View.GONE);
                activity.chicken1Shape3.setVisibility(View.VISIBLE);
                activity.chicken1Shape2.setVisibility(View.VISIBLE);
                activity.chicken1Shape1.setVisibility(View.VISIBLE);
                activity.rightCrack1.setVisibility(View.VISIBLE);
                activity.leftCrack1.setVisibility(View.VISIBLE);
                // showHandHint runs last in each hatch mode, after the new views are visible.
                activity.showHandHint();
                break;
            case 1:
                activity.eggFull2.setVisibility(View.GONE);
                activity.eggCrack2.setVisibility(View.GONE);
                activity.soundPlayer.playSound(R.raw.chick);
                activity.chicken2Shape3.setVisibility(View.VISIBLE);
                activity.chicken2Shape2.setVisibility(View.VISIBLE);
                activity.chicken2Shape1.setVisibility(View.VISIBLE);
                activity.rightCrack2.setVisibility(View.VISIBLE);
                activity.leftCrack2.setVisibility(View.VISIBLE);
                activity.showHandHint();
                break;
            case 2:
                activity.eggFull3.setVisibility(View.GONE);
                activity.eggCrack3.setVisibility(View.GONE);
                activity.soundPlayer.playSound(R.raw.chick);
                activity.chicken3Shape3.setVisibility(View.VISIBLE);
                activity.chicken3Shape2.setVisibility(View.VISIBLE);
                activity.chicken3Shape1.setVisibility(View.VISIBLE);
                activity.rightCrack3.setVisibility(View.VISIBLE);
                activity.leftCrack3.setVisibility(View.VISIBLE);
                activity.showHandHint();
                break;
            // Every value other than 0, 1 and 2, including negatives, lands here.
            default:
                activity.animateChickenIn();
                break;
        }
    }
}

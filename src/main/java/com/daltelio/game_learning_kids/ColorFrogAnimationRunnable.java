/*
 * Delayed step of the color frog game, run against the activity held by a
 * ColorFrogBeeAnimationListener. Mode 0 plays the sound of the first current choice. Any other
 * mode points the frog's eye at the matching option and reopens input.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.colors.ColorFrogActivity;

public final class ColorFrogAnimationRunnable implements Runnable
{
    public final int mode;
    public final ColorFrogBeeAnimationListener holder;

    public ColorFrogAnimationRunnable(ColorFrogBeeAnimationListener holder, int mode)
    {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run()
    {
        switch (mode)
        {
            case 0:
                holder.activity.soundPlayer.playSound(holder.activity.currentChoices.get(0).second);
                break;
            default:
                // Compares the first choice against the first three colorOptions with ==. Index 0
                // turns the eye left, 1 up and 2 right, and with no match the eye image stays as
                // it was.
                if (holder.activity.currentChoices.get(0).second == holder.activity.colorOptions.get(0).second)
                {
                    holder.activity.frogEye.setImageResource(R.drawable.cf_eye_left);
                }
                else if (holder.activity.currentChoices.get(0).second == holder.activity.colorOptions.get(1).second)
                {
                    holder.activity.frogEye.setImageResource(R.drawable.cf_eye_up);
                }
                else if (holder.activity.currentChoices.get(0).second == holder.activity.colorOptions.get(2).second)
                {
                    holder.activity.frogEye.setImageResource(R.drawable.cf_eye_right);
                }

                // Runs after the eye update whatever it matched, making the three choices and the
                // frog clickable again and clearing inputLocked.
                holder.activity.choice1Layout.setClickable(true);
                holder.activity.choice2Layout.setClickable(true);
                holder.activity.choice3Layout.setClickable(true);
                holder.activity.frogLayout.setClickable(true);

                holder.activity.inputLocked = false;

                break;
        }
    }
}

/*
 * Posted steps of the letter sequence screen, chosen by mode. Modes 4 and 5 and any unlisted value
 * pop in bottomImage1, 2 or 3 and lock both image groups. Mode 0 pops in bottomImage4, starts the
 * float animations and unlocks both groups. Modes 1 and 2 only unlock, and mode 3 does nothing. A
 * lock set by modes 4 and up lasts until a later run with mode 0, 1 or 2.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;

public final class LetterSeqRunnable implements Runnable
{
    public final int mode;
    public final LetterSeqActivity activity;

    public LetterSeqRunnable( LetterSeqActivity activity,int mode)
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
                // Only the pop sound depends on isPaused; the view changes below happen either
                // way.
                if (!activity.isPaused)
                {
                    activity.soundPlayer.playSound(R.raw.wordpop);
                }
                // The groups are disabled and then enabled again within this same call, so they
                // end up clickable once the float animations have started.
                activity.disableBottomImages();
                activity.disableLetterImages();
                activity.bottomImage4.setVisibility(View.VISIBLE);
                // Each float animation object is started on one inside image and one bottom image,
                // so each pair shares the same Animation.
                activity.insideImage1.startAnimation(activity.floatAnimOne);
                activity.insideImage2.startAnimation(activity.floatAnimTwo);
                activity.insideImage3.startAnimation(activity.floatAnimThree);
                activity.insideImage4.startAnimation(activity.floatAnimFour);
                activity.bottomImage1.startAnimation(activity.floatAnimOne);
                activity.bottomImage2.startAnimation(activity.floatAnimTwo);
                activity.bottomImage3.startAnimation(activity.floatAnimThree);
                activity.bottomImage4.startAnimation(activity.floatAnimFour);
                activity.enableBottomImages();
                activity.enableLetterImages();
                break;
            case 1:
                activity.enableLetterImages();
                activity.enableBottomImages();
                break;
            case 2:
                activity.enableLetterImages();
                activity.enableBottomImages();
                break;

            case 3:

                break;
            case 4:
                if (!activity.isPaused)
                {
                    activity.soundPlayer.playSound(R.raw.wordpop);
                }
                activity.disableBottomImages();
                activity.disableLetterImages();
                activity.bottomImage1.setVisibility(View.VISIBLE);
                break;


            case 5:
                if (!activity.isPaused)
                {
                    activity.soundPlayer.playSound(R.raw.wordpop);
                }
                activity.disableBottomImages();
                activity.disableLetterImages();
                activity.bottomImage2.setVisibility(View.VISIBLE);
                break;


            // Reached for mode 6 and any other unlisted value, including negatives.
            default:
                if (!activity.isPaused)
                {
                    activity.soundPlayer.playSound(R.raw.wordpop);
                }
                activity.disableBottomImages();
                activity.disableLetterImages();
                activity.bottomImage3.setVisibility(View.VISIBLE);
                break;
        }
    }
}

/*
 * Self-rescheduling step runner for the train math practice screen. Each run handles one index,
 * then posts a new runnable for index plus one until index reaches count. Mode 0 slides the answer
 * clouds in one every 1000 ms. Any other mode plays each equation value's number sound and zooms
 * its cloud one every 800 ms. Shared state lives in the activity's lists, and each runnable's own
 * fields never change.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;

public final class TrainPraRunnable implements Runnable {


    @Override
    public final void run()
    {

        switch (this.mode) {

            case 0:
                // Slides the answer clouds in one after another
                if(this.index < count)
                {
                    if(this.index < 1)
                    {
                        // Index 0 (or below) slides in from 2000 px to the left, index 1 from the
                        // right, and every later index from the left again.
                        Animation animation = new TranslateAnimation((float)-2000, 0.0F, 0.0F, 0.0F);
                        animation.setDuration(1000L);
                        View view = (View) activity.answerClouds.get(index);
                        view.setVisibility(View.VISIBLE);
                        view.startAnimation(animation);
                        // A paused screen skips the whoosh sound, but the cloud still animates.
                        if(!activity.paused)
                        {
                            activity.soundPlayer.playSound(R.raw.whoose);
                        }
                    } else if(this.index == 1)
                    {
                        Animation animation = new TranslateAnimation((float) 2000, 0.0F, 0.0F, 0.0F);
                        animation.setDuration(1000L);
                        View view = (View) activity.answerClouds.get(index);
                        view.setVisibility(View.VISIBLE);
                        view.startAnimation(animation);
                        if(!activity.paused)
                        {
                            activity.soundPlayer.playSound(R.raw.whoose);
                        }
                    } else {
                        Animation animation = new TranslateAnimation((float)-2000, 0.0F, 0.0F, 0.0F);
                        animation.setDuration(1000L);
                        View view = (View) activity.answerClouds.get(index);
                        view.setVisibility(View.VISIBLE);
                        view.startAnimation(animation);
                        // Only clouds from index 2 on get a TrainPraAnimationListener in mode 1
                        // attached to their slide.
                        animation.setAnimationListener(new TrainPraAnimationListener(activity, 1));
                        if(!activity.paused)
                        {
                            activity.soundPlayer.playSound(R.raw.whoose);
                        }
                    }

                    int nextIndex = this.index + 1;
                    (new Handler()).postDelayed(new TrainPraRunnable(activity, nextIndex, count, 0), 1000L);
                    break;
                }
                return;



            default:
                // Plays the sound of each number and zooms its balloon in turn
                if(this.index < count)
                {
                    int value = (Integer) this.activity.equationValues.get(this.index);

                    for(int i = 0; i < this.activity.numberSounds.size(); ++i)
                    {
                        // A numberSounds entry matches when its endOffset equals the value; its
                        // startOffset is passed as the sound to play, and only the first match is
                        // used.
                        if(((StepRange)this.activity.numberSounds.get(i)).endOffset == value)
                        {
                            if(!this.activity.paused)
                            {
                                this.activity.soundPlayer.playSound(((StepRange)this.activity.numberSounds.get(i)).startOffset);
                            }
                            break;
                        }
                    }

                    // The zoom runs even when no sound matched the value.
                    this.activity.zoomInOut((View) this.activity.cloudLayouts.get(this.index));
                    // The next step is posted on the current thread's looper, the same thread this
                    // step ran on.
                    Looper looper = Looper.myLooper();
                    (new Handler(looper)).postDelayed(new TrainPraRunnable(this.activity, this.index + 1, this.count, 1), 800L);
                    return;
                }
        }
    }

    public TrainPraRunnable(TrainPraActivity activity, int index, int count, int mode) {

        this.mode = mode;
        this.activity = activity;
        this.index = index;
        this.count = count;
    }

    public final TrainPraActivity activity;

    public final int index;

    public final int count;

    public final int mode;
    
}

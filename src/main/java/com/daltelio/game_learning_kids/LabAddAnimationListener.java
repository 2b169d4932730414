/*
 * Animator listener for the addition lab screen whose mode picks the follow-up when an animation
 * ends. Mode 0 waits 800 ms and then runs a LabAddAnimationTask. Any other mode shows upperLayout
 * and slides it off to the right, attaching a ListenerAdapter built with 19 for mode 1 and 20 for
 * the rest.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;

public final class LabAddAnimationListener extends AnimatorListenerAdapter
{
    public final int mode;
    public final LabAddActivity activity;

    public LabAddAnimationListener(LabAddActivity activity, int mode)
    {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        switch (mode)
        {
            case 0:
                super.onAnimationEnd(animation);
                // new Handler() binds to the looper of the thread running this callback, and the
                // task is posted there after 800 ms.
                new Handler().postDelayed(new LabAddAnimationTask(activity, 0, 5, 1), 800L);
                break;
            case 1:
                super.onAnimationEnd(animation);
                // Moves the view 2000 pixels to the right over 800 ms.
                TranslateAnimation translateAnimation_a = new TranslateAnimation(0,2000,0,0);
                translateAnimation_a.setDuration(800);
                activity.upperLayout.setVisibility(View.VISIBLE);
                activity.upperLayout.startAnimation(translateAnimation_a);
                // Setting the listener right after startAnimation still works, because the
                // animation only begins on the next drawn frame.
                translateAnimation_a.setAnimationListener(new ListenerAdapter(this, 19));
                break;
            default:
                super.onAnimationEnd(animation);
                TranslateAnimation translateAnimation_b = new TranslateAnimation(0,2000,0,0);
                translateAnimation_b.setDuration(800);
                activity.upperLayout.setVisibility(View.VISIBLE);
                activity.upperLayout.startAnimation(translateAnimation_b);
                translateAnimation_b.setAnimationListener(new ListenerAdapter(this, 20));
                break;
        }
    }
}

/*
 * Runs one of two UI steps on a xylophone screen, chosen by the mode given at construction. Mode 0
 * plays an instruction sound and slides the hint hand downward over 1.2 seconds, repeating. Every
 * other mode plays applause, hides the drag area, runs a half-second zoom-out on the tap area,
 * makes that area visible and enables the touch layout. Each run reads and changes views owned by
 * the activity, so it must run on the UI thread.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.XylophoneActivity;

public final class XylophoneAnimRunnable implements Runnable {
    public final int mode;
    public final XylophoneActivity activity;

    public XylophoneAnimRunnable(XylophoneActivity xylophoneActivity, int i) {
        mode = i;
        this.activity = xylophoneActivity;
    }


    @Override
    public final void run() {
        int mode = this.mode;
        XylophoneActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.soundPlayer.play(R.raw.arrange_in_sequence);
                ImageView view = activity.hintHand;
                // Moves the view from its own position to 500 pixels below it, with no horizontal
                // shift.
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 500.0f);
                ViewAnimations.configure(animation, 1200L, -1, -1);
                view.startAnimation(animation);
                // The hint loops until cleared.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setAnimationListener(new VisibilityAnimationListener2(view, 1));
                return;
            default:
                activity.soundPlayer.play(R.raw.applause_youdid);
                // The drag area is hidden but keeps its layout space.
                activity.dragLayout.setVisibility(View.INVISIBLE);

                Animation zoomOutAnim = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.zoom_out);
                // Overrides whatever duration the animation resource sets, so the zoom takes half
                // a second.
                zoomOutAnim.setDuration(500);
                activity.tapLayout.startAnimation(zoomOutAnim);
                activity.tapLayout.setVisibility(View.VISIBLE);
                // Enables the touch layout so taps are handled from this step on.
                activity.touchLayout.setEnabled(true);
                return;
        }
    }
}

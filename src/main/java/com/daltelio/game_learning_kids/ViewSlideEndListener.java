/*
 * When an animator finishes, sets the stored view's layout height to targetHeight and re-enables
 * the fishing game's pick button. If that height is still below limit and missCount is exactly 1,
 * it starts a looping hint-hand slide. The first item's height picks the hand and direction: 2
 * moves hintsHand1 450 px right, 1 moves hintsHand2 450 px left, and any other value shows no
 * hint.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;

public final class ViewSlideEndListener extends AnimatorListenerAdapter {
    public final FishTrashGameActivity activity;
    public final View view;
    public final int targetHeight;
    public final int limit;

    public ViewSlideEndListener(FishTrashGameActivity activity, ImageView view, int targetHeight, int limit) {
        this.activity = activity;
        this.view = view;
        this.targetHeight = targetHeight;
        this.limit = limit;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        view.getLayoutParams().height = this.targetHeight;
        // Without requestLayout the new height would not be applied until some other layout pass.
        view.requestLayout();
        FishTrashGameActivity a = this.activity;
        a.pickItem.setEnabled(true);
        int n = this.targetHeight;
        if (n < this.limit) {
            // Reads index 0, so itemList must not be empty when a slide ends below limit.
            if ((a.itemList.get((int)0).height == 2) && a.missCount == 1) {
                a.hintsHand1.setVisibility(View.VISIBLE);
                Animation a2 = new TranslateAnimation(0.0f, 450.0f, 0.0f, 0.0f);
                // Each pass lasts 2000 ms; setFillAfter keeps the hand at its end position between
                // passes.
                a2.setDuration(2000L);
                a2.setFillAfter(true);
                a.hintsHand1.startAnimation(a2);
                a2.setRepeatMode(Animation.INFINITE);
                a2.setRepeatCount(Animation.INFINITE);
                // The argument 0 or 1 tells the listener which hand it is watching.
                a2.setAnimationListener(new FishingHintHandListener(0));
            } else if ((a.itemList.get((int)0).height == 1) && a.missCount == 1) {
                a.hintsHand2.setVisibility(View.VISIBLE);
                Animation a2 = new TranslateAnimation(0.0f, -450.0f, 0.0f, 0.0f);
                a2.setDuration(2000L);
                a2.setFillAfter(true);
                a.hintsHand2.startAnimation(a2);
                a2.setRepeatMode(Animation.INFINITE);
                a2.setRepeatCount(Animation.INFINITE);
                a2.setAnimationListener(new FishingHintHandListener(1));
            }
        }
    }
}

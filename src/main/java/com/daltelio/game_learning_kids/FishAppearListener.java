/*
 * Animation listener that ties a fish layout's visibility and sound to an animation in
 * GreaterThanLessThanActivity. Kind 0 makes the layout visible and plays the sound when the
 * animation starts. When that animation ends, it queues CountAnimTask runnables on the activity's
 * uiHandler, chosen by colorTheme. Any other kind plays the same sound at the start and hides the
 * layout at the end.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class FishAppearListener implements Animation.AnimationListener {
    // 0 shows the layout when the animation starts; any other value hides it when the animation ends
    public final int kind;

    /**
     * Supplies colorTheme, uiHandler and soundPlayer for the callbacks.
     */
    public final GreaterThanLessThanActivity activity;

    public final ConstraintLayout fishLayout;

    public FishAppearListener(GreaterThanLessThanActivity greaterThanLessThanActivity, ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.activity = greaterThanLessThanActivity;
        this.fishLayout = constraintLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                GreaterThanLessThanActivity greaterThanLessThanActivity = this.activity;
                int i = greaterThanLessThanActivity.colorTheme;
                Handler handler = greaterThanLessThanActivity.uiHandler;
                // colorTheme 0 queues task 0 at 1800 ms; colorTheme 1 queues task 1 at 1800 ms and
                // task 2 at 2500 ms; any other value adds nothing here.
                if (i == 0) {
                    handler.postDelayed(new CountAnimTask(this, 0), 1800L);
                } else if (i == 1) {
                    handler.postDelayed(new CountAnimTask(this, 1), 1800L);
                    handler.postDelayed(new CountAnimTask(this, 2), 2500L);
                }
                // Queued for every colorTheme, so kind 0 always ends with task 3 at 2500 ms.
                handler.postDelayed(new CountAnimTask(this, 3), 2500L);
                return;
            default:
                // INVISIBLE hides the fish but keeps its layout space.
                this.fishLayout.setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int kind = this.kind;
        GreaterThanLessThanActivity greaterThanLessThanActivity = this.activity;
        switch (kind) {
            case 0:
                // Both kinds play the same sound; only kind 0 also shows the layout.
                this.fishLayout.setVisibility(View.VISIBLE);
                greaterThanLessThanActivity.soundPlayer.play(R.raw.fishappear);
                return;
            default:
                greaterThanLessThanActivity.soundPlayer.play(R.raw.fishappear);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Listens to a show or hide animation on a sea-animal layout and sets that layout's visibility
 * according to a mode. In one mode it also tells the activity the layout has been shown and plays
 * a match sound.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;

public final class ColorAnimationListener implements Animation.AnimationListener {
    public final SeaAnimalColorActivity activity;
    /**
     * Mode 0 hides the layout at the end of the animation and does nothing at the start. Mode 1
     * shows it at the start and does nothing at the end. Any other value shows it at the start and
     * at the end, then runs the shown handling.
     */
    public final int mode;
    public final FrameLayout layout;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.mode;
        FrameLayout layout = this.layout;
        // In mode 0 this is a hide animation, so the layout keeps its current visibility while the
        // animation plays.
        if (i == 0) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.mode;
        FrameLayout layout = this.layout;
        if (i == 0) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }
        // Mode 1 already made the layout visible in onAnimationStart, so nothing is left to do at
        // the end.
        if (i == 1) {
            return;
        }
        // Visibility is set again at the end so the layout is known to be visible before the
        // activity's handler runs with it.
        layout.setVisibility(View.VISIBLE);
        SeaAnimalColorActivity activity = this.activity;
        SeaAnimalColorActivity.handleLayoutShown(activity, layout);
        // The sound is skipped while the activity is paused.
        if (!activity.isPaused) {
            activity.soundPlayer.play(R.raw.fishmatch);
        }
    }

    public ColorAnimationListener(SeaAnimalColorActivity activity, FrameLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }
}

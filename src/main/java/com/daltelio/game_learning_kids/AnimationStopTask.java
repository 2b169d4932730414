package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public final class AnimationStopTask implements Runnable {
    public final AnimationDrawable drawable;
    public final ImageView view;
    public final int kind;

    public AnimationStopTask(AnimationDrawable drawable, ImageView view,
                             int kind) {
        this.kind = kind;
        this.drawable = drawable;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only kind 0 restores the egg frame. Every other value, including unknown ones, gets the
        // drum frame, so the animation is always stopped.
        switch (this.kind) {
            case 0:
                // Stop the animation and show the egg game's resting frame
                this.drawable.stop();
                this.view.setImageResource(R.drawable.alpha_egg_hen1);
                return;
            default:
                // Stop the animation and show the drum's resting frame
                this.drawable.stop();
                this.view.setImageResource(R.drawable.instrument_9a);
                return;
        }
    }
}

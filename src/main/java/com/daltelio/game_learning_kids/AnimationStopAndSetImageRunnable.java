/*
 * Stops a frame animation and replaces the ImageView's picture with a still ant image when run.
 * Kind 0 selects the red ant still, and any other kind selects the black one.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

// Posted callback that stops an AnimationDrawable and shows a still ant image.
public final class AnimationStopAndSetImageRunnable implements Runnable {
    public final int kind;
    public final AnimationDrawable animation;
    public final ImageView imageView;

    public AnimationStopAndSetImageRunnable(AnimationDrawable animation, ImageView imgVu, int idx) {
        this.kind = idx;
        this.animation = animation;
        this.imageView = imgVu;
    }

    // stop and set finish image
    @Override
    public void run() {
        // Kind 0 gives the red ant still. Every other value, such as 1 or -1, falls to the default
        // and gives the black ant. Both branches stop the animation before changing the image.
        switch(kind) {
            case 0:
                animation.stop();
                imageView.setImageResource(R.drawable.ant_racing_red_ant1);
                break;
            default:
                animation.stop();
                imageView.setImageResource(R.drawable.ant_racing_black_ant2);
                break;
        }
    }
}

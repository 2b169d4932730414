/*
 * A Runnable that stops two frame animations and puts two image views back on static frog
 * pictures. The variant chosen at construction picks which pose the target view shows, while the
 * frog view always gets the same base image. Because it is a Runnable, it can be handed to a
 * handler or view to run later on, once an animation should end.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumBingoActivity;

public final class FrogAnimationRunner implements Runnable {
    public final int variant;
    public final AnimationDrawable firstAnimation;
    public final AnimationDrawable secondAnimation;
    public final ImageView targetView;
    public final ImageView frogView;
    
    @Override
    public final void run() {
        // Variants 0 to 3 map to poses b, d, c and a in that order. Any other value, negatives
        // included, falls through to the e pose.
        switch (this.variant) {
            case 0:
                int defaultValue = NumBingoActivity.DEFAULT_VALUE;
                // Each branch stops both animations before it sets the images, and only the
                // resource for the target view differs between branches.
                this.firstAnimation.stop();
                this.secondAnimation.stop();
                this.targetView.setImageResource(R.drawable.bingo_frog_0_b);
                this.frogView.setImageResource(R.drawable.bingo_frog_0);
                return;
            case 1:
                int defaultValue2 = NumBingoActivity.DEFAULT_VALUE;
                this.firstAnimation.stop();
                this.secondAnimation.stop();
                this.targetView.setImageResource(R.drawable.bingo_frog_0_d);
                this.frogView.setImageResource(R.drawable.bingo_frog_0);
                return;
            case 2:
                int defaultValue3 = NumBingoActivity.DEFAULT_VALUE;
                this.firstAnimation.stop();
                this.secondAnimation.stop();
                this.targetView.setImageResource(R.drawable.bingo_frog_0_c);
                this.frogView.setImageResource(R.drawable.bingo_frog_0);
                return;
            case 3:
                int defaultValue4 = NumBingoActivity.DEFAULT_VALUE;
                this.firstAnimation.stop();
                this.secondAnimation.stop();
                this.targetView.setImageResource(R.drawable.bingo_frog_0_a);
                this.frogView.setImageResource(R.drawable.bingo_frog_0);
                return;
            default:
                int defaultValue5 = NumBingoActivity.DEFAULT_VALUE;
                this.firstAnimation.stop();
                this.secondAnimation.stop();
                this.targetView.setImageResource(R.drawable.bingo_frog_0_e);
                this.frogView.setImageResource(R.drawable.bingo_frog_0);
                return;
        }
    }

    /**
     * The argument order differs from the field order because variant comes last. All fields are
     * final, so one runner always resets to the same pose.
     */
    public FrogAnimationRunner(AnimationDrawable firstAnimation, AnimationDrawable secondAnimation, ImageView targetView, ImageView frogView, int variant) {
        this.variant = variant;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.targetView = targetView;
        this.frogView = frogView;
    }
}

package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Delayed steps on one image view. Steps 0 and 1 end a colour-treat monster's eating: 0 stops the
 * eating animation, 1 puts the idle face back. Steps 2 to 4 (ant, bee and fish counting) make the
 * replay button of the result dialog tappable again once the new round has begun.
 */
public final class MonsterEatStepRunnable implements Runnable {
    public final int step;
    public final ImageView view;

    public MonsterEatStepRunnable(int step, ImageView view) {
        this.step = step;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0:
                Drawable drawable = this.view.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                return;
            case 1:
                this.view.setImageResource(R.drawable.monster_idle);
                return;
            default:
                this.view.setClickable(true);
                return;
        }
    }
}

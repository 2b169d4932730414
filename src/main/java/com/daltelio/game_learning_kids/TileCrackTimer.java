/*
 * Drives the tile fall in the math game by walking the grid children one per tick, using the
 * activity's shared moveCount as the cursor.
 */
package com.daltelio.game_learning_kids;

import android.os.CountDownTimer;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.mathmatic.parMath.ParaMathActivity;

/**
 * Every tick (200ms) slides the next grid tile tagged "1" down and retags it "2".
 */
public final class TileCrackTimer extends CountDownTimer {


    public final GridLayout layout;
    public final ParaMathActivity activity;

    public TileCrackTimer(ParaMathActivity activity, long millisInFut, GridLayout layout) {
        // The total duration decides how many tiles are visited: at 200 ms per tick, for example,
        // 3000 ms gives about 15 ticks and so about 15 grid positions.
        super(millisInFut, 200);
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onTick(long l) {

        try {
            // getChildAt returns null once moveCount passes the last child, so later ticks only
            // advance the counter.
            ImageView imageview2 = (ImageView) layout.getChildAt(activity.moveCount);
            if (imageview2 != null && imageview2.getTag().toString().equals("1")) {
                // Absolute deltas move the tile 1000 pixels straight down over one second.
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0.0f, 1000.0f);
                anim.setDuration(1000L);
                imageview2.startAnimation(anim);
                // Retagging to "2" means a tile that already started falling fails the "1" check
                // if it is reached again.
                imageview2.setTag("2");
                if (!activity.paused) {
                    // The crack sound is skipped while the activity is paused, but the tile still
                    // falls.
                    activity.soundManager.playSound(R.raw.wood_crack);
                }
                anim.setAnimationListener(new ChainedAnimationListener(17, this, imageview2));
            }
            // The cursor advances whether or not the tile matched, so every position is visited
            // exactly once unless the try block throws first.
            activity.moveCount++;
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {

    }


}

/*
 * Click handler for one of four birds on the window puzzle screen, with the bird picked by a mode
 * fixed at construction: 0 to 2 map to bird1 to bird3, and any other value maps to bird4. Each
 * click swaps in the happy bird drawable, starts it as a frame animation, plays a chirp and
 * schedules an AnimationStarter one second later.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;

public final class WindowBirdClickListener implements View.OnClickListener {

    public final int mode;
    public final WindowPuzzleActivity activity;

    public WindowBirdClickListener(WindowPuzzleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.activity.bird1.setImageResource(R.drawable.wp_birdhappy);
                // This cast requires wp_birdhappy to inflate to an AnimationDrawable; any other
                // drawable type throws ClassCastException here.
                AnimationDrawable animationDrawable = (AnimationDrawable) this.activity.bird1.getDrawable();
                animationDrawable.start();
                this.activity.mSoundManager.playSound(R.raw.chick);
                // The AnimationStarter gets code 17 for bird1 (18, 19 and 20 for the other birds),
                // this listener and the running drawable, and runs on the activity's handler after
                // 1000 ms.
                this.activity.handler.postDelayed(new AnimationStarter(17, this, animationDrawable), 1000);
                return;
            }
            case 1: {
                this.activity.bird2.setImageResource(R.drawable.wp_birdhappy);
                AnimationDrawable animationDrawable = (AnimationDrawable) this.activity.bird2.getDrawable();
                animationDrawable.start();
                this.activity.mSoundManager.playSound(R.raw.chick);
                this.activity.handler.postDelayed(new AnimationStarter(18, this, animationDrawable), 1000);
                return;
            }
            case 2: {
                this.activity.bird3.setImageResource(R.drawable.wp_birdhappy);
                AnimationDrawable animationDrawable = (AnimationDrawable) this.activity.bird3.getDrawable();
                animationDrawable.start();
                this.activity.mSoundManager.playSound(R.raw.chick);
                this.activity.handler.postDelayed(new AnimationStarter(19, this, animationDrawable), 1000);
                return;
            }
            default: {
                this.activity.bird4.setImageResource(R.drawable.wp_birdhappy);
                AnimationDrawable animationDrawable = (AnimationDrawable) this.activity.bird4.getDrawable();
                animationDrawable.start();
                this.activity.mSoundManager.playSound(R.raw.chick);
                this.activity.handler.postDelayed(new AnimationStarter(20, this, animationDrawable), 1000);
            }
        }
    }
}

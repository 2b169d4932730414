/*
 * A Runnable that stops a frame animation and then sets the activity's bunny view back to the
 * normal bunny drawable, using the activity and animation given at construction.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;

public final class BunnyAnimationStopper implements Runnable {
    
    public final SinkAndFloatActivity activity;
    public final AnimationDrawable animation;
    
    public BunnyAnimationStopper(SinkAndFloatActivity activity, AnimationDrawable animation) {
        this.activity = activity;
        this.animation = animation;
    }
    
    @Override
    public final void run() {
        this.animation.stop();
        this.activity.bunnyView.setImageResource(R.drawable.room_bunny_normal);
    }
}

/*
 * Starts a blink effect when a card is long-pressed in the make-pair game. It shows the view
 * holder's animation image and runs the blink animation on it, and an ActivityAnimationListener
 * receives the animation events. Finally it installs a touch listener from the host activity on
 * the pressed view.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.environment.MakePairActivity;

public final class BlinkLongClickListener implements View.OnLongClickListener {
    public final MakePairViewHolder owner;
    public final View targetView;

    public BlinkLongClickListener(MakePairViewHolder makePairViewHolder, View view) {
        this.owner = makePairViewHolder;
        this.targetView = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        MakePairViewHolder self = this.owner;
        self.animView.setVisibility(View.VISIBLE);
        CardAdapter adapter = self.adapter;
        Animation animationBlink = AnimationUtils.loadAnimation(((MakePairActivity) adapter.host).getApplicationContext(), R.anim.blink);
        // Sets the blink to 700 ms, overriding whatever duration the resource defines.
        animationBlink.setDuration(700L);
        Animation animationBlinkReverse = AnimationUtils.loadAnimation(((MakePairActivity) adapter.host).getApplicationContext(), R.anim.blinkreverse);
        ImageView animView = self.animView;
        animView.startAnimation(animationBlink);
        // The listener is attached after the animation has started.
        animationBlink.setAnimationListener(new ActivityAnimationListener(this, 10));
        animView.setAlpha(0);
        animView.setAlpha(0);
        targetView.setOnTouchListener(new DragTouchListener3(this, 17));
        targetView.setOnTouchListener(new DragTouchListener3((MakePairActivity) adapter.host));
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}

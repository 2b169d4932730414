package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.environment.EggCrackGame;

/**
 * Ends an egg reveal's frame animation (kind 4): it is ActionTask's step 4, which stops the
 * animation and shows the egg item's picture in its place.
 */
public final class AnimationEndTask implements Runnable {
    public final EggCrackGame game;
    public final AnimationDrawable animation;
    public final ImageView view;
    public final int kind;

    public AnimationEndTask(EggCrackGame game, AnimationDrawable animation, ImageView view, int kind) {
        this.game = game;
        this.animation = animation;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new ActionTask(game, animation, view, kind).run();
    }
}

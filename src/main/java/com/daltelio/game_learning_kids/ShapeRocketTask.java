package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;

/**
 * Posted two seconds after every shape of the rocket game is done: it deals the shape pieces of the round (setupRound).
 */
public final class ShapeRocketTask implements Runnable {
    public final IndexedAnimationListener listener;
    public final int kind;

    public ShapeRocketTask(IndexedAnimationListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ShapeRocketActivity activity = (ShapeRocketActivity) listener.target;
        ShapeRocketActivity.setupRound(activity);
    }
}

package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;

/**
 * Posted two seconds after every shape of the rocket game is done: kind 3 sets up the next round.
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
        if (kind == 3) {
            activity.resetRocks();
        }
        ShapeRocketActivity.setupRound(activity);
    }
}

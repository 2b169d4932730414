package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;

/**
 * Posted step of the arrow-and-balloon game that starts the next countdown; step is the
 * DelayedTask2 type that runs it (3 or 4).
 */
public final class ArrowBalloonActivity2 implements Runnable {
    public final ArrowBalloonActivity activity;
    public final int step;

    public ArrowBalloonActivity2(ArrowBalloonActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, step).run();
    }
}

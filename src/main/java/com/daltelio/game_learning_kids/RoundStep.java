package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;

/**
 * The timed steps of a rope way round: step 0 takes the hats off the riders one by one (then the
 * riders step onto the platform and the trolley leaves, see RopeWayAnimationTask); step 1 has the
 * snowman wave the trolley goodbye.
 */
public final class RoundStep implements Runnable {
    public final RopeWayActivity activity;
    public final int step;

    public RoundStep(RopeWayActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        RopeWayActivity ropeWay = this.activity;
        if (step == 0) {
            ropeWay.currentIndex = 0;
            ropeWay.handler.post(new RopeWayAnimationTask(ropeWay, 1));
            return;
        }
        ropeWay.animateSnowMan();
    }
}

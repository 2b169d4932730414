package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

/**
 * Posted step that restarts the race: it runs DelayedTask2 step 1 (replay clickable again, board
 * reset, ready button enabled).
 */
public final class AntRacingGameActivity3 implements Runnable {
    public final AntRacingGameActivity activity;

    public AntRacingGameActivity3(AntRacingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, 1).run();
    }
}

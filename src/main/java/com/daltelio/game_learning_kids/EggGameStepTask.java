package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.environment.EggCrackGame;

/**
 * A step of the egg game under the name EggCrackTask posts it with; it is EggCrackRunnable
 * (step 0 pops the revealed balloon, step 1 clears the egg and sets up the next one).
 */
public final class EggGameStepTask implements Runnable {
    public final EggCrackGame game;
    public final int step;

    public EggGameStepTask(EggCrackGame game, int step) {
        this.game = game;
        this.step = step;
    }

    @Override
    public final void run() {
        new EggCrackRunnable(game, step).run();
    }
}

package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;

/**
 * Posted step of the fishing duel that introduces the opponent's side (DelayedTask2 step 7, which
 * then enables the fish through step 6). kind records which step posted it.
 */
public final class FishingOpponentIntroTask implements Runnable {
    public final DuelFishingGameActivity activity;
    public final int kind;

    public FishingOpponentIntroTask(DuelFishingGameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new DelayedTask2(this, 7).run();
    }
}

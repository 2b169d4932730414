/*
 * Counts kills for the opponent in the two-player ant smasher. Each onKill raises opponentScore by
 * one, writes the new value into playerText2 and plays a random bug sound. onExit does nothing.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;

public final class AntSmasherScoreCounter implements ExitListener, AntBoard {
    public final AntSmasherDualActivity activity;
    public AntSmasherScoreCounter(AntSmasherDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKill() {
        AntSmasherDualActivity activity = this.activity;
        int opponentAntScore = ++activity.opponentScore;
        activity.playerText2.setText((opponentAntScore)+"");
        activity.playRandomBugSound();
    }

    @Override
    public final void onExit() {
    }
}

/*
 * Click handler for a difficulty button in the number-balancing game. It plays a click sound and a
 * level sound, writes the chosen level into the static GameConfig2.difficultyLevel, then starts a
 * round, sets up and disables the cell groups, and hides the level chooser.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;

public final class DifficultyClickListener implements View.OnClickListener {
    public final NumBalancingActivity activity;
    public final int difficulty;

    public DifficultyClickListener(NumBalancingActivity numBalancingActivity, int i) {
        this.difficulty = i;
        this.activity = numBalancingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only difficulty 0 picks easy (level 1); any other value, including negative ones, picks
        // hard (level 2).
        switch (this.difficulty) {
            case 0:
                this.activity.soundManager.play(R.raw.button_click);
                this.activity.soundManager.play(R.raw.easy);
                GameConfig2.difficultyLevel = 1;
                break;
            default:
                this.activity.soundManager.play(R.raw.button_click);
                this.activity.soundManager.play(R.raw.hard);
                GameConfig2.difficultyLevel = 2;
                break;
        }
        // The static level is written before these calls run. The cell groups are disabled after
        // the packet views are set up, and the chooser layout is hidden last.
        this.activity.startNewRound();
        this.activity.setupPacketViews();
        this.activity.disablePacketCells();
        this.activity.disableBox2Cells();
        this.activity.disableBox1Cells();
        this.activity.levelLayout.setVisibility(View.GONE);
    }
}

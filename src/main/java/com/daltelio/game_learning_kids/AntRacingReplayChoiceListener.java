/*
 * Handles the two buttons on the ant-race end screen, with the action picked by phase. Phase 0
 * clears the race state and hides the finish visuals so a new race can begin. Any other phase
 * closes the activity. Both paths first stop the current sound, then play a click only when the
 * activity is not paused.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

public final class AntRacingReplayChoiceListener implements View.OnClickListener {
    public final int phase;
    public final AntRacingGameActivity activity;

    public AntRacingReplayChoiceListener(AntRacingGameActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (phase) {
            case 0 -> {
                activity.soundPlayer.stop();
                if (!activity.isPaused) {
                    activity.soundPlayer.playSound(R.raw.button_click);
                }
                // Ant counts, jelly counts and both scores go back to zero before the screen is
                // reset, so the next race counts from nothing.
                activity.redAntCount = 0;
                activity.blackAntCount = 0;
                activity.redJellyCount = 0;
                activity.blackJellyCount = 0;
                activity.blackScore = 0;
                activity.redScore = 0;

                activity.leftProgressBar.setProgress(0);
                activity.rightProgressBar.setProgress(0);

                activity.blackHillLayout.setVisibility(View.INVISIBLE);
                activity.redHillLayout.setVisibility(View.INVISIBLE);
                activity.blackFlag.setVisibility(View.INVISIBLE);
                activity.redFlag.setVisibility(View.INVISIBLE);

                // Replay stays unclickable during the reset, so a second tap cannot start another
                // reset while this one is running.
                activity.replayButton.setClickable(false);
                activity.winnerLayout.clearAnimation();
                activity.winnerLayout.setVisibility(View.INVISIBLE);

                activity.blackBigAnt.clearAnimation();
                activity.blackBigAnt.setVisibility(View.INVISIBLE);
                activity.redBigAnt.clearAnimation();
                activity.redBigAnt.setVisibility(View.INVISIBLE);
                // hillIndex returns to 0 along with the counters above.
                activity.hillIndex = 0;

                activity.hideBlackAnts();
                activity.hideRedAnts();
                activity.hideJellyImages();
                // The next step is posted 1.5 seconds later on the UI handler, carrying this
                // listener and phase 1.
                activity.uiHandler.postDelayed(new ActionRunnable3(this, 1), 1500);
            }
            // Every phase other than 0 takes this exit path.
            default -> {
                activity.soundPlayer.stop();
                if (!activity.isPaused) {
                    activity.soundPlayer.playSound(R.raw.button_click);
                }
                activity.finish();
            }
        }

    }


}

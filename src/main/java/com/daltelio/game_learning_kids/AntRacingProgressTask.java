/*
 * Advances one side's score by one on each timer tick and shows it on that side's progress bar.
 * Once the score reaches its target, the side's Timer is cancelled and its field cleared. Kind 0
 * drives the red score and left bar; any other kind drives the black score and right bar.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

import java.util.Timer;
import java.util.TimerTask;

/** Task run by a timer to advance a progress bar until its target is reached */
public final class AntRacingProgressTask extends TimerTask {
    public final int kind;
    public final AntRacingGameActivity activity;

    public AntRacingProgressTask(AntRacingGameActivity activity, int action) {
        this.kind = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                activity.redScore++;
                // Because the test is >= rather than ==, the timer also stops if the score already
                // passed the target. The tick that reaches the target still updates the bar. The
                // null check skips cancelling when the timer field is already cleared.
                if(activity.redScore>=activity.redScoreTarget) {
                    Timer timer = activity.redTimer;
                    if(timer!=null) {
                        timer.cancel();
                        activity.redTimer = null;
                    }
                }
                activity.leftProgressBar.setProgress(activity.redScore);

                break;

            default:
                activity.blackScore++;
                if(activity.blackScore>=activity.blackScoreTarget) {
                    Timer timer = activity.blackTimer;
                    if(timer!=null) {
                        timer.cancel();
                        activity.blackTimer = null;
                    }
                }
                activity.rightProgressBar.setProgress(activity.blackScore);
                break;
        }

    }
}

/*
 * Handles the buttons of the dual ant smasher's mode chooser: mode 0 picks an opponent, mode 1
 * picks the robot, and any other mode acts as back. Both picks set the shared static
 * GameOverAnimator.retryShown, play a sound and disable both choice layouts. They mark the chosen
 * layout by showing its second child, tell the right board whether it plays the robot, load
 * avatars and post a DelayedTask one second later.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;

public final class AntSmasherModeClickListener implements View.OnClickListener {
    public final AntSmasherDualActivity activity;
    /**
     * 0 and 1 choose the opponent or robot branch and the DelayedTask codes 26 or 27; every other
     * value calls onBackPressed.
     */
    public final int mode;

    public AntSmasherModeClickListener(AntSmasherDualActivity antSmasherDualActivity, int i) {
        this.mode = i;
        this.activity = antSmasherDualActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AntSmasherDualActivity antSmasherDualActivity = this.activity;
                GameOverAnimator.retryShown = false;
                antSmasherDualActivity.soundPlayer.play(R.raw.opponent);
                // Disabling both layouts, not only the tapped one, stops a second choice from
                // being made during the one-second delay.
                antSmasherDualActivity.opponentLayout.setEnabled(false);
                antSmasherDualActivity.robotLayout.setEnabled(false);
                antSmasherDualActivity.opponentLayout.getChildAt(1).setVisibility(View.VISIBLE);
                AntSmasherRightBoard gameView2 = antSmasherDualActivity.rightBoard;
                if (gameView2 != null) {
                    gameView2.vsRobot = false;
                }
                antSmasherDualActivity.loadAvatars(false);
                antSmasherDualActivity.handler.postDelayed(new DelayedTask(this, 26), 1000L);
                return;
            case 1:
                AntSmasherDualActivity antSmasherDualActivity2 = this.activity;
                GameOverAnimator.retryShown = true;
                antSmasherDualActivity2.soundPlayer.play(R.raw.robot);
                antSmasherDualActivity2.robotLayout.setEnabled(false);
                antSmasherDualActivity2.opponentLayout.setEnabled(false);
                antSmasherDualActivity2.robotLayout.getChildAt(1).setVisibility(View.VISIBLE);
                AntSmasherRightBoard gameView22 = antSmasherDualActivity2.rightBoard;
                if (gameView22 != null) {
                    gameView22.vsRobot = true;
                }
                antSmasherDualActivity2.loadAvatars(true);
                antSmasherDualActivity2.handler.postDelayed(new DelayedTask(this, 27), 1000L);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}

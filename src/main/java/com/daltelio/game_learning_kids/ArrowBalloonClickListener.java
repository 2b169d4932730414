/*
 * Handles a tap on one of the opponent-choice frames of the arrow-and-balloon game. Mode 0 picks
 * the human opponent and any other mode picks the robot. Either branch sets the game background,
 * plays the click sound and then the opponent's sound, and locks both frames. It then marks the
 * chosen frame, loads the matching avatars, and schedules the next step one second later.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;

public final class ArrowBalloonClickListener implements View.OnClickListener {
	public final int mode;
	public final ArrowBalloonActivity activity;

	public ArrowBalloonClickListener(ArrowBalloonActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		// The choice, read at the countdown's end: with the robot, player 2's bows are the robot's.
		activity.player2Blocked = mode != 0;
		// Any mode other than 0 falls through to the robot branch.
		switch (mode) {
			case 0:
				activity.gameView.setBackgroundResource(R.drawable.arr_bg);

				activity.soundManager.play(R.raw.click);
				activity.soundManager.play(R.raw.opponent);

				// Both frames are disabled so neither takes another tap once a choice is made.
				activity.opponentFrame.setEnabled(false);
				activity.roboFrame.setEnabled(false);
				activity.opponentFrame.getChildAt(1).setVisibility(View.VISIBLE);

				activity.loadAvatars(false);

				// ActionRunnable3 gets code 3 from this branch and 4 from the robot branch.
				activity.handler.postDelayed(new ActionRunnable3(this, 3), 1000L);
				return;
			case 1:
			default:
				activity.gameView.setBackgroundResource(R.drawable.arr_bg);

				activity.soundManager.play(R.raw.click);
				activity.soundManager.play(R.raw.robot);

				activity.opponentFrame.setEnabled(false);
				activity.roboFrame.setEnabled(false);

				activity.roboFrame.getChildAt(1).setVisibility(View.VISIBLE);
				activity.loadAvatars(true);

				activity.handler.postDelayed(new ActionRunnable3(this, 4), 1000L);
		}
	}
}

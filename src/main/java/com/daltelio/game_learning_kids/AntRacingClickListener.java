/*
 * Handles a tap on one ant image. Kind 0 animates redAntImages[idx] and any other kind animates
 * blackAntImages[idx]. Both play the bee_anim sound first unless the game is paused.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

	public final class AntRacingClickListener implements View.OnClickListener {
		public final int kind;
		public final int idx;
		public final AntRacingGameActivity activity;

		/**
		 * The parameter names are crossed: the second argument i becomes the array position idx,
		 * and the third argument becomes kind, which picks the side.
		 */
		public AntRacingClickListener(AntRacingGameActivity activity, int i, int idx) {
			kind = idx;
			this.activity = activity;
			this.idx = i;
		}

		@Override
		public void onClick(View v) {
			switch(kind) {
				case 0:
                if(!activity.isPaused) {
                        activity.soundPlayer.play(R.raw.bee_anim);
				}
				activity.playRedAntAnimation(activity.redAntImages[idx]);			
					break;
				default:
                    if (!activity.isPaused) {
                        activity.soundPlayer.play(R.raw.bee_anim);
                    }
                    activity.playBlackAntAnimation(activity.blackAntImages[idx]);
					break;
				}
			}
		}

/*
 * Drives a chained scene change in the which-does-not-belong puzzle. Each animation gets a
 * listener with a stage number, and stages 1 and 2 start the next animation with the following
 * stage attached. Stage 1 locks the answer options when it starts. When it ends, it swaps to the
 * space scene, shows the stars and slides the space layout in. Stage 2 raises the ground back into
 * view, slides the light beam down and schedules ActionRunnable 17. Stages 0 and 3 do nothing. Any
 * other stage plays a sparkle at its start unless the activity is paused, and at its end it
 * removes the beam and schedules ActionRunnable 19.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;

public final class WhichDoesNotBelongAnimationListener implements Animation.AnimationListener {
	public final int stage;
	public final WhichDoesNotBelongActivity activity;

	public WhichDoesNotBelongAnimationListener(WhichDoesNotBelongActivity activity, int stage) {
		this.stage = stage;
		this.activity = activity;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {
		int currentStage = stage;
		switch (currentStage) {
			case 0:
				return;
			case 1:
				// Option clicks are turned off for the length of the transition.
				activity.disableOptionClicks();
				return;
			case 2:
				return;
			case 3:
				return;
			default:
				if (!activity.isPaused) {
					activity.soundManager.play(R.raw.random_effect_sparkle);
				}
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		int currentStage = stage;
		switch(currentStage) {
			case 0:
				return;
			case 1:
				activity.firstScene.setVisibility(View.INVISIBLE);
				activity.secondScene.setVisibility(View.VISIBLE);

				for (int starId : activity.starIds) {
					View star = activity.findViewById(starId);
					star.setVisibility(View.VISIBLE);
				}

				// The ground's current animation is cleared before it is hidden; stage 2 later
				// starts a new one on it.
				activity.ground.clearAnimation();
				activity.ground.setVisibility(View.INVISIBLE);
				activity.lightBeam5.setVisibility(View.INVISIBLE);
				activity.soundManager.stop();

				// Sounds are skipped while the activity is paused, here and in the default stage.
				if (!activity.isPaused) {
					activity.soundManager.play(R.raw.alien_ufo);
				}

				View layout = activity.spaceLayout5;
				// Slides the layout in from 2500 px to the left over 2 s; fillAfter keeps it at
				// its final place.
				Animation anim = new TranslateAnimation(-2500.0f, 0.0f, 0.0f, 0.0f);
				anim.setDuration(2000);
				anim.setFillAfter(true);
				layout.startAnimation(anim);
				anim.setAnimationListener(new WhichDoesNotBelongAnimationListener(activity, 2));
				return;
			case 2:
				View groundView = activity.ground;
				// Lifts the ground from 3000 px below its laid-out position over 1.5 s.
				Animation fallAnim = new TranslateAnimation(0.0f, 0.0f, 3000.0f, 0.0f);
				fallAnim.setDuration(1500L);
				fallAnim.setFillAfter(true);
				groundView.startAnimation(fallAnim);
				fallAnim.setAnimationListener(new WhichDoesNotBelongAnimationListener(activity, 3));
				Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
				activity.lightBeam5.startAnimation(slideDown);
				// The pending step gets this listener and code 17, and runs two seconds later on
				// the activity's handler.
				activity.handler.postDelayed(new ActionRunnable(this, 17), 2000L);
				return;
			case 3:
				return;
			default:
				activity.lightBeam5.clearAnimation();
				activity.lightBeam5.setVisibility(View.INVISIBLE);
				// Code 19 runs 2.5 s after the beam is cleared and hidden.
				activity.handler.postDelayed(new ActionRunnable(this, 19), 2500L);
		}
	}
}

/*
 * Reacts to two animations in the fruit truck scene. Stage 0 briefly swaps the sun's image and
 * plays a sound while the animation runs. Any other stage plays a sparkle sound, and at its end it
 * closes the van and stops the dog. It then drives the van off screen and passes the next step to
 * FruitTruckFollowUpListener.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

public final class FruitTruckAnimationListener implements Animation.AnimationListener {
	public final FruitTruckActivity activity;
	public final int stage;

	public FruitTruckAnimationListener(FruitTruckActivity activity, int i) {
		this.stage = i;
		this.activity = activity;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		int i = this.stage;
		FruitTruckActivity fruitTruckActivity = this.activity;
		// Only stage 0 is special; every other value takes the default branch.
		switch (i) {
			case 0:
				fruitTruckActivity.sun.setImageResource(R.drawable.sun_2);
				fruitTruckActivity.soundPlayer.play(R.raw.mmmm);
				return;
			default:
				fruitTruckActivity.soundPlayer.play(R.raw.random_effect_sparkle);
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		int i = this.stage;
		FruitTruckActivity fruitTruckActivity = this.activity;
		switch (i) {
			case 0:
				// The end of stage 0 restores the image that its start replaced.
				fruitTruckActivity.sun.setImageResource(R.drawable.sun_1);
				return;
			default:
				fruitTruckActivity.vanShutter.setVisibility(View.VISIBLE);
				fruitTruckActivity.dog.setImageResource(R.drawable.dog_tongue);
				// The dog stops taking clicks for the rest of the scene.
				fruitTruckActivity.dog.setEnabled(false);
				fruitTruckActivity.soundPlayer.play(R.raw.byebye);

				Animation moveUpDown = AnimationUtils.loadAnimation(fruitTruckActivity, R.anim.move_updown_low);
				// Moves the van 2500 px to the right over 6000 ms.
				Animation translation = new TranslateAnimation(0.0f, 2500.0f, 0.0f, 0.0f);
				translation.setDuration(6000L);
				fruitTruckActivity.van.startAnimation(translation);

				// The up-down animation is only loaded here and not started; the follow-up
				// listener receives it with stage 2. The listener is attached after
				// startAnimation, but the animation begins on a later frame, so its callbacks
				// still arrive.
				FruitTruckFollowUpListener followUpListener =
						new FruitTruckFollowUpListener(fruitTruckActivity, moveUpDown, 2);
				translation.setAnimationListener(followUpListener);
		}
	}
}

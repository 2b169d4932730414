package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.MusicalPinataActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

/**
 * One delayed action posted to the activity's handler, chosen by step. Any step outside 0 to 8
 * restarts the ball animations.
 */
public final class MusicalPinataStep implements Runnable {
	public final MusicalPinataActivity activity;
	public final int step;

	public MusicalPinataStep(MusicalPinataActivity activity, int index) {
		this.step = index;
		this.activity = activity;
	}

	@Override
	public void run() {
		switch (step) {
			case 0: {
				this.activity.nextRound();
			}

			break;
			case 1: {
				this.activity.wrongAnswered = false;
			}
			break;
			case 2: {
				this.activity.girlView.setImageResource(R.drawable.girl_hit_1);
				this.activity.soundPlayer.play(R.raw.now_lets_start_again);
				this.activity.startMovingNotes();
			}
			break;
			case 3: {
				this.activity.girlView.setImageResource(R.drawable.girl_hit_1);
				this.activity.pinata.setImageResource(R.drawable.pinata_burst);
				this.activity.soundPlayer.play(R.raw.baloon_blast);

				MusicalPinataActivity activity = this.activity;
				ImageView image = activity.pinata;
				// Five emitters start on the pinata, each with its own drawable and velocity
				// range, and together they form the burst.
				ParticleEmitter emitter = new ParticleEmitter(activity, 5, R.drawable.spark_bluedot, 200L);
				emitter.addVelocityRange(0.45F, 0.75F);
				emitter.start(image, 4);

				MusicalPinataActivity activity2 = this.activity;
				ImageView image2 = activity2.pinata;
				ParticleEmitter emitter2 = new ParticleEmitter(activity2, 5, R.drawable.effect_star1, 300L);
				emitter2.addVelocityRange(0.35F, 0.7F);
				emitter2.start(image2, 3);

				MusicalPinataActivity activity3 = this.activity;
				ImageView image3 = activity3.pinata;
				ParticleEmitter emitter3 = new ParticleEmitter(activity3, 5, R.drawable.effect_star2, 400L);
				emitter3.addVelocityRange(0.3F, 0.68F);
				emitter3.start(image3, 2);
				MusicalPinataActivity activity4 = this.activity;
				ImageView image4 = activity4.pinata;
				ParticleEmitter emitter4 = new ParticleEmitter(activity4, 5, R.drawable.effect_star3, 250L);
				emitter4.addVelocityRange(0.42F, 0.6F);
				emitter4.start(image4, 4);
				MusicalPinataActivity activity5 = this.activity;
				ImageView image5 = activity5.pinata;
				ParticleEmitter emitter5 = new ParticleEmitter(activity5, 5, R.drawable.spark_yellowdot, 350L);
				emitter5.addVelocityRange(0.37F, 0.65F);
				emitter5.start(image5, 3);
			}

			break;
			case 4: {
				this.activity.pinata.setVisibility(View.GONE);
			}

			break;
			case 5: {
				activity.girlView.setImageResource(R.drawable.girl_hit_2);
				activity.pinata.setImageResource(R.drawable.pinata_moving);
				Handler handler = activity.handler;
				// Step 3 (the burst image, sound and sparks) runs at 300 ms and step 4 hides the
				// pinata at 600 ms. This order lets the burst show before the view is gone.
				handler.postDelayed(new MusicalPinataStep(activity, 3), 300L);
				handler.postDelayed(new MusicalPinataStep(activity, 4), 600L);
			}

			break;

			case 6: {
				this.activity.startBallAnimations();
				this.activity.busy = false;
				this.activity.soundPlayer.play(R.raw.quest_complete);
				this.activity.toyDialog.setVisibility(View.VISIBLE);
				this.activity.toyDialog.startAnimation(this.activity.scaleUpAnim);

				// Both scale animations are built once and then reused. Their end listeners are
				// attached at that point with tags 0 and 1.
				if (activity.scaleUpScale == null || activity.scaleDownScale == null) {
					activity.scaleUpScale = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
					activity.scaleUpScale.setDuration(1000L);
					activity.scaleDownScale = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, 1, 0.5F, 1, 0.5F);
					activity.scaleDownScale.setDuration(1000L);
					activity.scaleUpScale.setAnimationListener(new AnimationEndListener5(activity, 0));
					activity.scaleDownScale.setAnimationListener(new AnimationEndListener5(activity, 1));
				}

				this.activity.toyImage.startAnimation(activity.scaleUpScale);

				this.activity.girlView.setVisibility(View.GONE);
			}
			break;
			case 7: {
				// points and hitCount are handed to the dialog before they are reset. Moving the
				// reset above this line would show zeros.
				activity.exitDialogHelper.show(activity.points, activity.hitCount, activity.getString(R.string.music_pinata), false);
				activity.hitCount = 0;
				activity.points = 0;

				// Results 1 and 2 open a reward screen after storing this activity as the next
				// intent. Any other result shows the balloon celebration, but only if that view
				// exists and reports isFinished().
				int randino = RandomUtil.nextInt(3);
				if (randino == 1) {
					GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), MusicalPinataActivity.class);
					activity.finish();
					activity.startActivity(new Intent(activity, StickerBookActivity.class));
				} else if (randino == 2) {
					GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), MusicalPinataActivity.class);
					activity.finish();
					activity.startActivity(new Intent(activity, DiamonRewardActivity.class));
				} else {
					BalloonView balloon = activity.celebrationView;
					if (balloon != null && balloon.isFinished()) {
						activity.upperLayer.setVisibility(View.VISIBLE);
						AnimationHelper2.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
						activity.celebrationView.begin(0);
					}
				}
			}
			break;
			case 8:
				activity.popBalloon(activity.round - 2);
				break;
			default:
				this.activity.startBallAnimations();
		}

	}
}

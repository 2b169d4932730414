/*
 * Runs one step of the pinata game on the activity; the index given at construction picks the
 * step, and all state it reads or changes lives on the activity. Step 5 swings the pinata and
 * posts step 3 (burst sound and particles) at 300 ms and step 4 (hide the pinata) at 600 ms. Step
 * 6 shows the toy reward. Step 7 shows the score, clears the counters and randomly goes to a
 * sticker book, a diamond reward or a new balloon. Step 8 pops a balloon, and any other index
 * drops the visible balls.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.MusicalPinataActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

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
				this.activity.isWrong = false;
			}
			break;
			case 2: {
				this.activity.girl.setImageResource(R.drawable.girl_hit_1);
				this.activity.soundPlayer.play(R.raw.now_lets_start_again);
				this.activity.startAnim();
			}
			break;
			case 3: {
				this.activity.girl.setImageResource(R.drawable.girl_hit_1);
				this.activity.pinata.setImageResource(R.drawable.pinata_burst);
				this.activity.soundPlayer.play(R.raw.baloon_blast);

				MusicalPinataActivity activity = this.activity;
				ImageView image = activity.pinata;
				// The five emitters differ only in drawable, the long argument, speed range and
				// start count, so one burst mixes dots and stars moving at different speeds.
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
				activity.girl.setImageResource(R.drawable.girl_hit_2);
				activity.pinata.setImageResource(R.drawable.pinata_moving);
				Handler handler = activity.mHandler;
				// Both delays count from now, so the burst at 300 ms is seen for 300 ms before the
				// pinata is hidden at 600 ms.
				handler.postDelayed(new MusicalPinataStep(activity, 3), 300L);
				handler.postDelayed(new MusicalPinataStep(activity, 4), 600L);
			}

			break;

			case 6: {
				this.activity.dropVisibleBalls();
				this.activity.isSequencePlaying = false;
				this.activity.soundPlayer.play(R.raw.quest_complete);
				this.activity.toyDialog.setVisibility(View.VISIBLE);
				this.activity.toyDialog.startAnimation(this.activity.intro_scale_up);

				// The pair is built once and reused; if either one is null, both are rebuilt
				// together with their listeners 0 and 1.
				if (activity.scaleUpAnimation == null || activity.scaleDownAnimation == null) {
					// Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5 the toy grows from
					// nothing to full size about its own centre.
					activity.scaleUpAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
					activity.scaleUpAnimation.setDuration(1000L);
					activity.scaleDownAnimation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, 1, 0.5F, 1, 0.5F);
					activity.scaleDownAnimation.setDuration(1000L);
					activity.scaleUpAnimation.setAnimationListener(new PinataToyAnimationListener(activity, 0));
					activity.scaleDownAnimation.setAnimationListener(new PinataToyAnimationListener(activity, 1));
				}

				this.activity.toyImage.startAnimation(activity.scaleUpAnimation);

				this.activity.girl.setVisibility(View.GONE);
			}
			break;
			case 7: {
				// correctAnswerCount and totalCorrectAns are handed to the dialog before they are reset. Moving the
				// reset above this line would show zeros.
				activity.progressTracker.show(activity.correctAnswerCount, activity.totalCorrectAns, activity.getString(R.string.music_pinata), false);
				activity.totalCorrectAns = 0;
				activity.correctAnswerCount = 0;

				// 1 goes to the sticker book and 2 to the diamond reward; any other value stays
				// here and restarts the balloon.
				int randino = RandomUtil.nextInt(3);
				if (randino == 1) {
					// Before leaving, an intent for a fresh MusicalPinataActivity is stored in
					// GameConfig2.nextIntent.
					GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), MusicalPinataActivity.class);
					activity.finish();
					activity.startActivity(new Intent(activity, StickerBookActivity.class));
				} else if (randino == 2) {
					GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), MusicalPinataActivity.class);
					activity.finish();
					activity.startActivity(new Intent(activity, DiamonRewardActivity.class));
				} else {
					BalloonView balloon = activity.balloonView;
					// The balloon restarts only when the view exists and reports it has finished;
					// otherwise this branch does nothing.
					if (balloon != null && balloon.isFinished()) {
						activity.upperLayer.setVisibility(View.VISIBLE);
						AnimationHelper2.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
						activity.balloonView.begin(0);
					}
				}
			}
			break;
			case 8:
				// The index passed is two below count; for example, a count of 5 pops balloon 3.
				activity.popBalloon(activity.count - 2);
				break;
			default:
				// Covers every index not listed above, including negative ones and those over 8.
				this.activity.dropVisibleBalls();
		}

	}
}

package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

	// animation callbacks of the ant racing game, selected by kind
public final class AntRacingAnimationListener2 implements Animation.AnimationListener {
	public final int kind;
	public final AntRacingGameActivity activity;
	
	public AntRacingAnimationListener2(AntRacingGameActivity activity, int idx) {
		kind = idx;
		this.activity = activity;
	}

		@Override
		public void onAnimationEnd(Animation anim) {
			switch(kind) {
			// Each end advances the countdown, where steps 0 to 2 are ready, set and go, and the
			// third end resets the step and allows clicks.
			case 0:		// countdown steps 0-2
				activity.countdownStep++;
				if(activity.countdownStep<3) {
					activity.showCountdownStep();
				} else {
					activity.countdownStep = 0;
			        // The guard makes the choices appear and zoom only after the first countdown.
			        if(!activity.choicesShown) {
			        	activity.firstChoiceView.setVisibility(View.VISIBLE);
			        	activity.secondChoiceView.setVisibility(View.VISIBLE);
		                Animation anim2 = AnimationUtils.loadAnimation(activity.getApplication(),R.anim.zoom_in_out_low);
		                anim2.setDuration(500);
			        	activity.firstChoiceView.startAnimation(anim2);
			        	// Both views share one Animation instance, so they zoom in step.
			        	activity.secondChoiceView.startAnimation(anim2);
			        	activity.choicesShown = true;
			        }	
						// allow clicks again
					activity.countdownOverlay.setVisibility(View.INVISIBLE);
					activity.countdownText.setVisibility(View.INVISIBLE);
					activity.countdownText.setText("");
					activity.firstPlayerButton.setEnabled(true);
					activity.secondPlayerButton.setEnabled(true);
				}

				break;
			case 1:
				// This is the first player's win: the first result shows and the second stays
				// hidden.
				activity.firstEffectView.stopPlaying();
					activity.firstRunnerView.clearAnimation();
					activity.sharedRunnerView.clearAnimation();
					activity.firstRunnerView.setVisibility(View.INVISIBLE);
					activity.sharedRunnerView.setVisibility(View.INVISIBLE);
					activity.firstHill.setVisibility(View.VISIBLE);
	                activity.playHillEffect(activity.firstHill);
					activity.secondHill.setVisibility(View.VISIBLE);
					activity.playAlternateHillEffect(activity.secondHill);
					activity.prepareSharedEffect();
					activity.secondResultView.clearAnimation();
					activity.firstResultView.clearAnimation();
					activity.firstResultView.setVisibility(View.VISIBLE);
					activity.secondResultView.setVisibility(View.INVISIBLE);
					// show the winner later
					activity.handler.postDelayed(new AntRacingDelayedAction(activity,8), 4500);
				break;
			case 2:
		        // The end of the fall from step 10 posts follow-up 0 after 100 ms.
		        activity.handler.postDelayed(new AntRacingFollowUpAction(this, 0), 100);
				break;
			case 3:
				if(!activity.soundMuted) {
						activity.soundPlayer.play(R.raw.this_is_your_opponents_area);
					}
					activity.ownAreaHint.setVisibility(View.INVISIBLE);
					activity.opponentAreaHint.setVisibility(View.VISIBLE);		
					Animation anim6b = AnimationUtils.loadAnimation(activity,R.anim.zoom_in);
		        	anim6b.setDuration(2000); 
		        	activity.opponentArea.startAnimation(anim6b);
		        	// When this zoom ends, kind 4 hides the hints and starts the countdown from
		        	// step 0.
		        	anim6b.setAnimationListener(new AntRacingAnimationListener2(activity, 4));

				break;
			case 4:
					activity.ownAreaHint.setVisibility(View.INVISIBLE);
					activity.opponentAreaHint.setVisibility(View.INVISIBLE);
					activity.countdownStep = 0; // reset
					activity.showCountdownStep();
					activity.countdownOverlay.setVisibility(View.VISIBLE);
				break;
			case 5:
					// This is the second player's win, which mirrors kind 1 and adds particles at
					// 0, 1200 and 3000 ms.
					activity.secondEffectView.stopPlaying();
					activity.firstFlyingItem.clearAnimation();
					activity.sharedRunnerView.clearAnimation();
					activity.firstFlyingItem.setVisibility(View.INVISIBLE);
					activity.sharedRunnerView.setVisibility(View.INVISIBLE);
					activity.flyingOverlay.clearAnimation();
					activity.flyingOverlay.setVisibility(View.INVISIBLE);
					
					activity.startOneShotParticle(activity.firstParticleView);
					if(!activity.soundMuted) {
							activity.soundPlayer.play(R.raw.drag_right);
					}
					
					activity.handler.postDelayed(new AntRacingDelayedAction(activity,14), 1200);
					activity.handler.postDelayed(new AntRacingDelayedAction(activity,15), 3000);
		               
					activity.firstHill.setVisibility(View.VISIBLE);
	                activity.playAlternateHillEffect(activity.firstHill);
					activity.secondHill.setVisibility(View.VISIBLE);
					activity.playHillEffect(activity.secondHill);
					activity.secondResultView.clearAnimation();
					activity.firstResultView.clearAnimation();
					activity.firstResultView.setVisibility(View.INVISIBLE);
					activity.secondResultView.setVisibility(View.VISIBLE);

				// show the winner later
					activity.handler.postDelayed(new AntRacingDelayedAction(activity,0), 4500);
				break;
			default:
				// Kind 6 from step 11 hides the second flying item and posts follow-up 2 after 100
				// ms.
				activity.secondFlyingItem.clearAnimation();
				activity.secondFlyingItem.setVisibility(View.INVISIBLE);
				activity.flyingOverlay.clearAnimation();
				activity.flyingOverlay.setVisibility(View.INVISIBLE);
		        activity.handler.postDelayed(new AntRacingFollowUpAction(this, 2), 100);
				break;
			}
			}

		@Override
		public void onAnimationRepeat(Animation anim) {
		}

		@Override
		public void onAnimationStart(Animation anim) {
			switch(kind) {
				case 0:
					// The start callback runs before the end callback increments countdownStep, so
					// each step shows its own word, and any other step shows nothing.
					if(activity.countdownStep==0) {	
						if(!activity.soundMuted) {
								activity.soundPlayer.play(R.raw.ready);
							}
						activity.countdownText.setText(activity.getString(R.string.ready));
					} else if(activity.countdownStep==1) {
						if(!activity.soundMuted) {
								activity.soundPlayer.play(R.raw.set);
							}
						activity.countdownText.setText(activity.getString(R.string.set));
					} else if(activity.countdownStep==2) {
						if(!activity.soundMuted) {
								activity.soundPlayer.play(R.raw.go);
							}
						activity.countdownText.setText(activity.getString(R.string.go));
					}
					break;
				case 1:
					activity.firstDropView.clearAnimation();
					activity.firstDropView.setVisibility(View.INVISIBLE);
					break;
			case 2:
				activity.firstEffectView.startPlaying();
                activity.firstEffectView.setSpeed(-10);
                activity.animateFirstPlayerItem(activity.firstFlyingItem);
				break;
				case 3:
					break;
				case 4:
					break;
				case 5:
					activity.secondDropView.clearAnimation();
					activity.secondDropView.setVisibility(View.INVISIBLE);
					break;
				default:
					activity.secondEffectView.startPlaying();
	                activity.secondEffectView.setSpeed(-10);
                    activity.animateSecondPlayerItem(activity.secondFlyingItem);
					break;
			}
		}
	}

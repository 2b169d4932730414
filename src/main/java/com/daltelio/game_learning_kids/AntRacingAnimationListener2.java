/*
 * Handles the ant racing game's animation callbacks, picking its behaviour by kind and reading and
 * writing the activity's public views, flags and counters directly. Kind 0 runs the three-step
 * countdown: the start callback shows the text and plays the sound for the current countdownStep,
 * and the end callback advances that step and calls animateReadyButton again until three steps are
 * done. Kinds 1 and 5 end a race for the red or black side and post delayed winner steps. Kinds 3
 * and 4 chain the opponent-area introduction into the countdown. Kind 2 and the default kind
 * (AntRacingDelayedAction passes 6) start a side's run when its house drops in.
 */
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
			case 0:		// countdown steps 0-2
				// Each end advances the step. Trace: ending step 0 gives 1 and ending step 1 gives
				// 2, and both call animateReadyButton again. Ending step 2 gives 3, which resets
				// the counter to 0 and takes the finish branch.
				activity.countdownStep++;
				if(activity.countdownStep<3) {
					activity.animateReadyButton();
				} else {
					activity.countdownStep = 0;
			        // While choicesShown is false, the hints are revealed and zoomed when the
			        // countdown finishes. The flag is then set to true, so later countdowns skip
			        // this block.
			        if(!activity.choicesShown) {
			        	activity.redHint.setVisibility(View.VISIBLE);
			        	activity.blackHint.setVisibility(View.VISIBLE);
		                // One Animation instance is shared by both hints so they zoom together.
		                // The duration of 500 ms replaces the value loaded from the resource.
		                Animation anim2 = AnimationUtils.loadAnimation(activity.getApplication(),R.anim.zoom_in_out_low);
		                anim2.setDuration(500);
			        	activity.redHint.startAnimation(anim2);
			        	activity.blackHint.startAnimation(anim2);
			        	activity.choicesShown = true;
			        }	
						// allow clicks again
					activity.hintImage.setVisibility(View.INVISIBLE);
					activity.proCounterText.setVisibility(View.INVISIBLE);
					activity.proCounterText.setText("");
					activity.redAntLayout.setEnabled(true);
					activity.blackAntLayout.setEnabled(true);
				}

				break;
			case 1:
				// Red win ending: stops red scrolling and hides the running ant and hint view. It
				// shows both big ants with win and sad animations and leaves only the red flag
				// visible. Delayed step 8 (showWinner) is then posted 4500 ms later.
				activity.redAntParallax.stopScrolling();
					activity.redAnt.clearAnimation();
					activity.hintView.clearAnimation();
					activity.redAnt.setVisibility(View.INVISIBLE);
					activity.hintView.setVisibility(View.INVISIBLE);
					activity.redBigAnt.setVisibility(View.VISIBLE);
	                activity.playWinAnimation(activity.redBigAnt);
					activity.blackBigAnt.setVisibility(View.VISIBLE);
					activity.playSadAnimation(activity.blackBigAnt);
					activity.hideJellyImages();
					activity.blackFlag.clearAnimation();
					activity.redFlag.clearAnimation();
					activity.redFlag.setVisibility(View.VISIBLE);
					activity.blackFlag.setVisibility(View.INVISIBLE);
					// show the winner later
					activity.uiHandler.postDelayed(new AntRacingDelayedAction(activity,8), 4500);
				break;
			case 2:
		        // Reached when the red house drop-in posted by delayed step 10 ends. The follow-up
		        // action 0 runs 100 ms later and receives this listener.
		        activity.uiHandler.postDelayed(new AntRacingFollowUpAction(this, 0), 100);
				break;
			case 3:
				// Plays the opponent-area voice unless paused, then switches from the user1 layout
				// to the user2 layout. user2Image zooms in over 2 s, and that animation's end
				// returns here as kind 4.
				if(!activity.isPaused) {
						activity.soundPlayer.play(R.raw.this_is_your_opponents_area);
					}
					activity.user1Layout.setVisibility(View.INVISIBLE);
					activity.user2Layout.setVisibility(View.VISIBLE);		
					Animation anim6b = AnimationUtils.loadAnimation(activity,R.anim.zoom_in);
		        	anim6b.setDuration(2000); 
		        	activity.user2Image.startAnimation(anim6b);
		        	anim6b.setAnimationListener(new AntRacingAnimationListener2(activity, 4));

				break;
			case 4:
					// Ends the introduction by hiding both user layouts. countdownStep is reset to
					// 0 so the first countdown start callback says ready, then the countdown
					// starts.
					activity.user1Layout.setVisibility(View.INVISIBLE);
					activity.user2Layout.setVisibility(View.INVISIBLE);
					activity.countdownStep = 0; // reset
					activity.animateReadyButton();
					activity.hintImage.setVisibility(View.VISIBLE);
				break;
			case 5:
					// Black win ending: mirrors kind 1 with the sides swapped. It also bursts
					// particles on img4 at once and posts steps 14 at 1.2 s and 15 at 3 s, which
					// burst img5 and img6. showWinner follows at 4.5 s.
					activity.blackAntParallax.stopScrolling();
					activity.redAnt4.clearAnimation();
					activity.hintView.clearAnimation();
					activity.redAnt4.setVisibility(View.INVISIBLE);
					activity.hintView.setVisibility(View.INVISIBLE);
					activity.hintImage.clearAnimation();
					activity.hintImage.setVisibility(View.INVISIBLE);
					
					activity.startOneShotParticle(activity.img4);
					if(!activity.isPaused) {
							activity.soundPlayer.play(R.raw.drag_right);
					}
					
					activity.uiHandler.postDelayed(new AntRacingDelayedAction(activity,14), 1200);
					activity.uiHandler.postDelayed(new AntRacingDelayedAction(activity,15), 3000);
		               
					activity.redBigAnt.setVisibility(View.VISIBLE);
	                activity.playSadAnimation(activity.redBigAnt);
					activity.blackBigAnt.setVisibility(View.VISIBLE);
					activity.playWinAnimation(activity.blackBigAnt);
					activity.blackFlag.clearAnimation();
					activity.redFlag.clearAnimation();
					activity.redFlag.setVisibility(View.INVISIBLE);
					activity.blackFlag.setVisibility(View.VISIBLE);

				// show the winner later
					activity.uiHandler.postDelayed(new AntRacingDelayedAction(activity,0), 4500);
				break;
			default:
				// Reached when the black house drop-in posted by delayed step 11 ends. It hides
				// blackAnt4 and the hint image, then runs follow-up action 2 after 100 ms.
				activity.blackAnt4.clearAnimation();
				activity.blackAnt4.setVisibility(View.INVISIBLE);
				activity.hintImage.clearAnimation();
				activity.hintImage.setVisibility(View.INVISIBLE);
		        activity.uiHandler.postDelayed(new AntRacingFollowUpAction(this, 2), 100);
				break;
			}
			}

		@Override
		public void onAnimationRepeat(Animation anim) {
		}

		@Override
		public void onAnimationStart(Animation anim) {
			// For kind 0, countdownStep is read here before the end callback increments it, so
			// steps 0, 1 and 2 map to ready, set and go. While paused the sound is skipped but the
			// text still changes.
			switch(kind) {
				case 0:
					if(activity.countdownStep==0) {	
						if(!activity.isPaused) {
								activity.soundPlayer.play(R.raw.ready);
							}
						activity.proCounterText.setText(activity.getString(R.string.ready));
					} else if(activity.countdownStep==1) {
						if(!activity.isPaused) {
								activity.soundPlayer.play(R.raw.set);
							}
						activity.proCounterText.setText(activity.getString(R.string.set));
					} else if(activity.countdownStep==2) {
						if(!activity.isPaused) {
								activity.soundPlayer.play(R.raw.go);
							}
						activity.proCounterText.setText(activity.getString(R.string.go));
					}
					break;
				case 1:
					activity.redHouseLayout.clearAnimation();
					activity.redHouseLayout.setVisibility(View.INVISIBLE);
					break;
			case 2:
				// As the red house starts dropping in, the red parallax scrolls at speed -10 and
				// redAnt4 starts animating. The default branch below does the same for black.
				activity.redAntParallax.startScrolling();
                activity.redAntParallax.setSpeed(-10);
                activity.playRedAntAnimation(activity.redAnt4);
				break;
				case 3:
					break;
				case 4:
					break;
				case 5:
					activity.blackHouseLayout.clearAnimation();
					activity.blackHouseLayout.setVisibility(View.INVISIBLE);
					break;
				default:
					activity.blackAntParallax.startScrolling();
	                activity.blackAntParallax.setSpeed(-10);
                    activity.playBlackAntAnimation(activity.blackAnt4);
					break;
			}
		}
	}

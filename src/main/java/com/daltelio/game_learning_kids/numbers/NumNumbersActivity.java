/*
 * Runs a full-screen screen of ten number images that a child taps to hear each number and see it
 * zoom, with a start/stop button and a button that switches between two image sets. A number tap
 * goes through onClick into onNumberTapped, which finds a raw sound by name with playRawSound and
 * starts that view's zoom animation. The start button flips running. While running, number taps
 * are ignored and the buttons are disabled, and only the first number's zoom is started. onCreate
 * must find the views and fill digitTapped before any click arrives, and onStart loads the
 * animations that onClick later uses. onPause puts the screen back into its stopped state.
 */
package com.daltelio.game_learning_kids.numbers;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.NumberAnimationListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class NumNumbersActivity extends BaseActivity implements View.OnClickListener {

	public ImageView backButton;
	public ImageView songButton;
	public Animation shakeAnim;
	public ImageView oneButton;
	public ImageView twoButton;
	public ImageView threeButton;
	public ImageView fourButton;
	public ImageView fiveButton;
	public ImageView sixButton;
	public ImageView sevenButton;
	public ImageView eightButton;
	public ImageView nineButton;
	public ImageView tenButton;
	public ImageView startButton;
	public SoundPlayer soundManager;
	public Resources resources;
	public boolean pendingFlag;
	public static final int initialValue = 0;
	/**
	 * When true, onNumberTapped ignores taps; it is set while running and cleared when stopped or
	 * paused.
	 */
	public boolean tapsBlocked = false;
	/**
	 * Set by each accepted number tap; the start button clears it before it toggles running.
	 */
	public boolean answerPending = false;
	/**
	 * Flipped by each start-button press; true means the stop image is shown and the numbers are
	 * disabled.
	 */
	public boolean running = false;
	/**
	 * Starts true, so the first toggleLanguage call switches to the number_N images and the
	 * arab_btn image.
	 */
	public boolean englishMode = true;

	public Animation oneAnim;
	public Animation twoAnim;
	public Animation threeAnim;
	public Animation fourAnim;
	public Animation fiveAnim;
	public Animation sixAnim;
	public Animation sevenAnim;
	public Animation eightAnim;
	public Animation nineAnim;
	public Animation tenAnim;

	/**
	 * Filled in onStart in order, so index 0 holds oneAnim and index 9 holds tenAnim.
	 */
	public ArrayList digitAnims;
	/**
	 * Ten Boolean flags, index 0 for one through index 9 for ten; clearNumberAnimations reads
	 * every index, so the list must hold at least ten entries.
	 */
	public ArrayList digitTapped;

	@Override
	public void onClick(View view) {
		// Stopping first means any new press cuts off the sound that is still playing; the back
		// case then plays its click after this stop.
		this.soundManager.stop();

		switch (view.getId()) {

		// Each number passes a raw sound name n_1 to n_10, which is resolved at run time, together
		// with its own button and zoom animation.
		case R.id.one: {
			onNumberTapped("n_1", oneButton, oneAnim);
			break;
		}

		case R.id.two: {
			onNumberTapped("n_2", twoButton, twoAnim);
			break;
		}

		case R.id.three: {
			onNumberTapped("n_3", threeButton, threeAnim);
			break;
		}

		case R.id.four: {
			onNumberTapped("n_4", fourButton, fourAnim);
			break;
		}

		case R.id.five: {
			onNumberTapped("n_5", fiveButton, fiveAnim);
			break;
		}

		case R.id.six: {
			onNumberTapped("n_6", sixButton, sixAnim);
			break;
		}

		case R.id.seven: {
			onNumberTapped("n_7", sevenButton, sevenAnim);
			break;
		}

		case R.id.eight: {
			onNumberTapped("n_8", eightButton, eightAnim);
			break;
		}

		case R.id.nine: {
			onNumberTapped("n_9", nineButton, nineAnim);
			break;
		}

		case R.id.ten: {
			onNumberTapped("n_10", tenButton, tenAnim);
			break;
		}

		case R.id.start: {
			// Any zoom held in place by fillAfter is removed, for every number flagged in
			// digitTapped, before the mode changes.
			clearNumberAnimations();
			ImageView localObject1 = startButton;

			if (answerPending) {
				answerPending = false;
				clearNumberAnimations();
			}
			// Example: running false, press start, it becomes true, the stop image shows and the
			// numbers are disabled; press again, it becomes false, the start image returns and the
			// numbers are enabled.
			running = !running;
			if (running) {
				tapsBlocked = true;
				clearNumberAnimations();
				localObject1.setImageResource(R.drawable.stop_btn);
				localObject1.startAnimation(shakeAnim);
				// Only the first number's zoom is started here; its listener was built in onStart
				// with this activity and index 1.
				oneButton.startAnimation(oneAnim);
				// Disabling the views keeps their clicks from reaching onClick, on top of the
				// tapsBlocked check.
				oneButton.setEnabled(false);
				twoButton.setEnabled(false);
				threeButton.setEnabled(false);
				fourButton.setEnabled(false);
				fiveButton.setEnabled(false);
				sixButton.setEnabled(false);
				sevenButton.setEnabled(false);
				eightButton.setEnabled(false);
				nineButton.setEnabled(false);
				tenButton.setEnabled(false);
			} else {
				tapsBlocked = false;
				localObject1.setImageResource(R.drawable.start_btn);
				enableNumberButtons();

			}
			break;
		}

		case R.id.song: {
			toggleLanguage();
			break;
		}

		case R.id.back: {
			// A new animation is loaded on every press and shortened to 100 ms before the click
			// sound plays and the screen is left.
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.bounce_low);
			animation.setDuration((long) 100);
			view.startAnimation(animation);
			soundManager.play(R.raw.click);
			onBackPressed();
			break;
		}

		default:
			break;
		}

	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Window features must be requested before the content view is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_num_numbers);
		this.soundManager = SoundPlayer.getInstance(this);
		// Plays the greeting at creation; if no raw resource has that name, nothing plays.
		this.playRawSound("let_tap_these_numbers");
		this.resources = this.getResources();
		this.resources.getString(R.string.one);
		this.resources.getString(R.string.two);
		this.resources.getString(R.string.three);
		this.resources.getString(R.string.four);
		this.resources.getString(R.string.five);
		this.resources.getString(R.string.six);
		this.resources.getString(R.string.seven);
		this.resources.getString(R.string.eight);
		this.resources.getString(R.string.nine);
		this.resources.getString(R.string.ten);
		// Views must be found before toggleLanguage runs below and before any click can arrive.
		this.backButton = ((ImageView) this.findViewById(R.id.back));
		this.oneButton = ((ImageView) this.findViewById(R.id.one));
		this.twoButton = ((ImageView) this.findViewById(R.id.two));
		this.threeButton = ((ImageView) this.findViewById(R.id.three));
		this.fourButton = ((ImageView) this.findViewById(R.id.four));
		this.fiveButton = ((ImageView) this.findViewById(R.id.five));
		this.sixButton = ((ImageView) this.findViewById(R.id.six));
		this.sevenButton = ((ImageView) this.findViewById(R.id.seven));
		this.eightButton = ((ImageView) this.findViewById(R.id.eight));
		this.nineButton = ((ImageView) this.findViewById(R.id.nine));
		this.tenButton = ((ImageView) this.findViewById(R.id.ten));
		this.startButton = ((ImageView) this.findViewById(R.id.start));
		this.songButton = ((ImageView) this.findViewById(R.id.song));
		this.oneButton.setOnClickListener(this);
		this.twoButton.setOnClickListener(this);
		this.threeButton.setOnClickListener(this);
		this.fourButton.setOnClickListener(this);
		this.fiveButton.setOnClickListener(this);
		this.sixButton.setOnClickListener(this);
		this.sevenButton.setOnClickListener(this);
		this.eightButton.setOnClickListener(this);
		this.nineButton.setOnClickListener(this);
		this.tenButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.startButton.setOnClickListener(this);
		this.songButton.setOnClickListener(this);

		// Ten false entries, one per number, so that get(0) through get(9) in
		// clearNumberAnimations stay in range.
		this.digitTapped = new ArrayList();
		for (int i = 0; i < 10; i++) {
			digitTapped.add(false);
		}

		// The screen begins with the num_ image set; when the global setting is not English, one
		// toggle switches to the other set and clears englishMode.
		if (GameConfig2.englishSelected != true) {
			this.toggleLanguage();
		}
		Analytics.loadInterstitial(this);
		new DiskCacheEditor(this);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Animations are reloaded on each start, so after every start the listeners and digitAnims
		// refer to the newly loaded objects.
		this.shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		this.shakeAnim.setDuration((long) 320);
		this.oneAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		// fillAfter keeps the number enlarged after the zoom ends, until clearAnimation is called
		// on its view.
		this.oneAnim.setFillAfter(true);
		this.twoAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.twoAnim.setFillAfter(true);
		this.threeAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.threeAnim.setFillAfter(true);
		this.fourAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.fourAnim.setFillAfter(true);
		this.fiveAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.fiveAnim.setFillAfter(true);
		this.sixAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.sixAnim.setFillAfter(true);
		this.sevenAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.sevenAnim.setFillAfter(true);
		this.eightAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.eightAnim.setFillAfter(true);
		this.nineAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.nineAnim.setFillAfter(true);
		this.tenAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
		this.tenAnim.setFillAfter(true);
		this.digitAnims = new ArrayList();
		this.digitAnims.add(this.oneAnim);
		this.digitAnims.add(this.twoAnim);
		this.digitAnims.add(this.threeAnim);
		this.digitAnims.add(this.fourAnim);
		this.digitAnims.add(this.fiveAnim);
		this.digitAnims.add(this.sixAnim);
		this.digitAnims.add(this.sevenAnim);
		this.digitAnims.add(this.eightAnim);
		this.digitAnims.add(this.nineAnim);
		this.digitAnims.add(this.tenAnim);
		// Each listener gets this activity and an index: 1 through 9 for one to nine, and 0 for
		// ten.
		this.oneAnim.setAnimationListener(new NumberAnimationListener(this, 1));
		this.twoAnim.setAnimationListener(new NumberAnimationListener(this, 2));
		this.threeAnim
				.setAnimationListener(new NumberAnimationListener(this, 3));
		this.fourAnim.setAnimationListener(new NumberAnimationListener(this, 4));
		this.fiveAnim.setAnimationListener(new NumberAnimationListener(this, 5));
		this.sixAnim.setAnimationListener(new NumberAnimationListener(this, 6));
		this.sevenAnim
				.setAnimationListener(new NumberAnimationListener(this, 7));
		this.eightAnim
				.setAnimationListener(new NumberAnimationListener(this, 8));
		this.nineAnim.setAnimationListener(new NumberAnimationListener(this, 9));
		this.tenAnim.setAnimationListener(new NumberAnimationListener(this, 0));
	}

	// Cases fall through, so each pass clears every tapped number from index i onward.
	public final void clearNumberAnimations() {
		// The bound includes size(), so with ten entries the pass where i is 10 reaches default
		// and does nothing; pass 0 checks all ten flags, and pass 9 checks only the last.
		for (int i = 0; i <= digitTapped.size(); i++) {
			switch (i) {

			case 0: {
				if ((Boolean) digitTapped.get(0)) {
					this.oneButton.clearAnimation();
				}
			}

			case 1: {
				if ((Boolean) digitTapped.get(1)) {
					this.twoButton.clearAnimation();
				}
			}

			case 2: {
				if ((Boolean) digitTapped.get(2)) {
					this.threeButton.clearAnimation();
				}
			}

			case 3: {
				if ((Boolean) digitTapped.get(3)) {
					this.fourButton.clearAnimation();
				}
			}

			case 4: {
				if ((Boolean) digitTapped.get(4)) {
					this.fiveButton.clearAnimation();
				}
			}

			case 5: {
				if ((Boolean) digitTapped.get(5)) {
					this.sixButton.clearAnimation();
				}
			}

			case 6: {
				if ((Boolean) digitTapped.get(6)) {
					this.sevenButton.clearAnimation();
				}
			}

			case 7: {
				if ((Boolean) digitTapped.get(7)) {
					this.eightButton.clearAnimation();
				}
			}

			case 8: {
				if ((Boolean) digitTapped.get(8)) {
					this.nineButton.clearAnimation();
				}
			}

			case 9: {
				if ((Boolean) digitTapped.get(9)) {
					this.tenButton.clearAnimation();
				}
				break;
			}
			default:
				break;
			}
		}

	}

	public final void onNumberTapped(String audioResourceName,
			ImageView imageView, Animation animation) {
		// Taps count only while not running; a repeated tap on the same number restarts its zoom
		// and its sound.
		if (tapsBlocked == false) {

			playRawSound(audioResourceName);
			imageView.startAnimation(animation);
			answerPending = true;
		}

	}

	public final void playRawSound(String audioResourceName) {
		// getIdentifier looks up a raw resource by name in this package and returns 0 when none
		// matches.
		int resourceId = getBaseContext().getResources().getIdentifier(
				audioResourceName, "raw", getBaseContext().getPackageName());
		// The sound is stopped only when a new one will replace it, so an unknown name leaves the
		// current sound playing.
		if (resourceId != 0) {
			this.soundManager.stop();
			this.soundManager.play(resourceId);
		}
	}

	/**
	 * Re-enables all ten number buttons; used when stopping and on pause.
	 */
	public final void enableNumberButtons() {
		oneButton.setEnabled(true);
		twoButton.setEnabled(true);
		threeButton.setEnabled(true);
		fourButton.setEnabled(true);
		fiveButton.setEnabled(true);
		sixButton.setEnabled(true);
		sevenButton.setEnabled(true);
		eightButton.setEnabled(true);
		nineButton.setEnabled(true);
		tenButton.setEnabled(true);
	}

	/**
	 * Each call flips englishMode and swaps all ten number images plus the language button image,
	 * so two calls return to the starting set.
	 */
	public final void toggleLanguage() {
		if (englishMode) {
			englishMode = false;
			this.songButton.setImageResource(R.drawable.arab_btn);
			this.oneButton.setImageResource(R.drawable.number_1);
			this.twoButton.setImageResource(R.drawable.number_2);
			this.threeButton.setImageResource(R.drawable.number_3);
			this.fourButton.setImageResource(R.drawable.number_4);
			this.fiveButton.setImageResource(R.drawable.number_5);
			this.sixButton.setImageResource(R.drawable.number_6);
			this.sevenButton.setImageResource(R.drawable.number_7);
			this.eightButton.setImageResource(R.drawable.number_8);
			this.nineButton.setImageResource(R.drawable.number_9);
			this.tenButton.setImageResource(R.drawable.number_10);
		} else {
			englishMode = true;
			this.songButton.setImageResource(R.drawable.eng_btn);
			this.oneButton.setImageResource(R.drawable.num_one);
			this.twoButton.setImageResource(R.drawable.num_two);
			this.threeButton.setImageResource(R.drawable.num_three);
			this.fourButton.setImageResource(R.drawable.num_four);
			this.fiveButton.setImageResource(R.drawable.num_five);
			this.sixButton.setImageResource(R.drawable.num_six);
			this.sevenButton.setImageResource(R.drawable.num_seven);
			this.eightButton.setImageResource(R.drawable.num_eight);
			this.nineButton.setImageResource(R.drawable.num_nine);
			this.tenButton.setImageResource(R.drawable.num_ten);
		}

	}

	@Override
	public final void onBackPressed() {
		// The default back handling runs first, and then an interstitial is shown with a
		// CaseRunner built from this activity and 20.
		super.onBackPressed();
		this.soundManager.getClass();
		this.soundManager.getClass();
		Analytics.showInterstitialAd(this, new CaseRunner(this, 20));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.soundManager.getClass();
		this.soundManager.getClass();
	}

	@Override
	public final void onPause() {
		super.onPause();
		this.soundManager.getClass();
		this.soundManager.getClass();
		// The screen returns to the stopped look with every number enabled, so it is usable again
		// on return. running is cleared to match.
		running = false;
		tapsBlocked = false;
		startButton.setImageResource(R.drawable.start_btn);
		enableNumberButtons();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Called on resume and again on every window focus change, so it is reapplied whenever
		// focus comes back.
		ActivityUtils.hideSystemUi(this);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ActivityUtils.hideSystemUi(this);
	}
}

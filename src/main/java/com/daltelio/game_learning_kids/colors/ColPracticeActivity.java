/*
 * Runs a color-naming quiz: each round names a target color in text, plays its sound after a
 * delay, and shows three paint-splash images, exactly one of which matches. Colors are numbered 1
 * to 10, and the same number-to-color mapping is used both to pick each image's drawable and to
 * pick the spoken name, so the two switches must stay in step. Each choice image carries a tag
 * equal to the correct or incorrect string, and onClick compares that tag to decide the answer. A
 * right tap disables the choices and posts a ColPracticeTask after 500 ms, a wrong tap costs a
 * point and shakes the image, and finishRound saves the score and then either leaves for a reward
 * screen or calls resetRound to start another round.
 */
package com.daltelio.game_learning_kids.colors;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColPracticeAnimListener;
import com.daltelio.game_learning_kids.ColPracticeTask;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.RunnableDispatcher;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ColPracticeActivity extends BaseActivity implements View.OnClickListener {

	public ImageView back;
	public ImageView trainImage;
	/**
	 * Running total for the current round: plus one per right tap and minus one per wrong tap with
	 * no lower bound, so it can go negative before finishRound saves it and resets it to zero.
	 */
	public int score = 0;
	public int spareCounter = 0;
	public ImageView choice1Image, choice2Image, choice3Image;

	/**
	 * Holds the three color numbers shown this round; index i belongs to the image at index i of
	 * choiceImages.
	 */
	public ArrayList mChoice;
	public Integer nums[];
	/**
	 * Its first element is the target color of the round; nums supplies the two distractors.
	 */
	public Integer tnums[];
	public ArrayList choiceImages;
	public TextView colorText;

	/**
	 * Resource strings used as view tags, so the answer check is a string comparison against
	 * correct.
	 */
	public String correct, incorrect;
	public String redStr, blueStr, yellowStr, blackStr, orangeStr, pinkStr,
			purpleStr, brownStr, greenStr, whiteStr;

	public Animation shake_anim;

	public Resources res;

    public SoundPlayer soundManager;

	/**
	 * Shared queue for every delayed step (next round after a right tap, the color sound), cleared
	 * on back press and destroy so none of them fire once the screen is leaving.
	 */
	public final Handler uiHandler = new Handler();
	

	public ProgressTracker scoreRecorder;
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, which is why this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_col_practice);
		res = getResources();
		ScreenHelper.setup(this);
        soundManager = SoundPlayer.getInstance(this);
		scoreRecorder = new ProgressTracker(this);

	blackStr = res.getString(R.string.touchBlack);
	blueStr = res.getString(R.string.touchBlue);
	brownStr = res.getString(R.string.touchBrown);
	greenStr = res.getString(R.string.touchGreen);
	orangeStr = res.getString(R.string.touchOrange);
	purpleStr = res.getString(R.string.touchPurple);
	pinkStr = res.getString(R.string.touchPink);
	redStr = res.getString(R.string.touchRed);
	whiteStr = res.getString(R.string.touchWhite);
	yellowStr = res.getString(R.string.touchYellow);

	correct = res.getString(R.string.correct);
	incorrect = res.getString(R.string.incorrect);
	back = findViewById(R.id.back);
	colorText = findViewById(R.id.tvColor);
	choice1Image = findViewById(R.id.imageView1);
	choice2Image = findViewById(R.id.imageView2);
	choice3Image = findViewById(R.id.imageView3);

	back.setOnClickListener(this);
	choice1Image.setOnClickListener(this);
	choice2Image.setOnClickListener(this);
	choice3Image.setOnClickListener(this);
	trainImage = findViewById(R.id.imageViewTrain);
	trainImage.setOnClickListener(this);


	// setupChoices must run before showTargetColorName, because the latter reads tnums[0], which
	// setupChoices fills.
	setupChoices();
	colorText.setVisibility(View.VISIBLE);
	showTargetColorName();

	shake_anim = AnimationUtils.loadAnimation(this, R.anim.shake);
	shake_anim.setDuration(320);


		AppUtils.loadInterstitial(this);
		new DiskCacheEditor(this);
	}// End oncreate()

	/**
	 * Every tapped view gets the same short bounce, and any sound still playing is cut off before
	 * the new one starts.
	 */
	@Override
	public void onClick(View v) {

		Animation anim = AnimationUtils.loadAnimation(
				ColPracticeActivity.this, R.anim.bounce_low);
		anim.setDuration(100);
		v.startAnimation(anim);

		soundManager.stopAll();

		switch (v.getId()) {

		case R.id.imageView1:

			// Reads the tag that setupChoices set; the three image cases differ only in which
			// image and which index they pass on.
			if (((String) choice1Image.getTag()).equals(correct)) {
				// Disabling the choices stops further taps from scoring again during the 500 ms
				// before the ColPracticeTask runs.
				setChoicesEnabled(false);
				score++;
				soundManager.play(R.raw.right);
				soundManager.playCorrectEffect();
				uiHandler.postDelayed(new ColPracticeTask(this, 0), 500L);

			} else {
				// A wrong tap leaves the choices enabled, so the child can keep trying on the same
				// round.
				score--;
				soundManager.play(R.raw.wrong);
				choice1Image.startAnimation(shake_anim);
			}
			break;
		case R.id.imageView2:
			if (((String) choice2Image.getTag()).equals(correct)) {
				setChoicesEnabled(false);
				soundManager.play(R.raw.right);
				soundManager.playCorrectEffect();
				score++;
				uiHandler.postDelayed(new ColPracticeTask(this, 1), 500L);
			} else {
				score--;
				soundManager.play(R.raw.wrong);
				choice2Image.startAnimation(shake_anim);
			}
			break;
		case R.id.imageView3:
			if (((String) choice3Image.getTag()).equals(correct)) {
				setChoicesEnabled(false);
				soundManager.play(R.raw.right);
				soundManager.playCorrectEffect();
				score++;
				uiHandler.postDelayed(new ColPracticeTask(this, 2), 500L);
			} else {
				score--;
				soundManager.play(R.raw.wrong);
				choice3Image.startAnimation(shake_anim);
			}
			break;
		case R.id.back:
			// The back view is bounced a second time here with a freshly loaded animation, and
			// then the back handling runs before the click sound.
			anim = AnimationUtils.loadAnimation(ColPracticeActivity.this,
					R.anim.bounce_low);
			anim.setDuration(100);
			v.startAnimation(anim);

			this.onBackPressed();
            soundManager.play(R.raw.click);
			break;
			
		case R.id.imageViewTrain:
			
			// Clicks on the train stay off while it moves, so repeated taps cannot restart the
			// sound and animation.
			trainImage.setClickable(false);
            soundManager.play(R.raw.train_anim);
			
			// Built and stored in the field but not started here; it moves the view from 1800 px
			// right back to its place over two seconds, using listener index 0.
			trainAnimation = new TranslateAnimation(1800, 0, 0, 0);
			trainAnimation.setDuration(2000);
			trainAnimation.setAnimationListener(new ColPracticeAnimListener(this, 0));

			// The exit slide to 1500 px left is the one actually started; its listener uses index
			// 1.
			Animation exitAnhi = new TranslateAnimation(0, -1500, 0, 0);
			exitAnhi.setDuration(2000);
			exitAnhi.setAnimationListener(new ColPracticeAnimListener(this, 1));

			trainImage.startAnimation(exitAnhi);
			break;
			
		}

	}

	// Saves the score, then either opens a reward screen or starts a new round
	public static void finishRound(ColPracticeActivity parent) {
		// The score is saved before being zeroed, so each save holds exactly one round's tally.
		parent.scoreRecorder.saveScore(1, parent.score, parent.getString(R.string.col_quiz), false);
		parent.score = 0;
		// Results 1 and 2 each finish this screen and open a different reward screen; any other
		// result keeps the screen and starts a new round.
		int adChance = RandomUtil.nextInt(3);
		if (adChance == 1) {
			// Stores an Intent for this same quiz in a static field before finishing, so a later
			// screen can hold the way back here.
			GameConfig2.nextIntent = new Intent(parent.getApplicationContext(), ColPracticeActivity.class);
			parent.finish();
			parent.startActivity(new Intent(parent, StickerBookActivity.class));
		} else if (adChance == 2) {
			GameConfig2.nextIntent = new Intent(parent.getApplicationContext(), ColPracticeActivity.class);
			parent.finish();
			parent.startActivity(new Intent(parent, DiamonRewardActivity.class));
		} else {
			parent.resetRound();
		}
	}

	/**
	 * Set by the train tap in onClick and kept so the animation listeners can reach it through
	 * this activity.
	 */
	public TranslateAnimation trainAnimation;

	// Returns the numbers 1 to 10 in random order
	public final Integer[] generateUniqueNumbers(int numRequired) {

		Random rand = new Random();
    
		ArrayList generatedNumbers = new ArrayList();

		int number;
      
		// Rejection sampling: each slot redraws until it gets a number not yet used, so the last
		// slots may take many draws, but ten passes always yield each of 1 to 10 once.
		for (int i = 0; i < 10; i++) {
			do {
				number = rand.nextInt(10) + 1;
			} while (generatedNumbers.contains(number));
			generatedNumbers.add(number);
            
            
        }

		// The values are already in random order, so this shuffle adds no new randomness.
		Collections.shuffle(generatedNumbers);

		Integer[] convertedArray = new Integer[10];
		generatedNumbers.toArray(convertedArray);
		return convertedArray;
	}

	/**
	 * Draws two separate permutations of 1 to 10, takes the target from one and two distractors
	 * from the other, then shuffles them onto the three images.
	 */
	public final void setupChoices() {
		choiceImages = new ArrayList();
		mChoice = new ArrayList();
		nums = generateUniqueNumbers(10);

		tnums = generateUniqueNumbers(10);

		choiceImages.add(choice1Image);
		choiceImages.add(choice2Image);
		choiceImages.add(choice3Image);
		// nums is a permutation, so at most one of nums[0] and nums[1] can equal the target;
		// replacing it with nums[7] or nums[4] keeps all three values distinct, e.g. nums = [3, 5,
		// ...] with target 3 gives distractors nums[7] and 5.
		if(nums[0].equals(tnums[0])) {
		
			mChoice.add(nums[7]);
		}else {
			mChoice.add(nums[0]);
		}
		
		if(nums[1].equals(tnums[0])) {
			
			mChoice.add(nums[4]);
		}else {
			mChoice.add(nums[1]);
		}
		
		// The target is added last, and the shuffle below decides which image it lands on.
		mChoice.add(tnums[0]);

		Collections.shuffle(mChoice);

		for (int i = 0; i < 3; i++) {
			
			// Number-to-color mapping: 1 red, 2 blue, 3 green, 4 yellow, 5 orange, 6 black, 7
			// white, 8 purple, 9 pink, 10 brown, matching showTargetColorName.
			switch ((Integer) mChoice.get(i)) {

			case 1:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_red);
				break;

			case 2:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_blue);
				break;

			case 3:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_green);
				break;

			case 4:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_yellow);
				break;

			case 5:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_orange);
				break;

			case 6:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_black);
				break;

			case 7:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_white);
				break;

			case 8:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_purple);
				break;

			case 9:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_pink);
				break;

			case 10:
				if (((Integer) mChoice.get(i)).equals(tnums[0])) {
					// correct
					((ImageView) choiceImages.get(i)).setTag(correct);
				} else {
					((ImageView) choiceImages.get(i)).setTag(incorrect);
				}
				((ImageView) choiceImages.get(i))
						.setImageResource(R.drawable.splash_brown);
				break;

			// Only reached for values outside 1 to 10, which would leave the image's tag and
			// drawable unchanged.
			default:
				break;

			}// end Switch
		}// end For
	}

	/**
	 * Re-enables the choices disabled by a right tap, then draws new colors, announces the target
	 * again and makes the three images and the text visible.
	 */
	public final void resetRound() {
		setChoicesEnabled(true);
		setupChoices();
		showTargetColorName();
		choice1Image.setVisibility(View.VISIBLE);
		choice2Image.setVisibility(View.VISIBLE);
		choice3Image.setVisibility(View.VISIBLE);
		colorText.setVisibility(View.VISIBLE);

	}

	/**
	 * colorText is disabled together with the images so the whole question area looks inactive
	 * while a right answer is pending.
	 */
	public final void setChoicesEnabled(boolean enabled) {
		choice1Image.setEnabled(enabled);
		choice2Image.setEnabled(enabled);
		choice3Image.setEnabled(enabled);
		colorText.setEnabled(enabled);
	}

	/**
	 * Sets the prompt text from tnums[0] with the same number mapping as setupChoices, and picks
	 * the sound key passed to playColorSound.
	 */
	public final void showTargetColorName() {
		String colorKey = null;
		switch (tnums[0]) {

		case 1:
			colorText.setText(redStr);
			colorKey = "color_red";
			break;
		case 2:
			colorText.setText(blueStr);
			colorKey = "color_blue";
			break;
		case 3:
			colorText.setText(greenStr);
			colorKey = "color_green";
			break;
		case 4:
			colorText.setText(yellowStr);
			colorKey = "color_yellow";
			break;
		case 5:
			colorText.setText(orangeStr);
			colorKey = "color_orange";
			break;
		case 6:
			colorText.setText(blackStr);
			colorKey = "color_black";
			break;
		case 7:
			colorText.setText(whiteStr);
			colorKey = "color_white";
			break;
		case 8:
			colorText.setText(purpleStr);
			colorKey = "color_purple";
			break;
		case 9:
			colorText.setText(pinkStr);
			colorKey = "color_pink";
			break;
		case 10:
			colorText.setText(brownStr);
			colorKey = "color_brown";
			break;
		}

		// colorKey stays null only if tnums[0] is outside 1 to 10, and then no sound is queued.
		if (colorKey != null) {
			playColorSound(colorKey);
		}
	}

	/**
	 * Posting on uiHandler with a 500 ms delay means a back press or destroy can still cancel the
	 * sound before it plays.
	 */
	public final void playColorSound(String key) {
		uiHandler.postDelayed(new RunnableDispatcher(13, this, key), 500L);
	}

	@Override
	public final void onBackPressed() {
		// Removing all pending callbacks drops a queued ColPracticeTask or color sound, so neither
		// runs once the user leaves.
		if (uiHandler != null) {
			uiHandler.removeCallbacksAndMessages(null);
		}
		soundManager.stopAll();
		// super.onBackPressed is not called, so the default back behavior does not run here; what
		// happens next is left to the handler passed with the ad.
		AppUtils.showInterstitialAd(this, new MultiTargetHandler(this, 19));
		return;
	}
	/**
	 * Stops sounds and clears queued callbacks so no delayed step touches this activity after it
	 * is gone.
	 */
	@Override
	public final void onDestroy() {
		soundManager.stopAll();
		super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
	}

    /**
     * Immersive mode is applied again on resume and on focus change, since the system bars can
     * come back after the window loses focus.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}

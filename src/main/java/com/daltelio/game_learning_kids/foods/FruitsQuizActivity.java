/*
 * A three-picture quiz activity: setupRound fills a shared static list of fifteen fruit entries,
 * picks one at random as the answer, picks two other entries as distractors, shuffles the three
 * into the image slots and shows the prompt text. playPrompt plays a "touch" sound, then posts a
 * follow-up UiDispatchTask for the chosen item. onClick compares the tapped slot with
 * correctPosition, animates the image and routes to onCorrectAnswer or onWrongAnswer, which share
 * the wrongAttempts counter. setupRound must run before any click or back press, because it
 * creates the soundManager they use.
 */
package com.daltelio.game_learning_kids.foods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.ActivityAnimationListener;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ItemInfo2;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.UiDispatchTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FruitsQuizActivity extends BaseActivity implements View.OnClickListener {

	public ImageView firstImage;
	public ImageView secondImage;
	public ImageView thirdImage;
	public TextView tvName;

	/**
	 * Static, so every instance of this activity shares one list; setupRound clears and refills it
	 * in place each round.
	 */
	public static ArrayList<ItemInfo2> items;
	/** The same list, as the prompt step names it. */
	public static ArrayList<ItemInfo2> quizItems;
	/**
	 * Slot (0, 1 or 2) of the image that shows the answer, matched against the tapped view in
	 * onClick.
	 */
	public int correctPosition;
	/**
	 * Item indices shown in slots 0 to 2, after shuffling.
	 */
	public int[] array;
	public SoundPlayer soundManager;
	public Animation correct_anim, wrong_anim;
	public ProgressTracker progressTracker;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_animal_quiz);
		ScreenHelper.setupScreen(this);
		progressTracker = new ProgressTracker(this);


		firstImage = findViewById(R.id.imageView1);
		firstImage.setOnClickListener(this);
		secondImage = findViewById(R.id.imageView2);
		secondImage.setOnClickListener(this);
		thirdImage = findViewById(R.id.imageView3);
		thirdImage.setOnClickListener(this);

		LinearLayout ll1 = findViewById(R.id.imageViewLL1);

		LinearLayout ll2 = findViewById(R.id.imageViewLL2);

		LinearLayout ll3 = findViewById(R.id.imageViewLL3);

		tvName = findViewById(R.id.tvName);

		ImageView btnHome = findViewById(R.id.btnHome);
		btnHome.setOnClickListener(this);

		// Creates soundManager, so it must come before any click handler or back press can run.
		setupRound();
		AppUtils.loadInterstitial(this);
		new DiskCacheEditor(this);
	}

	@Override
	public void onClick(View v) {
		soundManager.stop();
		soundManager.play(R.raw.click);
		// Both animations are reloaded on every click. Only the correct one gets the listener, so
		// only a right answer triggers the follow-up code in ActivityAnimationListener.
		correct_anim = AnimationUtils.loadAnimation(this, R.anim.clockwisefast);
		wrong_anim = AnimationUtils.loadAnimation(this, R.anim.shake1);
		Animation anim = null;
		View vehicleImage = null;
		correct_anim.setAnimationListener(new ActivityAnimationListener(this, 12));
		switch (v.getId()) {

		case R.id.btnHome:

			anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
			anim.setDuration(100);
			v.startAnimation(anim);
			
			System.out.println("showInterstitial vehicle_quiz all.....");
			
			 // The home button leaves through onBackPressed, which shows the interstitial before
			 // exiting.
			 onBackPressed();

	
			 soundManager.stop();
			 soundManager.play(R.raw.click);
			 return;

		case R.id.imageView1:
			if (correctPosition == 0) {
				vehicleImage = firstImage;
				anim = correct_anim;
				onCorrectAnswer();
			} else {
				vehicleImage = firstImage;
				anim = wrong_anim;
				onWrongAnswer();
			}
			break;
		case R.id.imageView2:

			if (correctPosition == 1) {
				vehicleImage = secondImage;
				anim = correct_anim;
				onCorrectAnswer();
			} else {
				vehicleImage = secondImage;
				anim = wrong_anim;
				onWrongAnswer();
			}
			break;
		case R.id.imageView3:

			if (correctPosition == 2) {
				vehicleImage = thirdImage;
				anim = correct_anim;
				onCorrectAnswer();
			} else {
				vehicleImage = thirdImage;
				anim = wrong_anim;
				onWrongAnswer();
			}
			break;
		default:
			// Unknown views return here, so vehicleImage is never null at the startAnimation call
			// below.
			return;

		}
		vehicleImage.startAnimation(anim);
	}

	/**
	 * Counts down once per wrong tap in the current round and is reset by setupRound and after a
	 * right answer.
	 */
	public int wrongAttempts = 0;



	public final void onCorrectAnswer() {
		// Reports one more than the current counter. With no wrong taps it reports 1; after two
		// wrong taps the counter is -2, so it reports -1.
		progressTracker.reportProgress(1, ++wrongAttempts, getString(R.string.f_quiz), false);
		wrongAttempts = 0;
		soundManager.play(R.raw.yupi);
	}

	public final void onWrongAnswer() {
		// Replays the prompt for the same answer, so the child hears the target again after a
		// miss.
		wrongAttempts--;
		// we first set the current image again
		playPrompt(correctIndex);
		soundManager.play(R.raw.wrong);
	}

	public final void playPrompt(int index) {
		soundManager.stop();
		String promptText = getResources().getString(R.string.touch);
		ItemInfo2 item = items.get(index);
		item.getClass();

		soundManager.stop();

		// Looks the sound up by name. A result of 0 means there is no raw resource called "touch",
		// and the play step is skipped.
		int resId = getBaseContext().getResources().getIdentifier("touch", "raw",
				getBaseContext().getPackageName());

		if (resId != 0) {
			soundManager.stop();
			soundManager.play(resId);

		}
		// post the follow-up task after a short delay
		final Handler handler = new Handler();
		// After 900 ms, hands the item index to a UiDispatchTask on this thread's looper.
		handler.postDelayed(new UiDispatchTask(index, 7, this), 900);

	}

	/**
	 * Index into items of this round's answer, static like the list it indexes.
	 */
	public static int correctIndex;

	public final void setupRound() {
		wrongAttempts = 0;

		if (items == null) {
			items = new ArrayList<ItemInfo2>();
		}
		// Points quizItems at the same list object, so the two fields always see the same
		// contents.
		quizItems = items;

		// Removing the list from itself empties it, so repeated rounds do not pile up duplicate
		// entries.
		items.removeAll(items);

		items.add(new ItemInfo2(R.drawable.f_apple, false, R.raw.click, R.raw.apple, R.string.f_apple, R.color.dColor,
				1));
		items.add(new ItemInfo2(R.drawable.f_bananas, false, R.raw.click, R.raw.banana, R.string.f_bananas,
				R.color.gColor, 1));
		items.add(new ItemInfo2(R.drawable.f_mango, false, R.raw.click, R.raw.mango, R.string.f_mango, R.color.uColor,
				1));
		items.add(new ItemInfo2(R.drawable.f_cherry, false, R.raw.click, R.raw.cherry, R.string.f_cherry,
				R.color.iColor, 1));
		items.add(new ItemInfo2(R.drawable.f_grapes, false, R.raw.click, R.raw.grapes, R.string.f_grapes,
				R.color.mColor, 1));
		items.add(new ItemInfo2(R.drawable.f_grrenapple, false, R.raw.click, R.raw.greenapple, R.string.f_grrenapple,
				R.color.hColor, 1));
		items.add(
				new ItemInfo2(R.drawable.f_kiwi, false, R.raw.click, R.raw.kiwi, R.string.f_kiwi, R.color.iColor, 1));
		items.add(new ItemInfo2(R.drawable.f_orange, false, R.raw.click, R.raw.orange, R.string.f_orange,
				R.color.emerald_green, 1));
		items.add(new ItemInfo2(R.drawable.f_peaches, true, R.raw.click, R.raw.peach, R.string.f_peaches, R.color.iColor,
				1));
		items.add(new ItemInfo2(R.drawable.f_pear, false, R.raw.click, R.raw.pear, R.string.f_pear,
				R.color.uColor, 1));
		items.add(new ItemInfo2(R.drawable.f_pinapple, false, R.raw.click, R.raw.pineapple, R.string.f_pinapple,
				R.color.gColor, 1));
		items.add(new ItemInfo2(R.drawable.f_lemon, false, R.raw.click, R.raw.lemon, R.string.f_lemon,
				R.color.mShadowColor, 1));
		items.add(new ItemInfo2(R.drawable.f_strawberry, false, R.raw.click, R.raw.strawberry, R.string.f_strawberry,
				R.color.uColor, 1));
		items.add(new ItemInfo2(R.drawable.v_tomato, false, R.raw.click, R.raw.tomato, R.string.f_tomato, R.color.aColor, 1));
		items.add(new ItemInfo2(R.drawable.f_watermelon, false, R.raw.click, R.raw.watermelon, R.string.f_watermelon,
				R.color.gColor, 1));

		int max = items.size() - 1;
		int min = 0;
		// With 15 items, max is 14, so the answer is drawn uniformly from 0 to 14 inclusive.
		int n = new Random().nextInt(max - min + 1) + min;
		correctIndex = n;

		soundManager = SoundPlayer.create(this);

		Random random = new Random();

		// pick two other random items from the list
		try {

			int items_size = items.size();
			int randomNum = items.size() - 1;
			ArrayList<Integer> rnd_num_list = new ArrayList<Integer>();

			// Draws at random and rejects repeats and the answer until it holds the other 14
			// indices in random order. It ends because exactly items_size - 1 such indices exist.
			// Only the first two are used.
			while (rnd_num_list.size() < items_size - 1) {

				int n12 = new Random().nextInt(randomNum - min + 1) + min;
				if (!rnd_num_list.contains(n12)) { // TO CHECK IF IT ALREADY
													// GENERATED OR NOT

					if (n12 != (correctIndex)) {
						rnd_num_list.add(n12);
					}
				}
			}

			for (int x = 0; x < rnd_num_list.size(); x++) {
				System.out.println("list no" + rnd_num_list.get(x));
			}

			ArrayList<Integer> image_num_list = new ArrayList<Integer>();
			image_num_list.add(rnd_num_list.get(0));
			image_num_list.add(rnd_num_list.get(1));
			image_num_list.add(correctIndex);

			// Shuffling places the answer in any of the three slots, not always the last.
			Collections.shuffle(image_num_list);

			array = new int[image_num_list.size()];

			for (int x = 0; x < image_num_list.size(); x++) {

				array[x] = image_num_list.get(x);

				// Records which slot got the answer. Each index appears once, so exactly one slot
				// matches.
				if (array[x] == correctIndex) {
					correctPosition = x;
				}

			}

			loadImage(items.get(array[0]).imageRes, firstImage);
			loadImage(items.get(array[1]).imageRes, secondImage);
			loadImage(items.get(array[2]).imageRes, thirdImage);
			// Builds the prompt from the "touch" string plus the answer's name. The item's index
			// field is used as a string resource id here.
			tvName.setText(getResources().getString(R.string.touch) + " "
					+ (getResources().getString(items.get(correctIndex).index)));

		} catch (NullPointerException e) {
			// On a null pointer the trace is printed and the round still goes on to play the
			// prompt.
			e.printStackTrace();
		}

		playPrompt(correctIndex);
	}



	public final void loadImage(int resId, ImageView iv) {
		Bitmap bmp = null;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = false; // Disable Dithering mode

		opts.inJustDecodeBounds = false; // decode the full bitmap, not only its bounds
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888; // Set bitmap format
		// to ARGB_8888
		opts.inSampleSize = 2; // Set scaled factor
		opts.inPurgeable = true;

		// load bitmap
		bmp = BitmapFactory.decodeResource(getResources(), resId, opts);

		// The bitmap is set directly and replaces whatever the slot showed in the previous round.
		iv.setImageBitmap(bmp);
	}

	@Override
	public final void onBackPressed() {
		soundManager.stop();

		// Sound is stopped before the ad appears. The exit itself is passed as an ActivityExitTask
		// for AppUtils to run.
		AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 20));
	}

	@Override
	public final void onDestroy() {
		soundManager.stop();
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Applying the immersive mode on resume.
		ImmersiveModeHelper.enterImmersiveMode(this);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Apply the immersive mode when focusing on the window.
		ImmersiveModeHelper.enterImmersiveMode(this);
	}

}

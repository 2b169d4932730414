/*
 * Runs a pancake-themed card matching game. onCreate shuffles a pool of fruit and vegetable
 * drawables, wires the click handlers and shows a level chooser. Picking easy or hard sets
 * GameConfig2.level and calls startGame, which has buildBoard lay out a 4x3 or 5x4 grid of
 * face-down card views and fill cardGrid with pair indices. Card taps go to one shared
 * ClickRouter2. flipCard animates a card and hands the view to a PanCakeAnimationListener.
 * updateStars fills the stars earned so far, then deals a new board or, at three stars, posts a
 * delayed PanCakeRunnable, while the lifecycle methods keep a paused flag that silences the flip
 * sound.
 */
package com.daltelio.game_learning_kids.foods;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BiasLayoutParams;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.DelayHandler;
import com.daltelio.game_learning_kids.ExplosionEmitter2;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.PanCakeActivityListener;
import com.daltelio.game_learning_kids.PanCakeAnimationListener;
import com.daltelio.game_learning_kids.PanCakeRunnable;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.RunnableDispatcher;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PanCakeActivity extends BaseActivity implements OnClickListener {

	public BalloonView balloonView;
	public RelativeLayout balloonContainer;
	public final static Object syncLock = new Object();
	public DelayHandler delayHandler;
	/**
	 * Drawable resource ids for card faces, shuffled once per onCreate so their order differs
	 * between launches.
	 */
	public ArrayList cardImages;
	public Context tableContext = null;

	public TableLayout cardTable;
	public Integer cardBackResId;
	/**
	 * Indexed [column][row]; each entry is a pair index from 0 to cardCount/2 - 1, and buildBoard
	 * gives every index to exactly two cells.
	 */
	public int[][] cardGrid;
	public final int[] starIds = { R.id.s1, R.id.s2, R.id.s3 };
	/**
	 * Static, so shared by every instance of this activity; both stay -1 until buildBoard first
	 * runs.
	 */
	public static int columns = -1;
	public static int rows = -1;
	/**
	 * Number of pairs on the board: 6 on easy (12 cards) and 10 on hard (20 cards), always
	 * cardCount / 2.
	 */
	public int totalPairs = 0;
	public int matchCount = 0;
	public boolean isActive = false;
	public int completedStars = 0;
	/**
	 * Stars earned so far; updateStars reads it, and reaching starIds.length (3) ends the round
	 * instead of dealing again.
	 */
	public int starCount = 0;
	public ExplosionEmitter2 pendingTask;
	public ExplosionEmitter2 backgroundTask;
	/**
	 * Set by onPause, onStop and onBackPressed and cleared by onResume; flipCard checks it before
	 * playing its sound.
	 */
	public boolean paused;
	public int screenHeight;
	public ClickRouter2 cardClickListener;
	public SettingsStore2 preferences;
	public SoundPlayer soundManager;
	public ConstraintLayout levelLayout;
	public ImageView easyButton, hardButton, spatulaView, backButton, choice1, choice2,
			choice3, choice4, star1, star2, star3;
	public FrameLayout adContainer;
	public ProgressTracker analytics;
	public Animation flipAnimation;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Android only accepts window features before content is set, so this must run ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		cardImages = new ArrayList();
		cardImages.add(new Integer(R.drawable.red_fruit));
		cardImages.add(new Integer(R.drawable.s_fruit1));
		cardImages.add(new Integer(R.drawable.s_fruit2));
		cardImages.add(new Integer(R.drawable.s_fruit3));
		cardImages.add(new Integer(R.drawable.s_fruit4));
		cardImages.add(new Integer(R.drawable.s_fruit6));
		cardImages.add(new Integer(R.drawable.s_fruit7));
		cardImages.add(new Integer(R.drawable.s_fruit8));
		cardImages.add(new Integer(R.drawable.s_fruit9));
		cardImages.add(new Integer(R.drawable.s_fruit10));
		cardImages.add(new Integer(R.drawable.s_fruit14));
		cardImages.add(new Integer(R.drawable.s_veg5));
		cardImages.add(new Integer(R.drawable.s_veg6));
		cardImages.add(new Integer(R.drawable.s_veg10));
		cardImages.add(new Integer(R.drawable.s_veg9));
		cardImages.add(new Integer(R.drawable.s_veg7));
		cardImages.add(new Integer(R.drawable.s_veg11));
		cardImages.add(new Integer(R.drawable.s_veg12));
		cardImages.add(new Integer(R.drawable.s_veg14));
		cardImages.add(new Integer(R.drawable.s_veg15));

		// Shuffled before any board is built, so every board in this session draws on the same
		// order.
		Collections.shuffle(cardImages);

		setContentView(R.layout.activity_pan_cake);

		if (preferences == null) {
			preferences = new SettingsStore2("pref_name", "pref_key");
		}
		ScreenHelper.setup(this);

		analytics = new ProgressTracker(this);
		paused = false;

		int random = (new Random()).nextInt(4);

		cardBackResId = R.drawable.pancake_1;

		delayHandler = new DelayHandler(this);
		soundManager = SoundPlayer.getInstance(this);

		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		balloonContainer = findViewById(R.id.balloonContainer);

		levelLayout = findViewById(R.id.lay_level);
		easyButton = findViewById(R.id.game_easy);
		hardButton = findViewById(R.id.game_hard);
		spatulaView = findViewById(R.id.spatula);
		choice1 = findViewById(R.id.c1);
		choice2 = findViewById(R.id.c2);
		choice3 = findViewById(R.id.c3);
		choice4 = findViewById(R.id.c4);
		star1 = findViewById(R.id.s1);
		star2 = findViewById(R.id.s2);
		star3 = findViewById(R.id.s3);
		backButton = findViewById(R.id.back);
		spatulaView.setOnClickListener(this);
		choice1.setOnClickListener(this);
		choice2.setOnClickListener(this);
		choice3.setOnClickListener(this);
		choice4.setOnClickListener(this);
		backButton.setOnClickListener(this);
		easyButton.setOnClickListener(this);
		hardButton.setOnClickListener(this);
		adContainer = findViewById(R.id.ad_view_container);
		this.cardClickListener = new ClickRouter2(this, 11);

		cardTable = findViewById(R.id.TableLayout03);
		cardTable.setLayoutParams(new BiasLayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Kept because buildBoard creates its views with this context and replaces cardTable on
		// every call.
		tableContext = cardTable.getContext();
		this.balloonView = new BalloonView(getApplicationContext());
		RandomUtil.applyLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, balloonView);
		balloonContainer.addView(balloonView);

		balloonView.listener = new PanCakeActivityListener(
				this);

		// Only the level chooser shows at first; no board exists until easy or hard is tapped.
		levelLayout.setVisibility(View.VISIBLE);
		soundManager.play(R.raw.chose_one_of_the_games);

		AppUtils.loadInterstitial(this);

		findViewById(R.id.lock).setOnClickListener(new ClickRouter(this, 13));
		AppHelper appHelper = new AppHelper();
		appHelper.updateSubscriptionUi(this, 7);
	}

	@Override
	public void onClick(final View view) {
		Animation bounceAnimation;
		bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
		bounceAnimation.setDuration(100);
		view.startAnimation(bounceAnimation);
		soundManager.play(R.raw.click);

		// Briefly making the view focusable lets it take focus from whatever held it, without
		// leaving it focusable in touch mode.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setFocusableInTouchMode(false);

		switch (view.getId()) {
		case R.id.spatula:
			// Swaps in a frame animation and starts it; the RunnableDispatcher posted one second
			// later receives the same drawable.
			spatulaView.setImageResource(R.drawable.panc_spatulaanimation);

			AnimationDrawable spatulaAnimation = (AnimationDrawable) spatulaView
					.getDrawable();
			spatulaAnimation.start();
			RunnableDispatcher spatulaRunnable = new RunnableDispatcher(22,
					this, spatulaAnimation);
			if (delayHandler != null)
				delayHandler.postDelayed(spatulaRunnable, 1000);
			break;
		case R.id.c1:
			wobbleView(choice1);
			break;
		case R.id.c2:
			wobbleView(choice2);
			break;
		case R.id.c3:
			wobbleView(choice3);
			break;
		case R.id.c4:
			wobbleView(choice4);
			break;
		case R.id.back:

			soundManager.play(R.raw.click);
			finish();
			overridePendingTransition(0, R.anim.slide_out_left);
			break;
		case R.id.game_easy:
			soundManager.play(R.raw.easy);
			// Level 1 makes startGame build the 4x3 board. Both level buttons are disabled so a
			// second tap cannot rebuild the board.
			GameConfig2.level = 1;
			startGame();
			levelLayout.setVisibility(View.GONE);
			easyButton.setEnabled(false);
			hardButton.setEnabled(false);
			delayHandler.postDelayed(new PanCakeRunnable(this, 0), 1000);
			break;
		case R.id.game_hard:
			soundManager.play(R.raw.hard);
			GameConfig2.level = 2;
			startGame();
			levelLayout.setVisibility(View.GONE);
			easyButton.setEnabled(false);
			hardButton.setEnabled(false);
			delayHandler.postDelayed(new PanCakeRunnable(this, 0), 1000);
			break;

		}
	}

	public final void wobbleView(final ImageView view) {
		// A translation with all four deltas at zero leaves the view in place, so any visible
		// wobble comes from AnimationHelper2.configure and the listener.
		TranslateAnimation wiggleAnimation = new TranslateAnimation(0f, 0f, 0f,
				0f);
		AnimationHelper2.configure(wiggleAnimation, 1000, -1, -1);
		view.startAnimation(wiggleAnimation);
		// Attaching the listener after startAnimation still catches its callbacks, because the
		// animation only begins on a later draw pass.
		wiggleAnimation
				.setAnimationListener(new AnimationCallback2(
                        10, this, view));
	}

	/**
	 * Sets up the game board by creating a new TableLayout programmatically
	 * and deals the shuffled card pairs into the grid.
	 * 
	 * @param columns number of card columns
	 * @param rows number of card rows
	 */
	public final void buildBoard(int columns, int rows) {
		// The static size fields are updated before the grid is allocated, so anything reading
		// them sees the board being built.
		PanCakeActivity.rows = rows;
		PanCakeActivity.columns = columns;
		cardGrid = new int[columns][rows];

		TableRow tableRow = findViewById(R.id.TableRow03);
		// Clearing the row and adding a fresh TableLayout replaces the previous board entirely on
		// each call.
		tableRow.removeAllViews();

		cardTable = new TableLayout(this.tableContext);
		tableRow.addView(cardTable);

		TableLayout tableView = cardTable;

		for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
			TableRow row = new TableRow(tableContext);

			row.setHorizontalGravity(Gravity.CENTER);
			row.setVerticalGravity(Gravity.CENTER);
			row.setGravity(Gravity.CENTER);

			for (int colIndex = 0; colIndex < columns; colIndex++) {
				FrameLayout cellFrame = new FrameLayout(tableContext);
				ImageView cardImage = new ImageView(tableContext);
				ImageView cardBg = new ImageView(tableContext);
				ImageView cardFrame = new ImageView(tableContext);
				cardImage.setImageResource(cardBackResId);
				// The id encodes the position: column 3, row 2 gives 302, so id / 100 is the
				// column and id % 100 the row while rows stay under 100.
				cardImage.setId(colIndex * 100 + rowIndex);

				// Width is screenHeight / rows and height is screenHeight / (rows + 1). For
				// example, 1080 px with 3 rows gives 360 x 270 cells, and with 4 rows 270 x 216.
				// One params object is shared by the frame and the image.
				ViewGroup.LayoutParams layoutParams = new TableRow.LayoutParams(
						screenHeight / rows,
						screenHeight / (rows + 1));
				((TableRow.LayoutParams) layoutParams).setMargins(10, 10, 10,
						10);
				cellFrame.setLayoutParams(layoutParams);
				cardImage.setLayoutParams(layoutParams);
				// Padding is one twentieth of the cell width; at 1080 px and 3 rows that is 1080 /
				// 3 / 20 = 18 px on each side.
				int cardPadding = screenHeight / rows / 20;
				cardImage.setPadding(cardPadding, cardPadding, cardPadding,
						cardPadding);
				cardImage.setOnClickListener(cardClickListener);
				// Two hidden image views are stacked over the card inside the FrameLayout, drawn
				// in the order they are added (later on top).
				cardBg.setVisibility(View.INVISIBLE);
				cardFrame.setVisibility(View.INVISIBLE);
				cellFrame.addView(cardImage);
				cellFrame.addView(cardBg);
				cellFrame.addView(cardFrame);
				row.addView(cellFrame);
			}
			tableView.addView(row);
		}

		this.pendingTask = null;

		try {
			int cardCount = columns * rows;
			Log.i("loadCards()", "size=" + cardCount);

			// Holds the values 0 to cardCount - 1. Each value is taken out exactly once, so after
			// the modulo step every pair index lands in exactly two cells.
			ArrayList<Integer> resourceList = new ArrayList<>();

			// Fill the list with one index per card
			for (int i = 0; i < cardCount; i++)
				resourceList.add(new Integer(i));

			Random rand = new Random();

			// Draw from the ArrayList to populate the card array
			for (int i = cardCount - 1; i >= 0; i--) {
				// At step i the list holds i + 1 values and nextInt(i) picks among the first i of
				// them; at i = 0 the single remaining value is taken.
				int idx = (i > 0) ? rand.nextInt(i) : 0;
				// Cell i maps to column i % columns and row i / columns, so with 4 columns i = 6
				// is [2][1]. The modulo folds 12 values into 6 pairs, e.g. 0 and 6 both become 0.
				cardGrid[i % columns][i / columns] = resourceList
						.remove(idx).intValue()
						% (cardCount / 2);

				// Debug output
				int col = i % columns;
				int row = i / columns;
				Log.i("loadCards()", "card[" + col + "][" + row + "]="
						+ cardGrid[i % columns][i
								/ columns]);
			}

		} catch (Exception e) {
			// On any exception the board stays as dealt so far, and unfilled cells keep Java's
			// default of 0.
			Log.e("loadCards()", e + "");
		}

	}

	/**
	 * Marks the earned stars, then either finishes the round or deals a new
	 * board.
	 */
	public final void updateStars() {
		int stars;
		// Recomputed here from the level, giving the same values startGame sets.
		totalPairs = (GameConfig2.level == 2) ? 10 : 6;
		for (stars = 0; stars < starIds.length; stars++) {
			if (stars < starCount) {
				// The sparkle target follows starCount, not the loop index, so it fires on the
				// newest star once per filled slot, e.g. twice on star2 when starCount is 2.
				if (starCount == 1) {
					showSparkle(star1);
				} else if (starCount == 2) {
					showSparkle(star2);
				} else if (starCount == 3) {
					showSparkle(star3);
				}
				((ImageView) findViewById(starIds[stars]))
						.setImageResource(R.drawable.star);
			}
		}

		// With all three stars the finishing PanCakeRunnable runs after 800 ms; otherwise the next
		// board is dealt at once.
		if (starCount >= starIds.length) {
			delayHandler.postDelayed(new PanCakeRunnable(this, 1),
					800);
		} else
			startGame();
	}

	public final void startGame() {
		// Hide the stars and display the game board
		balloonContainer.setVisibility(View.GONE);
		soundManager.play(R.raw.matchingpair);

		// Resets the per-board match tally before a fresh board is dealt.
		matchCount = 0;
		if (GameConfig2.level == 2) {
			totalPairs = 10;
			this.buildBoard(5, 4);
		} else {
			totalPairs = 6;
			this.buildBoard(4, 3);
		}
	}

	/**
	 * Static, so it takes the activity explicitly. The sound is skipped while paused, and
	 * flipAnimation is replaced on every flip, keeping only the latest.
	 */
	public static void flipCard(final PanCakeActivity game,
			final ImageView view) {
		if (!game.paused)
			game.soundManager.play(R.raw.wordpop);
		game.flipAnimation = AnimationUtils.loadAnimation(game,
				R.anim.flip);
		game.flipAnimation.setDuration(100);
		view.startAnimation(game.flipAnimation);
		game.flipAnimation
				.setAnimationListener(new PanCakeAnimationListener(
						game, view, 0));
	}

	public final void showSparkle(ImageView star) {
		soundManager.play(R.raw.drag_right);
		// Emits spark particles from the given star after playing its sound.
		ParticleEmitter emitter = new ParticleEmitter(this, 100,
				R.drawable.spark, 600);
		emitter.addVelocityRange(0.15f, 0.5f);
		emitter.start(star, 10);
	}

	@Override
	public final void onBackPressed() {
		// Clears every pending delayed post on delayHandler, so queued spatula or round runnables
		// never fire. Super is not called, so leaving is left to the ad listener.
		paused = true;
		delayHandler.removeCallbacksAndMessages(null);
		soundManager.stop();
		AppUtils.showInterstitialAd(this, new PanCakeActivityListener(
				this));
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Marks the game paused and cuts any playing sound whenever the activity leaves the
		// foreground.
		paused = true;
		soundManager.stop();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// System bars are hidden again each time the activity returns, and paused is cleared so
		// flip sounds play.
		ImmersiveModeHelper.hideSystemUi(this);
		paused = false;

	}

	@Override
	public final void onStop() {
		super.onStop();
		// Repeats the pause steps for when the activity is no longer visible.
		paused = true;
		soundManager.stop();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Re-hides the system bars whenever window focus changes, since dialogs or the system UI
		// can bring them back.
		ImmersiveModeHelper.hideSystemUi(this);
	}
}

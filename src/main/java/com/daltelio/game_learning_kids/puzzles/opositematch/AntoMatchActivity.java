/*
 * Runs a matching screen that deals shuffled cards three at a time. onCreate zips four parallel
 * resource arrays into 17 Margins cards and shuffles them. It then plays an intro sound and calls
 * loadNextCards. Each loadNextCards call clears the previous round, expands three cards into six
 * entries in currentRound, and after 500 ms passes control to an AntoMatchRunnable. nextCardIndex
 * is the cursor into the pool that carries over from round to round. Two coordinate helpers turn
 * slot numbers 1–3 and 4–6 into top-row and bottom-row pixel positions, using the screen size read
 * in onCreate.
 */
package com.daltelio.game_learning_kids.puzzles.opositematch;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.AntoMatchRunnable;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.Margins;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class AntoMatchActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    public static final int NO_VALUE = 0;
    public int selectedIndex = 0;
    public final Handler handler = new Handler();
    public int counter = 0;


    public LinearLayout pairsContainer;
    public SoundPlayer soundManager;
    public int screenHeight, screenWidth;

    /**
     * Picture resources for 17 cards. onCreate reads outlineResIds, audioResIdsA and audioResIdsB
     * at the same index, so all four arrays must keep the same length and order. If one of the
     * other arrays is shorter, the build loop throws ArrayIndexOutOfBoundsException; entries past
     * imageResIds.length are ignored.
     */
    public final int[] imageResIds = new int[]{R.drawable.anto_1,
            R.drawable.anto_2, R.drawable.anto_3, R.drawable.anto_4, R.drawable.anto_5, R.drawable.anto_6,
            R.drawable.anto_7, R.drawable.anto_8, R.drawable.anto_9, R.drawable.anto_10, R.drawable.anto_11, R.drawable.anto_13,
            R.drawable.anto_14, R.drawable.anto_15, R.drawable.anto_16, R.drawable.anto_17, R.drawable.anto_18,};

    public final int[] outlineResIds = new int[]{R.drawable.anto_o_1,
            R.drawable.anto_o_2, R.drawable.anto_o_3, R.drawable.anto_o_4, R.drawable.anto_o_5, R.drawable.anto_o_6,
            R.drawable.anto_o_7, R.drawable.anto_o_8, R.drawable.anto_o_9, R.drawable.anto_o_10, R.drawable.anto_o_11,
            R.drawable.anto_o_13, R.drawable.anto_o_14, R.drawable.anto_o_15, R.drawable.anto_o_16, R.drawable.anto_o_17,
            R.drawable.anto_o_18,};

    public final int[] audioResIdsA = new int[]{R.raw.color_white, R.raw.opposite_open, R.raw.shojaa, R.raw.beasy,
            R.raw.angry, R.raw.weakup, R.raw.fat, R.raw.opposite_long, R.raw.front, R.raw.opposite_big,
            R.raw.opposite_small, R.raw.opposite_slow, R.raw.opposite_full, R.raw.opposite_night, R.raw.opposite_light, R.raw.opposite_open, R.raw.true2};

    public final int[] audioResIdsB = new int[]{R.raw.color_black, R.raw.opposite_close,
            R.raw.afried, R.raw.nowork, R.raw.happy, R.raw.sleep, R.raw.thin, R.raw.opposite_short, R.raw.back2,
            R.raw.opposite_small, R.raw.opposite_big, R.raw.opposite_fast, R.raw.opposite_empty, R.raw.opposite_day,
            R.raw.opposite_heavy, R.raw.opposite_close, R.raw.wrong2};


    public ArrayList cardPool, unusedList, currentRound, pendingCards, tiles, resultCards;
    /** The catalogue entries of this game, found once when the first game ends (AntoMatchRunnable). */
    public ArrayList as1;
    public HashMap matchedMap;
    /**
     * Cursor into cardPool for the next card to deal. onCreate sets it to 0 and loadNextCards only
     * moves it forward.
     */
    public int nextCardIndex;
    public SettingsStore2 prefsStore;
    public ProgressTracker settingsHelper;
    public com.daltelio.game_learning_kids.ScreenHelper appPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_anto_match);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // A new store is created only when the field is still null, so an instance assigned before
        // onCreate is kept.
        if (prefsStore == null) {
            prefsStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        settingsHelper = new ProgressTracker(this);
        appPrefs = ScreenHelper.getInstance(this);


        // The screen size is read once here. getFirstRowCoords and getSecondRowCoords derive every
        // slot position from these two values, so they use the size at creation time.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;


        pairsContainer = findViewById(R.id.p_lay);


        ImageView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(this);


        tiles = new ArrayList<>();
        pendingCards = new ArrayList<>();
        resultCards = new ArrayList<>();
        matchedMap = new HashMap<>();

        // Initialize cardPool
        cardPool = new ArrayList<>();
        // Card i combines the picture, outline and both sounds found at index i of the four
        // arrays.
        for (int i = 0; i < imageResIds.length; i++) {
            cardPool.add(new Margins(
                    imageResIds[i],
                    outlineResIds[i],
                    audioResIdsA[i],
                    audioResIdsB[i]
            ));
        }
        // The shuffle makes the dealing order differ on each launch, and the cursor then starts at
        // the front of the shuffled pool.
        Collections.shuffle(cardPool);
        // Track index of next card to load
        nextCardIndex = 0;
        // Start with 3 cards

        soundManager = SoundPlayer.getInstance(this);
        // loadNextCards depends on pairsContainer and the lists created above, so it must run
        // after them.
        soundManager.playSound(R.raw.match_the_opposite);
        loadNextCards();
        AppUtils.loadInterstitial(this);

        AppHelper helper = new AppHelper();
        helper.updateSubscriptionUi(this,13);
    }


    /**
     * Starts a round. It empties the lists, map and views of the previous round, then takes up to
     * three cards from cardPool starting at nextCardIndex. It builds entries only when exactly
     * three were taken. With 17 cards, calls 1–5 deal three each; the sixth takes cards 15 and 16,
     * leaves nextCardIndex at 17 and currentRound empty; later calls take none. The
     * AntoMatchRunnable is posted in every case.
     */
    public final void loadNextCards()
    {

        tiles.clear();
        pendingCards.clear();
        resultCards.clear();
        matchedMap.clear();
        pairsContainer.removeAllViews();
        // Create a new list of results
        currentRound = new ArrayList<>();

        // Load the next three cards from the pool
        int startIndex = nextCardIndex;
        int pairs = 3;

        int[] resultArray = new int[6];

        ArrayList<Margins> batch = new ArrayList<>();
        Log.d("AntoMatchActivity", " done index " + nextCardIndex + " " + batch.size());
        // The size check stops copying at the end of the pool. nextCardIndex follows startIndex so
        // the next call resumes where this one stopped.
        for (int i = 0; i < pairs; i++) {
            if (startIndex < cardPool.size()) {
                batch.add((Margins) cardPool.get(startIndex));
                startIndex++;
                nextCardIndex = startIndex;
            }
        }

        ArrayList<Margins> objects = new ArrayList<>();

        if (batch.size() == 3) {
            int leftIdx = 0;
            int rightIdx = 0;

            // Slots alternate between two counters. Even slots 0, 2, 4 take a card's left and
            // right fields; odd slots 1, 3, 5 take the top and bottom fields of the same cards in
            // order. So slots 0/1 come from card 0, 2/3 from card 1 and 4/5 from card 2. Each
            // field is passed twice to the Margins constructor.
            for (int i = 0; i < 6; i++) {
                if (i == 0 || i == 2 || i == 4) {
                    // Left items
                    resultArray[i] = batch.get(rightIdx).left;
                    Margins obj = new Margins(
                            batch.get(rightIdx).left,  // marginStart
                            batch.get(rightIdx).left,  // marginTop
                            batch.get(rightIdx).right, // marginEnd
                            batch.get(rightIdx).right  // marginBottom
                    );

                    objects.add(obj);
                    rightIdx++;
                } else {
                    // Right items
                    resultArray[i] = batch.get(leftIdx).top;
                    Margins obj = new Margins(
                            batch.get(leftIdx).top,    // marginStart
                            batch.get(leftIdx).top,    // marginTop
                            batch.get(leftIdx).bottom, // marginEnd
                            batch.get(leftIdx).bottom  // marginBottom
                    );
                    objects.add(obj);

                    leftIdx++;
                }
            }

        }
        // This list is empty when fewer than three cards remained.
        currentRound = objects;
        // The delayed task goes through handler, so removeCallbacksAndMessages(null) in
        // onBackPressed cancels it if the player leaves within the 500 ms.
        handler.postDelayed(new AntoMatchRunnable(this, 1), 500L);

    }

    @Override
    public void onClick(View v) {


        // Every clicked view gets a 100 ms bounce. Only the back button then does anything more.
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        clickAnim.setDuration(100);
        v.startAnimation(clickAnim);

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                soundManager.playSound(R.raw.click);
                break;


        }
    }

    /**
     * Releases sound and clears every pending handler task, including a queued AntoMatchRunnable,
     * then hands control to the interstitial step. This method does not call super.onBackPressed
     * or finish the activity itself.
     */
    @Override
    public final void onBackPressed() {
        soundManager.release();
        overridePendingTransition(0, R.anim.slide_out_left);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        AppUtils.showInterstitialAd(this, new ActivityCallback(this,1));

    }

    /**
     * Gives top-row positions for slots 1–3. x starts at screenWidth/6 and steps by
     * screenWidth/3.5, truncated; y is screenHeight/15. For 1920×1080 this gives x = 320, 868,
     * 1416 and y = 72. Any other slot number returns {0, 0}.
     */
    public final int[] getFirstRowCoords(int imageNumber) {

        int[] coords = new int[2];

        int padding = screenWidth / 3 / 2;     // Left padding
        int topPadding = screenHeight / 3 / 2; // Optional top padding

        int spacing = (int) (screenWidth / 3.5); // Horizontal spacing between images
        int verticalSpacing = screenHeight / 15;
        int spaceBW=screenWidth/5;

        // Coordinates for each image


        if (imageNumber == 1) {
            coords[0] = padding;
            coords[1] = verticalSpacing;
            AnimationHelper2.logValue(new StringBuilder(" Image 1 X ").append(coords[0]).append(" Y "), coords[1], "AntoMatchActivity");
        } else if (imageNumber == 2) {
            coords[0] = padding + spacing;
            coords[1] = verticalSpacing;
            AnimationHelper2.logValue(new StringBuilder(" Image 2 X ").append(coords[0]).append(" Y "), coords[1], "AntoMatchActivity");
        } else if (imageNumber == 3) {
            coords[0] = padding + spacing * 2;
            coords[1] = verticalSpacing;
            AnimationHelper2.logValue(new StringBuilder(" Image 3 X ").append(coords[0]).append(" Y "), coords[1], "AntoMatchActivity");
        }

        return coords;
    }

    /**
     * Gives bottom-row positions for slots 4–6, using the same x steps as the top row. Here y =
     * screenHeight/6 + 2 × (screenHeight/6) + screenHeight/12, each with integer division; for a
     * height of 1080 that is 180 + 360 + 90 = 630. Other slot numbers return {0, 0}.
     */
    public final int[] getSecondRowCoords(int imageNumber) {
        int[] coords = new int[2];

        int padding = screenWidth / 3 / 2;     // Left padding
        int topPadding = screenHeight / 3 / 2; // Optional top padding

        int spacing = (int) (screenWidth / 3.5); // Horizontal spacing between images
        int verticalSpacing = screenHeight/6;
        int spaceBW=screenWidth/5;

        if (imageNumber == 4) {
            coords[0] = padding;
            coords[1] = topPadding + verticalSpacing*2 + verticalSpacing /2;
            AnimationHelper2.logValue(new StringBuilder(" Image 4 X ").append(coords[0]).append(" Y "), coords[1], "AntoMatchActivity");
        } else if (imageNumber == 5) {
            coords[0] = padding + spacing;
            coords[1] = topPadding + verticalSpacing*2 + verticalSpacing /2;
            AnimationHelper2.logValue(new StringBuilder(" Image 5 X ").append(coords[0]).append(" Y "), coords[1], "AntoMatchActivity");
        } else if (imageNumber == 6) {
            coords[0] = padding + spacing * 2;
            coords[1] = topPadding + verticalSpacing*2+ verticalSpacing /2;
            AnimationHelper2.logValue(new StringBuilder(" Image 6 X ").append(coords[0]).append(" Y "), coords[1], "AntoMatchActivity");
        }

        return coords;
    }


    /**
     * Returns true for every action, so any view using this listener consumes all of its touch
     * events, and no case acts on them.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                break;

        }
        return true;
    }

    /**
     * Immersive mode is applied again on resume and on every focus change, because the system bars
     * can reappear after the window loses focus.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}

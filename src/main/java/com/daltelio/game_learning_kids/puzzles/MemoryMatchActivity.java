/*
 * Runs a pairs-memory screen. onCreate inflates the layout, wires the back button and every grid
 * child, sizes the smiley row and each card from the display metrics, then calls resetBoard to
 * deal a board. resetBoard picks one of ten picture categories, supplies its six pictures twice,
 * shuffles them and writes each entry's image and label onto the grid children in order, all with
 * one randomly chosen card back. Card taps go to ClickHandler2 instances, while this class's
 * onClick reacts only to the back button. Game state is kept in public fields, and updateSmileys
 * turns matchCount into the row of smiley icons.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.ClickHandler2;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.IndexedLabel2;
import com.daltelio.game_learning_kids.Intrinsics;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MemoryMatchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Its children are the cards, and resetBoard reads one entry from cards per child by position,
     * so the grid must not have more children than entries dealt into cards.
     */
    public GridLayout cardGrid;
    public ImageView backButton;
    public LinearLayout smileyContainer;
    public SoundPlayer soundPlayer;
    /**
     * Raw list whose entries are read back as IndexedLabel2. resetBoard replaces it with a fresh
     * list on every deal, so a reference held to an older list no longer reflects the board.
     */
    public ArrayList cards;

    /**
     * The two current selections; resetBoard clears both to null so a new board starts with
     * nothing picked.
     */
    public View firstCard, secondCard;
    /**
     * score and attempts are only read in this class, when the back button passes them to
     * resultDialog.
     */
    public int score = 0;
    public static final int EMPTY_STATE = 0;
    /**
     * resetBoard sets this back to true so a fresh board starts out accepting flips.
     */
    public boolean canFlip = true;
    /**
     * Number of smileys shown as earned. resetBoard does not zero it, so the smiley row keeps the
     * running count across boards.
     */
    public int matchCount = 0;
    public int attempts = 0;
    public ScriptFunction resultDialog;
    /**
     * Created in onCreate only if still null, from a fixed name and key pair.
     */
    public ItemMapper subscriptionPrefs;


    /**
     * Deals a new board: the sound plays and the smileys are redrawn from the current matchCount,
     * then the selection state is cleared before the card list is rebuilt, shuffled and written to
     * the grid.
     */
    public final void resetBoard() {

        soundPlayer.playSound(R.raw.matchingpair);
        updateSmileys();
        firstCard = null;
        secondCard = null;
        canFlip = true;
        cards = new ArrayList<IndexedLabel2>();
        // Chooses which of the ten picture sets to deal; only values 1 to 10 reach a case. The
        // grid loop below reads one entry per grid child, so the chosen case must supply at least
        // as many entries as the grid has children.
        int category = Intrinsics.randomInt(10, 1);
        switch (category) {
            // Every case passes the same six drawable and label pairs twice, twelve calls in all,
            // so each picture appears on two cards with identical labels, and those labels become
            // the view tags the two cards of a pair share.
            case 1: // Category A
                DebugLog.addItem(R.drawable.item_a_1, "a1", cards);
                DebugLog.addItem(R.drawable.item_a_2, "a2", cards);
                DebugLog.addItem(R.drawable.item_a_3, "a3", cards);
                DebugLog.addItem(R.drawable.item_a_4, "a4", cards);
                DebugLog.addItem(R.drawable.item_a_5, "a5", cards);
                DebugLog.addItem(R.drawable.item_a_6, "a6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_a_1, "a1", cards);
                DebugLog.addItem(R.drawable.item_a_2, "a2", cards);
                DebugLog.addItem(R.drawable.item_a_3, "a3", cards);
                DebugLog.addItem(R.drawable.item_a_4, "a4", cards);
                DebugLog.addItem(R.drawable.item_a_5, "a5", cards);
                DebugLog.addItem(R.drawable.item_a_6, "a6", cards);
                break;

            case 2: // Category B
                DebugLog.addItem(R.drawable.item_b_1, "b1", cards);
                DebugLog.addItem(R.drawable.item_b_2, "b2", cards);
                DebugLog.addItem(R.drawable.item_b_3, "b3", cards);
                DebugLog.addItem(R.drawable.item_b_4, "b4", cards);
                DebugLog.addItem(R.drawable.item_b_5, "b5", cards);
                DebugLog.addItem(R.drawable.item_b_6, "b6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_b_1, "b1", cards);
                DebugLog.addItem(R.drawable.item_b_2, "b2", cards);
                DebugLog.addItem(R.drawable.item_b_3, "b3", cards);
                DebugLog.addItem(R.drawable.item_b_4, "b4", cards);
                DebugLog.addItem(R.drawable.item_b_5, "b5", cards);
                DebugLog.addItem(R.drawable.item_b_6, "b6", cards);
                break;

            case 3: // Category C
                DebugLog.addItem(R.drawable.item_c_1, "c1", cards);
                DebugLog.addItem(R.drawable.item_c_2, "c2", cards);
                DebugLog.addItem(R.drawable.item_c_3, "c3", cards);
                DebugLog.addItem(R.drawable.item_c_4, "c4", cards);
                DebugLog.addItem(R.drawable.item_c_5, "c5", cards);
                DebugLog.addItem(R.drawable.item_c_6, "c6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_c_1, "c1", cards);
                DebugLog.addItem(R.drawable.item_c_2, "c2", cards);
                DebugLog.addItem(R.drawable.item_c_3, "c3", cards);
                DebugLog.addItem(R.drawable.item_c_4, "c4", cards);
                DebugLog.addItem(R.drawable.item_c_5, "c5", cards);
                DebugLog.addItem(R.drawable.item_c_6, "c6", cards);
                break;

            case 4: // Category D
                DebugLog.addItem(R.drawable.item_d_1, "d1", cards);
                DebugLog.addItem(R.drawable.item_d_2, "d2", cards);
                DebugLog.addItem(R.drawable.item_d_3, "d3", cards);
                DebugLog.addItem(R.drawable.item_d_4, "d4", cards);
                DebugLog.addItem(R.drawable.item_d_5, "d5", cards);
                DebugLog.addItem(R.drawable.item_d_6, "d6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_d_1, "d1", cards);
                DebugLog.addItem(R.drawable.item_d_2, "d2", cards);
                DebugLog.addItem(R.drawable.item_d_3, "d3", cards);
                DebugLog.addItem(R.drawable.item_d_4, "d4", cards);
                DebugLog.addItem(R.drawable.item_d_5, "d5", cards);
                DebugLog.addItem(R.drawable.item_d_6, "d6", cards);
                break;

            case 5: // Category E
                DebugLog.addItem(R.drawable.item_e_1, "e1", cards);
                DebugLog.addItem(R.drawable.item_e_2, "e2", cards);
                DebugLog.addItem(R.drawable.item_e_3, "e3", cards);
                DebugLog.addItem(R.drawable.item_e_4, "e4", cards);
                DebugLog.addItem(R.drawable.item_e_5, "e5", cards);
                DebugLog.addItem(R.drawable.item_e_6, "e6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_e_1, "e1", cards);
                DebugLog.addItem(R.drawable.item_e_2, "e2", cards);
                DebugLog.addItem(R.drawable.item_e_3, "e3", cards);
                DebugLog.addItem(R.drawable.item_e_4, "e4", cards);
                DebugLog.addItem(R.drawable.item_e_5, "e5", cards);
                DebugLog.addItem(R.drawable.item_e_6, "e6", cards);
                break;

            case 6: // Category F
                DebugLog.addItem(R.drawable.item_f_1, "f1", cards);
                DebugLog.addItem(R.drawable.item_f_2, "f2", cards);
                DebugLog.addItem(R.drawable.item_f_3, "f3", cards);
                DebugLog.addItem(R.drawable.item_f_4, "f4", cards);
                DebugLog.addItem(R.drawable.item_f_5, "f5", cards);
                DebugLog.addItem(R.drawable.item_f_6, "f6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_f_1, "f1", cards);
                DebugLog.addItem(R.drawable.item_f_2, "f2", cards);
                DebugLog.addItem(R.drawable.item_f_3, "f3", cards);
                DebugLog.addItem(R.drawable.item_f_4, "f4", cards);
                DebugLog.addItem(R.drawable.item_f_5, "f5", cards);
                DebugLog.addItem(R.drawable.item_f_6, "f6", cards);
                break;

            case 7: // Category G
                DebugLog.addItem(R.drawable.item_g_1, "g1", cards);
                DebugLog.addItem(R.drawable.item_g_2, "g2", cards);
                DebugLog.addItem(R.drawable.item_g_3, "g3", cards);
                DebugLog.addItem(R.drawable.item_g_4, "g4", cards);
                DebugLog.addItem(R.drawable.item_g_5, "g5", cards);
                DebugLog.addItem(R.drawable.item_g_6, "g6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_g_1, "g1", cards);
                DebugLog.addItem(R.drawable.item_g_2, "g2", cards);
                DebugLog.addItem(R.drawable.item_g_3, "g3", cards);
                DebugLog.addItem(R.drawable.item_g_4, "g4", cards);
                DebugLog.addItem(R.drawable.item_g_5, "g5", cards);
                DebugLog.addItem(R.drawable.item_g_6, "g6", cards);
                break;

            case 8: // Category H
                DebugLog.addItem(R.drawable.item_h_1, "h1", cards);
                DebugLog.addItem(R.drawable.item_h_2, "h2", cards);
                DebugLog.addItem(R.drawable.item_h_3, "h3", cards);
                DebugLog.addItem(R.drawable.item_h_4, "h4", cards);
                DebugLog.addItem(R.drawable.item_h_5, "h5", cards);
                DebugLog.addItem(R.drawable.item_h_6, "h6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_h_1, "h1", cards);
                DebugLog.addItem(R.drawable.item_h_2, "h2", cards);
                DebugLog.addItem(R.drawable.item_h_3, "h3", cards);
                DebugLog.addItem(R.drawable.item_h_4, "h4", cards);
                DebugLog.addItem(R.drawable.item_h_5, "h5", cards);
                DebugLog.addItem(R.drawable.item_h_6, "h6", cards);
                break;

            case 9: // Category I
                DebugLog.addItem(R.drawable.item_i_1, "i1", cards);
                DebugLog.addItem(R.drawable.item_i_2, "i2", cards);
                DebugLog.addItem(R.drawable.item_i_3, "i3", cards);
                DebugLog.addItem(R.drawable.item_i_4, "i4", cards);
                DebugLog.addItem(R.drawable.item_i_5, "i5", cards);
                DebugLog.addItem(R.drawable.item_i_6, "i6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_i_1, "i1", cards);
                DebugLog.addItem(R.drawable.item_i_2, "i2", cards);
                DebugLog.addItem(R.drawable.item_i_3, "i3", cards);
                DebugLog.addItem(R.drawable.item_i_4, "i4", cards);
                DebugLog.addItem(R.drawable.item_i_5, "i5", cards);
                DebugLog.addItem(R.drawable.item_i_6, "i6", cards);
                break;

            case 10: // Category J
                DebugLog.addItem(R.drawable.item_j_1, "j1", cards);
                DebugLog.addItem(R.drawable.item_j_2, "j2", cards);
                DebugLog.addItem(R.drawable.item_j_3, "j3", cards);
                DebugLog.addItem(R.drawable.item_j_4, "j4", cards);
                DebugLog.addItem(R.drawable.item_j_5, "j5", cards);
                DebugLog.addItem(R.drawable.item_j_6, "j6", cards);
                // Add pairs
                DebugLog.addItem(R.drawable.item_j_1, "j1", cards);
                DebugLog.addItem(R.drawable.item_j_2, "j2", cards);
                DebugLog.addItem(R.drawable.item_j_3, "j3", cards);
                DebugLog.addItem(R.drawable.item_j_4, "j4", cards);
                DebugLog.addItem(R.drawable.item_j_5, "j5", cards);
                DebugLog.addItem(R.drawable.item_j_6, "j6", cards);
                break;

            default:
                break;
        }


        // Shuffling after both copies are added spreads each pair across random positions; without
        // it the two halves would land in the same order, for example a1 at position 0 and again
        // at position 6.
        Collections.shuffle(cards);

        // Set background for all tiles based on the selected effect
        int effect = new Random().nextInt(4) + 1; // Random value between 1 and 4
        int backgroundResId;
        // One back image is chosen per deal and applied to every card, so all cards look the same
        // within a board and the look can change between boards.
        switch (effect) {
            case 1:
                backgroundResId = R.drawable.card_1;
                break;
            case 2:
                backgroundResId = R.drawable.card_2;
                break;
            case 3:
                backgroundResId = R.drawable.card_3;
                break;
            case 4:
                backgroundResId = R.drawable.card_4;
                break;
            default:
                backgroundResId = R.drawable.card_1;
                break;
        }

        // Position i in the shuffled list maps to grid child i. A card hidden or disabled on the
        // previous board is made visible and enabled again here.
        for (int i = 0; i < cardGrid.getChildCount(); i++) {
            ImageView card = (ImageView) cardGrid.getChildAt(i);
            card.setVisibility(View.VISIBLE);
            card.setEnabled(true);
            // The IndexedLabel2 index field is used as the drawable resource and the label as the
            // view tag, so the two cards of a pair carry equal tags.
            card.setImageResource(((IndexedLabel2) cards.get(i)).index);
            card.setTag(((IndexedLabel2) cards.get(i)).label);
            card.setBackgroundResource(backgroundResId); // Set background effect for the card
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, which is why
        // this comes ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before the layout is inflated; immersive mode is applied
        // separately in onResume and onWindowFocusChanged.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_memory_match);
        // Must be obtained before resetBoard runs, since resetBoard plays a sound through it.
        soundPlayer = SoundPlayer.getInstance(this);

        // Built once per activity and used only when the back button shows the result.
        resultDialog = new ScriptFunction(this);
        if (this.subscriptionPrefs == null) {
            this.subscriptionPrefs = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }

        ScreenHelper.configure(this);
        // Initialize UI components
        backButton = findViewById(R.id.back);
        cardGrid = findViewById(R.id.grid);
        // Must be found before resetBoard, because updateSmileys reads its children.
        smileyContainer = findViewById(R.id.smiley_container);

        // Set click listeners
        backButton.setOnClickListener(this);

        for (int i = 0; i < cardGrid.getChildCount(); i++) {
            // Every grid child gets its own listener instance built with this activity and the
            // value 6, so card taps do not reach onClick.
            cardGrid.getChildAt(i).setOnClickListener(new ClickHandler2(this, 6));
        }


        // Get screen dimensions
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics come from the default display; heightPixels and widthPixels give the screen size
        // in pixels used for the sizing below.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);

        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;

        // Set heights dynamically
        smileyContainer.getLayoutParams().height = screenHeight / 8;
        // The smiley row gets an eighth of the height, and two ninths are subtracted before
        // splitting the rest into three card rows; on a 1920 by 1080 screen the row is 240 px, the
        // remaining height is 1920 - 426 = 1494, and each card is 498 px tall.
        int remainingHeight = screenHeight - (2 * (screenHeight / 9));
        // Width loses one ninth and the rest is split into four columns; for 1080 px that is 1080
        // - 120 = 960, or 240 px per card, sizing three rows of four, twelve cards in all,
        // matching the twelve entries each category supplies.
        int remainingWidth = screenWidth - (screenWidth / 9);

        // Sizes are written into each child's existing layout params before resetBoard deals the
        // first board.
        for (int i = 0; i < cardGrid.getChildCount(); i++) {
            cardGrid.getChildAt(i).getLayoutParams().height = remainingHeight / 3;
            cardGrid.getChildAt(i).getLayoutParams().width = remainingWidth / 4;
        }

        // Initialize the game board
        resetBoard();

        // Load interstitial ad
        Analytics.loadInterstitial(this);


        new AppHelper().updateSubscriptionUi(this, 13);
    }

    // Update smiley UI based on progress
    public final void updateSmileys() {
        // The first matchCount smileys show the earned image at full scale and the rest show the
        // empty image at 0.7 scale; with matchCount 3 and six children, indices 0 to 2 are full
        // size and 3 to 5 are shrunk.
        for (int i = 0; i < smileyContainer.getChildCount(); i++) {
            if (i < matchCount) {
                ((ImageView) smileyContainer.getChildAt(i)).setImageResource(R.drawable.smiley_1);
                ((ImageView) smileyContainer.getChildAt(i)).setScaleX(1.0f);
                ((ImageView) smileyContainer.getChildAt(i)).setScaleY(1.0f);
            } else {
                ((ImageView) smileyContainer.getChildAt(i)).setImageResource(R.drawable.smiley_0);
                ((ImageView) smileyContainer.getChildAt(i)).setScaleX(0.7f);
                ((ImageView) smileyContainer.getChildAt(i)).setScaleY(0.7f);
            }
        }
        // Only the most recently earned smiley, at index matchCount - 1, gets the zoom animation.
        // matchCount 0 would give index -1, which the inner check skips, and a matchCount above
        // the child count fails the outer check, so for matchCount from 1 up to the child count
        // the index is valid.
        if (matchCount - 1 < smileyContainer.getChildCount()) {
            if (matchCount != 0) {
                ((ImageView) smileyContainer.getChildAt(matchCount - 1)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom));
            }
        }
    }

    // Handle back button press
    @Override
    public final void onBackPressed() {
        // The order here is the result with score and attempts first, then the sound player
        // released, then Analytics given a CaseRunner. super.onBackPressed is not called, so the
        // default back handling does not run from this method.
        resultDialog.showResult(score, attempts, getString(R.string.pu_find_pair), false);
        soundPlayer.release();
        Analytics.showInterstitialAd(this, new CaseRunner(this, 25));
    }

    // Handle button clicks
    @Override
    public void onClick(View view) {
        // Every click reaching this listener plays the click sound before the id is checked.
        soundPlayer.playSound(R.raw.click);
        // Only R.id.back is handled; any other view that reaches this listener just gets the click
        // sound.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                soundPlayer.playSound(R.raw.click);
                break;
        }
    }

    @Override
    public final void onResume() {
        // Immersive mode is reapplied on every resume and again whenever focus changes, so it is
        // set again each time the activity comes back to the foreground or regains focus.
        super.onResume();
        ActivityUtils.applyImmersiveMode(this);

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.applyImmersiveMode(this);
    }
}

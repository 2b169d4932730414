/*
 * Runs an odd-one-out sorting game on a three-by-three shelf. Each row is given a category (fish,
 * fruit or other items), and only the first slot of each row shows an item. Four option images are
 * offered: three from one category plus one odd item. setupRound builds and shuffles the three
 * item lists, picks one of three row orders and calls the matching variant method. That method
 * reads roundType to pick the options, stores the odd item's category in correctTag and enables
 * the two empty slots of the row with that category. Timed steps are posted as numbered
 * ShelvesActionRunnable actions on one shared handler, which onStop clears and onRestart refills;
 * isPaused, set by onPause and onStop, mutes the success sound.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ClickReenableTask;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.GameItem;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.ShelvesActionRunnable;
import com.daltelio.game_learning_kids.ScratchRevealView;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.ShelvesAnimationListener;
import com.daltelio.game_learning_kids.ActivityActions;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameDragListener2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Serves as the click listener for the back button and the four option images, all registered in
 * onCreate.
 */
public class WhichDoesNotBelongsShelvesActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Built in onCreate with the application context, sized to fill balloonContainer, and given an
     * ActivityActions listener with 2.
     */
    public BalloonView balloonView;
    public RelativeLayout balloonContainer;
    /**
     * shelfSlotRC is the slot in row R and column C of the shelf; itemImage1 to itemImage4 are the
     * four options, in the same order as currentOptions after its shuffle.
     */
    public ImageView handImage, itemImage1, itemImage2, itemImage3, itemImage4,
            sandImage,
            shelfSlot11, shelfSlot12, shelfSlot13,
            shelfSlot21, shelfSlot22, shelfSlot23,
            shelfSlot31, shelfSlot32, shelfSlot33,
            objectImage1, objectImage2, objectImage3, objectImage4, objectImage5,
            objectImage6, objectImage7, objectImage8, objectImage9,
            curtainLeft, curtainRight, backButton, dragHint;
    /**
     * scratchLayout stays hidden during the first round's intro, and onRestart reads its
     * visibility to tell whether that intro is still pending.
     */
    public ConstraintLayout scratchLayout, trayLayout;

    /**
     * The three source lists are rebuilt and reshuffled on every setupRound call; currentOptions
     * holds the round's four options, with index i shown on itemImage(i + 1).
     */
    public ArrayList<GameItem> fishItems, fruitItems,
            otherItems,
            currentOptions;

    /**
     * scratchContainer holds at most one ScratchRevealView at a time, because showScratchScene
     * empties it before adding a new one.
     */
    public LinearLayout scratchContainer, layerContainer;

    public Drawable drawable;

    /**
     * Holds 1, 2 or 3: the row order setupRound picked. 1 gives fish, fruit, other; 2 gives fruit,
     * other, fish; 3 gives other, fish, fruit.
     */
    public int variantIndex = 0;
    /**
     * correctTag is the category of the round's odd option. score gains 1 for each right tap and
     * loses 1 for each wrong tap, with no lower bound.
     */
    public int correctTag = 0, score;
    /**
     * roundType selects one of six option sets (0 to 5) in each variant method. onRestart compares
     * it with roundCount and only resumes while roundCount is below 6. wrongCount starts at 0 and
     * is saved on back.
     */
    public int roundCount = 0, wrongCount, roundType = 0;
    /**
     * skipFeedback, when true, keeps the other options tappable after a right answer.
     * hasShownIntro makes the intro run only on the first setupRound call.
     */
    public boolean isPaused = false, hasShownIntro = false, skipFeedback = false, roundStarted = false;
    /**
     * Every delayed game step goes through this handler, so one removeCallbacksAndMessages(null)
     * in onStop cancels all of them at once.
     */
    public final Handler handler = new Handler();
    /**
     * musicPlayer is a separate SoundPlayer instance, while soundPlayer (below) comes from
     * SoundPlayer.getInstance and plays the effects and feedback clips.
     */
    public SoundPlayer musicPlayer;

    /**
     * Used only in onBackPressed, to save the wrong count, score and game label before the ad
     * runs.
     */
    public ProgressTracker exitDialog;
    public View overlayView;

    /**
     * Replaced by a new view each time showScratchScene runs.
     */
    public ScratchRevealView scratchOverlay;
    /**
     * The six slots in columns 2 and 3: the same slots that setupRound empties each round, and the
     * only ones the variant methods enable.
     */
    public final int[] holeIds = {
            R.id.shelve12, R.id.shelve13,
            R.id.shelve22, R.id.shelve23,
            R.id.shelve32, R.id.shelve33
    };

    /**
     * Set to true in onCreate.
     */
    public boolean isActive;
    public SoundPlayer soundPlayer;

    /* ================= ROUND ================= */

    public final void setupRound() {


        // A fresh list is built each round and its items get category 1; fruits get 2 and the
        // other items 3. Slot and option tags compare these numbers, so the three lists must not
        // share a category.
        fishItems = new ArrayList<>();
        fishItems.clear();
        AnimatorFactory.addItem(R.drawable.fish1, 1, fishItems);
        AnimatorFactory.addItem(R.drawable.fish2, 1, fishItems);
        AnimatorFactory.addItem(R.drawable.fish3, 1, fishItems);
        AnimatorFactory.addItem(R.drawable.fish4, 1, fishItems);
        AnimatorFactory.addItem(R.drawable.fish5, 1, fishItems);
        AnimatorFactory.addItem(R.drawable.fish6, 1, fishItems);
        AnimatorFactory.addItem(R.drawable.fish7, 1, fishItems);
        AnimatorFactory.addItem(R.drawable.fish8, 1, fishItems);
        // Shuffling makes indexes 0 to 3 pick different pictures each round, so the same get(n)
        // calls show new items.
        Collections.shuffle(fishItems);

        fruitItems = new ArrayList<>();
        fruitItems.clear();
        AnimatorFactory.addItem(R.drawable.s_fruit1, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit2, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit3, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit4, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit6, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit9, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit10, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit11, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit14, 2, fruitItems);
        AnimatorFactory.addItem(R.drawable.s_fruit15, 2, fruitItems);
        Collections.shuffle(fruitItems);

        otherItems = new ArrayList<>();
        otherItems.clear();
        AnimatorFactory.addItem(R.drawable.item_c_1, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_c_4, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_c_6, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_d_1, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_d_5, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_e_1, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_e_3, 3, otherItems);

        AnimatorFactory.addItem(R.drawable.item_c_3, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_d_3, 3, otherItems);
        AnimatorFactory.addItem(R.drawable.item_d_6, 3, otherItems);
        Collections.shuffle(otherItems);

        // Every branch below sets column 1 again and then clears columns 2 and 3. Because option
        // is always 1, 2 or 3, these nine assignments never last past the branch.
        shelfSlot11.setImageResource(fishItems.get(0).imageRes);
        shelfSlot12.setImageResource(fishItems.get(1).imageRes);
        shelfSlot13.setImageResource(fishItems.get(2).imageRes);
        shelfSlot21.setImageResource(fruitItems.get(0).imageRes);
        shelfSlot22.setImageResource(fruitItems.get(1).imageRes);
        shelfSlot23.setImageResource(fruitItems.get(2).imageRes);
        shelfSlot31.setImageResource(otherItems.get(0).imageRes);
        shelfSlot32.setImageResource(otherItems.get(1).imageRes);
        shelfSlot33.setImageResource(otherItems.get(2).imageRes);

        // Randomly choose which category starts each shelf row
        int option = new Random().nextInt(3) + 1;
        // nextInt(3) returns 0 to 2, so option is 1, 2 or 3 and exactly one branch runs.
        variantIndex = option;
        // Row order fish, fruit, other. Each row's tag comes from its first item, so rows carry 1,
        // 2 and 3.
        if (option == 1) {
            shelfSlot11.setImageResource(fishItems.get(0).imageRes);
            shelfSlot21.setImageResource(fruitItems.get(0).imageRes);
            shelfSlot31.setImageResource(otherItems.get(0).imageRes);
            // All three slots in a row, including the two that are about to be emptied, carry the
            // row's category as their tag.
            shelfSlot11.setTag(fishItems.get(0).category);
            shelfSlot12.setTag(fishItems.get(0).category);
            shelfSlot13.setTag(fishItems.get(0).category);
            shelfSlot21.setTag(fruitItems.get(0).category);
            shelfSlot22.setTag(fruitItems.get(0).category);
            shelfSlot23.setTag(fruitItems.get(0).category);
            shelfSlot31.setTag(otherItems.get(0).category);
            shelfSlot32.setTag(otherItems.get(0).category);
            shelfSlot33.setTag(otherItems.get(0).category);
            // The variant only sets the options and the slot enabled states. It does not touch the
            // shelf images, which are cleared right after it returns.
            setupRoundVariantA();
            // Emptying columns 2 and 3 leaves one example per row and six empty slots to fill,
            // matching holeIds.
            shelfSlot12.setImageResource(0);
            shelfSlot13.setImageResource(0);
            shelfSlot22.setImageResource(0);
            shelfSlot23.setImageResource(0);
            shelfSlot32.setImageResource(0);
            shelfSlot33.setImageResource(0);

        } else if (option == 2) {
            shelfSlot11.setImageResource(fruitItems.get(0).imageRes);
            shelfSlot21.setImageResource(otherItems.get(0).imageRes);
            shelfSlot31.setImageResource(fishItems.get(0).imageRes);
            shelfSlot11.setTag(fruitItems.get(0).category);
            shelfSlot12.setTag(fruitItems.get(0).category);
            shelfSlot13.setTag(fruitItems.get(0).category);
            shelfSlot21.setTag(otherItems.get(0).category);
            shelfSlot22.setTag(otherItems.get(0).category);
            shelfSlot23.setTag(otherItems.get(0).category);
            shelfSlot31.setTag(fishItems.get(0).category);
            shelfSlot32.setTag(fishItems.get(0).category);
            shelfSlot33.setTag(fishItems.get(0).category);
            setupRoundVariantB();
            shelfSlot12.setImageResource(0);
            shelfSlot13.setImageResource(0);
            shelfSlot22.setImageResource(0);
            shelfSlot23.setImageResource(0);
            shelfSlot32.setImageResource(0);
            shelfSlot33.setImageResource(0);

        } else if (option == 3) {
            shelfSlot11.setImageResource(otherItems.get(0).imageRes);
            shelfSlot21.setImageResource(fishItems.get(0).imageRes);
            shelfSlot31.setImageResource(fruitItems.get(0).imageRes);
            shelfSlot11.setTag(otherItems.get(0).category);
            shelfSlot12.setTag(otherItems.get(0).category);
            shelfSlot13.setTag(otherItems.get(0).category);
            shelfSlot21.setTag(fishItems.get(0).category);
            shelfSlot22.setTag(fishItems.get(0).category);
            shelfSlot23.setTag(fishItems.get(0).category);
            shelfSlot31.setTag(fruitItems.get(0).category);
            shelfSlot32.setTag(fruitItems.get(0).category);
            shelfSlot33.setTag(fruitItems.get(0).category);
            setupRoundVariantC();
            shelfSlot12.setImageResource(0);
            shelfSlot13.setImageResource(0);
            shelfSlot22.setImageResource(0);
            shelfSlot23.setImageResource(0);
            shelfSlot32.setImageResource(0);
            shelfSlot33.setImageResource(0);

        }

        // onCreate registers click listeners on these options, and that makes them clickable. This
        // later call therefore leaves the options untappable when a round begins; lockOptions
        // changes the state afterwards.
        itemImage1.setClickable(false);
        itemImage2.setClickable(false);
        itemImage3.setClickable(false);
        itemImage4.setClickable(false);

        // The nine object images are hidden again at the start of every round.
        objectImage1.setVisibility(View.INVISIBLE);
        objectImage2.setVisibility(View.INVISIBLE);
        objectImage3.setVisibility(View.INVISIBLE);
        objectImage4.setVisibility(View.INVISIBLE);
        objectImage5.setVisibility(View.INVISIBLE);
        objectImage6.setVisibility(View.INVISIBLE);
        objectImage7.setVisibility(View.INVISIBLE);
        objectImage8.setVisibility(View.INVISIBLE);
        objectImage9.setVisibility(View.INVISIBLE);

        dragHint.setVisibility(View.INVISIBLE);

        // Later rounds skip the intro and post step 2 after 700 ms.
        if (hasShownIntro) {
            handler.postDelayed(new ShelvesActionRunnable(this, 2), 700);
        } else {
            // First time only: show intro sequence
            hasShownIntro = true;
            // Step 5 is posted second but runs first, at 1000 ms, with step 4 at 1200 ms. The
            // first column, the tray and the scratch layout stay hidden until those steps run.
            // onRestart posts the same pair again while the scratch layout is still hidden in the
            // first round.
            handler.postDelayed(new ShelvesActionRunnable(this, 4), 1200);
            handler.postDelayed(new ShelvesActionRunnable(this, 5), 1000);
            shelfSlot11.setVisibility(View.INVISIBLE);
            shelfSlot21.setVisibility(View.INVISIBLE);
            shelfSlot31.setVisibility(View.INVISIBLE);
            trayLayout.setVisibility(View.INVISIBLE);
            scratchLayout.setVisibility(View.INVISIBLE);
        }
    }

    // In every variant the first option added is the odd one out; its category is the correct tag.
    public final void setupRoundVariantA() {

        // setOnTouchListener replaces any earlier listener, so each round gives every option one
        // fresh DragTouchListener2 with 6.
        itemImage1.setVisibility(View.VISIBLE);
        itemImage2.setVisibility(View.VISIBLE);
        itemImage3.setVisibility(View.VISIBLE);
        itemImage4.setVisibility(View.VISIBLE);
        itemImage1.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage2.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage3.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage4.setOnTouchListener(new DragTouchListener2(this, 6));
        // Rows here are fish (tag 1), fruit (2) and other (3). roundType 1 and 3 make a fish the
        // odd one and enable row 1. 0 and 5 make a fruit odd and enable row 2. 2 and 4 make an
        // other item odd and enable row 3. A roundType outside 0 to 5 matches no branch, so the
        // options keep their old images and tags.
        if (roundType == 1) {
            // The odd item must be added first, because correctTag is read from index 0 before the
            // shuffle.
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fruitItems.get(1));
            currentOptions.add(fruitItems.get(2));
            currentOptions.add(fruitItems.get(3));
            // Example: one fish (1) and three fruits (2) give correctTag 1. After the shuffle the
            // list might read 2, 1, 2, 2, and then itemImage2 is the right answer.
            correctTag = currentOptions.get(0).category;
            // Shuffling after correctTag is read keeps the answer fixed while its on-screen
            // position changes.
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            // Each tag mirrors the image above it index by index, so onClick can test an option by
            // comparing its tag with correctTag.
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);

            // Only the empty pair in row 1, the fish row that matches the odd fish, is enabled.
            // Slots 11 and 21 are also forced off here.
            shelfSlot11.setEnabled(false);
            shelfSlot12.setEnabled(true);
            shelfSlot13.setEnabled(true);
            shelfSlot21.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 0) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fruitItems.get(1));
            currentOptions.add(otherItems.get(1));
            currentOptions.add(otherItems.get(2));
            currentOptions.add(otherItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot11.setEnabled(false);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot21.setEnabled(false);
            shelfSlot22.setEnabled(true);
            shelfSlot23.setEnabled(true);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 2) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(otherItems.get(2));
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fishItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot11.setEnabled(false);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot21.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(true);
            shelfSlot33.setEnabled(true);
        } else if (roundType == 4) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(otherItems.get(1));
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fishItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot11.setEnabled(false);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot21.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(true);
            shelfSlot33.setEnabled(true);
        } else if (roundType == 3) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fishItems.get(2));
            currentOptions.add(otherItems.get(3));
            currentOptions.add(otherItems.get(5));
            currentOptions.add(otherItems.get(2));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot11.setEnabled(false);
            shelfSlot12.setEnabled(true);
            shelfSlot13.setEnabled(true);
            shelfSlot21.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 5) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fruitItems.get(2));
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fishItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot11.setEnabled(false);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot21.setEnabled(false);
            shelfSlot22.setEnabled(true);
            shelfSlot23.setEnabled(true);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        }
    }

    /**
     * Same steps as setupRoundVariantA, for the row order fruit (2), other (3), fish (1). An odd
     * fruit (roundType 1 and 3) enables row 1, an odd other item (2 and 5) enables row 2, and an
     * odd fish (0 and 4) enables row 3. Only the six empty slots are set here; the first column
     * keeps the disabled state from onCreate.
     */
    public final void setupRoundVariantB() {

        itemImage1.setVisibility(View.VISIBLE);
        itemImage2.setVisibility(View.VISIBLE);
        itemImage3.setVisibility(View.VISIBLE);
        itemImage4.setVisibility(View.VISIBLE);
        itemImage1.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage2.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage3.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage4.setOnTouchListener(new DragTouchListener2(this, 6));
        // The odd fruit among fish gives correctTag 2, so the fruit row's slots 12 and 13 open.
        if (roundType == 1) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fruitItems.get(1));
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fishItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(true);
            shelfSlot13.setEnabled(true);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 0) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fruitItems.get(1));
            currentOptions.add(fruitItems.get(2));
            currentOptions.add(fruitItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(true);
            shelfSlot33.setEnabled(true);
        } else if (roundType == 2) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(otherItems.get(1));
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fishItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(true);
            shelfSlot23.setEnabled(true);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 4) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fishItems.get(1));
            currentOptions.add(otherItems.get(1));
            currentOptions.add(otherItems.get(2));
            currentOptions.add(otherItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(true);
            shelfSlot33.setEnabled(true);
        } else if (roundType == 3) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fruitItems.get(2));
            currentOptions.add(otherItems.get(3));
            currentOptions.add(otherItems.get(5));
            currentOptions.add(otherItems.get(2));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(true);
            shelfSlot13.setEnabled(true);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 5) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(otherItems.get(2));
            currentOptions.add(fruitItems.get(1));
            currentOptions.add(fruitItems.get(2));
            currentOptions.add(fruitItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);

            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(true);
            shelfSlot23.setEnabled(true);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        }
    }

    /**
     * Same steps for the row order other (3), fish (1), fruit (2). roundType 0 and 1 make an other
     * item odd and open row 1, 2 and 3 make a fish odd and open row 2, and 4 and 5 make a fruit
     * odd and open row 3.
     */
    public final void setupRoundVariantC() {
        itemImage1.setVisibility(View.VISIBLE);
        itemImage2.setVisibility(View.VISIBLE);
        itemImage3.setVisibility(View.VISIBLE);
        itemImage4.setVisibility(View.VISIBLE);
        itemImage1.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage2.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage3.setOnTouchListener(new DragTouchListener2(this, 6));
        itemImage4.setOnTouchListener(new DragTouchListener2(this, 6));
        // An other item among three fish: correctTag 3, and row 1 opens.
        if (roundType == 0) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(otherItems.get(1));
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fishItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(true);
            shelfSlot13.setEnabled(true);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 1) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(otherItems.get(2));
            currentOptions.add(fruitItems.get(3));
            currentOptions.add(fruitItems.get(5));
            currentOptions.add(fruitItems.get(2));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(true);
            shelfSlot13.setEnabled(true);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 2) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fruitItems.get(1));
            currentOptions.add(fruitItems.get(2));
            currentOptions.add(fruitItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(true);
            shelfSlot23.setEnabled(true);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 3) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fishItems.get(2));
            currentOptions.add(otherItems.get(1));
            currentOptions.add(otherItems.get(2));
            currentOptions.add(otherItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(true);
            shelfSlot23.setEnabled(true);
            shelfSlot32.setEnabled(false);
            shelfSlot33.setEnabled(false);
        } else if (roundType == 4) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fruitItems.get(1));
            currentOptions.add(otherItems.get(1));
            currentOptions.add(otherItems.get(2));
            currentOptions.add(otherItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(true);
            shelfSlot33.setEnabled(true);
        } else if (roundType == 5) {
            currentOptions = new ArrayList<>();
            currentOptions.clear();
            currentOptions.add(fruitItems.get(2));
            currentOptions.add(fishItems.get(1));
            currentOptions.add(fishItems.get(2));
            currentOptions.add(fishItems.get(3));
            correctTag = currentOptions.get(0).category;
            Collections.shuffle(currentOptions);
            itemImage1.setImageResource(currentOptions.get(0).imageRes);
            itemImage2.setImageResource(currentOptions.get(1).imageRes);
            itemImage3.setImageResource(currentOptions.get(2).imageRes);
            itemImage4.setImageResource(currentOptions.get(3).imageRes);
            itemImage1.setTag(currentOptions.get(0).category);
            itemImage2.setTag(currentOptions.get(1).category);
            itemImage3.setTag(currentOptions.get(2).category);
            itemImage4.setTag(currentOptions.get(3).category);
            shelfSlot12.setEnabled(false);
            shelfSlot13.setEnabled(false);
            shelfSlot22.setEnabled(false);
            shelfSlot23.setEnabled(false);
            shelfSlot32.setEnabled(true);
            shelfSlot33.setEnabled(true);
        }
    }

    /* ================= CLICK ================= */
    @Override
    public void onClick(View view) {
        // Any click, including the back button, stops and hides the drag hint.
        dragHint.clearAnimation();
        dragHint.setVisibility(View.INVISIBLE);

        int id = view.getId();

        // The 100 ms bounce starts just before onBackPressed runs, so it plays while the save and
        // the ad begin.
        if (id == R.id.backBtn) {
            ImageView btn = backButton;
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim.setDuration(100);
            btn.startAnimation(anim);
            onBackPressed();
            return;
        }

        // The four branches below differ only in which option was tapped and which three others
        // get locked.
        if (id == R.id.iteam1) {

            // The tag is the Integer category set by the variant method, and the cast unboxes it.
            // Example: with correctTag 2, tapping an option tagged 2 scores and one tagged 3
            // shakes.
            if (correctTag == (int) (itemImage1.getTag())) {
                score++;
                // The player is stopped before the success clip, and the clip itself is skipped
                // while isPaused is true.
                soundPlayer.stop();
                if (!isPaused) soundPlayer.play(R.raw.right);
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
                itemImage1.startAnimation(anim);
                // Only the right option is made unclickable here; the others are handled by
                // lockOptions unless skipFeedback is set.
                itemImage1.setClickable(false);
                if (!skipFeedback) {
                    lockOptions(itemImage2, itemImage3, itemImage4);
                }
            } else {
                // A wrong tap costs one point, so score can go below zero. The option stays
                // tappable for another try, and this clip plays even while paused.
                score--;
                soundPlayer.play(R.raw.oops_that_was_the_wrong_one);
                itemImage1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            }

        } else if (id == R.id.iteam2) {

            // Same handling for the second option.
            if (correctTag == (int) (itemImage2.getTag())) {
                score++;
                soundPlayer.stop();
                if (!isPaused) soundPlayer.play(R.raw.right);
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
                itemImage2.startAnimation(anim);
                itemImage2.setClickable(false);
                if (!skipFeedback) {
                    lockOptions(itemImage1, itemImage3, itemImage4);
                }
            } else {
                score--;
                soundPlayer.play(R.raw.oops_that_was_the_wrong_one);
                itemImage2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            }

        } else if (id == R.id.iteam3) {

            // Same handling for the third option.
            if (correctTag == (int) (itemImage3.getTag())) {
                score++;
                soundPlayer.stop();
                if (!isPaused) soundPlayer.play(R.raw.right);
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
                itemImage3.startAnimation(anim);
                itemImage3.setClickable(false);
                if (!skipFeedback) {
                    lockOptions(itemImage1, itemImage2, itemImage4);
                }
            } else {
                score--;
                soundPlayer.play(R.raw.oops_that_was_the_wrong_one);
                itemImage3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            }

        } else if (id == R.id.iteam4) {

            // Same handling for the fourth option.
            if (correctTag == (int) (itemImage4.getTag())) {
                score++;
                soundPlayer.stop();
                if (!isPaused) soundPlayer.play(R.raw.right);
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
                itemImage4.startAnimation(anim);
                itemImage4.setClickable(false);
                if (!skipFeedback) {
                    lockOptions(itemImage1, itemImage2, itemImage3);
                }
            } else {
                score--;
                soundPlayer.play(R.raw.oops_that_was_the_wrong_one);
                itemImage4.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            }
        }
    }

    /* ================= LIFECYCLE ================= */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_which_does_not_belongs_shelves);

        // Fullscreen hides the status bar for the life of this window. onResume and
        // onWindowFocusChanged also hide the system bars.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );


        // soundPlayer comes from a shared getInstance call, while musicPlayer is built for this
        // screen.
        soundPlayer = SoundPlayer.getInstance(this);
        musicPlayer = new SoundPlayer(this);
        exitDialog = new ProgressTracker(this);

        // Both counters start at zero each time the screen is created.
        score = wrongCount = 0;

        isActive = true;

        // Every view must be found before setupRound below, because setupRound writes to all of
        // them.
        balloonContainer = findViewById(R.id.balloonContainer);
        handImage = findViewById(R.id.hand);
        itemImage1 = findViewById(R.id.iteam1);
        itemImage2 = findViewById(R.id.iteam2);
        itemImage3 = findViewById(R.id.iteam3);
        itemImage4 = findViewById(R.id.iteam4);
        sandImage = findViewById(R.id.sand);
        shelfSlot11 = findViewById(R.id.shelve11);
        shelfSlot12 = findViewById(R.id.shelve12);
        shelfSlot13 = findViewById(R.id.shelve13);
        shelfSlot21 = findViewById(R.id.shelve21);
        shelfSlot22 = findViewById(R.id.shelve22);
        shelfSlot23 = findViewById(R.id.shelve23);
        shelfSlot31 = findViewById(R.id.shelve31);
        shelfSlot32 = findViewById(R.id.shelve32);
        shelfSlot33 = findViewById(R.id.shelve33);
        objectImage1 = findViewById(R.id.obj1);
        objectImage2 = findViewById(R.id.obj2);
        objectImage3 = findViewById(R.id.obj3);
        objectImage4 = findViewById(R.id.obj4);
        objectImage5 = findViewById(R.id.obj5);
        objectImage6 = findViewById(R.id.obj6);
        objectImage7 = findViewById(R.id.obj7);
        objectImage8 = findViewById(R.id.obj8);
        objectImage9 = findViewById(R.id.obj9);


        curtainLeft = findViewById(R.id.curt1);
        curtainRight = findViewById(R.id.curt2);
        backButton = findViewById(R.id.backBtn);
        dragHint = findViewById(R.id.hintDrag);

        scratchLayout = findViewById(R.id.scratchLayout);
        trayLayout = findViewById(R.id.trayLayout);
        ConstraintLayout mainLayout = findViewById(R.id.mainLayout);

        scratchContainer = findViewById(R.id.scratch_container);
        layerContainer = findViewById(R.id.layer);


        // The four options and the back button all route taps to onClick.
        backButton.setOnClickListener(this);
        itemImage1.setOnClickListener(this);
        itemImage2.setOnClickListener(this);
        itemImage3.setOnClickListener(this);
        itemImage4.setOnClickListener(this);
        // All nine slots get their own GameDragListener2 with 1, the example slots in column 1
        // included.
        shelfSlot11.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot12.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot13.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot21.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot22.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot23.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot31.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot32.setOnDragListener(new GameDragListener2(this, 1));
        shelfSlot33.setOnDragListener(new GameDragListener2(this, 1));
        // The example slots start disabled. The variant methods enable only two empty slots per
        // round.
        shelfSlot11.setEnabled(false);
        shelfSlot21.setEnabled(false);
        shelfSlot31.setEnabled(false);

        // The balloon view fills balloonContainer and reports through an ActivityActions listener
        // with 2.
        balloonView = new BalloonView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        balloonView.setLayoutParams(params);
        balloonContainer.addView(balloonView);
        balloonView.listener = new ActivityActions(this, 2);


        // The first round is set up only after every view and listener exists.
        setupRound();

        // Loading the interstitial now lets onBackPressed show it later.
        AppUtils.loadInterstitial(this);
    }

    /**
     * Runs on both gaining and losing focus and hides the system bars each time, so they do not
     * stay visible after a dialog or the ad.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }



    /**
     * super.onBackPressed is not called, so the default finish does not happen in this method. The
     * save and the click sound run first, then the ad with an ActivityCallback with 0.
     */
    @Override
    public final void onBackPressed() {
        exitDialog.saveProgress(wrongCount, score, getString(R.string.pu_odd_one_out_sort), false);
        soundPlayer.play(R.raw.click);
        AppUtils.showInterstitialAd(this, new ActivityCallback(this, 0));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The first round's intro (until the scratch card shows) and a next round still due after
        // a match (step 1 raises roundType to roundCount) are posted again.
        if (roundCount == 0 && scratchLayout.getVisibility() != View.VISIBLE) {
            // The same pair as in setupRound, with step 5 at 1000 ms running before step 4 at 1200
            // ms.
            handler.postDelayed(new ShelvesActionRunnable(this, 5), 1000);
            handler.postDelayed(new ShelvesActionRunnable(this, 4), 1200);
        } else if (roundType < roundCount && roundCount < 6) {
            handler.postDelayed(new ShelvesActionRunnable(this, 1), 2000);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // isPaused is also set in onPause and cleared in onResume, so the success sound stays
        // muted until the screen comes back.
        isPaused = true;
        // Passing null removes every pending runnable on this handler, including intro steps and
        // the scratch step. onRestart posts the intro or the next round again when one was due.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears isPaused so the success sound plays again, and hides the system bars once more.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        ImmersiveModeHelper.hideSystemUi(this);
    }

    /**
     * Stops any clip that is playing when the screen loses the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        soundPlayer.stop();
    }

    // ==============================================================
    public static void showScratchScene(WhichDoesNotBelongsShelvesActivity activity) {
        // Full-size parameters make the scratch view fill scratchContainer.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        // Emptying the container first keeps exactly one scratch view even when this runs again.
        activity.scratchContainer.removeAllViews();

        // The new view replaces scratchOverlay, so the field always points at the view in the
        // container.
        activity.scratchOverlay = new ScratchRevealView(activity);
        activity.scratchOverlay.setLayoutParams(params);

        activity.scratchContainer.addView(activity.scratchOverlay);

        activity.handImage.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.move_side)
        );

        // Step 3 follows one second later on the activity handler, so onStop cancels it if the
        // screen stops first.
        activity.handler.postDelayed(new ShelvesActionRunnable(activity, 3), 1000);
    }

    /**
     * Slides the given image down into place over one second and reports the end through a
     * ShelvesAnimationListener with 3.
     */
    public static void slideInFromTop(WhichDoesNotBelongsShelvesActivity act, ImageView imageButton) {
        // The deltas are in pixels, so the image starts 1500 px above its laid-out position and
        // ends there with no offset.
        Animation animation = new TranslateAnimation(0, 0, -1500f, 0);
        animation.setDuration(1000);
        // fillAfter keeps the final transform applied after the animation ends, instead of letting
        // the image snap back.
        animation.setFillAfter(true);
        imageButton.startAnimation(animation);
        // The listener is set right after startAnimation, but the animation only begins on a later
        // drawn frame, so its callbacks still reach the listener.
        animation.setAnimationListener(new ShelvesAnimationListener(act, 3));
    }

    // Blocks the remaining options, then re-enables them after a delay.
    public final void lockOptions(ImageView fish1, ImageView fish2, ImageView fish3) {
        // The three arguments are the options other than the one tapped. All three are made
        // unclickable, then handed in order to ClickReenableTask along with 22.
        fish3.setClickable(false);
        fish2.setClickable(false);
        fish1.setClickable(false);
        // Re-enabling runs 1500 ms later on a handler of its own, so a stop (which clears the
        // screen's handler) does not remove it.
        new Handler().postDelayed(new ClickReenableTask(this, fish1, fish2, fish3, 22), 1500);
    }

}

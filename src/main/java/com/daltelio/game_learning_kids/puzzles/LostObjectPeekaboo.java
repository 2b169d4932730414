/*
 * Runs a peekaboo round: four bottom slots show pictures, the slot that lands first after a
 * shuffle is the one asked about, and three top choices offer its picture plus two pictures not on
 * the board. onCreate finds the views, fills the lists with initLists, shuffles them and calls
 * setupBoard; resetAnimations and setupBoard then post delayed runnables that drive the rest of
 * the round. Touches on the three boards reach onTouch, which passes the matching top container to
 * checkAnswer. checkAnswer compares that container's tag with correctTag, and disableInput and
 * enableInput gate the boards and top containers between answers.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.PeekabooTaskRunnable;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.PeekabooAnimationListener;
import com.daltelio.game_learning_kids.PeekabooAnimationRunnable;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.IndexedLabel2;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ViewActionRunnable;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.ClickHandler2;

import java.util.ArrayList;
import java.util.Collections;

public class LostObjectPeekaboo extends BaseActivity implements View.OnTouchListener {
    public ConstraintLayout parentLayout,
            firstObject,
            secondObject,
            thirdObject,
            fourthObject,
            firstTopContainer,
            secondTopContainer,
            thirdTopContainer;
    public ImageView firstBoard, secondBoard, thirdBoard;
    public ImageView bearImage, hintArrow;
    public Animation objectAnimation;
    public ProgressTracker feedbackHelper;
    public Boolean gameActive = true;
    public static final int INITIAL_INDEX = 0;
    /**
     * Raised before and reset right after each correct result and lowered by each wrong one, so it
     * only carries the count of wrong taps into the next recordResult call.
     */
    public int correctStreak = 0;
    /**
     * Candidate pictures. After the shuffle in onCreate only positions 0 to 5 are read: 0 to 3
     * fill the bottom slots and 4 and 5 become the wrong choices, so the list needs at least six
     * entries.
     */
    public final ArrayList<IndexedLabel2>itemList=new ArrayList<>();
    /**
     * The four bottom slots; setupBoard reshuffles them after filling, so whichever sits at index
     * 0 holds the answer and is the slot checkAnswer later restores.
     */
    public final ArrayList<ConstraintLayout>objectContainers =new ArrayList<>();
    public final ArrayList<ConstraintLayout> topContainers = new ArrayList<>();
    /**
     * Drawable ids shown in the three top choices, written in the same order as topContainers.
     */
    public final ArrayList<Integer> answerTags= new ArrayList<>();
    /**
     * Drawable id of the answer as decimal text, matched against a top container's Integer tag
     * through toString.
     */
    public String correctTag;
    /**
     * Set by setupBoard; while true, touches on animalTap do nothing.
     */
    public boolean tapLocked;
    public Boolean isPaused = false;
    public ImageView backButton;
    public ImageView animalTap, peekabooBgLine;
    public TranslateAnimation slideOutAnimation, bounceAnimation, exitAnimation, fadeSlideAnimation, wrongSlideAnimation;
    public SoundPlayer soundPlayer;
    public MusicPlayer chickSound;
    public Animation zoomAnimation;

    public final void resetAnimations() {
        // Hide the board and reset animations
        parentLayout.setVisibility(View.INVISIBLE);
        parentLayout.setEnabled(false);
        hintArrow.clearAnimation();
        hintArrow.setVisibility(View.INVISIBLE);

        // objectAnimation is loaded only here, and hideObject plays it on every bottom slot, so
        // this method has to have run before hideObject.
        objectAnimation = AnimationUtils.loadAnimation(this, R.anim.missingobjectanimation);

        firstObject.clearAnimation();
        secondObject.clearAnimation();
        thirdObject.clearAnimation();
        fourthObject.clearAnimation();

        firstTopContainer.getChildAt(1).clearAnimation();
        secondTopContainer.getChildAt(1).clearAnimation();
        thirdTopContainer.getChildAt(1).clearAnimation();

        // The two steps are posted together, so the task step (code 0) follows the animation step
        // (code 0) by 700 ms.
        new android.os.Handler().postDelayed(new PeekabooAnimationRunnable(this, 0), 1200);

        new android.os.Handler().postDelayed(new PeekabooTaskRunnable(this, 0), 1900);
    }

    @Override
    public final void onBackPressed() {
        // Audio is stopped before the click plays so the click is not cut off; isPaused stays true
        // until the next onResume.
        soundPlayer.stopAll();
        chickSound.stop();
        isPaused = true;
        soundPlayer.play(R.raw.click);

        AppUtils.showInterstitialAd(this, new CaseRunner(this, 24));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_object_game);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        feedbackHelper = new ProgressTracker(this);
        ScreenHelper.applyScreenSettings(this);

        parentLayout = findViewById(R.id.parentlay);
        peekabooBgLine = findViewById(R.id.peekaboobgline);
        backButton = findViewById(R.id.backbtn);

        animalTap = findViewById(R.id.animaltap);

        firstObject = findViewById(R.id.firstobject);
        secondObject = findViewById(R.id.secondobject);
        thirdObject = findViewById(R.id.thirdobject);
        fourthObject = findViewById(R.id.fourthobject);

        firstTopContainer = findViewById(R.id.firsttopcontainer);
        secondTopContainer = findViewById(R.id.secondtopcontainer);
        thirdTopContainer = findViewById(R.id.thirdtopcontainer);

        firstBoard = findViewById(R.id.firstboard);
        secondBoard = findViewById(R.id.secondboard);
        thirdBoard = findViewById(R.id.thirdboard);

        bearImage = findViewById(R.id.bearimg);

        hintArrow = findViewById(R.id.hintarrow);


        soundPlayer = SoundPlayer.getInstance(getApplicationContext());

        chickSound = new MusicPlayer(29);
        chickSound.load(getApplicationContext(), R.raw.chick);

        backButton.setOnClickListener(new ClickHandler2(this, 5));

        // The line image repeats along x to fill the strip's width, anchored to the right edge; y
        // is not tiled.
        BitmapDrawable tiledBorder = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.peekabootrainline));
        tiledBorder.setTileModeX(Shader.TileMode.REPEAT);
        tiledBorder.setGravity(Gravity.RIGHT);
        peekabooBgLine.setBackground(tiledBorder);

        // The views above must be found before resetAnimations touches them, and initLists must
        // fill the lists before they are shuffled and before setupBoard reads them.
        resetAnimations();
        initLists();
        // Shuffling itemList picks which six pictures this round uses; shuffling topContainers
        // decides which choice position receives each answer.
        Collections.shuffle(objectContainers);
        Collections.shuffle(itemList);
        Collections.shuffle(topContainers);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);

        setupBoard();
        AppUtils.loadInterstitial(this);

        AppHelper appHelper = new AppHelper();
        appHelper.updateSubscriptionUi(this, 13);
    }

    /**
     * Worked example: if itemList starts A, B, C, D, E, F, the bottom slots get A to D; if slot 0
     * holds C after the slot shuffle, correctTag is C's id and answerTags is C, E, F in shuffled
     * order, which the last loop writes into the top containers.
     */
    public final void setupBoard() {
        int idx = 0;
        // 1- set all images and tag to the bottom conatainers
        for (idx = 0; idx < objectContainers.size(); idx++) {
            ((ImageView)objectContainers.get(idx).getChildAt(0)).setImageDrawable(getResources().getDrawable(itemList.get(idx).index));
            // The tag is the drawable id as an Integer; after the shuffle below, slot 0's tag
            // becomes correctTag.
            objectContainers.get(idx).setTag(itemList.get(idx).index);
        }
        Collections.shuffle(objectContainers);
        answerTags.clear();
        if(objectContainers.get(0).getTag().toString()!=null)
        {
            correctTag= objectContainers.get(0).getTag().toString();
        }
        answerTags.add(Integer.parseInt(objectContainers.get(0).getTag().toString()));
        // Items 4 and 5 never go to a bottom slot and every drawable in initLists is different, so
        // the two wrong choices differ from the four pictures on the board.
        answerTags.add(itemList.get(4).index);
        answerTags.add(itemList.get(5).index);

        // shuffle list
        Collections.shuffle(answerTags);

        // Choices stay hidden and the bear tap is locked while the board animates in; the step
        // posted at 5500 ms comes after both steps resetAnimations posted from onCreate.
        firstTopContainer.setVisibility(View.INVISIBLE);
        secondTopContainer.setVisibility(View.INVISIBLE);
        thirdTopContainer.setVisibility(View.INVISIBLE);
        tapLocked =true;

        new android.os.Handler().postDelayed(new PeekabooAnimationRunnable(this, 1), 5500);

        // fill the top containers with the shuffled answers
        for(idx=0;idx< topContainers.size();idx++) {
            ((ImageView)((ConstraintLayout) topContainers.get(idx).getChildAt(1)).getChildAt(1)).setImageResource(answerTags.get(idx));
            // Tagging with the same Integer drawable id lets checkAnswer's text comparison with
            // correctTag match only the right choice.
            topContainers.get(idx).setTag(answerTags.get(idx));
        }

        // Each board forwards to the top container in the same position; animalTap is the bear's
        // tap area.
        firstBoard.setOnTouchListener(this);
        secondBoard.setOnTouchListener(this);
        thirdBoard.setOnTouchListener(this);
        animalTap.setOnTouchListener(this);
    }

    /**
     * The board is in and the bear said peekaboo: the objects wiggle while one of them is about to
     * be hidden (resetAnimations and a right answer clear the wiggle again).
     */
    public final void hideObject() {
        for (int idx = 0; idx < objectContainers.size(); idx++) {
            objectContainers.get(idx).startAnimation(objectAnimation);
        }
    }

    /**
     * Blocks further answers while one is being judged; animalTap is not touched.
     */
    public final void disableInput() {
        parentLayout.setEnabled(false);
        firstBoard.setEnabled(false);
        secondBoard.setEnabled(false);
        thirdBoard.setEnabled(false);
        for (int idx = 0; idx < topContainers.size(); idx++) {
            topContainers.get(idx).setEnabled(false);
        }
    }

    /**
     * checkAnswer's wrong branch calls this so the child can pick another choice.
     */
    public final void enableInput() {
        parentLayout.setEnabled(true);

        firstBoard.setEnabled(true);
        secondBoard.setEnabled(true);
        thirdBoard.setEnabled(true);
        for (int idx = 0; idx < topContainers.size(); idx++) {
            topContainers.get(idx).setEnabled(true);
        }
    }

    /**
     * Each entry pairs a drawable with a label; this class reads only the index field, which it
     * uses as a drawable id. Calling it again rebuilds rather than appends, because each list is
     * cleared first.
     */
    public final void initLists() {
        itemList.clear();
        // 1- initialize items list;
        itemList.add(new IndexedLabel2(R.drawable.toy_1, "1"));
        itemList.add(new IndexedLabel2(R.drawable.toy_2, "2"));
        itemList.add(new IndexedLabel2(R.drawable.toy_3, "3"));
        itemList.add(new IndexedLabel2(R.drawable.toy_4, "4"));
        itemList.add(new IndexedLabel2(R.drawable.toy_5, "5"));
        itemList.add(new IndexedLabel2(R.drawable.toy_6, "6"));
        itemList.add(new IndexedLabel2(R.drawable.toy_7, "7"));
        itemList.add(new IndexedLabel2(R.drawable.toy_8, "8"));
        itemList.add(new IndexedLabel2(R.drawable.toy_9, "9"));
        itemList.add(new IndexedLabel2(R.drawable.toy_10, "10"));
        itemList.add(new IndexedLabel2(R.drawable.toy_11, "11"));
        itemList.add(new IndexedLabel2(R.drawable.toy_12, "12"));
        itemList.add(new IndexedLabel2(R.drawable.toy_13, "13"));
        itemList.add(new IndexedLabel2(R.drawable.toy_14, "14"));
        itemList.add(new IndexedLabel2(R.drawable.toy_15, "15"));
        itemList.add(new IndexedLabel2(R.drawable.toy_16, "16"));
        itemList.add(new IndexedLabel2(R.drawable.toy_17, "17"));
        itemList.add(new IndexedLabel2(R.drawable.count_five_image, "19"));

        itemList.add(new IndexedLabel2(R.drawable.item_a_1, "20"));
        itemList.add(new IndexedLabel2(R.drawable.item_b_3, "21"));
        itemList.add(new IndexedLabel2(R.drawable.item_c_5, "22"));
        itemList.add(new IndexedLabel2(R.drawable.item_d_5, "23"));
        itemList.add(new IndexedLabel2(R.drawable.item_f_2, "24"));
        itemList.add(new IndexedLabel2(R.drawable.item_g_1, "25"));
        itemList.add(new IndexedLabel2(R.drawable.item_h_6, "25"));
        itemList.add(new IndexedLabel2(R.drawable.item_i_6, "26"));
        itemList.add(new IndexedLabel2(R.drawable.item_j_2, "27"));


        itemList.add(new IndexedLabel2(R.drawable.blue_soap, "28"));
        itemList.add(new IndexedLabel2(R.drawable.brown_hat, "29"));
        itemList.add(new IndexedLabel2(R.drawable.brown_donut, "30"));
        itemList.add(new IndexedLabel2(R.drawable.green_coconut, "31"));
        itemList.add(new IndexedLabel2(R.drawable.pink_cottoncandy, "32"));
        itemList.add(new IndexedLabel2(R.drawable.yellow_rubber_duck, "34"));
        itemList.add(new IndexedLabel2(R.drawable.yellow_cheese, "35"));


        // 2- initialize containers list;
        objectContainers.clear();
        objectContainers.add(firstObject);
        objectContainers.add(secondObject);
        objectContainers.add(thirdObject);
        objectContainers.add(fourthObject);

        topContainers.clear();
        topContainers.add(firstTopContainer);
        topContainers.add(secondTopContainer);
        topContainers.add(thirdTopContainer);
    }

    @Override
    public final void onStop() {
        // Same audio shutdown as onPause; isPaused is cleared only in onResume.
        soundPlayer.stopAll();
        isPaused = true;
        chickSound.stop();
        super.onStop();
    }

    @Override
    public final void onResume() {
        // System bars are hidden here and on every focus change, because they can come back when
        // the window loses focus.
        super.onResume();
        isPaused = false;
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onPause() {
        // Both players stop before the activity leaves the foreground.
        soundPlayer.stopAll();
        chickSound.stop();
        isPaused = true;
        super.onPause();
    }

    /**
     * Input is disabled first so no other board is judged meanwhile.
     */
    public final void checkAnswer(ConstraintLayout targetComponent) {
        disableInput();
        if (targetComponent.getTag().toString().contentEquals(correctTag)) {
            // Because the streak is raised, reported and reset, recordResult receives one more
            // than the stored value: after two wrong taps it gets -1 (from -2), with none it gets
            // 1.
            correctStreak++;
            feedbackHelper.recordResult(1, correctStreak, getString(R.string.pu_peek_a_boo), false);
            correctStreak = 0;
            Log.i("tag", "bottom containerlist" + correctTag);

            // Slot 0 is the asked-about slot; its wiggle stops and the answer picture is put back
            // into it.
            objectContainers.get(0).clearAnimation();
            ((ImageView)objectContainers.get(0).getChildAt(0)).setImageResource(Integer.parseInt(correctTag));
            bearImage.setImageResource(R.drawable.missing_obj_bear_happy);
            soundPlayer.play(R.raw.girl_yay);
            // Only the chosen container stays visible, with its picture cleared; 800 ms later
            // ViewActionRunnable gets it with exitBoard (2000 px upward over 2500 ms), whose
            // callbacks go to PeekabooAnimationListener code 0.
            firstTopContainer.setVisibility(View.INVISIBLE);
            secondTopContainer.setVisibility(View.INVISIBLE);
            thirdTopContainer.setVisibility(View.INVISIBLE);
            targetComponent.setVisibility(View.VISIBLE);
            ((ImageView)((ConstraintLayout)targetComponent.getChildAt(1)).getChildAt(1)).setImageResource(0);
            TranslateAnimation exitBoard = new TranslateAnimation(0, 0, 0, -2000);
            exitBoard.setDuration(2500);
            exitBoard.setAnimationListener(new PeekabooAnimationListener(this, 0));

            new android.os.Handler().postDelayed(new ViewActionRunnable(this, targetComponent, exitBoard), 800);
        } else {
            // Input returns at once so the child can try another choice.
            correctStreak--;
            enableInput();
            Log.i("tag", "wrong is clicked");
            bearImage.setImageResource(R.drawable.missing_obj_bear_sad);
            soundPlayer.play(R.raw.not_this_one);

            ((ConstraintLayout) targetComponent.getChildAt(1)).getChildAt(1).setEnabled(false);
            // The tapped wrong picture was disabled just above; its layout restarts from a cleared
            // state. Setting the listener after startAnimation still works because the animation
            // only begins on the next draw.
            Animation wrongAnimation = AnimationUtils.loadAnimation(this, R.anim.missingobjectanimationwrong);
            ((ConstraintLayout)targetComponent.getChildAt(1)).clearAnimation();
            targetComponent.getChildAt(1).startAnimation(wrongAnimation);
            wrongAnimation.setAnimationListener(new PeekabooAnimationListener(this, 1));
        }
    }

    /**
     * Any touch on a registered view hides the hint arrow first. Second and third boards return
     * true for every event, keeping the gesture, but judge only on ACTION_DOWN; the first board
     * breaks out to the shared code below.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        hintArrow.clearAnimation();
        hintArrow.setVisibility(View.INVISIBLE);
        switch (v.getId()) {
            case R.id.animaltap:
                // Returning false lets the view's own touch handling run; the step posted after
                // 800 ms is PeekabooTaskRunnable code 1.
                if (!tapLocked && event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPlayer.play(R.raw.girl_hi);
                    bearImage.setImageResource(R.drawable.missing_obj_bear_hello);
                    new android.os.Handler().postDelayed(new PeekabooTaskRunnable(this, 1), 800);
                    return false;
                }
                // other animal touches are ignored
                return false;
            case R.id.firstboard:
                break;
            case R.id.secondboard:
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    checkAnswer((ConstraintLayout) secondTopContainer);
                return true;
            case R.id.thirdboard:
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    checkAnswer((ConstraintLayout) thirdTopContainer);
                return true;
            default:
                return false;
        }
        // Runs only for ACTION_DOWN, so the boards stay disabled until a wrong answer calls
        // enableInput. A disabled view no longer receives its OnTouchListener calls. animalTap is
        // never disabled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            disableInput();
            checkAnswer(firstTopContainer);
        }
        return true;
    }

}

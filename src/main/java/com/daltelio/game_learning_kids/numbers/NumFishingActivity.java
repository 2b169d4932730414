/*
 * Runs a number-recognition fishing game on a full-screen landscape screen. Eight fish frames show
 * the numbers 1 to 8 in shuffled order, one fish is picked at random as already caught, and a
 * number from the remaining fish is shown in the dialogue with a GameDragListener on the drop
 * frame. onCreate finds the views and builds the fish and number lists, then calls resetFishRound
 * before catchRandomFish, which calls prepareDropTarget. That order matters because resetFishRound
 * reads eight numbers and catchRandomFish removes one. Timing comes from Handler posts to
 * FishingAnimationRunnable and FishingFloatAnimator, helpers built with this activity, while the
 * lifecycle methods stop the sound player and keep isPaused and immersive landscape mode in step.
 */
package com.daltelio.game_learning_kids.numbers;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.LabeledCode;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.NumFishingClickListener;
import com.daltelio.game_learning_kids.FishingAnimationRunnable;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.FishingFloatAnimator;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.ActivityTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Keeps every view and list of the game in public fields so the listener and runnable helpers
 * built with this activity can reach them; the eight numbered frame, image and label fields are
 * handled one by one rather than in loops.
 */
public class NumFishingActivity extends BaseActivity {

    /**
     * Zero, used as the first list index, the lower bound of the random catch index and the mode
     * given to the back button's click listener.
     */
    public static final int START_INDEX = 0;

    public FrameLayout fishingBoatFrame;
    public ImageView frontWave, fishGameHint, frontWaveInvisible,  flyingFishImage, frontWaveBgInvisible;
    /**
     * Fixed references to the eight fish frames; fishFrames holds the same views, but in shuffled
     * order.
     */
    public FrameLayout dropFrame, firstFishFrame, secondFishFrame, thirdFishFrame, fourthFishFrame, fifthFishFrame, sixthFishFrame, seventhFishFrame, eighthFishFrame;
    public ImageView dropFishImage, fish1Image, fish2Image, fish3Image, fish4Image, fish5Image,fish6Image,fish7Image,fish8Image;
    public ConstraintLayout boatLayout;
    /**
     * Number labels; the text resetFishRound gives them becomes the frames' tags in
     * prepareDropTarget.
     */
    public TextView fishLabel1, fishLabel2, fishLabel3, fishLabel4, fishLabel5,fishLabel6,fishLabel7,fishLabel8;
    public ImageView ropeImage, hookImage, catFace;
    public TextView dialogueText;
    /**
     * Pairs of drawable and direction label for the eight fish, shuffled in resetFishRound so each
     * round pairs pictures with frames differently.
     */
    public ArrayList fishItems;
    /**
     * The eight fish frames in a list that resetFishRound shuffles, so after that a position here
     * no longer matches the first to eighth field names; catchRandomFish takes its staggered
     * delays from this order.
     */
    public ArrayList fishFrames;
    public SoundPlayer soundManager;
    /**
     * Raw sound ids where position 0 holds R.raw.n_0 and so on up to position 8 holding R.raw.n_8.
     */
    public final ArrayList soundIds = new ArrayList<Integer>();
    public ItemMapper subscriptionPrefs;
    public LinearLayout parentLayout;
    public ProgressTracker stateHelper;
    public View spareView;

    /**
     * Only logged in this class; nothing here adds to it.
     */
    public final ArrayList printedFishList = new ArrayList();
    /**
     * Only cleared and read for logging in this class.
     */
    public final HashMap fishMap = new HashMap();
    /**
     * The numbers "1" to "8" as strings; entries 0 to 7 fill the labels, catchRandomFish removes
     * the caught fish's number, and after a reshuffle entry 0 becomes the number asked for.
     */
    public final ArrayList numberChoices = new ArrayList();
    public ImageView frontWaveBg;
    public ImageView backButton;
    /**
     * Set true in onPause and onBackPressed and false in onResume.
     */
    public Boolean isPaused = false;
    public Boolean pendingFlag = false;
    /** Set once the dragged fish was dropped on the hook with the asked number. */
    public Boolean isDroppedCorretly = false;
    public FrameLayout dialogueFrame;
    /**
     * The frame chosen as already caught in catchRandomFish; compared by reference so that frame
     * is skipped when the others start floating.
     */
    public FrameLayout caughtFrame;

    public int tapCount=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, so the title bar is dropped
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before every findViewById below, which would otherwise find no views.
        setContentView(R.layout.activity_num_fishing);
        
        // Force landscape orientation
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        
        // The guard keeps any mapper already assigned; otherwise one is built from the
        // subscription preference name and key.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }
        stateHelper = new ProgressTracker(this);

        ScreenHelper.setUp(this);

        backButton = findViewById(R.id.backbtn);
        frontWaveBg = findViewById(R.id.frontwavebg);
        frontWaveInvisible = findViewById(R.id.frontwaveinvisible);
        frontWaveBgInvisible = findViewById(R.id.frontwavebginvisible);
        boatLayout = findViewById(R.id.boatlayout);
        fishGameHint = findViewById(R.id.fishgamehint);
        flyingFishImage = findViewById(R.id.flyingfish);


        ConstraintLayout movingUpperFrame = findViewById(R.id.movingupperframe);

        fishingBoatFrame = findViewById(R.id.fishingboatframe);
        frontWave = findViewById(R.id.frontwave);
        dropFrame = findViewById(R.id.dropedframe);
        ImageView skyBgWave = findViewById(R.id.skybgwave);
        dropFishImage = findViewById(R.id.dropedfish);
        firstFishFrame = findViewById(R.id.firstfish);
        secondFishFrame = findViewById(R.id.secondfish);
        thirdFishFrame = findViewById(R.id.thirdfish);
        fourthFishFrame = findViewById(R.id.fourthfish);
        fifthFishFrame=findViewById(R.id.fifthfish);
        sixthFishFrame=findViewById(R.id.sixthfish);
        seventhFishFrame=findViewById(R.id.seventhfish);
        eighthFishFrame=findViewById(R.id.eightfish);

        fish1Image = findViewById(R.id.fish1);
        fish2Image = findViewById(R.id.fish2);
        fish3Image = findViewById(R.id.fish3);
        fish4Image = findViewById(R.id.fish4);
        fish5Image=findViewById(R.id.fish5);
        fish6Image=findViewById(R.id.fish6);
        fish7Image=findViewById(R.id.fish7);
        fish8Image=findViewById(R.id.fish8);

        fishLabel1 = findViewById(R.id.text1);
        fishLabel2 = findViewById(R.id.text2);
        fishLabel3 = findViewById(R.id.text3);
        fishLabel4 = findViewById(R.id.text4);
        fishLabel5=findViewById(R.id.text5);
        fishLabel6=findViewById(R.id.text6);
        fishLabel7=findViewById(R.id.text7);
        fishLabel8=findViewById(R.id.text8);

        ropeImage = findViewById(R.id.ropeimg);
        hookImage = findViewById(R.id.hookimg);
        catFace = findViewById(R.id.catface);
        dialogueText = findViewById(R.id.dialoguetext);

        LinearLayout lockButton = findViewById(R.id.lock);
        // The lock view, the back button and the cat face share one click listener class, told
        // apart by mode: 2, START_INDEX (0) and 1.
        lockButton.setOnClickListener(new NumFishingClickListener(this,2));
        parentLayout = findViewById(R.id.parentlay);

        fishItems = new ArrayList();
        fishFrames =new ArrayList();
        dialogueFrame = findViewById(R.id.dialogueframe);

        // Each fish drawable is paired with a direction label that later picks its float mode in
        // catchRandomFish.
        fishItems.add(new LabeledCode(R.drawable.fish1,"left"));
        fishItems.add(new LabeledCode(R.drawable.fish2,"right"));
        fishItems.add(new LabeledCode(R.drawable.fish3,"left"));
        fishItems.add(new LabeledCode(R.drawable.fish4,"right"));
        fishItems.add(new LabeledCode(R.drawable.fish5,"left"));
        fishItems.add(new LabeledCode(R.drawable.fish6,"right"));
        fishItems.add(new LabeledCode(R.drawable.fish7,"left"));
        fishItems.add(new LabeledCode(R.drawable.fish8,"left"));

        fishFrames.add(firstFishFrame);
        fishFrames.add(secondFishFrame);
        fishFrames.add(thirdFishFrame);
        fishFrames.add(fourthFishFrame);
        fishFrames.add(fifthFishFrame);
        fishFrames.add(sixthFishFrame);
        fishFrames.add(seventhFishFrame);
        fishFrames.add(eighthFishFrame);

        // Frames start disabled and, after hideFishFrames below, invisible; prepareDropTarget
        // enables them once the asked number is set.
        disableFishFrames();
        fishGameHint.setVisibility(View.INVISIBLE);

        soundManager = SoundPlayer.getInstance(getApplicationContext());
        soundIds.clear();
        soundIds.add(R.raw.n_0);
        soundIds.add(R.raw.n_1);
        soundIds.add(R.raw.n_2);
        soundIds.add(R.raw.n_3);
        soundIds.add(R.raw.n_4);
        soundIds.add(R.raw.n_5);
        soundIds.add(R.raw.n_6);
        soundIds.add(R.raw.n_7);
        soundIds.add(R.raw.n_8);

        backButton.setOnClickListener(new NumFishingClickListener(this, START_INDEX));
        catFace.setOnClickListener(new NumFishingClickListener(this, 1));
        // Posts animation step 0 after 4.5 seconds; catchRandomFish posts steps 1 to 4.
        new Handler().postDelayed(new FishingAnimationRunnable(this, 0), 4500);
        hideFishFrames();

        // Builds "1" to "8" (the loop stops before 9) and shuffles them; resetFishRound must run
        // while all eight are present, since it reads indexes 0 to 7 and catchRandomFish then
        // removes one.
        numberChoices.clear();
        for (int i = 1; i < 9; i++) {
            numberChoices.add(Integer.toString(i));
        }
        Collections.shuffle(numberChoices);
        resetFishRound();

        catchRandomFish();

        soundManager.play(R.raw.fishing);

        // Load interstitial ad
        AppUtils.loadInterstitial(this);

        new AppHelper().updateSubscriptionUi(NumFishingActivity.this, 1);

    }

        /**
         * Deals a fresh layout: after shuffling both lists, the fish at list position k is drawn
         * into the image that is child 0 of the frame at position k, and that image is tagged with
         * the fish's direction label. For example, if the shuffle puts the third frame and fish5
         * first, the third frame shows fish5. The labels are then filled from numberChoices, so
         * fishItems, fishFrames and numberChoices each need at least eight entries or get throws
         * IndexOutOfBoundsException.
         */
        public final void resetFishRound() {
        fishMap.clear();
        Collections.shuffle(fishItems);
        Collections.shuffle(fishFrames);
        ((ImageView) ((FrameLayout) fishFrames.get(0)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(0)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(0)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(0)).label);
        ((ImageView) ((FrameLayout) fishFrames.get(1)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(1)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(1)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(1)).label);
        ((ImageView) ((FrameLayout) fishFrames.get(2)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(2)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(2)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(2)).label);
        ((ImageView) ((FrameLayout) fishFrames.get(3)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(3)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(3)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(3)).label);
        ((ImageView) ((FrameLayout) fishFrames.get(4)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(4)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(4)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(4)).label);
        ((ImageView) ((FrameLayout) fishFrames.get(5)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(5)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(5)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(5)).label);
        ((ImageView) ((FrameLayout) fishFrames.get(6)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(6)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(6)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(6)).label);
        ((ImageView) ((FrameLayout) fishFrames.get(7)).getChildAt(0)).setImageResource(((LabeledCode) fishItems.get(7)).code);
        ((ImageView) ((FrameLayout) fishFrames.get(7)).getChildAt(0)).setTag(((LabeledCode) fishItems.get(7)).label);

        // Diagnostics only; the logged list and map are never filled in this class.
        Log.i("tag", "printing all fish" + printedFishList);
        Log.i("tag", "hashmaped values" + fishMap.get(printedFishList));

        // Label k takes entry k-1, so the eight labels show distinct numbers while numberChoices
        // holds the eight distinct strings built in onCreate.
        fishLabel1.setText(numberChoices.get(START_INDEX).toString());
        fishLabel2.setText(numberChoices.get(1).toString());
        fishLabel3.setText(numberChoices.get(2).toString());
        fishLabel4.setText(numberChoices.get(3).toString());
        fishLabel5.setText(numberChoices.get(4).toString());
        fishLabel6.setText(numberChoices.get(5).toString());
        fishLabel7.setText(numberChoices.get(6).toString());
        fishLabel8.setText(numberChoices.get(7).toString());
    }

    /** The fish on the hook shows once the right fish is hooked, and is hidden while one is dragged. */
    public final void fishImageShowInAnimation() {
        dropFishImage.setVisibility(isDroppedCorretly ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Turns off the parent layout and all eight frames; a touch listener is attached only in
     * enableFishFrames.
     */
    public final void disableFishFrames() {
        parentLayout.setEnabled(false);
        firstFishFrame.setEnabled(false);
        secondFishFrame.setEnabled(false);
        thirdFishFrame.setEnabled(false);
        fourthFishFrame.setEnabled(false);
        fifthFishFrame.setEnabled(false);
        sixthFishFrame.setEnabled(false);
        seventhFishFrame.setEnabled(false);
        eighthFishFrame.setEnabled(false);

    }

    public final void hideFishFrames() {
        firstFishFrame.setVisibility(View.INVISIBLE);
        secondFishFrame.setVisibility(View.INVISIBLE);
        thirdFishFrame.setVisibility(View.INVISIBLE);
        fourthFishFrame.setVisibility(View.INVISIBLE);
        fifthFishFrame.setVisibility(View.INVISIBLE);
        sixthFishFrame.setVisibility(View.INVISIBLE);
        seventhFishFrame.setVisibility(View.INVISIBLE);
        eighthFishFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Re-enables the same views and installs a new ActivityTouchListener in mode 2 on the parent
     * layout each time it runs.
     */
    public final void enableFishFrames() {
        parentLayout.setEnabled(true);
        firstFishFrame.setEnabled(true);
        secondFishFrame.setEnabled(true);
        thirdFishFrame.setEnabled(true);
        fourthFishFrame.setEnabled(true);
        fifthFishFrame.setEnabled(true);
        sixthFishFrame.setEnabled(true);
        seventhFishFrame.setEnabled(true);
        eighthFishFrame.setEnabled(true);
        parentLayout.setOnTouchListener(new ActivityTouchListener(this, 2));

    }

    /**
     * Sets up the question: each frame is tagged with the trimmed text of its own label,
     * numberChoices entry 0 becomes both the shown number and the drop frame's tag, and the frame
     * whose tag equals it supplies the drawable for the hooked and flying fish images. Example: if
     * entry 0 is "4" and the sixth label reads "4", the sixth branch runs and fish6Image's picture
     * is copied. Labels are distinct, so at most one branch runs; if none matches, both images
     * keep their earlier drawables.
     */
    public final void prepareDropTarget() {
        // Clears the rope background and shows the hook picture; the dialogue frame is made
        // visible here, but catchRandomFish hides it again right after this call.
        ropeImage.setBackgroundResource(0);
        hookImage.setBackgroundResource(R.drawable.hook);
        dialogueFrame.setVisibility(View.VISIBLE);

        Log.i("tag", "checking all random numbers" + numberChoices);
        // These tags are what the matching below compares; trimming keeps surrounding whitespace
        // in a label from blocking a match.
        firstFishFrame.setTag((fishLabel1.getText().toString()).trim());
        secondFishFrame.setTag((fishLabel2.getText().toString()).trim());
        thirdFishFrame.setTag((fishLabel3.getText().toString()).trim());
        fourthFishFrame.setTag((fishLabel4.getText().toString()).trim());
        fifthFishFrame.setTag((fishLabel5.getText().toString()).trim());
        sixthFishFrame.setTag((fishLabel6.getText().toString()).trim());
        seventhFishFrame.setTag((fishLabel7.getText().toString()).trim());
        eighthFishFrame.setTag((fishLabel8.getText().toString()).trim());
        enableFishFrames();

        String randomValue = numberChoices.get(0).toString();

        dialogueText.setText(numberChoices.get(0).toString());
        Log.i("tag", "secind value" + numberChoices.get(0).toString());
        // The tag is the String entry itself; both sides go through toString before contentEquals
        // compares them.
        dropFrame.setTag(numberChoices.get(0));

        if (firstFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish1Image.getDrawable());
            flyingFishImage.setImageDrawable(fish1Image.getDrawable());
        } else if (secondFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish2Image.getDrawable());
            flyingFishImage.setImageDrawable(fish2Image.getDrawable());
        } else if (thirdFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish3Image.getDrawable());
            flyingFishImage.setImageDrawable(fish3Image.getDrawable());
        } else if (fourthFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish4Image.getDrawable());
            flyingFishImage.setImageDrawable(fish4Image.getDrawable());
        } else if (fifthFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish5Image.getDrawable());
            flyingFishImage.setImageDrawable(fish5Image.getDrawable());
        } else if (sixthFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish6Image.getDrawable());
            flyingFishImage.setImageDrawable(fish6Image.getDrawable());
        } else if (seventhFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish7Image.getDrawable());
            flyingFishImage.setImageDrawable(fish7Image.getDrawable());
        } else if (eighthFishFrame.getTag().toString().contentEquals(dropFrame.getTag().toString())) {
            dropFishImage.setImageDrawable(fish8Image.getDrawable());
            flyingFishImage.setImageDrawable(fish8Image.getDrawable());
        }
        // Drops on the drop frame are handed to a GameDragListener in mode 23, attached after this
        // round's tag and images are set.
        dropFrame.setOnDragListener(new GameDragListener(this,23));
        flyingFishImage.setVisibility(View.INVISIBLE);

    }

    /**
     * Starts a round's motion and picks the caught fish: one frame index from 0 to 7 is chosen at
     * random, its fish is hidden and its number removed from numberChoices, and every other frame
     * gets a float animator with a staggered delay. It then reshuffles the remaining numbers and
     * calls prepareDropTarget, so the number asked for belongs to one of the seven fish left in
     * play.
     */
    public final void catchRandomFish() {

        // Start boat, wave, hook, and fish movement together
        Animation floatingAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.boat_scale);

        // Apply floating animation to all elements simultaneously
        fishingBoatFrame.startAnimation(floatingAnimation);
        frontWave.setBackground(getResources().getDrawable(R.drawable.greater_then_water_wave_portion));
        Animation WaveAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.floatinggfishcatch);
        frontWave.startAnimation(WaveAnimation);
        // Animation step 1 is posted 0.3 seconds in; steps 2, 3 and 4 follow at 0.8, 5.5 and 5.7
        // seconds.
        new Handler().postDelayed(new FishingAnimationRunnable(this, 1), 300);
        // Reusing the Animation object started on the boat keeps the drop frame and hook moving in
        // step with it.
        dropFrame.startAnimation(floatingAnimation);
        hookImage.startAnimation(floatingAnimation);

        // Start the base floating animation
        floatingAnimation.start();

        // Hide the dropped and flying fish images
        dropFishImage.setVisibility(View.INVISIBLE);
        flyingFishImage.setVisibility(View.INVISIBLE);

        // Randomly decide which fish location should be used
        FrameLayout chosenFrame;
        // nextInt(7 - 0 + 1) + 0 yields 0 to 7 inclusive, one value per frame, so with START_INDEX
        // at 0 the default branch is not reached.
        int randomFishLocation = new Random().nextInt(7 - START_INDEX + 1) + START_INDEX;
        Log.i("tag","random number"+ randomFishLocation);
        // Cases follow the fixed field order, not the shuffled list. Each one sets its frame GONE,
        // clears its animation, then leaves it INVISIBLE so it still takes layout space, and
        // removes its label's number by value; if the case 2 frame reads "6", "6" leaves
        // numberChoices, which then holds seven numbers.
        switch (randomFishLocation) {
            case START_INDEX:
                firstFishFrame.setVisibility(View.GONE);
                firstFishFrame.clearAnimation();
                firstFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel1.getText().toString());
                caughtFrame=firstFishFrame;
                chosenFrame = firstFishFrame; // Caught fish
                break;
            case 1:
                secondFishFrame.setVisibility(View.GONE);
                secondFishFrame.clearAnimation();
                secondFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel2.getText().toString());
                caughtFrame=secondFishFrame;

                chosenFrame = secondFishFrame; // Caught fish
                break;
            case 2:
                thirdFishFrame.setVisibility(View.GONE);
                thirdFishFrame.clearAnimation();
                thirdFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel3.getText().toString());
                caughtFrame=thirdFishFrame;

                chosenFrame = thirdFishFrame; // Caught fish
                break;
            case 3:
                fourthFishFrame.setVisibility(View.GONE);
                fourthFishFrame.clearAnimation();
                fourthFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel4.getText().toString());
                caughtFrame=fourthFishFrame;

                chosenFrame = fourthFishFrame; // Caught fish
                break;
            case 4:
                fifthFishFrame.setVisibility(View.GONE);
                fifthFishFrame.clearAnimation();
                fifthFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel5.getText().toString());
                caughtFrame=fifthFishFrame;
                chosenFrame = fifthFishFrame; // Caught fish
                break;
            case 5:
                sixthFishFrame.setVisibility(View.GONE);
                sixthFishFrame.clearAnimation();
                sixthFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel6.getText().toString());
                caughtFrame=sixthFishFrame;
                chosenFrame = sixthFishFrame; // Caught fish
                break;
            case 6:
                seventhFishFrame.setVisibility(View.GONE);
                seventhFishFrame.clearAnimation();
                seventhFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel7.getText().toString());
                caughtFrame=seventhFishFrame;
                chosenFrame = seventhFishFrame; // Caught fish
                break;
            case 7:
                eighthFishFrame.setVisibility(View.GONE);
                eighthFishFrame.clearAnimation();
                eighthFishFrame.setVisibility(View.INVISIBLE);
                numberChoices.remove(fishLabel8.getText().toString());
                caughtFrame=eighthFishFrame;
                chosenFrame = eighthFishFrame; // Caught fish
                break;
            default:
                chosenFrame = null;
                break;
        }

        // Animate all fish frames except the caught one
        for (int i = START_INDEX; i < fishFrames.size(); i++) {
            FrameLayout currentFrame = (FrameLayout) fishFrames.get(i);

            // Runs once per round, on the second pass, posting animation step 2 after 0.8 seconds.
            if (i==1){
                Handler splashHandler=new Handler();
                splashHandler.postDelayed(new FishingAnimationRunnable(this, 2), 800);
            }


            // The image tag set in resetFishRound picks the float mode: mode 0 in the "left"
            // branch, mode 1 in the other.
            if (currentFrame.getChildAt(0).getTag()=="left"){
                if (fishFrames.get(i)==caughtFrame) {
                    // The caught fish is not animated
                }else {
                    Handler splashHandler=new Handler();

                    splashHandler.postDelayed(new FishingFloatAnimator(this, currentFrame, 0),i*400);
                }

            }else {
                if (fishFrames.get(i)==caughtFrame) {
                    // The caught fish is not animated


                }else {
                    Handler splashHandler=new Handler();
                    splashHandler.postDelayed(new FishingFloatAnimator(this, currentFrame, 1), i * 400);

                }
            }


        }

        new Handler().postDelayed(new FishingAnimationRunnable(this, 3), 5500);
        // Reshuffling after the removal makes entry 0, which prepareDropTarget turns into the
        // asked number, a random pick from the seven numbers left.
        Collections.shuffle(numberChoices);
        prepareDropTarget();

        // Hide the dialogue frame
        dialogueFrame.setVisibility(View.INVISIBLE);
        // Step 4 runs 0.2 seconds after step 3.
        new Handler().postDelayed(new FishingAnimationRunnable(this, 4), 5700);
    }

    /**
     * Calls super first, then marks the game paused, stops the shared sound player and asks for an
     * interstitial with a CaseRunner in mode 19 as its callback.
     */
    @Override
    public final void onBackPressed() {


        super.onBackPressed();
        isPaused = true;
        soundManager.stop();

        // Show interstitial ad
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 19));
    }

    /**
     * Stops the sound and raises isPaused before super.onPause; onResume clears the flag.
     */
    @Override
    public final void onPause() {

        soundManager.stop();
        isPaused = true;
        super.onPause();
    }

    /**
     * Re-applies immersive mode and the landscape request every time the activity resumes, not
     * only when it is created.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        ImmersiveModeHelper.enable(this);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    
    /**
     * Immersive mode is re-applied whenever window focus changes, for example after a dialog
     * closes.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.enable(this);
    }
}

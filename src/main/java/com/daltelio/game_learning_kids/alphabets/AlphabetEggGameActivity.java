/*
 * Runs an alphabet quiz in which each correct letter pick places an egg in the next of 28 slots
 * beside one of five hens. resetGame builds the letter list, picks four options (the target,
 * roundItems element 0, plus three others from a shuffled copy), and queues delayed round steps on
 * uiHandler as runnables that are built with this activity and a step number. onClick compares the
 * tapped option's text with the target. A match goes to onCorrectAnswer, which records progress,
 * fills the slot numbered by correctInRound, and queues either the next step or, after the 28th, a
 * final one. isPaused, set by the lifecycle callbacks, silences game sounds, and onDestroy drops
 * every queued step.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActionRunnable2;
import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AnimationStopTask;
import com.daltelio.game_learning_kids.ActivityRunnable;
import com.daltelio.game_learning_kids.AlphabetEggClickHandler;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.EggGameRunnable;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TextIndexPair;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listens for clicks on the four options, the back button and the big hen, and for touches on the
 * five small hens. Its state lives in public fields that the posted runnables and handler classes
 * are constructed with access to.
 */
public class AlphabetEggGameActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Shared sound instance from SoundPlayer.getInstance. Game sounds are checked against isPaused
     * before they play, and the player is stopped in onPause and onDestroy.
     */
    public SoundPlayer soundPlayer;
    /**
     * isPaused is true between onPause or onStop and the next onResume, and gates most game
     * sounds.
     */
    public boolean isMuted = false, isPaused=false;

    /**
     * Created on the thread that builds the activity, so every delayed round step, hen animation
     * stop and option reveal runs on the UI thread. onDestroy clears everything queued here.
     */
    public final Handler uiHandler = new Handler();
    public boolean firstRound=true;
    /**
     * Counters handed to ProgressTracker.recordProgress. onCorrectAnswer resets both to zero after
     * each report, so a report covers only the answers since the previous correct one.
     */
    public int roundCount=0,correctCount=0;
    /**
     * Base delay for revealing the options. resetGame adds 500 before each of the four posts and
     * never resets it, so a later call continues from the value left by the earlier one.
     */
    public int nextDelayMs=500;
    /**
     * Counts word-pop sounds played by slideInSlot. Only the first four slide-ins make the sound.
     */
    public int wordPopCount=0;
    /**
     * Number of correct answers so far, and the 1-based slot that receives the next egg. onClick
     * increments it before calling onCorrectAnswer, which switches on it.
     */
    public int correctInRound=0;
    public int spareCounter=0;
    /**
     * Set once the hint hand has been shown (EggGameRunnable 6); canCheckRhymes is set by its other
     * steps.
     */
    public boolean handShown, canCheckRhymes;

    /**
     * Zero offset added to slotLayouts indexes, so index baseValue+2 is simply 2.
     */
    public static final int baseValue = 0;

    /**
     * Four TextIndexPair options for the current question. They are rebuilt by resetGame and
     * slideInSlot and shuffled so the target's position varies.
     */
    public ArrayList choices;
    /**
     * Shuffled pool of all 28 letter pairs, used only to draw the three distractors from its first
     * four entries.
     */
    public ArrayList allItems;
    /**
     * All 28 letter pairs in alphabet order. Element 0 is treated as the letter the player must
     * find.
     */
    public ArrayList roundItems;
    /**
     * Seven color resource ids, shuffled so the first four give each option a different random
     * text color.
     */
    public ArrayList<Integer> optionColors;
    /**
     * Screen width and height in pixels, filled in onStart.
     */
    public int screenSize[] = new int[2];

    public TextView  option1Text, option2Text, option3Text, option4Text;
    public RelativeLayout balloonContainer;
    public BalloonCelebrationView eggBoardView;
    public ProgressTracker progressReporter;

    /**
     * Slots c1 to c28 and option containers optLay1 to optLay4. By position, each slot uses child
     * 1 as an overlay hidden once filled, child 2 as the egg image and child 3 as the letter text.
     */
    public ConstraintLayout slot1Layout,slot2Layout,slot3Layout,slot4Layout,slot5Layout,slot6Layout,slot7Layout,slot8Layout,
            slot9Layout,slot10Layout,slot11Layout,slot12Layout,slot13Layout,slot14Layout,slot15Layout,slot16Layout,
            slot17Layout,slot18Layout,slot19Layout,slot20Layout,slot21Layout,slot22Layout,slot23Layout,slot24Layout,
            slot25Layout,slot26Layout,slot27Layout,slot28Layout,option1Layout,option2Layout,option3Layout, option4Layout, optionLayout;
    /**
     * Slot containers in order, so slotLayouts[k] is slot k+1. Filled by resetGame.
     */
    public ConstraintLayout[] slotLayouts;
    /**
     * The four option containers in display order, filled by resetGame.
     */
    public ConstraintLayout[] optionLayouts;

    /**
     * hen1Image to hen5Image each animate for a range of slots, and slotImage is overwritten on
     * every pass of resetGame's slot loop.
     */
    public ImageView hen1Image, hen2Image, hen3Image, hen4Image, hen5Image, backButton,hintHandImage,crackHintView,bigHenImage,slotImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and requests fullscreen before setContentView. Window features
        // have to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every findViewById call below depends on this layout being inflated first.
        setContentView(R.layout.activity_alphabet_egg_game);

        soundPlayer = SoundPlayer.getInstance(this);
        progressReporter = new ProgressTracker(this);

        balloonContainer =  findViewById(R.id.balloonContainer);
        slot1Layout = findViewById(R.id.c1);
        slot2Layout = findViewById(R.id.c2);
        slot3Layout = findViewById(R.id.c3);
        slot4Layout = findViewById(R.id.c4);
        slot5Layout = findViewById(R.id.c5);
        slot6Layout = findViewById(R.id.c6);
        slot7Layout = findViewById(R.id.c7);
        slot8Layout = findViewById(R.id.c8);
        slot9Layout = findViewById(R.id.c9);
        slot10Layout = findViewById(R.id.c10);
        slot11Layout = findViewById(R.id.c11);
        slot12Layout = findViewById(R.id.c12);
        slot13Layout = findViewById(R.id.c13);
        slot14Layout = findViewById(R.id.c14);
        slot15Layout = findViewById(R.id.c15);
        slot16Layout = findViewById(R.id.c16);
        slot17Layout = findViewById(R.id.c17);
        slot18Layout = findViewById(R.id.c18);
        slot19Layout = findViewById(R.id.c19);
        slot20Layout = findViewById(R.id.c20);
        slot21Layout = findViewById(R.id.c21);
        slot22Layout = findViewById(R.id.c22);
        slot23Layout = findViewById(R.id.c23);
        slot24Layout = findViewById(R.id.c24);
        slot25Layout = findViewById(R.id.c25);
        slot26Layout = findViewById(R.id.c26);
        slot27Layout = findViewById(R.id.c27);
        slot28Layout = findViewById(R.id.c28);

        ConstraintLayout houseLayout = findViewById(R.id.houseLayout);
        hen1Image = findViewById(R.id.hen1View);
        hen2Image = findViewById(R.id.hen2View);
        hen3Image = findViewById(R.id.hen3View);
        hen4Image = findViewById(R.id.hen4View);
        hen5Image = findViewById(R.id.hen5View);
        backButton = findViewById(R.id.backBtn);
        hintHandImage = findViewById(R.id.hintHand);
        crackHintView = findViewById(R.id.crackHint);
        bigHenImage = findViewById(R.id.bigHen);
        option1Layout = findViewById(R.id.optLay1);
        option2Layout = findViewById(R.id.optLay2);
        option3Layout = findViewById(R.id.optLay3);
        option4Layout = findViewById(R.id.optLay4);
        optionLayout = findViewById(R.id.optionLayout);

        // Celebration view sized to fill balloonContainer. Its listener gets a handler that holds
        // this activity.
        eggBoardView = new BalloonCelebrationView(getApplicationContext());
        eggBoardView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        eggBoardView.listener = new AlphabetEggClickHandler(this);
        balloonContainer.addView(eggBoardView);

        // Counters are cleared before resetGame starts the first round and schedules its steps.
        correctCount=0;
        roundCount=0;
        resetGame();

        // Loads an interstitial here so that onBackPressed can show it later.
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Reads the display size each time the activity starts, so screenSize follows a changed
        // display between starts.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenSize[0]=displayMetrics.widthPixels;
        screenSize[1]=displayMetrics.heightPixels;
    }

    /**
     * Sets up a fresh round: hides the hint views and every hen except hen1, wires listeners,
     * builds the letter lists and first options, colors them, hides each slot's letter, and queues
     * the timed reveals. The options are disabled on exit, and nothing in this method enables them
     * again.
     */
    public final void resetGame(){
        firstRound =true;
        option1Layout.setVisibility(View.INVISIBLE);
        option2Layout.setVisibility(View.INVISIBLE);
        option3Layout.setVisibility(View.INVISIBLE);
        option4Layout.setVisibility(View.INVISIBLE);
        hintHandImage.setVisibility(View.INVISIBLE);
        hen2Image.setVisibility(View.INVISIBLE);
        hen3Image.setVisibility(View.INVISIBLE);
        hen4Image.setVisibility(View.INVISIBLE);
        hen5Image.setVisibility(View.INVISIBLE);
        bigHenImage.setVisibility(View.INVISIBLE);
        crackHintView.setVisibility(View.INVISIBLE);
        // Child 1 of each option container is read as its TextView. A layout with a different
        // child order would fail this cast.
        option1Text=(TextView)option1Layout.getChildAt(1);
        option2Text=(TextView)option2Layout.getChildAt(1);
        option3Text=(TextView)option3Layout.getChildAt(1);
        option4Text=(TextView)option4Layout.getChildAt(1);
        option1Layout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);
        option3Layout.setOnClickListener(this);
        option4Layout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        hen1Image.setOnTouchListener(this);
        hen2Image.setOnTouchListener(this);
        hen3Image.setOnTouchListener(this);
        hen4Image.setOnTouchListener(this);
        hen5Image.setOnTouchListener(this);
        bigHenImage.setOnClickListener(this);

        // Pairs letter i with sound entry i+1, so alphabetSounds needs at least 29 entries and
        // alphabetLetters at least 28. The shuffle keeps the pool in random order.
        allItems = new ArrayList();
        allItems.clear();
        for (int i = 0; i < 28; i++) {
            TextIndexPair tl = new TextIndexPair(GameConfig2.alphabetLetters[i], GameConfig2.alphabetSounds[i+1]);
            allItems.add(tl);
        }

        Collections.shuffle(allItems);

        // Built unshuffled, so element 0 is the first letter in GameConfig2.alphabetLetters.
        roundItems = new ArrayList();
        roundItems.clear();
        for (int i = 0; i < 28; i++) {
            roundItems.add(new TextIndexPair(GameConfig2.alphabetLetters[i], GameConfig2.alphabetSounds[i+1]));
        }

        // Three shuffled letters other than the current one, plus the current one
        choices = new ArrayList();
        choices.clear();
        // Takes the first four shuffled entries and drops whichever one matches the target, so the
        // three distractors never repeat it. For example, if allItems[1] is the target, the
        // choices are entries 0, 3 and 2, and the target is then appended. If none of the first
        // three match, entries 0 to 2 are used and entry 3 is ignored.
        if(((TextIndexPair)roundItems.get(0)).label.equals(((TextIndexPair)allItems.get(0)).label)) {
            choices.add(allItems.get(3));
            choices.add(allItems.get(1));
            choices.add(allItems.get(2));
        }
        else if(((TextIndexPair)roundItems.get(0)).label.equals(((TextIndexPair)allItems.get(1)).label)) {
            choices.add(allItems.get(0));
            choices.add(allItems.get(3));
            choices.add(allItems.get(2));
        }
        else if(((TextIndexPair)roundItems.get(0)).label.equals(((TextIndexPair)allItems.get(2)).label)) {
            choices.add(allItems.get(0));
            choices.add(allItems.get(1));
            choices.add(allItems.get(3));
        }
        else {
            choices.add(allItems.get(0));
            choices.add(allItems.get(1));
            choices.add(allItems.get(2));
        }
        choices.add(roundItems.get(0));

        // Shuffles so the correct answer can land in any of the four option positions.
        Collections.shuffle(choices);
        option1Text.setText(((TextIndexPair)choices.get(0)).label);
        option2Text.setText(((TextIndexPair)choices.get(1)).label);
        option3Text.setText(((TextIndexPair)choices.get(2)).label);
        option4Text.setText(((TextIndexPair)choices.get(3)).label);
        // Options start disabled so they cannot be tapped while they are still hidden.
        disableOptions();

        optionColors = new ArrayList();
        optionColors.clear();
        optionColors.add(R.color.colornewGreen);
        optionColors.add(R.color.cred);
        optionColors.add(R.color.blue);
        optionColors.add(R.color.yellow);
        optionColors.add(R.color.purple);
        optionColors.add(R.color.brown);
        optionColors.add(R.color.color17);
        // Shuffling seven colors and using the first four gives each option a distinct color that
        // changes between games.
        Collections.shuffle(optionColors);
        option1Text.setTextColor(getResources().getColor((Integer) optionColors.get(0)));
        option2Text.setTextColor(getResources().getColor((Integer) optionColors.get(1)));
        option3Text.setTextColor(getResources().getColor((Integer) optionColors.get(2)));
        option4Text.setTextColor(getResources().getColor((Integer) optionColors.get(3)));
        // Maps slot views in order, so slotLayouts[k] holds slot k+1.
        slotLayouts=new ConstraintLayout[28];
        slotLayouts[0] = slot1Layout;
        slotLayouts[1] = slot2Layout;
        slotLayouts[baseValue+2] = slot3Layout;
        slotLayouts[baseValue +3] = slot4Layout;
        slotLayouts[baseValue +4] = slot5Layout;
        slotLayouts[baseValue +5] = slot6Layout;
        slotLayouts[baseValue +6] = slot7Layout;
        slotLayouts[baseValue +7] = slot8Layout;
        slotLayouts[baseValue +8] = slot9Layout;
        slotLayouts[baseValue +9] = slot10Layout;
        slotLayouts[baseValue +10] = slot11Layout;
        slotLayouts[baseValue +11] = slot12Layout;
        slotLayouts[baseValue +12] = slot13Layout;
        slotLayouts[baseValue +13] = slot14Layout;
        slotLayouts[baseValue +14] = slot15Layout;
        slotLayouts[baseValue +15] = slot16Layout;
        slotLayouts[baseValue +16] = slot17Layout;
        slotLayouts[baseValue +17] = slot18Layout;
        slotLayouts[baseValue +18] = slot19Layout;
        slotLayouts[baseValue +19] = slot20Layout;
        slotLayouts[baseValue +20] = slot21Layout;
        slotLayouts[baseValue +21] = slot22Layout;
        slotLayouts[baseValue +22] = slot23Layout;
        slotLayouts[baseValue +23] = slot24Layout;
        slotLayouts[baseValue +24] = slot25Layout;
        slotLayouts[baseValue +25] = slot26Layout;
        slotLayouts[baseValue +26] = slot27Layout;
        slotLayouts[baseValue +27] = slot28Layout;
        // Hides every slot's letter (child 3). onCorrectAnswer shows each one again as its slot
        // fills.
        for (int i = 0; i < slotLayouts.length; i++) {
            slotImage = (ImageView)slotLayouts[i].getChildAt(2);
            ((TextView)slotLayouts[i].getChildAt(3)).setVisibility(View.INVISIBLE);
        }
        optionLayouts =new ConstraintLayout[4];
        optionLayouts[0] = option1Layout;
        optionLayouts[1] = option2Layout;
        optionLayouts[2] = option3Layout;
        optionLayouts[3] = option4Layout;
        // Queues one reveal step per option at increasing delays. From the initial 500 the delays
        // are 1000, 1500, 2000 and 2500 ms, so the options appear one after another.
        for (int i = 0; i < optionLayouts.length; i++) {
            nextDelayMs=nextDelayMs+500;
            uiHandler.postDelayed(new ActivityRunnable(this,i,0), nextDelayMs );
        }
        // Queues later steps 6 and 7 at 4000 and 5500 ms, after the last option reveal at 2500 ms
        // on a first call.
        uiHandler.postDelayed(new EggGameRunnable(this, 6), 4000 );
        uiHandler.postDelayed(new EggGameRunnable(this, 7), 5500 );
        // Disables the options again after the reveals are queued, keeping them untappable until a
        // queued step runs.
        disableOptions();
    }



    @Override
    public void onClick(View v) {
        // Any click dismisses the hint hand and crack hint. clearAnimation stops an animation that
        // is running before the view is hidden.
        hintHandImage.clearAnimation();
        hintHandImage.setVisibility(View.INVISIBLE);
        crackHintView.clearAnimation();
        crackHintView.setVisibility(View.INVISIBLE);
        switch (v.getId()) {
            case R.id.bigHen:
                if(!isPaused){soundPlayer.play(R.raw.chicken_cluck);}
                playHenAnimation(bigHenImage);
                break;
            case R.id.optLay1:
                // An option is correct only if its text equals the target label in roundItems
                // element 0.
                if (!(option1Text.getText()).equals(((TextIndexPair) roundItems.get(0)).label)) {
                    shakeWrongOption(option1Text);
                    Log.e("check 1", "tv1" + option1Text.getText());
                    soundPlayer.play(R.raw.wrong);
                } else{
                    // The increment has to come before onCorrectAnswer, because that method uses
                    // the new value to choose which slot gets the egg.
                    correctInRound++;
                    onCorrectAnswer(option1Layout);
                    option1Layout.setEnabled(false);
                    // Plays the target letter's paired sound, using the index stored with the
                    // letter in resetGame.
                    if(!isPaused){soundPlayer.play(((TextIndexPair)roundItems.get(0)).index);}
                    // Disables all options so a second tap cannot count while the next step is
                    // pending.
                    disableOptions();
                }
                break;
            case R.id.optLay2:
                if (!(option2Text.getText()).equals(((TextIndexPair) roundItems.get(0)).label)) {
                    shakeWrongOption(option2Text);
                    Log.e("check 2", "tv2" + option2Text.getText());
                    // Stops any sound that is playing so the wrong-answer sound is heard at once.
                    soundPlayer.stop();
                    if(!isPaused){soundPlayer.play(R.raw.wrong);}
                } else{
                    correctInRound++;
                    onCorrectAnswer(option2Layout);
                    option2Layout.setEnabled(false);
                    if(!isPaused){soundPlayer.play(((TextIndexPair)roundItems.get(0)).index);}
                    disableOptions();
                }
                break;
            case R.id.optLay3:
                if (!(option3Text.getText()).equals(((TextIndexPair) roundItems.get(0)).label)) {
                    shakeWrongOption(option3Text);
                    Log.e("check 3", "tv3" + option3Text.getText());
                    soundPlayer.stop();
                    if(!isPaused){soundPlayer.play(R.raw.wrong);}
                }
                else{
                    // Same correct path as option 1. Here the letter sound starts before the
                    // counter update, which does not change which slot is filled.
                    if(!isPaused){soundPlayer.play(((TextIndexPair)roundItems.get(0)).index);}
                    correctInRound++;
                    onCorrectAnswer(option3Layout);
                    option3Layout.setEnabled(false);
                    disableOptions();
                }
                break;
            case R.id.optLay4:
                if (!(option4Text.getText()).equals(((TextIndexPair) roundItems.get(0)).label)) {
                    shakeWrongOption(option4Text);
                    Log.e("check 4", "tv4" + option4Text.getText());
                    soundPlayer.stop();
                    if(!isPaused){soundPlayer.play(R.raw.wrong);}
                }
                else{
                    if(!isPaused){soundPlayer.play(((TextIndexPair)roundItems.get(0)).index);}
                    correctInRound++;
                    onCorrectAnswer(option4Layout);
                    option4Layout.setEnabled(false);
                    disableOptions();
                }
                break;
            case R.id.backBtn:
                // Starts a short 100 ms bounce on the button, then leaves through onBackPressed,
                // which also shows the interstitial.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                animation.setDuration(100);
                backButton.startAnimation(animation);
                onBackPressed();
                break;
        }
    }

    /**
     * Disables all four option containers. Their listeners stay attached, so enabling them again
     * is enough to restore taps.
     */
    public final void disableOptions() {
        option1Layout.setEnabled(false);
        option2Layout.setEnabled(false);
        option3Layout.setEnabled(false);
        option4Layout.setEnabled(false);
    }

    /**
     * Scales the given view with the zoom_in resource over 500 ms. It is used to pop a new egg
     * into its slot.
     */
    public final void zoomInView (ImageView view){
        Animation zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomOutAnimation.setDuration(500);
        view.startAnimation(zoomOutAnimation);
    }

    /**
     * Swaps the image for the hen frame animation and starts it. The drawable resource has to be
     * an animation-list, or the cast fails.
     */
    public final void playHenAnimation (ImageView image){
        image.setImageResource(R.drawable.hen_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) image.getDrawable();
        animationDrawable.start();
        // Stop the animation after a second
        AnimationStopTask animationStopTask = new AnimationStopTask(animationDrawable, image,0);
        if (uiHandler != null) {
            uiHandler.postDelayed(animationStopTask, 1000);
        }
    }

    /**
     * Lowers correctCount for each wrong pick. For example, two wrong picks and then a correct one
     * leave it at -2, then -1 after onCorrectAnswer's increment, so recordProgress receives -1
     * with a roundCount of 1.
     */
    public final void shakeWrongOption (TextView tv){
        correctCount--;
        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        shake.setDuration(500);
        tv.startAnimation(shake);
        // Attaches the listener right after start, in the same UI-thread call, so it is in place
        // for this shake's callbacks.
        shake.setAnimationListener(new AnimationCallback2(0, this, tv));

    }

    /**
     * Slides a slot container in from x = 1000 to one ninth of the screen width. On a
     * 1080-pixel-wide screen that is 120. While a game is underway it also prepares the next
     * question's options.
     */
    public final void slideInSlot(ConstraintLayout slotIn) {
        DisplayMetrics displayMetrics  = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics );
        int mScreenWidth  = displayMetrics .widthPixels;
        // Allows the pop sound while wordPopCount is 0 to 3, so exactly four slide-ins are heard
        // and later ones are silent.
        if(wordPopCount<=3) {
            if (!isPaused) {
                soundPlayer.play(R.raw.wordpop);
            }
            wordPopCount++;
        }
        slotIn.setVisibility(View.VISIBLE);
        float startX = 1000;
        float endX = mScreenWidth/9f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(slotIn, View.X, startX, endX);
        animator.setDuration(500);

        animator.start();

        // Only rebuilds the options after at least one correct answer and while there is still a
        // target. On the first slide-in, the options set up in resetGame are kept.
        if((correctInRound > 0) && (!roundItems.isEmpty())) {
            // Reshuffles the pool so the distractors differ each time. The same skip-the-target
            // rule as in resetGame keeps the three distractors distinct from the answer.
            Collections.shuffle(allItems);
            choices =new ArrayList();
            choices.clear();
            if (((TextIndexPair) roundItems.get(0)).label.equals(((TextIndexPair) allItems.get(0)).label)) {
                choices.add(allItems.get(3));
                choices.add(allItems.get(1));
                choices.add(allItems.get(2));
            } else if (((TextIndexPair) roundItems.get(0)).label.equals(((TextIndexPair) allItems.get(1)).label)) {
                choices.add(allItems.get(0));
                choices.add(allItems.get(3));
                choices.add(allItems.get(2));
            } else if (((TextIndexPair) roundItems.get(0)).label.equals(((TextIndexPair) allItems.get(2)).label)) {
                choices.add(allItems.get(0));
                choices.add(allItems.get(1));
                choices.add(allItems.get(3));
            } else {
                choices.add(allItems.get(0));
                choices.add(allItems.get(1));
                choices.add(allItems.get(2));
            }
            choices.add(roundItems.get(0));
            Collections.shuffle(choices);

            option1Text.setText(((TextIndexPair) choices.get(0)).label);
            option2Text.setText(((TextIndexPair) choices.get(1)).label);
            option3Text.setText(((TextIndexPair) choices.get(2)).label);
            option4Text.setText(((TextIndexPair) choices.get(3)).label);
            // Queues step 1 after 800 ms, which lets the 500 ms slide finish before the round
            // continues. The option text colors are not reshuffled here.
            uiHandler.postDelayed(new EggGameRunnable(this, 1), 800 );
        }
    }

    /**
     * Handles one correct pick: reports progress, moves the chosen option, plays the pop sound,
     * fills slot number correctInRound with an egg and animates its hen, then queues what follows.
     * It expects correctInRound to be already incremented to a value from 1 to 28.
     */
    public final void onCorrectAnswer(ConstraintLayout correctLayout) {
        // Counts this answer, reports the totals since the previous report, then zeroes both
        // counters. With no wrong picks in between, every report is roundCount 1 and correctCount
        // 1.
        correctCount++;
        roundCount++;
        progressReporter.recordProgress(roundCount, correctCount, getString(R.string.alpha_practice), false);
        correctCount=0;
        roundCount=0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth  = displayMetrics.widthPixels;
        disableOptions();
        correctLayout.setVisibility(View.VISIBLE);
        // Moves the option to one ninth of the screen width minus 100 pixels. On a 1080-pixel-wide
        // screen that is x = 20.
        float endX = mScreenWidth/9f - 100;
        ObjectAnimator animator = ObjectAnimator.ofFloat(correctLayout, View.X, endX);
        animator.setDuration(500);
        animator.start();

        if(!isPaused){soundPlayer.play(R.raw.pop);}

        // Fill the slot for this answer with an egg and animate the hen next to it
        ImageView eggImage;
        TextView mTextView = null;
        // Slot k is filled for correctInRound k. The hens rotate by range: slots 1-2 use hen1, 3-8
        // hen2, 9-14 hen3, 15-20 hen4 and 21-28 hen5. Any value outside 1 to 28 matches no case
        // and leaves mTextView null.
        switch(correctInRound){
            case 1:
                eggImage = ((ImageView)slot1Layout.getChildAt(2));
                mTextView = ((TextView)slot1Layout.getChildAt(3));
                eggImage.setImageResource(R.drawable.alpha_egg);
                zoomInView(eggImage);
                // Slot 1 shows its letter here and keeps its child 1 overlay, unlike slots 2 to
                // 28, which hide it.
                mTextView.setVisibility(View.VISIBLE);
                playHenAnimation(hen1Image);
                break;
            case 2:
                eggImage =  ((ImageView)slot2Layout.getChildAt(2));
                mTextView = ((TextView)slot2Layout.getChildAt(3));
                slot2Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                zoomInView(eggImage);
                playHenAnimation(hen1Image);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 3:
                eggImage =  ((ImageView)slot3Layout.getChildAt(2));
                mTextView = ((TextView)slot3Layout.getChildAt(3));
                slot3Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen2Image);
                eggImage.setImageResource(R.drawable.alpha_egg);
                mTextView.setVisibility(View.VISIBLE);
                zoomInView(eggImage);
                break;
            case 4:
                eggImage =  ((ImageView)slot4Layout.getChildAt(2));
                mTextView = ((TextView)slot4Layout.getChildAt(3));
                slot4Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen2Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 5:
                eggImage =  ((ImageView)slot5Layout.getChildAt(2));
                mTextView = ((TextView)slot5Layout.getChildAt(3));
                slot5Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen2Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 6:
                eggImage =  ((ImageView)slot6Layout.getChildAt(2));
                mTextView = ((TextView)slot6Layout.getChildAt(3));
                slot6Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen2Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 7:
                ImageView dull_image_view = ((ImageView)slot7Layout.getChildAt(1));
                eggImage = ((ImageView)slot7Layout.getChildAt(2));
                mTextView = ((TextView)slot7Layout.getChildAt(3));
                playHenAnimation(hen2Image);
                zoomInView(eggImage);
                dull_image_view.setVisibility(View.INVISIBLE);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 8:
                dull_image_view = ((ImageView)slot8Layout.getChildAt(1));
                eggImage = ((ImageView)slot8Layout.getChildAt(2));
                mTextView = ((TextView)slot8Layout.getChildAt(3));
                playHenAnimation(hen2Image);
                zoomInView(eggImage);
                dull_image_view.setVisibility(View.INVISIBLE);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 9:
                eggImage =  ((ImageView)slot9Layout.getChildAt(2));
                mTextView = ((TextView)slot9Layout.getChildAt(3));
                slot9Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen3Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 10:
                eggImage =  ((ImageView)slot10Layout.getChildAt(2));
                mTextView = ((TextView)slot10Layout.getChildAt(3));
                slot10Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen3Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 11:
                eggImage =  ((ImageView)slot11Layout.getChildAt(2));
                mTextView = ((TextView)slot11Layout.getChildAt(3));
                slot11Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen3Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 12:
                eggImage =  ((ImageView)slot12Layout.getChildAt(2));
                mTextView = ((TextView)slot12Layout.getChildAt(3));
                slot12Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen3Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 13:
                eggImage =  ((ImageView)slot13Layout.getChildAt(2));
                mTextView = ((TextView)slot13Layout.getChildAt(3));
                slot13Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen3Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 14:
                eggImage =  ((ImageView)slot14Layout.getChildAt(2));
                mTextView = ((TextView)slot14Layout.getChildAt(3));
                slot14Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen3Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 15:
                eggImage =  ((ImageView)slot15Layout.getChildAt(2));
                mTextView = ((TextView)slot15Layout.getChildAt(3));
                slot15Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen4Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 16:
                eggImage =  ((ImageView)slot16Layout.getChildAt(2));
                mTextView = ((TextView)slot16Layout.getChildAt(3));
                slot16Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen4Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 17:
                eggImage =  ((ImageView)slot17Layout.getChildAt(2));
                mTextView = ((TextView)slot17Layout.getChildAt(3));
                slot17Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen4Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 18:
                eggImage =  ((ImageView)slot18Layout.getChildAt(2));
                mTextView = ((TextView)slot18Layout.getChildAt(3));
                slot18Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen4Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 19:
                eggImage =  ((ImageView)slot19Layout.getChildAt(2));
                mTextView = ((TextView)slot19Layout.getChildAt(3));
                slot19Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen4Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 20:
                eggImage =  ((ImageView)slot20Layout.getChildAt(2));
                mTextView = ((TextView)slot20Layout.getChildAt(3));
                slot20Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen4Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 21:
                eggImage =  ((ImageView)slot21Layout.getChildAt(2));
                mTextView = ((TextView)slot21Layout.getChildAt(3));
                slot21Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 22:
                eggImage =  ((ImageView)slot22Layout.getChildAt(2));
                mTextView = ((TextView)slot22Layout.getChildAt(3));
                slot22Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 23:
                eggImage =  ((ImageView)slot23Layout.getChildAt(2));
                mTextView = ((TextView)slot23Layout.getChildAt(3));
                slot23Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 24:
                eggImage =  ((ImageView)slot24Layout.getChildAt(2));
                mTextView = ((TextView)slot24Layout.getChildAt(3));
                slot24Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 25:
                eggImage =  ((ImageView)slot25Layout.getChildAt(2));
                mTextView = ((TextView)slot25Layout.getChildAt(3));
                slot25Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 26:
                eggImage =  ((ImageView)slot26Layout.getChildAt(2));
                mTextView = ((TextView)slot26Layout.getChildAt(3));
                slot26Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 27:
                eggImage =  ((ImageView)slot27Layout.getChildAt(2));
                mTextView = ((TextView)slot27Layout.getChildAt(3));
                slot27Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
            case 28:
                eggImage =  ((ImageView)slot28Layout.getChildAt(2));
                mTextView = ((TextView)slot28Layout.getChildAt(3));
                slot28Layout.getChildAt(1).setVisibility(View.INVISIBLE);
                playHenAnimation(hen5Image);
                zoomInView(eggImage);
                eggImage.setImageResource(R.drawable.alpha_egg);
                break;
        }
        // Shows the filled slot's letter for every case from 1 to 28. The null check covers values
        // that matched no case.
        if (mTextView != null) {
            mTextView.setVisibility(View.VISIBLE);
        }

        // Slots 1 to 27 continue with step 0 after one second. The 28th correct answer, or any
        // value outside that range, runs ActionRunnable2 step 2 after two seconds instead.
        if ((correctInRound > 0) && (correctInRound <28)) {
            if(!isPaused){soundPlayer.play(R.raw.chicken_cluck);}
            uiHandler.postDelayed(new EggGameRunnable(this, 0), 1000);
        } else {
            if(!isPaused){ soundPlayer.play(R.raw.chicken_cluck);  }
            uiHandler.postDelayed(new ActionRunnable2(this, 2), 2000 );
        }
    }



    @Override
    public final void onDestroy() {

        // Removes every queued runnable and message so no round step, reveal or animation stop
        // runs against the activity after it is destroyed. uiHandler is final and set when the
        // activity is built, so the null check always passes.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

        // Stops the shared player after the superclass teardown, so no sound from this game keeps
        // playing once it ends.
        soundPlayer.stop();
    }
    @Override
    public final void onPause() {
        // Marks the game as paused so sounds from queued steps stay quiet, and stops any sound
        // already playing. Queued steps are not removed.
        super.onPause();
        isPaused=true;
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        // Clears the pause flag so sounds play again, and reapplies immersive mode, since the
        // system can restore its bars while the activity is in the background.
        super.onResume();
        isPaused=false;
        ImmersiveModeHelper.enableImmersiveMode(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        isPaused=true;
        // Queued round steps are kept, so a round stopped before its options show still goes on;
        // isPaused keeps their sounds quiet, and onDestroy drops them.
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.hen1View:
                playHenAnimation(hen1Image);
                if(!isPaused){soundPlayer.play(R.raw.chicken_cluck);}
                break;
            case R.id.hen2View:
                playHenAnimation(hen2Image);
                if(!isPaused){soundPlayer.play(R.raw.chicken_cluck);}
                break;
            case R.id.hen3View:
                playHenAnimation(hen3Image);
                if(!isPaused){soundPlayer.play(R.raw.chicken_cluck);}
                break;
            case R.id.hen4View:
                playHenAnimation(hen4Image);
                if(!isPaused){soundPlayer.play(R.raw.chicken_cluck);}
                break;
            case R.id.hen5View:
                playHenAnimation(hen5Image);
                if(!isPaused){soundPlayer.play(R.raw.chicken_cluck);}
                break;
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        // Lets the superclass finish the activity first, then asks for the interstitial ad,
        // passing a handler that holds this activity.
        super.onBackPressed();
        AppUtils.showInterstitialAd(this,new AlphabetEggClickHandler(this));
    }
}

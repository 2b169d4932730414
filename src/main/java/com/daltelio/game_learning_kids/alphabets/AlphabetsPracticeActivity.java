/*
 * Runs an alphabet round game in which the child taps, out of four lettered buttons, the capital
 * letter for the current round, from A at round 1 through Z at round 26. onCreate binds the views
 * and builds the first set of choices. Each tap reaches onClick, which refreshes the round's
 * answer with updateTargetAnswer; on a match it reveals that letter's egg with
 * revealCurrentLetter, advances currentRound and rebuilds the choices with shuffleChoiceLabels.
 * The fields currentRound, netScore and roundCorrectCount carry the state between these calls.
 * After Z the scores are saved through ProgressTracker, and the game either starts again at A or
 * opens a sticker book or reward screen.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LogUtils;
import com.daltelio.game_learning_kids.PracticeActivityController;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * One onClick serves the back button and all four choice buttons, telling them apart by view id.
 */
public class AlphabetsPracticeActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout balloonContainer;
    public BalloonView balloonView;
    /**
     * Text views for the 26 letters; revealCurrentLetter writes a letter only into the one for the
     * round just solved.
     */
    public TextView letterAText, letterBText, letterCText, letterDText, letterEText, letterFText, letterGText, letterHText, letterIText, letterJText, letterKText, letterLText, letterMText, letterNText, letterOText, letterPText, letterQText, letterRText, letterSText, letterTText, letterUText, letterVText, letterWText, letterXText, letterYText, letterZText;
    /**
     * The text shown on these buttons is the answer key: onClick compares it with targetAnswer, so
     * a label and its letter string must come from the same resources.
     */
    public TextView choice1Button, choice2Button, choice3Button, choice4Button;

    public ImageView backButton;

    /**
     * Frames behind the choice buttons; a wrong tap shakes the frame, not the button.
     */
    public FrameLayout btn1Frame, btn2Frame, btn3Frame, btn4Frame;
    /**
     * One image per letter, switched to the cracked egg drawable once that letter is solved.
     */
    public ImageView letterAImage, letterBImage, letterCImage, letterDImage, letterEImage, letterFImage, letterGImage, letterHImage, letterIImage, letterJImage, letterKImage, letterLImage, letterMImage, letterNImage, letterOImage, letterPImage, letterQImage, letterRImage, letterSImage, letterTImage, letterUImage, letterVImage, letterWImage, letterXImage, letterYImage, letterZImage;

    /**
     * Loaded once in onCreate and reused for every reveal, so the same Animation object restarts
     * on each egg.
     */
    public Animation zoomAnimation;
    /**
     * Shared by all four frames for wrong taps.
     */
    public Animation shakeAnimation;


    /**
     * Round number 1..26 standing for A..Z; every switch keys off it. After Z, revealCurrentLetter
     * may set it to 0 so that onClick's increment brings it back to 1.
     */
    public int currentRound = 1;
    /**
     * A permutation of 1..26 from randomUniqueNumbers, rebuilt each round; it supplies the wrong
     * choices.
     */
    public Integer[] letterOrder;
    /**
     * The four choice buttons in order, so position i in shuffledChoices labels button i+1.
     */
    public ArrayList choiceTextViews;
    /**
     * After shuffleChoiceLabels this and shuffledChoices refer to the same list of four round
     * numbers, one of which equals currentRound.
     */
    public ArrayList optionValues;

    public ArrayList shuffledChoices;
    /**
     * A permutation of 1..25 used as indices into letterOrder, so index 0 is never drawn and
     * letterOrder[0] stays free as a spare.
     */
    public Integer[] choiceIndices;
    /**
     * Capital letter string for the current round, refreshed by updateTargetAnswer before each
     * comparison.
     */
    public String targetAnswer;
    public static final int defaultZero = 0;
    public Resources resources;
    /**
     * Goes up by one for each correct tap and down by one for each wrong tap, so it can fall below
     * zero; reset to 0 once a full pass is recorded.
     */
    public int netScore = 0;
    /**
     * Counts only correct taps and is saved together with netScore.
     */
    public int roundCorrectCount;
    public SettingsStore2 subscriptionPreferences = null;
    /**
     * Receives roundCorrectCount and netScore on back press and after Z.
     */
    public ProgressTracker progressTracker;

    public SoundPlayer soundManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
       
        // Hides the status bar; ImmersiveModeHelper is applied again on focus changes and on
        // resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById call below depends on this layout having been set.
        setContentView(R.layout.activity_alphabets_practice);
        progressTracker = new ProgressTracker(this);

        if (subscriptionPreferences == null) {
            subscriptionPreferences = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        // Each new instance starts counting from zero.
        netScore = 0;
        roundCorrectCount = 0;
        soundManager = SoundPlayer.from(this);
        // Must be assigned before shuffleChoiceLabels runs, because it reads all the letter
        // strings from this field.
        resources = getResources();

        optionValues = new ArrayList();
        choiceTextViews = new ArrayList();

        // setDuration overrides the duration in the animation resource: 320 ms for the wrong-tap
        // shake, and 520 ms for the reveal zoom below.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        shakeAnimation.setDuration(320);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        zoomAnimation.setDuration(520);

        balloonContainer = findViewById(R.id.balloonContainer);

        letterAImage = findViewById(R.id.bg_a);
        letterBImage = findViewById(R.id.bg_b);
        letterCImage = findViewById(R.id.bg_c);
        letterDImage = findViewById(R.id.bg_d);
        letterEImage = findViewById(R.id.bg_e);
        letterFImage = findViewById(R.id.bg_f);
        letterGImage = findViewById(R.id.bg_g);
        letterHImage = findViewById(R.id.bg_h);
        letterIImage = findViewById(R.id.bg_i);
        letterJImage = findViewById(R.id.bg_j);
        letterKImage = findViewById(R.id.bg_k);
        letterLImage = findViewById(R.id.bg_l);
        letterMImage = findViewById(R.id.bg_m);
        letterNImage = findViewById(R.id.bg_n);
        letterOImage = findViewById(R.id.bg_o);
        letterPImage = findViewById(R.id.bg_p);
        letterQImage = findViewById(R.id.bg_q);
        letterRImage = findViewById(R.id.bg_r);
        letterSImage = findViewById(R.id.bg_s);
        letterTImage = findViewById(R.id.bg_t);
        letterUImage = findViewById(R.id.bg_u);
        letterVImage = findViewById(R.id.bg_v);
        letterWImage = findViewById(R.id.bg_w);
        letterXImage = findViewById(R.id.bg_x);
        letterYImage = findViewById(R.id.bg_y);
        letterZImage = findViewById(R.id.bg_z);

        letterAText = findViewById(R.id.txt_a);
        letterBText = findViewById(R.id.txt_b);
        letterCText = findViewById(R.id.txt_c);
        letterDText = findViewById(R.id.txt_d);
        letterEText = findViewById(R.id.txt_e);
        letterFText = findViewById(R.id.txt_f);
        letterGText = findViewById(R.id.txt_g);
        letterHText = findViewById(R.id.txt_h);
        letterIText = findViewById(R.id.txt_i);
        letterJText = findViewById(R.id.txt_j);
        letterKText = findViewById(R.id.txt_k);
        letterLText = findViewById(R.id.txt_l);
        letterMText = findViewById(R.id.txt_m);
        letterNText = findViewById(R.id.txt_n);
        letterOText = findViewById(R.id.txt_o);
        letterPText = findViewById(R.id.txt_p);
        letterQText = findViewById(R.id.txt_q);
        letterRText = findViewById(R.id.txt_r);
        letterSText = findViewById(R.id.txt_s);
        letterTText = findViewById(R.id.txt_t);
        letterUText = findViewById(R.id.txt_u);
        letterVText = findViewById(R.id.txt_v);
        letterWText = findViewById(R.id.txt_w);
        letterXText = findViewById(R.id.txt_x);
        letterYText = findViewById(R.id.txt_y);
        letterZText = findViewById(R.id.txt_z);


        btn1Frame = findViewById(R.id.bg_btn1);
        btn2Frame = findViewById(R.id.bg_btn2);
        btn3Frame = findViewById(R.id.bg_btn3);
        btn4Frame = findViewById(R.id.bg_btn4);

        choice1Button = findViewById(R.id.btn1);
        choice2Button = findViewById(R.id.btn2);
        choice3Button = findViewById(R.id.btn3);
        choice4Button = findViewById(R.id.btn4);
        backButton = findViewById(R.id.back);

        // The order in which the buttons are added fixes the mapping from list position i to
        // button i+1 that shuffleChoiceLabels relies on.
        choiceTextViews.add(choice1Button);
        choiceTextViews.add(choice2Button);
        choiceTextViews.add(choice3Button);
        choiceTextViews.add(choice4Button);

        // All five views share this activity as their listener.
        backButton.setOnClickListener(this);
        choice1Button.setOnClickListener(this);
        choice2Button.setOnClickListener(this);
        choice3Button.setOnClickListener(this);
        choice4Button.setOnClickListener(this);

        // Builds the round 1 choices; it needs resources, choiceTextViews and currentRound = 1
        // already in place.
        shuffleChoiceLabels();

        // Goes through playLetterSound, which plays nothing if no raw resource has this name.
        playLetterSound("complete_the_pattern");


        // initialising the Balloon view
        balloonView = new BalloonView(getApplicationContext());
        // The balloon view covers the whole container.
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The balloon is attached now, but revealCurrentLetter only makes the container visible
        // and starts it after Z.
        balloonContainer.addView(balloonView);
        balloonView.listener = new PracticeActivityController(this);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.apply(this);
    }

    /**
     * Maps currentRound to the capital letter string for that round, for example round 3 to
     * R.string.cCap. Any other value, such as 0 or 27, falls through to default and leaves
     * targetAnswer at its previous value. onClick and revealCurrentLetter call it first so that
     * comparisons use the current round. All 26 strings are read on every call, although only one
     * is kept.
     */
    public final void updateTargetAnswer() {
        String aCap = resources.getString(R.string.aCap);
        String bCap = resources.getString(R.string.bCap);
        String cCap = resources.getString(R.string.cCap);
        String dCap = resources.getString(R.string.dCap);
        String eCap = resources.getString(R.string.eCap);
        String fCap = resources.getString(R.string.fCap);
        String gCap = resources.getString(R.string.gCap);
        String hCap = resources.getString(R.string.hCap);
        String iCap = resources.getString(R.string.iCap);
        String jCap = resources.getString(R.string.jCap);
        String kCap = resources.getString(R.string.kCap);
        String lCap = resources.getString(R.string.lCap);
        String mCap = resources.getString(R.string.mCap);
        String nCap = resources.getString(R.string.nCap);
        String oCap = resources.getString(R.string.oCap);
        String pCap = resources.getString(R.string.pCap);
        String qCap = resources.getString(R.string.qCap);
        String rCap = resources.getString(R.string.rCap);
        String sCap = resources.getString(R.string.sCap);
        String tCap = resources.getString(R.string.tCap);
        String uCap = resources.getString(R.string.uCap);
        String vCap = resources.getString(R.string.vCap);
        String wCap = resources.getString(R.string.wCap);
        String xCap = resources.getString(R.string.xCap);
        String yCap = resources.getString(R.string.yCap);
        String zCap = resources.getString(R.string.zCap);

        switch (currentRound) {
            case 1:
                targetAnswer = aCap;
                return;
            case 2:
                targetAnswer = bCap;
                return;
            case 3:
                targetAnswer = cCap;
                return;
            case 4:
                targetAnswer = dCap;
                return;
            case 5:
                targetAnswer = eCap;
                return;
            case 6:
                targetAnswer = fCap;
                return;
            case 7:
                targetAnswer = gCap;
                return;
            case 8:
                targetAnswer = hCap;
                return;
            case 9:
                targetAnswer = iCap;
                return;
            case 10:
                targetAnswer = jCap;
                return;
            case 11:
                targetAnswer = kCap;
                return;
            case 12:
                targetAnswer = lCap;
                return;
            case 13:
                targetAnswer = mCap;
                return;
            case 14:
                targetAnswer = nCap;
                return;
            case 15:
                targetAnswer = oCap;
                return;
            case 16:
                targetAnswer = pCap;
                return;
            case 17:
                targetAnswer = qCap;
                return;
            case 18:
                targetAnswer = rCap;
                return;
            case 19:
                targetAnswer = sCap;
                return;
            case 20:
                targetAnswer = tCap;
                return;
            case 21:
                targetAnswer = uCap;
                return;
            case 22:
                targetAnswer = vCap;
                return;
            case 23:
                targetAnswer = wCap;
                return;
            case 24:
                targetAnswer = xCap;
                return;
            case 25:
                targetAnswer = yCap;
                return;
            case 26:
                targetAnswer = zCap;
                return;
            default:
                return;
        }
    }
    /**
     * Reveals the letter for the round just solved: it zooms that egg image, plays the letter's
     * sound, swaps in the cracked egg and writes the letter. It picks the egg from currentRound,
     * so onClick must call it before incrementing. Round 26 also ends the pass and decides what
     * comes next.
     */
    public final void revealCurrentLetter() {

        updateTargetAnswer();

        String aCap = resources.getString(R.string.aCap);
        String bCap = resources.getString(R.string.bCap);
        String cCap = resources.getString(R.string.cCap);
        String dCap = resources.getString(R.string.dCap);
        String eCap = resources.getString(R.string.eCap);
        String fCap = resources.getString(R.string.fCap);
        String gCap = resources.getString(R.string.gCap);
        String hCap = resources.getString(R.string.hCap);
        String iCap = resources.getString(R.string.iCap);
        String jCap = resources.getString(R.string.jCap);
        String kCap = resources.getString(R.string.kCap);
        String lCap = resources.getString(R.string.lCap);
        String mCap = resources.getString(R.string.mCap);
        String nCap = resources.getString(R.string.nCap);
        String oCap = resources.getString(R.string.oCap);
        String pCap = resources.getString(R.string.pCap);
        String qCap = resources.getString(R.string.qCap);
        String rCap = resources.getString(R.string.rCap);
        String sCap = resources.getString(R.string.sCap);
        String tCap = resources.getString(R.string.tCap);
        String uCap = resources.getString(R.string.uCap);
        String vCap = resources.getString(R.string.vCap);
        String wCap = resources.getString(R.string.wCap);
        String xCap = resources.getString(R.string.xCap);
        String yCap = resources.getString(R.string.yCap);
        // Only Z's sound name varies: R.string.z when the boolean key_language in preferences
        // name_language is true or unset, and R.string.zed otherwise. The text view still gets a
        // literal "Z".
        String zCap = getSharedPreferences("name_language", 0).getBoolean("key_language", true) ? resources.getString(R.string.z) : resources.getString(R.string.zed);

        switch (currentRound) {
            case 1:
                letterAImage.startAnimation(zoomAnimation);
                // playLetterSound lowercases this string and looks up a raw resource of that name,
                // so each letter needs a matching sound file to be heard.
                playLetterSound(aCap);
                letterAImage.setImageResource(R.drawable.egg_cracked);
                letterAText.setText(aCap);
                return;
            case 2:
                letterBImage.startAnimation(zoomAnimation);
                playLetterSound(bCap);
                letterBImage.setImageResource(R.drawable.egg_cracked);
                letterBText.setText(bCap);
                return;
            case 3:
                letterCImage.startAnimation(zoomAnimation);
                playLetterSound(cCap);
                letterCImage.setImageResource(R.drawable.egg_cracked);
                letterCText.setText(cCap);
                return;
            case 4:
                letterDImage.startAnimation(zoomAnimation);
                playLetterSound(dCap);
                letterDImage.setImageResource(R.drawable.egg_cracked);
                letterDText.setText(dCap);
                return;
            case 5:
                letterEImage.startAnimation(zoomAnimation);
                playLetterSound(eCap);
                letterEImage.setImageResource(R.drawable.egg_cracked);
                letterEText.setText(eCap);
                return;
            case 6:
                letterFImage.startAnimation(zoomAnimation);
                playLetterSound(fCap);
                letterFImage.setImageResource(R.drawable.egg_cracked);
                letterFText.setText(fCap);
                return;
            case 7:
                letterGImage.startAnimation(zoomAnimation);
                playLetterSound(gCap);
                letterGImage.setImageResource(R.drawable.egg_cracked);
                letterGText.setText(gCap);
                return;
            case 8:
                letterHImage.startAnimation(zoomAnimation);
                playLetterSound(hCap);
                letterHImage.setImageResource(R.drawable.egg_cracked);
                letterHText.setText(hCap);
                return;
            case 9:
                letterIImage.startAnimation(zoomAnimation);
                playLetterSound(iCap);
                letterIImage.setImageResource(R.drawable.egg_cracked);
                letterIText.setText(iCap);
                return;
            case 10:
                letterJImage.startAnimation(zoomAnimation);
                playLetterSound(jCap);
                letterJImage.setImageResource(R.drawable.egg_cracked);
                letterJText.setText(jCap);
                return;
            case 11:
                letterKImage.startAnimation(zoomAnimation);
                playLetterSound(kCap);
                letterKImage.setImageResource(R.drawable.egg_cracked);
                letterKText.setText(kCap);
                return;
            case 12:
                letterLImage.startAnimation(zoomAnimation);
                playLetterSound(lCap);
                letterLImage.setImageResource(R.drawable.egg_cracked);
                letterLText.setText(lCap);
                return;
            case 13:
                letterMImage.startAnimation(zoomAnimation);
                playLetterSound(mCap);
                letterMImage.setImageResource(R.drawable.egg_cracked);
                letterMText.setText(mCap);
                return;
            case 14:
                letterNImage.startAnimation(zoomAnimation);
                playLetterSound(nCap);
                letterNImage.setImageResource(R.drawable.egg_cracked);
                letterNText.setText(nCap);
                return;
            case 15:
                letterOImage.startAnimation(zoomAnimation);
                playLetterSound(oCap);
                letterOImage.setImageResource(R.drawable.egg_cracked);
                letterOText.setText(oCap);
                return;
            case 16:
                letterPImage.startAnimation(zoomAnimation);
                playLetterSound(pCap);
                letterPImage.setImageResource(R.drawable.egg_cracked);
                letterPText.setText(pCap);
                return;
            case 17:
                letterQImage.startAnimation(zoomAnimation);
                playLetterSound(qCap);
                letterQImage.setImageResource(R.drawable.egg_cracked);
                letterQText.setText(qCap);
                return;
            case 18:
                letterRImage.startAnimation(zoomAnimation);
                playLetterSound(rCap);
                letterRImage.setImageResource(R.drawable.egg_cracked);
                letterRText.setText(rCap);
                return;
            case 19:
                letterSImage.startAnimation(zoomAnimation);
                playLetterSound(sCap);
                letterSImage.setImageResource(R.drawable.egg_cracked);
                letterSText.setText(sCap);
                return;
            case 20:
                letterTImage.startAnimation(zoomAnimation);
                playLetterSound(tCap);
                letterTImage.setImageResource(R.drawable.egg_cracked);
                letterTText.setText(tCap);
                return;
            case 21:
                letterUImage.startAnimation(zoomAnimation);
                playLetterSound(uCap);
                letterUImage.setImageResource(R.drawable.egg_cracked);
                letterUText.setText(uCap);
                return;
            case 22:
                letterVImage.startAnimation(zoomAnimation);
                playLetterSound(vCap);
                letterVImage.setImageResource(R.drawable.egg_cracked);
                letterVText.setText(vCap);
                return;
            case 23:
                letterWImage.startAnimation(zoomAnimation);
                playLetterSound(wCap);
                letterWImage.setImageResource(R.drawable.egg_cracked);
                letterWText.setText(wCap);
                return;
            case 24:
                letterXImage.startAnimation(zoomAnimation);
                playLetterSound(xCap);
                letterXImage.setImageResource(R.drawable.egg_cracked);
                letterXText.setText(xCap);
                return;
            case 25:
                letterYImage.startAnimation(zoomAnimation);
                playLetterSound(yCap);
                letterYImage.setImageResource(R.drawable.egg_cracked);
                letterYText.setText(yCap);
                return;
            case 26:
                letterZImage.startAnimation(zoomAnimation);
                playLetterSound(zCap);
                letterZImage.setImageResource(R.drawable.egg_cracked);
                letterZText.setText("Z");
                // Z completes the pass, so the counts are saved and then zeroed, and the next pass
                // starts fresh.
                progressTracker.recordResult(roundCorrectCount, netScore, getString(R.string.alpha_practice), false);
                netScore = 0;
                roundCorrectCount = 0;
                // The value drawn here picks the outcome: 1 opens the sticker book, 2 opens the
                // reward screen, and any other value restarts at A in this same activity.
                int nextInt = RandomUtil.nextInt(3);
                Intent intent;

                if (nextInt == 1) {
                    // Before this instance finishes, an intent for a new instance of this activity
                    // is stored in the static GameConfig2.nextIntent, where other code can read
                    // it.
                    GameConfig2.nextIntent = new Intent(getApplicationContext(), AlphabetsPracticeActivity.class);
                    finish();
                    intent = new Intent(AlphabetsPracticeActivity.this, StickerBookActivity.class);
                } else if (nextInt != 2) {
                    // Set to 0 rather than 1, because onClick increments currentRound right after
                    // this returns and then builds the choices for round 1. Eggs that are already
                    // cracked keep their images and letters.
                    currentRound = 0;
                    BalloonView balloonView3 = balloonView;
                    // The balloon starts only if the view exists and reports finished, so a
                    // running balloon is not restarted. Its container is made visible first.
                    if (balloonView3 != null && balloonView3.isFinished()) {
                        LogUtils.logWithValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                        balloonContainer.setVisibility(View.VISIBLE);
                        balloonView.begin(10);
                    }

                    return;
                } else {
                    GameConfig2.nextIntent = new Intent(getApplicationContext(), AlphabetsPracticeActivity.class);
                    finish();
                    intent = new Intent(AlphabetsPracticeActivity.this, DiamonRewardActivity.class);
                }


                // Reached only from outcomes 1 and 2, after finish() has been requested.
                startActivity(intent);
                return;


            default:
                return;
        }
    }


    /**
     * Builds four choices for currentRound. Three slots come from letterOrder at the first three
     * positions in choiceIndices, and the fourth is the correct letter. Shuffling then puts the
     * correct letter on a random button. Example for currentRound 5: draws 12, 5 and 20 become 12,
     * letterOrder[0] and 20. Adding 5 gives four values, which are shuffled to something like [20,
     * 5, 12, letterOrder[0]].
     */
    public final void shuffleChoiceLabels() {
        // Both permutations are rebuilt every round, so the wrong choices change even when the
        // same round repeats.
        letterOrder = (Integer[]) randomUniqueNumbers(26);
        // Because only indices 1..25 are drawn and letterOrder is a permutation, the four values
        // are always distinct for rounds 1..26. If letterOrder[0] equals currentRound, no drawn
        // value can match the answer. Otherwise the replacement letterOrder[0] cannot equal any
        // drawn value.
        choiceIndices = (Integer[]) randomUniqueNumbers(25);
        optionValues = new ArrayList();
        for (int i = 0; i < 4; i = i + 1) {
            if (i == 3) {
                optionValues.add(Integer.valueOf(currentRound));
            } else {
                // A drawn letter equal to the answer is replaced by the value at position 0 of
                // letterOrder.
                if (letterOrder[choiceIndices[i].intValue()].intValue() == currentRound) {
                    optionValues.add(letterOrder[0]);
                } else {
                    optionValues.add(letterOrder[choiceIndices[i].intValue()]);
                }
            }
        }
        // Without this shuffle the correct value would always sit in slot 3, on the fourth button.
        Collections.shuffle(optionValues);
        // This is the same list object as optionValues, not a copy.
        shuffledChoices = optionValues;

        // letter labels for the choice buttons

        String aCap = resources.getString(R.string.aCap);
        String bCap = resources.getString(R.string.bCap);
        String cCap = resources.getString(R.string.cCap);
        String dCap = resources.getString(R.string.dCap);
        String eCap = resources.getString(R.string.eCap);
        String fCap = resources.getString(R.string.fCap);
        String gCap = resources.getString(R.string.gCap);
        String hCap = resources.getString(R.string.hCap);
        String iCap = resources.getString(R.string.iCap);
        String jCap = resources.getString(R.string.jCap);
        String kCap = resources.getString(R.string.kCap);
        String lCap = resources.getString(R.string.lCap);
        String mCap = resources.getString(R.string.mCap);
        String nCap = resources.getString(R.string.nCap);
        String oCap = resources.getString(R.string.oCap);
        String pCap = resources.getString(R.string.pCap);
        String qCap = resources.getString(R.string.qCap);
        String rCap = resources.getString(R.string.rCap);
        String sCap = resources.getString(R.string.sCap);
        String tCap = resources.getString(R.string.tCap);
        String uCap = resources.getString(R.string.uCap);
        String vCap = resources.getString(R.string.vCap);
        String wCap = resources.getString(R.string.wCap);
        String xCap = resources.getString(R.string.xCap);
        String yCap = resources.getString(R.string.yCap);
        String zCap = resources.getString(R.string.zCap);

        // Each value labels the button at the same position. The labels use the same cap strings
        // as updateTargetAnswer, so the correct button's text equals targetAnswer. A value outside
        // 1..26 matches no case and leaves that button's old text.
        for (int i = 0; i < 4; i = i + 1) {
            switch (((Integer) shuffledChoices.get(i))) {
                case 1:
                    ((TextView) choiceTextViews.get(i)).setText(aCap);
                    break;
                case 2:
                    ((TextView) choiceTextViews.get(i)).setText(bCap);
                    break;
                case 3:
                    ((TextView) choiceTextViews.get(i)).setText(cCap);
                    break;
                case 4:
                    ((TextView) choiceTextViews.get(i)).setText(dCap);
                    break;
                case 5:
                    ((TextView) choiceTextViews.get(i)).setText(eCap);
                    break;
                case 6:
                    ((TextView) choiceTextViews.get(i)).setText(fCap);
                    break;
                case 7:
                    ((TextView) choiceTextViews.get(i)).setText(gCap);
                    break;
                case 8:
                    ((TextView) choiceTextViews.get(i)).setText(hCap);
                    break;
                case 9:
                    ((TextView) choiceTextViews.get(i)).setText(iCap);
                    break;
                case 10:
                    ((TextView) choiceTextViews.get(i)).setText(jCap);
                    break;
                case 11:
                    ((TextView) choiceTextViews.get(i)).setText(kCap);
                    break;
                case 12:
                    ((TextView) choiceTextViews.get(i)).setText(lCap);
                    break;
                case 13:
                    ((TextView) choiceTextViews.get(i)).setText(mCap);
                    break;
                case 14:
                    ((TextView) choiceTextViews.get(i)).setText(nCap);
                    break;
                case 15:
                    ((TextView) choiceTextViews.get(i)).setText(oCap);
                    break;
                case 16:
                    ((TextView) choiceTextViews.get(i)).setText(pCap);
                    break;
                case 17:
                    ((TextView) choiceTextViews.get(i)).setText(qCap);
                    break;
                case 18:
                    ((TextView) choiceTextViews.get(i)).setText(rCap);
                    break;
                case 19:
                    ((TextView) choiceTextViews.get(i)).setText(sCap);
                    break;
                case 20:
                    ((TextView) choiceTextViews.get(i)).setText(tCap);
                    break;
                case 21:
                    ((TextView) choiceTextViews.get(i)).setText(uCap);
                    break;
                case 22:
                    ((TextView) choiceTextViews.get(i)).setText(vCap);
                    break;
                case 23:
                    ((TextView) choiceTextViews.get(i)).setText(wCap);
                    break;
                case 24:
                    ((TextView) choiceTextViews.get(i)).setText(xCap);
                    break;
                case 25:
                    ((TextView) choiceTextViews.get(i)).setText(yCap);
                    break;
                case 26:
                    ((TextView) choiceTextViews.get(i)).setText(zCap);
                    break;
            }
        }
    }

    /**
     * Returns a random permutation of 1..count. Each value is drawn again until it is not already
     * in the list. For example, count = 4 might give [3, 1, 4, 2]. The last pick averages count
     * tries. A count of 0 returns an empty array, and a negative count throws
     * NegativeArraySizeException when the array is created.
     */
    public final Integer[] randomUniqueNumbers(int count) {
        Random random = new Random();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < count; i++) {
            // nextInt(count) yields 0..count-1, and the +1 shifts the range to 1..count. With a
            // count of 0 the loop never runs, so nextInt(0) is never called.
            int nextInt = random.nextInt(count) + 1;
            // A rejection loop: contains scans the whole list, so the cost grows quickly with
            // count, but it stays small for 25 or 26.
            while (arrayList.contains(nextInt)) {
                nextInt = random.nextInt(count) + 1;
            }
            arrayList.add(nextInt);
        }
        // Shuffles an order that is already random.
        Collections.shuffle(arrayList);
        Integer[] numArr = new Integer[count];
        // toArray fills numArr itself, because its length equals the list size.
        arrayList.toArray(numArr);
        return numArr;
    }

    @Override
    public void onClick(View view) {
        updateTargetAnswer();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        loadAnimation.setDuration(100);
        view.startAnimation(loadAnimation);
        switch (view.getId()) {
            case R.id.back:
                // Sounds stop before onBackPressed, which saves the scores and hands off to the
                // interstitial. The click sound is played after that.
                soundManager.stopAll();
                onBackPressed();
                soundManager.playSound(R.raw.click);
                return;
            case R.id.btn1:
                // Order matters on a correct tap. The reveal reads currentRound before the
                // increment, and the choices are rebuilt after it. Example: at round 3 a correct
                // tap cracks the C egg, currentRound becomes 4, and the new choices include 4.
                if (choice1Button.getText().toString().equals(targetAnswer)) {
                    soundManager.playSound(R.raw.egg_crack);
                    netScore++;
                    roundCorrectCount++;
                    revealCurrentLetter();
                    currentRound++;
                    shuffleChoiceLabels();
                    return;
                }
                // On a wrong tap the round and labels stay the same and only netScore drops, so
                // each further wrong tap subtracts again.
                soundManager.playSound(R.raw.wrong);
                btn1Frame.startAnimation(shakeAnimation);
                netScore--;
                return;
            case R.id.btn2:
                if (choice2Button.getText().toString().equals(targetAnswer)) {
                    soundManager.playSound(R.raw.egg_crack);
                    netScore++;
                    roundCorrectCount++;
                    revealCurrentLetter();
                    currentRound++;
                    shuffleChoiceLabels();
                    return;
                }
                soundManager.playSound(R.raw.wrong);
                btn2Frame.startAnimation(shakeAnimation);
                netScore--;
                return;
            case R.id.btn3:
                if (choice3Button.getText().toString().equals(targetAnswer)) {
                    soundManager.playSound(R.raw.egg_crack);
                    netScore++;
                    roundCorrectCount++;
                    revealCurrentLetter();
                    currentRound++;
                    shuffleChoiceLabels();
                    return;
                }
                soundManager.playSound(R.raw.wrong);
                btn3Frame.startAnimation(shakeAnimation);
                netScore--;
                return;
            case R.id.btn4:
                if (choice4Button.getText().toString().equals(targetAnswer)) {
                    soundManager.playSound(R.raw.egg_crack);
                    netScore++;
                    roundCorrectCount++;
                    revealCurrentLetter();
                    currentRound++;
                    shuffleChoiceLabels();
                    return;
                }
                soundManager.playSound(R.raw.wrong);
                btn4Frame.startAnimation(shakeAnimation);
                netScore--;
                return;
            default:
                return;
        }
    }

    /**
     * Plays the raw resource named by the lowercased string. getIdentifier returns 0 when no such
     * resource exists, and playback is then skipped without error.
     */
    public final void playLetterSound(String letter) {

        Context context = getBaseContext();
        Resources r = context.getResources();
        int resId = r.getIdentifier(letter.toLowerCase(), "raw", context.getPackageName());
        if (resId != 0) soundManager.playSound(resId);
    }
    @Override
    public final void onBackPressed() {
        // The counts are saved as they stand, even partway through a pass. Then sounds stop and a
        // new PracticeActivityController is passed to AppUtils.showInterstitialAd.
        super.onBackPressed();
        progressTracker.recordResult(roundCorrectCount, netScore, getString(R.string.alpha_practice), false);
        soundManager.stopAll();
        AppUtils.showInterstitialAd(this, new PracticeActivityController(this));
    }



    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again each time the activity returns to the foreground.
        ImmersiveModeHelper.apply(this);
    }


    @Override
    public final void onDestroy() {
        // Sounds are stopped before super.onDestroy, so none keep playing after the activity is
        // gone.
        soundManager.stopAll();
        super.onDestroy();
    }

}

/*
 * Runs the hard level of a mole-tapping addition game. onCreate builds twelve addition problems
 * with distinct sums from 6 to 18. Each round then shows one problem and labels eight mole holes
 * with candidate sums. Three independent peek cycles (first, second, third) each pick a random
 * hole not held by the other two and slide a mole up with their own animation pair; on a hit the
 * mole freezes, a hit effect runs and the next peek is scheduled. onClick checks the tapped mole's
 * tag against the current answer, advances the round after three correct taps, and after the
 * twelfth round stops both handlers and starts the countdown. All state sits in public fields, and
 * the listener and runnable objects built here are handed this activity.
 */
package com.daltelio.game_learning_kids.mathmatic.MathMole;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.BalloonController;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickHandler2;
import com.daltelio.game_learning_kids.GameCountdownTimer;
import com.daltelio.game_learning_kids.LayoutHelper;
import com.daltelio.game_learning_kids.MathMoleHardAnimationListener;
import com.daltelio.game_learning_kids.MathMoleHardDialogListener;
import com.daltelio.game_learning_kids.MathMoleRetryTask;
import com.daltelio.game_learning_kids.MoleAnimatorListener;
import com.daltelio.game_learning_kids.MoleHamsterImageTask;
import com.daltelio.game_learning_kids.PeekRunnable;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenMetrics;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.Size;
import com.daltelio.game_learning_kids.ViewActionRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MathMoleHardActivity extends BaseActivity implements View.OnClickListener {
    public ImageView[] moles;
    public TextView answerText;
    public ConstraintLayout disableLayout;
    /**
     * Each entry is a Size whose width and height are the two addends of one problem; answers
     * holds the matching sum at the same index, and round is that index.
     */
    public ArrayList equations;
    public ArrayList answers;
    /**
     * Values for the current round's labels: four copies of the answer plus six distinct other
     * numbers, rebuilt by prepareRound and shuffled by fillEquationViews.
     */
    public ArrayList choices;
    /**
     * Used as the child index of the sign image inside each cell, and set to 1 before every read.
     */
    public int answer, childIndex;
    public BalloonController balloonView;
    public RelativeLayout balloonContainer;
    public Handler hitHandler;
    public int score = 0;
    /**
     * Distractor values already drawn this round, so the six distractors never repeat each other.
     */
    public final ArrayList usedValues = new ArrayList();
    public Handler mainHandler;
    public int round = 0;

    public ConstraintLayout[] equationLayouts;
    public ProgressBar progressBar;
    public ConstraintLayout mainEquationLayout, moleEquationLayout;

    /**
     * Counts correct taps within the current round and resets to 0 when the round advances.
     */
    public int wrongCount = 0;
    /**
     * The slots start at three different negative values, so before any peek a random hole 0..7
     * never collides with a slot that is still unset.
     */
    public int secondSlot = -2;
    public int firstSlot = -1;
    public int thirdSlot = -3;
    /**
     * One in/out pair per peek cycle; in rises from one parent height below to rest, out drops
     * back down.
     */
    public TranslateAnimation slideInA, slideOutA, slideInB, slideOutB, slideInC, slideOutC;

    /**
     * Set in onMoleHit; while a flag is set, the matching peek method returns without moving its
     * mole or scheduling another peek.
     */
    public boolean firstHit = false, secondHit = false, thirdHit = false;
    /**
     * isActive is false between onPause and onResume; only the peek and hit sounds check it.
     */
    public boolean gameRunning = false, isActive = true;
    public final Random random = new Random();

    public SoundPlayer soundManager;

    public GameCountdownTimer countdown = new GameCountdownTimer(this,500,500,3);

    /**
     * Views are looked up and wired first, then the three animation pairs, then the problem list;
     * the loop at the end returns only after twelve problems exist, so round data is ready before
     * the first peek is posted.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_wakamole_hard);
        AppInitializer.initialize(this);

        // Get SoundManager instance
        soundManager = SoundPlayer.getInstance(this);

        ScreenMetrics.setupFullscreen(this);
        ScreenMetrics.setupStatusBar(this);

        soundManager.play(R.raw.lets_count);

        progressBar = findViewById(R.id.progressBar);

        // Both handlers post to the main thread; hit effects go on hitHandler, peeks and round
        // changes on mainHandler, and the end of the game clears both.
        mainHandler = new Handler(Looper.getMainLooper());
        hitHandler = new Handler(Looper.getMainLooper());

        // An index in moles matches the same index in equationLayouts and the slot number passed
        // to onMoleHit.
        moles = new ImageView[8];
        moles[0] = findViewById(R.id.ham_1);
        moles[1] = findViewById(R.id.ham_2);
        moles[2] = findViewById(R.id.ham_3);
        moles[3] = findViewById(R.id.ham_4);
        moles[4] = findViewById(R.id.ham_5);
        moles[5] = findViewById(R.id.ham_6);
        moles[6] = findViewById(R.id.ham_7);
        moles[7] = findViewById(R.id.ham_8);

        for (ImageView mole : moles) {
            mole.setOnClickListener(this);
        }

        equationLayouts = new ConstraintLayout[8];
        equationLayouts[0] = findViewById(R.id.equation1_lay);
        equationLayouts[1] = findViewById(R.id.equation2_lay);
        equationLayouts[2] = findViewById(R.id.equation3_lay);
        equationLayouts[3] = findViewById(R.id.equation4_lay);
        equationLayouts[4] = findViewById(R.id.equation5_lay);
        equationLayouts[5] = findViewById(R.id.equation6_lay);
        equationLayouts[6] = findViewById(R.id.equation7_lay);
        equationLayouts[7] = findViewById(R.id.equation8_lay);

        answerText = findViewById(R.id.answer);
        moleEquationLayout = findViewById(R.id.mole_equationLay);
        moleEquationLayout.setVisibility(View.VISIBLE);
        mainEquationLayout = findViewById(R.id.mainEquation_lay);

        equations = new ArrayList();
        answers = new ArrayList();
        choices = new ArrayList();

        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ClickHandler2(this,2));
        balloonContainer = findViewById(R.id.balloonContainer);

        disableLayout = findViewById(R.id.disable_lay);
        disableLayout.setVisibility(View.GONE);

        // X stays fixed while Y moves from 1 (one parent height below) to 0, over 800 ms after a
        // 100 ms delay.
        slideInA = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        slideInA.setDuration(800);
        slideInA.setStartOffset(100);

        slideOutA = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        slideOutA.setDuration(800);

        // The integer codes 0 to 5 tell the shared listener class which of the six animations
        // fired.
        slideInA.setAnimationListener(new MathMoleHardAnimationListener(this,0));
        slideOutA.setAnimationListener(new MathMoleHardAnimationListener(this,1));

        slideInB = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        slideInB.setDuration(800);
        // B and C wait 300 ms instead of A's 100 ms before moving.
        slideInB.setStartOffset(300);

        slideOutB = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        slideOutB.setDuration(800);

        slideInB.setAnimationListener(new MathMoleHardAnimationListener(this,2));
        slideOutB.setAnimationListener(new MathMoleHardAnimationListener(this,3));

        slideInC = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        slideInC.setDuration(800);
        slideInC.setStartOffset(300);

        slideOutC = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        slideOutC.setDuration(800);

        slideInC.setAnimationListener(new MathMoleHardAnimationListener(this,4));
        slideOutC.setAnimationListener(new MathMoleHardAnimationListener(this,5));

        equations.clear();
        answers.clear();
        // j counts accepted problems; the loop ends once it reaches 12.
        int j = 0;
        while (true) {
            // randomInRange(1, 9) computes (int)(r * (1 - 9)) + 9; truncation toward zero gives
            // -7..0, so each addend is 2..9.
            int randomNo = randomInRange(1, 9);
            int randomNo2 = randomInRange(1, 9);
            if (equations == null) {
                int ans = randomNo + randomNo2;
                Log.d("C"," "+ans);
                if (ans >= 6 && ans <= 18) {
                    equations.add(new Size(randomNo, randomNo2));
                    answers.add(ans);
                    j = 1;
                }
                continue;
            } else {
                int ans2 = randomNo + randomNo2;
                // A pair is skipped when both of its orders are already listed.
                if (equations.contains(new Size(randomNo, randomNo2, 0)) && equations.contains(new Size(randomNo2, randomNo, 0))) {
                    continue;
                }
                Log.d("C"," "+ans2);
                // Sums must be distinct, so every round has a different answer; addends 2..9 can
                // reach all 13 sums from 6 to 18, so twelve distinct ones can always be found.
                if (answers.contains(ans2)) {
                    continue;
                }

                // For example 2 + 3 = 5 is rejected, while 4 + 9 = 13 is accepted if 13 is not yet
                // used.
                if (ans2 >= 6 && ans2 <= 18) {
                    Log.d("EQ", randomNo + "+" + randomNo2);
                    equations.add(new Size(randomNo, randomNo2));
                    answers.add(ans2);
                    j++;
                }
            }
            // Twelve problems give one per round, rounds 0 to 11.
            if (j >= 12) {
                Log.d("options", "options " + answers);

                // prepareRound must run before fillEquationViews, which reads the choices it
                // builds.
                prepareRound();
                fillEquationViews();
                // Schedule first peek
                mainHandler.postDelayed(new PeekRunnable(this,0), 500);

                // Add balloon view
                LayoutHelper.setLayoutSize(-1, -1, balloonView = new BalloonController(getApplicationContext()));
                balloonContainer.addView((View) balloonView);

                // Set balloon listener
                balloonView.balloonListener = new MathMoleHardDialogListener(this);
                Analytics.loadInterstitial(this);

                AppHelper appHelper = new AppHelper();
                appHelper.updateSubscriptionUi(this, 20);
                return;
            }
        }
    }

    // Short animator whose listener carries on with the given animation
    public final void scheduleMoleAnimation(TranslateAnimation animation, int index) {
        AnimatorFactory.createIntAnimator(new int[]{0, 2}, 400).addListener(new MoleAnimatorListener(this, index, animation, 1));
    }

    /**
     * Shuffles choices and writes the first eight onto the eight cells, both as text and as the
     * tag of each cell's sign image; only two of the ten values are dropped, so at least two cells
     * show the answer. It then copies the current problem into the main row as width + height, and
     * does nothing once round reaches 12.
     */
    public final void fillEquationViews() {
        if (round < 12) {
            Collections.shuffle(choices);
            Log.d("selectedNumber2", "selectedNumber " + choices.size());
            Log.d("selectedNumber3", "selectedNumber1 " + choices);

            int j = 0;
            int i = 0;
            while (i < 8) {
                // Each child is expected to hold an image layout at index 0 whose child 1 is a
                // TextView, and a sign layout at index 1 whose child 1 is an ImageView; the casts
                // throw if the layout differs.
                ConstraintLayout equationLayout = (ConstraintLayout) moleEquationLayout.getChildAt(i);
                childIndex = 1;
                ConstraintLayout imgLayout = (ConstraintLayout) equationLayout.getChildAt(0);
                TextView expressionText = (TextView) imgLayout.getChildAt(1);
                expressionText.setText(String.valueOf((Integer) choices.get(i)));
                ConstraintLayout signLayout = (ConstraintLayout) equationLayout.getChildAt(1);
                ImageView signImage = (ImageView) signLayout.getChildAt(childIndex);
                signImage.setTag((Integer) choices.get(i));

                i++;
            }

            int count = round;
            LinearLayout linearLayout = (LinearLayout) mainEquationLayout.getChildAt(1);

            // Only children 0 to 2 of the row are written; any further children keep their text.
            while (j < linearLayout.getChildCount()) {
                if (j == 0) {
                    ((TextView) linearLayout.getChildAt(j)).setText("" + ((Size) equations.get(count)).width);
                }
                if (j == 1) {
                    ((TextView) linearLayout.getChildAt(j)).setText("+");
                }
                if (j == 2) {
                    ((TextView) linearLayout.getChildAt(j)).setText("" + ((Size) equations.get(count)).height);
                }
                j++;

            }
        }
    }
    /**
     * Sets answer from answers at index round, shows it and rebuilds choices; round must be 0 to
     * 11 because answers holds exactly twelve sums.
     */
    public final void prepareRound() {
        answer = (Integer) answers.get(round);
        answerText.setText(String.valueOf(answer));

        Log.d("ans", "ans " + answer);

        // Clear previous state
        usedValues.clear();
        choices.clear();

        // Add correct answer multiple times
        int repeatCount = randomInRange(3, 4);
        for (int i = 0; i < repeatCount; i++) {
            choices.add(answer);
        }

        // Generate unique random numbers
        for (int i = 0; i < 6; i++) {
            int randomNo;
            do {
                // randomInRange(6, 18) gives (int)(r * -12) + 18, which is 7..18; the loop redraws
                // until it finds an unused value, and with twelve candidates six are always found.
                randomNo = randomInRange(6, 18);
            } while (usedValues.contains(randomNo));

            usedValues.add(randomNo);
            Log.d("selectedNumber2", "randomNo " + randomNo);

            choices.add(randomNo);

            Log.d("selectedNumber", "selectedNumber " + choices.size());
            Log.d("selectedNumber1", "selectedNumber1 " + choices);

        }
    }

    /**
     * The three peek methods mirror each other and differ only in their hit flag, their slot,
     * their animation pair and their retry code.
     */
    public final void peekFirstMole() {
        if (!gameRunning) {
            moles[firstSlot].setVisibility(View.GONE);
            equationLayouts[firstSlot].setVisibility(View.GONE);
            return;
        }
        if (firstHit) {
            return;
        }

        int nextSlot = random.nextInt(8);
        // On a collision the cycle is retried 4 s later instead of redrawing at once, so this mole
        // stays hidden for that time.
        if (nextSlot == secondSlot || nextSlot == thirdSlot) {
            mainHandler.postDelayed(new PeekRunnable(this,1), 4000);
            return;
        }

        // The slot is kept after the animation, so the other cycles avoid it and the not-running
        // branch hides the last hole used.
        firstSlot = nextSlot;
        if (isActive) {
            soundManager.play(R.raw.random_peeking);
        }

        // The mole and its equation cell share one animation object, so they move together.
        moles[firstSlot].setVisibility(View.VISIBLE);
        moles[firstSlot].startAnimation(slideInA);
        equationLayouts[firstSlot].setVisibility(View.VISIBLE);
        equationLayouts[firstSlot].startAnimation(slideInA);
    }

    public final void peekSecondMole() {
        if (!gameRunning) {
            moles[secondSlot].setVisibility(View.GONE);
            equationLayouts[secondSlot].setVisibility(View.GONE);
            return;
        }
        if (secondHit) {
            return;
        }

        // Same as the first cycle, but this one avoids the first and third slots and retries with
        // code 3.
        int nextSlot = random.nextInt(8);
        if (nextSlot == firstSlot || nextSlot == thirdSlot) {
            mainHandler.postDelayed(new PeekRunnable(this,3), 4000);
            return;
        }

        secondSlot = nextSlot;
        if (isActive) {
            soundManager.play(R.raw.random_peeking);
        }

        moles[secondSlot].setVisibility(View.VISIBLE);
        moles[secondSlot].startAnimation(slideInB);
        equationLayouts[secondSlot].setVisibility(View.VISIBLE);
        equationLayouts[secondSlot].startAnimation(slideInB);
    }

    public final void peekThirdMole() {
        if (!gameRunning) {
            moles[thirdSlot].setVisibility(View.GONE);
            equationLayouts[thirdSlot].setVisibility(View.GONE);
            return;
        }
        if (thirdHit) {
            return;
        }

        // Avoids the first and second slots and retries with code 2.
        int nextSlot = random.nextInt(8);
        if (nextSlot == firstSlot || nextSlot == secondSlot) {
            mainHandler.postDelayed(new PeekRunnable(this,2), 4000);
            return;
        }

        thirdSlot = nextSlot;
        if (isActive) {
            soundManager.play(R.raw.random_peeking);
        }
        moles[thirdSlot].setVisibility(View.VISIBLE);
        moles[thirdSlot].startAnimation(slideInC);
        equationLayouts[thirdSlot].setVisibility(View.VISIBLE);
        equationLayouts[thirdSlot].startAnimation(slideInC);
    }

    /**
     * Matches the first cycle whose slot equals the tapped hole and is not yet hit; a tap on a
     * hole held by no unhit cycle does nothing. clearAnimation stops the slide so the mole stays
     * up, and the cycle's next peek comes 2300 ms later through PeekRunnable code 4, 5 or 6.
     */
    public final void onMoleHit(int slot) {
        if (!firstHit && firstSlot == slot) {
            firstHit = true;
            if (isActive) {
                soundManager.play(R.raw.random_squeaky_pop);
            }

            moles[slot].setVisibility(View.VISIBLE);
            moles[slot].clearAnimation();

            equationLayouts[slot].setVisibility(View.VISIBLE);
            equationLayouts[slot].clearAnimation();

            playHitEffect(moles[slot], equationLayouts[slot]);
            hitHandler.postDelayed(new PeekRunnable(this, 4), 2300);

        } else if (!secondHit && secondSlot == slot) {
            secondHit = true;
            if (isActive) {
                soundManager.play(R.raw.random_squeaky_pop);
            }

            moles[slot].setVisibility(View.VISIBLE);
            moles[slot].clearAnimation();

            equationLayouts[slot].setVisibility(View.VISIBLE);
            equationLayouts[slot].clearAnimation();

            playHitEffect(moles[slot], equationLayouts[slot]);
            hitHandler.postDelayed(new PeekRunnable(this, 5), 2300);

        } else if (!thirdHit && thirdSlot == slot) {
            thirdHit = true;
            if (isActive) {
                soundManager.play(R.raw.random_squeaky_pop);
            }

            moles[slot].setVisibility(View.VISIBLE);
            moles[slot].clearAnimation();

            equationLayouts[slot].setVisibility(View.VISIBLE);
            equationLayouts[slot].clearAnimation();

            playHitEffect(moles[slot], equationLayouts[slot]);
            hitHandler.postDelayed(new PeekRunnable(this, 6), 2300);
        }
    }

    /**
     * Swaps the mole image in stages at 100, 200 and 500 ms, then runs a view action at 800 ms;
     * all of these go on hitHandler, so clearing it at game end cancels any steps still pending.
     */
    public final void playHitEffect(ImageView moleImage, ConstraintLayout equationLayout) {
        hitHandler.postDelayed(new MoleHamsterImageTask(moleImage, 0), 100);
        hitHandler.postDelayed(new MoleHamsterImageTask(moleImage, 1), 200);
        hitHandler.postDelayed(new MoleHamsterImageTask(moleImage, 2), 500);
        hitHandler.postDelayed(new ViewActionRunnable(this, moleImage, equationLayout, 1), 800);
    }

    /**
     * A tap whose tag equals the answer counts toward the round and triggers the hit; any other
     * tag only plays the wrong sound.
     */
    @Override
    public void onClick(View v) {
        // The tapped view must carry an Integer tag, otherwise the cast throws.
        int tag = (Integer) v.getTag();
        if (tag == answer) {
            wrongCount++;
            if (wrongCount < 3) {
                soundManager.play(R.raw.one_more_time);
            } else if (round < 11) {
                mainHandler.postDelayed(new MathMoleRetryTask(this,0), 800);
                score += 10;
                progressBar.setProgress(score);
                progressBar.setMax(120);
                wrongCount = 0;
                round++;
                // prepareRound runs right after round++, so the answer switches at once and taps
                // made during the 2500 ms wait are checked against the new answer.
                prepareRound();
                mainHandler.postDelayed(new MathMoleRetryTask(this,1), 2500);
            } else {
                soundManager.play(R.raw.clap);
                disableLayout.setVisibility(View.VISIBLE);
                mainEquationLayout.setVisibility(View.INVISIBLE);
                score += 10;
                progressBar.setProgress(score);
                progressBar.setMax(120);
                gameRunning = false;
                if (mainHandler != null) {
                    // Passing null removes every pending callback and message on the handler.
                    mainHandler.removeCallbacksAndMessages(null);
                }
                if (hitHandler != null) {
                    hitHandler.removeCallbacksAndMessages(null);
                }
                hideAllMoles();
                hideAllMoles();
                countdown.start();

            }
            // Runs for every correct tap, including the one that advances or ends the game, so the
            // tapped mole still shows its hit.
            switch (v.getId()) {
                case R.id.ham_1:
                    onMoleHit(0);
                    break;
                case R.id.ham_2:
                    onMoleHit(1);
                    break;
                case R.id.ham_3:
                    onMoleHit(2);
                    break;
                case R.id.ham_4:
                    onMoleHit(3);
                    break;
                case R.id.ham_5:
                    onMoleHit(4);
                    break;
                case R.id.ham_6:
                    onMoleHit(5);
                    break;
                case R.id.ham_7:
                    onMoleHit(6);
                    break;
                case R.id.ham_8:
                    onMoleHit(7);
                    break;
                default:
                    break;
            }
        } else {
            // A wrong value leaves wrongCount and the round unchanged.
            soundManager.play(R.raw.ohhooo_you_counted_wrong);
        }
    }
    /**
     * Returns (int)(Math.random() * (max - min)) + min with the first argument as max; every
     * caller here passes the smaller value first, so the product is zero or negative, truncates
     * toward zero, and results run from the first argument + 1 to the second.
     */
    public final int randomInRange(int max, int min) {
        return (int) (Math.random() * (max - min)) + min;
    }
    /**
     * Hides every mole and cell and stops any running slide, whatever cycle holds it.
     */
    public final void hideAllMoles() {
        for (ImageView m : moles) {
            m.setVisibility(View.GONE);
            m.clearAnimation();
        }
        for (ConstraintLayout layout : equationLayouts) {
            layout.setVisibility(View.GONE);
            layout.clearAnimation();
        }
    }
    /**
     * Loads the bounce animation but forces its duration to 100 ms.
     */
    public void animateClick(View v) {
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        clickAnim.setDuration(100);
        v.startAnimation(clickAnim);
    }
    /**
     * The screen closes first, then the interstitial is shown with a dialog listener bound to this
     * activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Analytics.showInterstitialAd(this, new MathMoleHardDialogListener(this));
    }
    /**
     * Immersive mode is reapplied each time focus changes, so system bars shown meanwhile are
     * hidden again.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.applyImmersiveMode(this);
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Silences the peek and hit sounds while paused.
        isActive = false;
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the peek and hit sounds.
        isActive = true;
    }
}

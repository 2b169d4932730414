/*
 * Runs a landscape quiz that shows two number boards, and the child taps the bigger or the smaller
 * one, earning a star for each correct pick made while wrongAnswered is false. onCreate splits the
 * first ten entries of numberValues into a low group paired with values 1 to 5 and a high group
 * paired with 6 to 10. startRound shuffles both groups and shows the head of each on board1 and
 * board2. onClick compares the two paired values, using answerSwapped to decide whether smaller or
 * bigger wins, then updates the shared counters and check marks and posts follow-up runnables on
 * handler. checkRoundEnd fills stars from correctCount and, at five, reports the score and opens
 * one of three rewards; onBackPressed and onDestroy clear and null the handler, so every post
 * first checks it for null.
 */
package com.daltelio.game_learning_kids.numbers;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.AnimationStateRunnable;
import com.daltelio.game_learning_kids.AnimationStopTask2;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.BalloonController;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.IntPair;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.WhichOnNumCallbacks;
import com.daltelio.game_learning_kids.WhichOnNumRunnable;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as its own click listener for the boards, the owl, the back button and the caterpillar
 * layout, and onClick dispatches on the view id.
 */
public class WhichOnNumActivity extends BaseActivity implements View.OnClickListener {

    public ImageView board1View;
    public ImageView board2View;
    public ImageView owlView;
    public ImageView check1View;
    public ImageView check2View;
    public ImageView capFaceView;
    public RelativeLayout balloonContainer;
    public BalloonController balloonView;

    public SoundPlayer soundPlayer;
    /**
     * Stars earned so far. checkRoundEnd fills that many of the five star views, and reaching
     * starIds.length ends the set.
     */
    public int correctCount;
    /**
     * Set by showWrongAnswer. While it is true, a correct pick still shows the right mark but adds
     * nothing to correctCount, scoreDelta or roundCorrect.
     */
    public boolean wrongAnswered;
    /**
     * Decides which comparison onClick treats as correct: when true the board with the smaller
     * paired value wins, when false the bigger one does.
     */
    public boolean answerSwapped;
    /**
     * Sound replayed when the owl is tapped; 0 means nothing to replay, and startRound resets it
     * to 0.
     */
    public int pendingSound;
    /**
     * Holds the two question prompts, cleared, refilled and shuffled on every startRound.
     */
    public final ArrayList soundQueue = new ArrayList();

    public ImageView star1View;
    public ImageView star2View;
    public ImageView star3View;
    public ImageView star4View;
    public ImageView star5View;
    /**
     * Its length of five is the star target: correctCount reaching it triggers the reward and
     * stops onClick from scheduling the next question.
     */
    public final int[] starIds = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
    public ArrayList leftChoices; // IntPair with second values 1-5
    public ArrayList rightChoices; // IntPair with second values 6-10
    /**
     * Net score passed to recordResult: plus one per counted correct pick and minus one per wrong
     * pick, so two counted correct picks and one wrong pick leave 1.
     */
    public int scoreDelta = 0;
    /**
     * Counted correct picks since the last recordResult; it is reset to 0 together with scoreDelta
     * after each report at five stars.
     */
    public int roundCorrect;
    public ScriptFunction progressTracker;
    /**
     * Set to null in onBackPressed and onDestroy after its callbacks are removed, which is why
     * every postDelayed call checks it for null first.
     */
    public Handler handler = new Handler();
    /**
     * Index of the shuffled entry shown on each board and read back in onClick; both places must
     * use the same index so the tapped image matches the compared value.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Replaced in onCreate by GameConfig2.loadNumberIds(); onCreate reads indices 0 to 9, so the
     * array needs at least ten entries or it throws ArrayIndexOutOfBoundsException.
     */
    public int[] numberValues = GameConfig2.defaultNumberIds;

    @Override
    public final void onCreate(Bundle bundle) {
        // FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_which_on_num);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        numberValues = GameConfig2.loadNumberIds();
        roundCorrect = 0;
        progressTracker = new ScriptFunction(this);
        soundPlayer = SoundPlayer.create(this);

        ScreenHelper.setup(this);

        balloonContainer = findViewById(R.id.balloonContainer);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.catpl_lay)).setOnClickListener(this);
        board1View = findViewById(R.id.board1);
        board2View = findViewById(R.id.board2);
        owlView = findViewById(R.id.owl);
        check1View = findViewById(R.id.check_img1);
        check2View = findViewById(R.id.check_img2);
        star1View = findViewById(R.id.star1);
        star2View = findViewById(R.id.star2);
        star3View = findViewById(R.id.star3);
        star4View = findViewById(R.id.star4);
        star5View = findViewById(R.id.star5);
        capFaceView = findViewById(R.id.cap_face);
        board1View.setClickable(false);
        board2View.setClickable(false);
        owlView.setClickable(false);
        board1View.setOnClickListener(this);
        board2View.setOnClickListener(this);
        owlView.setOnClickListener(this);

        // Entries 0 to 4 get values 1 to 5 and entries 5 to 9 get 6 to 10, so the value behind
        // board1 is always below the value behind board2.
        leftChoices = new ArrayList();
        IntPair row1 = new IntPair(numberValues[0], 1);
        leftChoices.add(row1);
        row1 = new IntPair(numberValues[1], 2);
        leftChoices.add(row1);
        row1 = new IntPair(numberValues[2], 3);
        leftChoices.add(row1);
        row1 = new IntPair(numberValues[3], 4);
        leftChoices.add(row1);
        row1 = new IntPair(numberValues[4], 5);
        leftChoices.add(row1);
        rightChoices = new ArrayList();
        row1 = new IntPair(numberValues[5], 6);
        rightChoices.add(row1);
        row1 = new IntPair(numberValues[6], 7);
        rightChoices.add(row1);
        row1 = new IntPair(numberValues[7], 8);
        rightChoices.add(row1);
        row1 = new IntPair(numberValues[8], 9);
        rightChoices.add(row1);
        row1 = new IntPair(numberValues[9], 10);
        rightChoices.add(row1);

        correctCount = 0;
        // startRound runs before balloonView is created; checkRoundEnd tolerates that through its
        // null check on balloonView.
        startRound();

        balloonView = new BalloonController(this.getApplicationContext());
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        balloonContainer.addView(balloonView);
        // Balloon events go to WhichOnNumCallbacks, the same callback type handed to the
        // interstitial in onBackPressed.
        balloonView.listener = new WhichOnNumCallbacks(this);
        Analytics.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /**
     * Starts a question: clears the marks, reshuffles both choice lists and the prompt order,
     * shows each list's head on its board, and plays the owl's asking animation with state changes
     * posted at 1 s and 3 s.
     */
    public final void startRound() {
        soundQueue.clear();
        soundQueue.add(R.raw.which_one_is_bigger);
        soundQueue.add(R.raw.which_one_is_smaller);
        board1View.setClickable(true);
        board2View.setClickable(true);
        // Resource 0 clears both check marks left from the previous question.
        check2View.setImageResource(0);
        check1View.setImageResource(0);
        pendingSound = 0;
        Collections.shuffle(leftChoices);
        Collections.shuffle(rightChoices);
        board1View.setImageResource(((IntPair) leftChoices.get(DEFAULT_INDEX)).first);
        board2View.setImageResource(((IntPair) rightChoices.get(DEFAULT_INDEX)).first);
        soundPlayer.playSound(R.raw.wordpop);
        Collections.shuffle(soundQueue);
        // The boards are left non-clickable when this returns, so taps during the owl's prompt are
        // ignored until they are made clickable again.
        board1View.setClickable(false);
        board2View.setClickable(false);
        owlView.setImageResource(R.drawable.owl_asking);
        // The cast requires owl_asking to be an animation-list drawable; any other drawable type
        // throws ClassCastException here, and the same holds for the other AnimationDrawable casts
        // in this class.
        AnimationDrawable owlAnim = (AnimationDrawable) owlView.getDrawable();
        Runnable r = new AnimationStateRunnable(this, owlAnim, 2);
        if (handler != null) handler.postDelayed(r, 1000L);
        Runnable r2 = new AnimationStateRunnable(this, owlAnim, 3);
        if (handler != null) handler.postDelayed(r2, 3000L);
    }

    /**
     * Paints a star for each index below correctCount and bursts particles at the newest star. On
     * reaching five stars it reports the score and picks one of three rewards at random.
     */
    public final void checkRoundEnd() {
        for (int i = 0; i < starIds.length; i++) {
            if (i < correctCount) {
                ((ImageView) findViewById(starIds[i])).setImageResource(R.drawable.star);
                try {
                    // The burst runs once per filled star, always at the newest one, and the 1 to
                    // 5 guard keeps correctCount - 1 inside starIds. For example, correctCount 3
                    // fills stars 0 to 2 and bursts three times at index 2.
                    if (correctCount <= 0 || correctCount >= 6) continue;
                    ImageView starView = findViewById(starIds[correctCount - 1]);
                    ParticleEmitter particle = new ParticleEmitter(this, 100, R.drawable.effect_star3, 500L);
                    particle.addVelocityRange(0.3f, 0.6f);
                    particle.start(starView, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only the reported counters are reset here; correctCount itself keeps its value.
        if (correctCount == starIds.length) {
            soundPlayer.playSound(R.raw.clap);
            progressTracker.recordResult(roundCorrect, scoreDelta, getString(R.string.num_quiz), false);
            scoreDelta = 0;
            roundCorrect = 0;
            // 1 opens the sticker book, 2 the diamond reward, anything else shows balloons
            int rewardIdx = RandomUtil.nextInt(3);
            if (rewardIdx == 1) {
                // Both reward branches store an intent back to this quiz in
                // GameConfig2.nextIntent, then finish this activity before starting the reward
                // screen.
                GameConfig2.nextIntent = new Intent(this.getApplicationContext(), WhichOnNumActivity.class);
                finish();
                startActivity(new Intent(this, StickerBookActivity.class));
            } else if (rewardIdx == 2) {
                GameConfig2.nextIntent = new Intent(this.getApplicationContext(), WhichOnNumActivity.class);
                finish();
                startActivity(new Intent(this, DiamonRewardActivity.class));
            } else {
                // Balloons start only when the view exists and reports isFinished(); when it does
                // not, this branch does nothing.
                if (balloonView != null && balloonView.isFinished()) {
                    DebugLog.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                    balloonContainer.setVisibility(View.VISIBLE);
                    balloonView.begin(10);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both values come from the heads of the shuffled lists, which startRound placed on board1
        // and board2.
        int left = ((IntPair) leftChoices.get(DEFAULT_INDEX)).second;
        int right = ((IntPair) rightChoices.get(DEFAULT_INDEX)).second;
        // A tie is broken by treating the right value as larger, so exactly one board wins the
        // comparison.
        if (left == right) right++;
        int id = v.getId();
        if (id == R.id.board1) {
            soundPlayer.stopSound();
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim.setDuration(100L);
            v.startAnimation(anim);
            // A tap on board1 puts its mark in check2View. With answerSwapped true the smaller
            // value is correct, so board1 wins when left < right.
            if (answerSwapped) {
                if (left < right) {
                    check2View.setImageResource(R.drawable.right);
                    check2View.setVisibility(View.VISIBLE);
                    check1View.setVisibility(View.GONE);
                    board2View.setClickable(false);
                    board1View.setClickable(false);
                    showCorrectAnswer();
                    // A correct pick made after a wrong one still shows the right mark but earns
                    // no star and no score.
                    if (!wrongAnswered) {
                        correctCount++;
                        scoreDelta += 1;
                        roundCorrect++;
                        checkRoundEnd();
                    }
                    // Follow-ups are skipped on the fifth star, leaving the reward flow in
                    // checkRoundEnd to take over. Otherwise one runnable fires at 1 s and another
                    // at 3 s, each given its own case number.
                    if (handler != null && correctCount != starIds.length) {
                        Runnable r = new WhichOnNumRunnable(this, 0);
                        handler.postDelayed(r, 1000L);
                    }
                    if (handler != null && correctCount != starIds.length) {
                        Runnable r2 = new WhichOnNumRunnable(this, 1);
                        handler.postDelayed(r2, 3000L);
                    }
                } else {
                    scoreDelta -= 1;
                    check2View.setImageResource(R.drawable.wrong);
                    check2View.setVisibility(View.VISIBLE);
                    showWrongAnswer();
                }
            } else if (left < right) {
                scoreDelta -= 1;
                check2View.setImageResource(R.drawable.wrong);
                check2View.setVisibility(View.VISIBLE);
                showWrongAnswer();
            } else {
                check2View.setImageResource(R.drawable.right);
                check2View.setVisibility(View.VISIBLE);
                check1View.setVisibility(View.GONE);
                board2View.setClickable(false);
                board1View.setClickable(false);
                showCorrectAnswer();
                if (!wrongAnswered) {
                    correctCount++;
                    scoreDelta++;
                    roundCorrect++;
                    checkRoundEnd();
                }
                if (handler != null && correctCount != starIds.length) {
                    Runnable clearBoards = new WhichOnNumRunnable(this, 2);
                    handler.postDelayed(clearBoards, 1000L);
                }
                if (handler != null && correctCount != starIds.length) {
                    Runnable nextRound = new WhichOnNumRunnable(this, 3);
                    handler.postDelayed(nextRound, 3000L);
                }
            }
        } else if (id == R.id.board2) {
            soundPlayer.stopSound();
            Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim2.setDuration(100L);
            v.startAnimation(anim2);
            // board2 mirrors the board1 logic but puts its mark in check1View. With answerSwapped
            // true it wins when right < left; otherwise it wins unless right is below left.
            if (answerSwapped) {
                if (right < left) {
                    check1View.setImageResource(R.drawable.right);
                    check1View.setVisibility(View.VISIBLE);
                    check2View.setVisibility(View.GONE);
                    board1View.setClickable(false);
                    board2View.setClickable(false);
                    showCorrectAnswer();
                    if (!wrongAnswered) {
                        correctCount++;
                        scoreDelta++;
                        roundCorrect++;
                        checkRoundEnd();
                    }
                    if (handler != null && correctCount != starIds.length) {
                        Runnable clearBoards = new WhichOnNumRunnable(this, 4);
                        handler.postDelayed(clearBoards, 1000L);
                    }
                    if (handler != null && correctCount != starIds.length) {
                        Runnable nextRound = new WhichOnNumRunnable(this, 5);
                        handler.postDelayed(nextRound, 3000L);
                    }
                } else {
                    check1View.setImageResource(R.drawable.wrong);
                    check1View.setVisibility(View.VISIBLE);
                    showWrongAnswer();
                    scoreDelta--;
                }
            } else if (right < left) {
                scoreDelta -= 1;
                check1View.setImageResource(R.drawable.wrong);
                check1View.setVisibility(View.VISIBLE);
                showWrongAnswer();
            } else {
                check1View.setImageResource(R.drawable.right);
                check1View.setVisibility(View.VISIBLE);
                check2View.setVisibility(View.GONE);
                board1View.setClickable(false);
                board2View.setClickable(false);
                showCorrectAnswer();
                if (!wrongAnswered) {
                    correctCount++;
                    scoreDelta++;
                    roundCorrect++;
                    checkRoundEnd();
                }
                if (handler != null && correctCount != starIds.length) {
                    Runnable clearBoards = new WhichOnNumRunnable(this, 6);
                    handler.postDelayed(clearBoards, 1000L);
                }
                if (handler != null && correctCount != starIds.length) {
                    Runnable nextRound = new WhichOnNumRunnable(this, 7);
                    handler.postDelayed(nextRound, 3000L);
                }
            }
        } else if (id == R.id.owl) {
            soundPlayer.stopSound();
            // pendingSound is 0 right after startRound, so an owl tap replays nothing until it is
            // set to a sound.
            if (pendingSound != 0) {
                soundPlayer.playSound(pendingSound);
            }
            owlView.setImageResource(R.drawable.owl_asking);
            AnimationDrawable owlAnim2 = (AnimationDrawable) owlView.getDrawable();
            owlAnim2.start();
            // Stops the owl animation after 1.5 s. The handler check matters once onBackPressed or
            // onDestroy has set it to null.
            Runnable stopOwl = new AnimationStopTask2(owlAnim2, 2);
            if (handler != null) handler.postDelayed(stopOwl, 1500L);
        } else if (id == R.id.back) {
            Animation backAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            backAnim.setDuration(100L);
            v.startAnimation(backAnim);
            onBackPressed();
            soundPlayer.playSound(R.raw.click);
        } else if (id == R.id.catpl_lay) {
            playCaterpillarAnimation();
            soundPlayer.playSound(R.raw.girl_hi);
        }
    }

    /**
     * Marks the current question as missed, plays the wrong-answer sound and owl animation, and
     * posts state 4 after 3 s. Callers adjust scoreDelta themselves.
     */
    public final void showWrongAnswer() {
        wrongAnswered = true;
        soundPlayer.playSound(R.raw.ohhooo_you_counted_wrong);
        owlView.setImageResource(R.drawable.owl_no_anim);
        AnimationDrawable wrongAnim = (AnimationDrawable) owlView.getDrawable();
        wrongAnim.start();
        Runnable r = new AnimationStateRunnable(this, wrongAnim, 4);
        if (handler != null) handler.postDelayed(r, 3000L);
    }

    /**
     * Plays the match sound and the owl's correct animation, posts state 1 after 3 s, then runs
     * the caterpillar animation; it changes no counters.
     */
    public final void showCorrectAnswer() {
        soundPlayer.playSound(R.raw.fishmatch);
        owlView.setImageResource(R.drawable.owl_correct_anim);
        AnimationDrawable correctAnim = (AnimationDrawable) owlView.getDrawable();
        correctAnim.start();
        Runnable r = new AnimationStateRunnable(this, correctAnim, 1);
        if (handler != null) handler.postDelayed(r, 3000L);
        playCaterpillarAnimation();
    }

    /**
     * Used both for correct answers and for taps on the caterpillar layout; state 0 is posted
     * after 1 s.
     */
    public final void playCaterpillarAnimation() {
        capFaceView.setImageResource(R.drawable.catepiller_anim);
        AnimationDrawable capAnim = (AnimationDrawable) capFaceView.getDrawable();
        capAnim.start();
        Runnable r = new AnimationStateRunnable(this, capAnim, 0);
        if (handler != null) handler.postDelayed(r, 1000L);
    }

    @Override
    public final void onBackPressed() {
        // Reports the running counters even when the set of five is incomplete, then removes
        // pending callbacks so no queued follow-up runs after leaving.
        super.onBackPressed();
        progressTracker.recordResult(roundCorrect, scoreDelta, getString(R.string.num_quiz), false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // With the handler set to null, the later null checks skip any post attempted after
            // this point.
            handler = null;
        }
        soundPlayer.stopSound();
        Analytics.showInterstitialAd(this, new WhichOnNumCallbacks(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        soundPlayer.stopSound();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is reapplied on every resume and every focus change, so the fullscreen
        // state comes back after the activity returns or regains focus.
        ActivityUtils.applyImmersiveMode(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
        ActivityUtils.applyImmersiveMode(this);
    }
}

/*
 * Runs a two-picture "which one" round on a fullscreen landscape screen. A shuffled list of
 * picture and sound entries supplies the two images, while the owl plays an asking animation and a
 * spoken prompt. Taps on either image go through onClick to checkAnswer, which judges the answer,
 * updates score and the row of seven smileys, and schedules the next step on the shared Handler h.
 * isAnwserGiven and resumeIndex are shared between the tap handlers and startNewGame, which resets
 * both. Leaving through back or destroy clears every pending callback on h.
 */
package com.daltelio.game_learning_kids.environment;

import android.annotation.SuppressLint;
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

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AnimationStartTask;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiffGameOverRunnable;
import com.daltelio.game_learning_kids.DispatchRunnable2;
import com.daltelio.game_learning_kids.EdgeInsets;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

public class WhichOneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * img1 and img2 are the two answer pictures, img1Overlay and img2Overlay cover them with a
     * mask at round start, and imgCorrectA and imgCorrectB are the frames checkAnswer shows for a
     * pick.
     */
    public ImageView img1, img2, img1Overlay, img2Overlay, owl, imgCorrectA, imgCorrectB, back;
    /**
     * onCreate fills this with sixteen entries; startNewGame shuffles it and shows only the entry
     * at index 0 each round.
     */
    public ArrayList<EdgeInsets> data;
    public boolean isPaused;
    public ItemMapper adsPreferences;
    /**
     * Rises by one for a first correct pick and falls by one for every wrong tap, so it can go
     * negative.
     */
    public int score = 0;
    public SoundPlayer soundManager;
    /**
     * It is created along with the activity, so it posts to the main thread's looper. Every
     * delayed round step goes through it, which lets onDestroy and onBackPressed cancel them all
     * in one call.
     */
    public final Handler h = new Handler();
    /**
     * Any tap sets this, right or wrong. While it is true a correct tap still plays its feedback
     * but does not score, so only a correct first tap fills a smiley.
     */
    public boolean isAnwserGiven;
    public static final int DEFAULT_INDEX = 0;
    public ScriptFunction ah;

    /**
     * Counts the smileys updateSmileys fills and grows by one per first-try correct answer;
     * nothing caps it at the seven views.
     */
    public int correctCount = 0;
    /**
     * Seven views in display order; updateSmileys fills them from the front.
     */
    public final int[] smilyIds = {
            R.id.sml1, R.id.sml2, R.id.sml3, R.id.sml4, R.id.sml5,
            R.id.sml6, R.id.sml7
    };

    /**
     * While this is zero, an owl tap only stops the sound. startNewGame and a first correct answer
     * set it back to zero.
     */
    public int resumeIndex = DEFAULT_INDEX;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Android rejects window features requested after content is set, so this must come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_which_one);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        soundManager = SoundPlayer.getInstance(this);
        // It is created only when unset, so a value assigned before onCreate is kept.
        if (adsPreferences == null) {
            adsPreferences = new ItemMapper(
                    "name_is_subscribed",
                    "key_is_subscribed"
            );
        }

        ah = new ScriptFunction(this);

        back = findViewById(R.id.back);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img1Overlay = findViewById(R.id.img1_overlay);
        img2Overlay = findViewById(R.id.img2_overlay);
        imgCorrectA = findViewById(R.id.img1_ol_correct);
        imgCorrectB = findViewById(R.id.img2_ol_correct);
        owl = findViewById(R.id.owl);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        back.setOnClickListener(this);
        owl.setOnClickListener(this);

        // Each entry holds two drawable ids followed by two raw sound ids; the open/close sounds
        // appear in two entries with different pictures.
        data = new ArrayList<>();

        data.add(new EdgeInsets(
                R.drawable.anto_1,
                R.drawable.anto_o_1,
                R.raw.color_white,
                R.raw.color_black
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_2,
                R.drawable.anto_o_2,
                R.raw.opposite_open,
                R.raw.opposite_close
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_3,
                R.drawable.anto_o_3,
                R.raw.shojaa,
                R.raw.afried
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_4,
                R.drawable.anto_o_4,
                R.raw.beasy,
                R.raw.nowork
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_5,
                R.drawable.anto_o_5,
                R.raw.angry,
                R.raw.happy
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_6,
                R.drawable.anto_o_6,
                R.raw.weakup,
                R.raw.sleep
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_7,
                R.drawable.anto_o_7,
                R.raw.fat,
                R.raw.thin
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_8,
                R.drawable.anto_o_8,
                R.raw.opposite_long,
                R.raw.opposite_short
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_9,
                R.drawable.anto_o_9,
                R.raw.front,
                R.raw.back2
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_11,
                R.drawable.anto_o_11,
                R.raw.opposite_small,
                R.raw.opposite_big
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_13,
                R.drawable.anto_o_13,
                R.raw.opposite_slow,
                R.raw.opposite_fast
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_14,
                R.drawable.anto_o_14,
                R.raw.opposite_full,
                R.raw.opposite_empty
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_15,
                R.drawable.anto_o_15,
                R.raw.opposite_night,
                R.raw.opposite_day
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_16,
                R.drawable.anto_o_16,
                R.raw.opposite_light,
                R.raw.opposite_heavy
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_17,
                R.drawable.anto_o_17,
                R.raw.opposite_open,
                R.raw.opposite_close
        ));

        data.add(new EdgeInsets(
                R.drawable.anto_18,
                R.drawable.anto_o_18,
                R.raw.true2,
                R.raw.wrong2
        ));

        // Setup smilies
        correctCount = 0;
        // With correctCount at zero, this draws all seven blank circles before the first round.
        updateSmileys();

        startNewGame();

        // Loads an interstitial ahead of the one onBackPressed shows.
        Analytics.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(
                this,
                15
        );
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }

    /**
     * A tapped image with any non-null tag counts as correct. imgOverlay is that image's frame
     * view (imgCorrectA or imgCorrectB), not its mask. Both masks are hidden first, so the
     * pictures are uncovered whatever the result.
     */
    public final void checkAnswer(ImageView img, ImageView imgOverlay) {

        img1Overlay.setVisibility(View.GONE);
        img2Overlay.setVisibility(View.GONE);
        if (img.getTag() != null) {
            soundManager.play(R.raw.fishmatch);
            // CORRECT
            if (!isAnwserGiven) {
                score += 1;
                correctCount += 1;
                updateSmileys();
                isAnwserGiven = true;
                resumeIndex = DEFAULT_INDEX;
            }
            // Locking both images stops a second tap from running checkAnswer again during the
            // three-second wait.
            img1.setClickable(false);
            img2.setClickable(false);

            owl.setImageResource(R.drawable.owl_correct_anim);
            // The cast holds only if owl_correct_anim is an animation-list drawable; start() plays
            // its frames.
            final AnimationDrawable owlAnimation = (AnimationDrawable) owl.getDrawable();
            owlAnimation.start();
            imgOverlay.setImageResource(R.drawable.correct_frame);
            imgOverlay.setVisibility(View.VISIBLE);

            // After three seconds, DiffGameOverRunnable receives the running owl animation and
            // DEFAULT_INDEX.
            h.postDelayed(new DiffGameOverRunnable(this, owlAnimation, DEFAULT_INDEX), 3000);
        } else {
            // This branch has no answered guard and does not lock the images, so each repeated
            // wrong tap costs another point.
            score -= 1;
            // WRONG
            imgOverlay.setImageResource(R.drawable.wrong_frame);
            imgOverlay.setVisibility(View.VISIBLE);
            isAnwserGiven = true;

            owl.setImageResource(R.drawable.owl_no_anim);
            final AnimationDrawable owlAnimation = (AnimationDrawable) owl.getDrawable();
            owlAnimation.start();
            soundManager.play(R.raw.not_this_one);


            // After three seconds the wrong branch continues through AnimationStartTask with the
            // value 18.
            h.postDelayed(new AnimationStartTask(18, this, owlAnimation), 3000);
        }
    }

    /**
     * Shows the new first entry's pictures under masks, plays the prompt, and after 1.5 s hands
     * the owl animation to DiffGameOverRunnable with index 1. The images are left unclickable, and
     * this method does not turn clicks back on.
     */
    public final void startNewGame() {
        resumeIndex = DEFAULT_INDEX;
        // Shuffling the whole list and reading index 0 picks a random entry per round, so the same
        // entry can come up in consecutive rounds.
        Collections.shuffle(data);

        // img1 gets the entry's left field and img2 gets its top field.
        img1.setImageResource(data.get(DEFAULT_INDEX).left);
        img2.setImageResource(data.get(DEFAULT_INDEX).top);
        soundManager.play(R.raw.which_one_is);


        img1.setClickable(false);
        img2.setClickable(false);

        // Hides the answer frames left from the previous round.
        imgCorrectA.setVisibility(View.GONE);
        imgCorrectB.setVisibility(View.GONE);

        img1Overlay.setImageResource(R.drawable.opo_mask);
        img2Overlay.setImageResource(R.drawable.opo_mask);

        isAnwserGiven = false;

        img1Overlay.setVisibility(View.VISIBLE);
        img2Overlay.setVisibility(View.VISIBLE);

        owl.setImageResource(R.drawable.owl_asking);
        final AnimationDrawable owlAnimation = (AnimationDrawable) owl.getDrawable();
        owlAnimation.start();

        h.postDelayed(new DiffGameOverRunnable(this, owlAnimation, 1), 1500);
    }

    /**
     * Example: a correctCount of 3 fills sml1 to sml3 with smiley_1 and resets sml4 to sml7 to
     * blank circles, and any count of seven or more fills all seven. Each call redraws every view,
     * so a lower count also clears circles.
     */
    public final void updateSmileys() {
        for (int i = 0; i < smilyIds.length; i++) {
            if (i < correctCount) {
                ImageView imageView = findViewById(smilyIds[i]);
                imageView.setImageResource(R.drawable.smiley_1);
            } else {
                ImageView imageView = findViewById(smilyIds[i]);
                imageView.setImageResource(R.drawable.blank_smily_circle);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        // Pending callbacks on h are not removed here, so a scheduled round step can still run
        // while paused.
        soundManager.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideSystemUi(this);
        isPaused = false;
    }

    @Override
    public final void onDestroy() {
        // Drops all pending runnables and messages before teardown, so no delayed round step
        // touches the destroyed views.
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // This cancels pending steps as onDestroy does, before the ad is shown.
        // super.onBackPressed is not called; ActivityExitTask with the value 15 is handed to
        // showInterstitialAd instead.
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        soundManager.stop();

        Analytics.showInterstitialAd(this,
                new ActivityExitTask(this, 15)
        );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img1:
                // Each image tap plays a 100 ms bounce and stops any prompt still playing before
                // judging the answer with that image's frame view.
                Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                animation1.setDuration(100);
                view.startAnimation(animation1);
                soundManager.stop();
                checkAnswer(img1, imgCorrectA);
                break;
            case R.id.img2:
                Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                animation2.setDuration(100);
                view.startAnimation(animation2);
                soundManager.stop();
                checkAnswer(img2, imgCorrectB);
                break;
            case R.id.back:
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                animation.setDuration(100);
                view.startAnimation(animation);
                // onBackPressed runs first, so the click sound starts after the
                // soundManager.stop() inside it.
                onBackPressed();
                soundManager.play(R.raw.click);
                break;
            case R.id.owl:
                soundManager.stop();
                if (resumeIndex != DEFAULT_INDEX) {
                    // copy fixes resumeIndex at tap time, so the runnable posted for 1.5 s later
                    // gets that value even if the field changes meanwhile.
                    final int copy = resumeIndex;
                    soundManager.play(R.raw.which_one_is);
                    owl.setImageResource(R.drawable.owl_asking);
                    final AnimationDrawable owlAnimation = (AnimationDrawable) owl.getDrawable();
                    owlAnimation.start();

                    h.postDelayed(
                            new DispatchRunnable2(this, owlAnimation, copy, 8, 0),
                            1500
                    );
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Runs an odd-one-out round: four option images are compared with pickItem by their view tags, and
 * a correct tap flies in a space scene and schedules the next step. onCreate binds the views and
 * calls hideAllSprites, which blanks the scene, locks the options and posts the first delayed
 * step. Every timed step (the start, the follow-up to a missed option, moving on after a hit) goes
 * through the one handler field, so onBackPressed and onDestroy can drop them all at once.
 * isPaused, set by the lifecycle callbacks, keeps new sounds quiet while the screen is in the
 * background.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.WhichDoesNotBelongListener;
import com.daltelio.game_learning_kids.ShowNextRunnable;
import com.daltelio.game_learning_kids.WhichDoesNotBelongTask;
import com.daltelio.game_learning_kids.WhichDoesNotBelongAnimationListener;
import com.daltelio.game_learning_kids.ResetClickableRunnable;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.ViewStateRunnable;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.TimerController;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ScriptFunction;

import java.util.ArrayList;

/**
 * Acts as the click listener for the four options and the back button itself, so onClick tells
 * them apart by view id.
 */
public class WhichDoesNotBelongActivity extends BaseActivity implements View.OnClickListener {

    /**
     * correctAnswers and wrongAnswers go to scoreDialog.saveScore on leaving; a hit raises both by
     * one and a miss lowers wrongAnswers by one, so two misses then one hit leave wrongAnswers at
     * -1. answerCount rises only on hits.
     */
    public int correctAnswers, wrongAnswers, answerCount;
    /**
     * Same five ids as star1 to star5; hideAllSprites walks this array rather than those fields.
     */
    public final int[] starIds = {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5};
    public RelativeLayout balloonContainer;
    public TimerController balloonView;
    public SoundPlayer soundManager;
    public ImageView lightBeam1, lightBeam2, lightBeam3, lightBeam4, lightBeam5;
    public ConstraintLayout spaceLayout1, spaceLayout2, spaceLayout3, spaceLayout4, spaceLayout5;
    public ConstraintLayout sceneLayout;
    public ImageView backBtn, option1, option2, option3, option4, hand, star1, star2, star3, star4, star5, small1, small2, small3, small4;
    public ImageView alien1, alien2;
    public ImageView pickItem;
    public ConstraintLayout ground, firstScene, secondScene;
    public FrameLayout f1, f2, f3, f4;
    public ScriptFunction scoreDialog;
    public ArrayList alienList;
    public ItemMapper prefs;
    public ArrayList itemList;
    public ArrayList itemsCache;
    /**
     * Created with the activity on the main thread, so it posts to the main looper; every delayed
     * round step in this class is queued here.
     */
    public final Handler handler = new Handler();
    public static final int DEFAULT_VALUE;
    public int pendingCount = 0;
    /**
     * Full display height in pixels, read once in onCreate; animateBeam lifts each beam by half of
     * it.
     */
    public int screenHeight;

    /**
     * True from onPause or onStop until the next onResume; it is checked only before playing
     * sounds, not before running posted steps.
     */
    public boolean isPaused = false;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // FEATURE_NO_TITLE has to be requested before super.onCreate and
        // setContentView install the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_which_does_not_belong);

        soundManager = SoundPlayer.getInstance(this);
        ScreenHelper.init(this);
        scoreDialog = new ScriptFunction(this);

        // prefs is still null on a new instance, so this builds the mapper once per activity
        // object.
        if (prefs == null) prefs = new ItemMapper("pref_name", "pref_key");

        balloonContainer = findViewById(R.id.balloonContainer);
        option1 = findViewById(R.id.optIteam1);
        option2 = findViewById(R.id.optIteam2);
        option3 = findViewById(R.id.optIteam3);
        option4 = findViewById(R.id.optIteam4);
        pickItem = findViewById(R.id.pickItem);
        alien1 = findViewById(R.id.alien1);
        alien2 = findViewById(R.id.alien2);
        hand = findViewById(R.id.hand);
        backBtn = findViewById(R.id.backBtn);
        ground = findViewById(R.id.ground);
        ImageView spaceGround = findViewById(R.id.space_ground);
        star1 = findViewById(R.id.s1);
        star2 = findViewById(R.id.s2);
        star3 = findViewById(R.id.s3);
        star4 = findViewById(R.id.s4);
        star5 = findViewById(R.id.s5);
        small1 = findViewById(R.id.small1);
        small2 = findViewById(R.id.small2);
        small3 = findViewById(R.id.small3);
        small4 = findViewById(R.id.small4);
        firstScene = findViewById(R.id.firstScence);
        secondScene = findViewById(R.id.secondScence);
        spaceLayout1 = findViewById(R.id.spaceLayout1);
        spaceLayout2 = findViewById(R.id.spaceLayout2);
        spaceLayout3 = findViewById(R.id.spaceLayout3);
        spaceLayout4 = findViewById(R.id.spaceLayout4);
        spaceLayout5 = findViewById(R.id.spaceLayout5);
        lightBeam1 = findViewById(R.id.lightBeam1);
        lightBeam2 = findViewById(R.id.lightBeam2);
        lightBeam3 = findViewById(R.id.lightBeam3);
        lightBeam4 = findViewById(R.id.lightBeam4);
        lightBeam5 = findViewById(R.id.lightBeam5);
        ImageView ufo1 = findViewById(R.id.ufo1);
        ImageView ufo2 = findViewById(R.id.ufo2);
        ImageView ufo3 = findViewById(R.id.ufo3);
        ImageView ufo4 = findViewById(R.id.ufo4);
        f1 = findViewById(R.id.f1);
        f2 = findViewById(R.id.f2);
        f3 = findViewById(R.id.f3);
        f4 = findViewById(R.id.f4);
        ImageView roofLayout = findViewById(R.id.roofLayout);

        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // For a 1920-pixel display this stores 1920, and animateBeam then moves beams 960 pixels
        // up.
        this.screenHeight = metrics.heightPixels;

        // Must follow the findViewById calls, since it dereferences the option, layout and beam
        // fields and posts the first timed step.
        hideAllSprites();

        balloonView = new TimerController(getApplicationContext());
        // The container starts GONE until something shows it.
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        balloonContainer.addView(balloonView);
        balloonContainer.setVisibility(View.GONE);
        balloonView.listener = new WhichDoesNotBelongListener(this);

        // Loading starts at creation, before onBackPressed asks Analytics for the interstitial.
        Analytics.loadInterstitialAd(this);

        AppHelper appHelper = new AppHelper();
        appHelper.trackGame(this, 13);
    }

    @Override
    public void onClick(View view) {
        // Every tap, the back button included, gets a 100 ms bounce whether or not it counts as an
        // answer.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration((long) 100);
        view.startAnimation(animation);
        int id = view.getId();
        if (id == R.id.backBtn) {
            onBackPressed();
        } else {
            switch (id) {
                case R.id.optIteam1:
                    // Tags are compared by reference with !=, so an option counts as right only
                    // when its tag is the very object set on pickItem, not merely an equal one.
                    if (option1.getTag() != pickItem.getTag()) {
                        wrongAnswers--;
                        option1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_leaf));
                        // Stopping first keeps the prompt from overlapping a sound already
                        // playing; while paused the stop still happens but nothing new plays.
                        soundManager.stop();
                        if (!isPaused) {
                            soundManager.play(R.raw.not_this_one);
                        }
                        // Only the tapped option is locked, the other three stay live; the
                        // runnable built with this view runs 1000 ms later on the shared handler.
                        view.setClickable(false);
                        Handler handler = this.handler;
                        handler.postDelayed(new ViewStateRunnable(view, 2), (long) 1000);
                        break;
                    } else {
                        // A hit locks all four options so no second answer lands during the 2200
                        // ms before ShowNextRunnable runs; it gets this option's index, 0 here and
                        // 1 to 3 in the cases below.
                        showSpaceLayout(spaceLayout1);
                        wrongAnswers++;
                        correctAnswers++;
                        answerCount++;
                        disableOptionClicks();
                        this.handler.postDelayed(new ShowNextRunnable(this, 0), 2200L);
                        break;
                    }
                case R.id.optIteam2:
                    if (option2.getTag() != pickItem.getTag()) {
                        wrongAnswers--;
                        option2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_leaf));
                        soundManager.stop();
                        if (!isPaused) {
                            soundManager.play(R.raw.not_this_one);
                        }
                        view.setClickable(false);
                        this.handler.postDelayed(new ViewStateRunnable(view, 3), 1000L);
                        break;
                    } else {
                        disableOptionClicks();
                        wrongAnswers++;
                        answerCount++;
                        correctAnswers++;
                        showSpaceLayout(spaceLayout2);
                        this.handler.postDelayed(new ShowNextRunnable(this, 1), 2200L);
                        break;
                    }
                case R.id.optIteam3:
                    if (option3.getTag() != pickItem.getTag()) {
                        wrongAnswers--;
                        option3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_leaf));
                        soundManager.stop();
                        if (!isPaused) {
                            soundManager.play(R.raw.not_this_one);
                        }
                        view.setClickable(false);
                        // Options 3 and 4 post ResetClickableRunnable rather than
                        // ViewStateRunnable after the same 1000 ms wait, each with its own integer
                        // argument.
                        this.handler.postDelayed(new ResetClickableRunnable(view, 0), (long) 1000);
                        break;
                    } else {
                        showSpaceLayout(spaceLayout3);
                        disableOptionClicks();
                        wrongAnswers++;
                        answerCount++;
                        correctAnswers++;
                        this.handler.postDelayed(new ShowNextRunnable(this, 2), 2200L);
                        break;
                    }
                case R.id.optIteam4:
                    if (option4.getTag() != pickItem.getTag()) {
                        wrongAnswers--;
                        option4.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_leaf));
                        // Here the lock and the delayed post come before the sound calls, the
                        // reverse of the other three options.
                        view.setClickable(false);
                        this.handler.postDelayed(new ResetClickableRunnable(view, 1), (long) 1000);
                        soundManager.stop();
                        if (!isPaused) {
                            soundManager.play(R.raw.not_this_one);
                        }
                        break;
                    } else {
                        showSpaceLayout(spaceLayout4);
                        disableOptionClicks();
                        wrongAnswers++;
                        answerCount++;
                        correctAnswers++;
                        this.handler.postDelayed(new ShowNextRunnable(this, 3), 2200L);
                        break;
                    }
                default:
                    break;
            }
        }
        // Reached after every tap, back included, so the pointing hand is stopped and hidden as
        // soon as the child touches anything.
        hand.clearAnimation();
        hand.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // The score is saved from the counters as they stand, before the queue is cleared, even if
        // a hit's ShowNextRunnable was still waiting.
        scoreDialog.saveScore(correctAnswers, wrongAnswers, getString(R.string.pu_odd_one2), false);
        Handler handler = this.handler;
        // Dropping all queued callbacks keeps a pending next-round or re-enable step from running
        // once the player has left.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        soundManager.stop();
        // super.onBackPressed is not called; what follows the ad is left to the
        // WhichDoesNotBelongListener passed in.
        Analytics.showInterstitialAd(this, new WhichDoesNotBelongListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Set before the sound stops, so showSpaceLayout and the miss branches stay quiet until
        // onResume clears it.
        this.isPaused = true;
        soundManager.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isPaused = false;
        // Re-applied on every resume because the system bars can come back while the activity is
        // in the background.
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        isPaused = true;
        // Pending posts stay queued, so a round step that was waiting when the screen stopped
        // still runs (isPaused keeps its sound quiet); onDestroy drops them.
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy so no posted step touches the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on focus loss as well as gain, so a dialog or the ad coming up also triggers it.
        ActivityUtils.hideSystemUi(this);
    }

    /**
     * Hidden views keep their space in the layout.
     */
    public final void hideAllSprites() {
        // firstScene is not touched here, so it stays as shown; secondScene, ground, the five
        // space layouts, beams, options and small images all go hidden.
        option2.setVisibility(View.INVISIBLE);
        option1.setVisibility(View.INVISIBLE);
        option3.setVisibility(View.INVISIBLE);
        option4.setVisibility(View.INVISIBLE);
        pickItem.setVisibility(View.INVISIBLE);
        spaceLayout1.setVisibility(View.INVISIBLE);
        spaceLayout2.setVisibility(View.INVISIBLE);
        spaceLayout3.setVisibility(View.INVISIBLE);
        spaceLayout4.setVisibility(View.INVISIBLE);
        hand.setVisibility(View.INVISIBLE);
        lightBeam1.setVisibility(View.INVISIBLE);
        lightBeam2.setVisibility(View.INVISIBLE);
        lightBeam3.setVisibility(View.INVISIBLE);
        lightBeam4.setVisibility(View.INVISIBLE);
        lightBeam5.setVisibility(View.INVISIBLE);
        secondScene.setVisibility(View.INVISIBLE);
        spaceLayout5.setVisibility(View.INVISIBLE);
        ground.setVisibility(View.INVISIBLE);
        small1.setVisibility(View.INVISIBLE);
        small2.setVisibility(View.INVISIBLE);
        small3.setVisibility(View.INVISIBLE);
        small4.setVisibility(View.INVISIBLE);

        for (int id : starIds) {
            // Looks each star up again by id, reaching the same views held in star1 to star5.
            findViewById(id).setVisibility(View.INVISIBLE);
        }

        // The first step is delayed 1500 ms.
        handler.postDelayed(new WhichDoesNotBelongTask(this, 3), 1500L);
        // Options start unclickable, so taps on them do nothing until a later step turns them back
        // on.
        disableOptionClicks();
    }

    /**
     * Slides sourceView with the slide_down resource while beamView travels up from its place by
     * half the screen height over 1500 ms; with screenHeight 1080 the end offset is -540 pixels,
     * and float division keeps halves, so 1081 gives -540.5.
     */
    public final void animateBeam(ImageView beamView, ImageView sourceView) {
        sourceView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down));
        Animation beamAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -(screenHeight / 2.0f));
        beamAnimation.setDuration(1500L);
        // fillAfter false lets the beam snap back to its layout position when the move ends.
        beamAnimation.setFillAfter(false);
        beamView.startAnimation(beamAnimation);

        // Attached right after start; the animation only begins on a later frame, so its start
        // callback still arrives.
        beamAnimation.setAnimationListener(new AnimationEndStartListener(this, beamView, sourceView, 8));
    }

    /**
     * Touches only the four options; the back button stays active.
     */
    public final void disableOptionClicks() {
        option1.setClickable(false);
        option2.setClickable(false);
        option3.setClickable(false);
        option4.setClickable(false);
    }

    public final void showSpaceLayout(ConstraintLayout layout) {
        // Starts 3000 pixels above the layout's place and drops to it; fillAfter true holds the
        // final frame, which is the normal position.
        Animation translate = new TranslateAnimation(0.0f, 0.0f, -3000f, 0.0f);
        translate.setDuration(1500L);
        translate.setFillAfter(true);
        layout.startAnimation(translate);

        // The ufo sound is skipped while paused, but the animation still runs.
        if (!isPaused) {
            soundManager.play(R.raw.alien_ufo);
        }

        // Set after startAnimation, which is fine because the animation begins on a later frame;
        // every call passes the same arguments, whichever layout is animating.
        translate.setAnimationListener(new WhichDoesNotBelongAnimationListener(this, 0));
    }
}

/*
 * Runs a card game on a stage in which the player first picks a level and then taps cards in
 * cardGrid two at a time. onClick acts only while phase is 1 and step is 1 or 2. Each picked card
 * is lifted with the move-up animation. After the second pick every card in the grid is made
 * unclickable and a MagicHatRunnable is posted for one second later. phase, step, currentIndex and
 * the picked views live in public fields shared with the MagicHatClickListener,
 * MagicHatAnimationListener and MagicHatRunnable instances the class creates, and the static
 * helpers act on the same fields through the activity passed to them.
 */
package com.daltelio.game_learning_kids.animals;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.MagicHatCard;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.DispatchTask;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.MagicHatClickListener;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.MagicHatRunnable;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.MagicHatAnimationListener;

import java.util.ArrayList;

public class MagicHatActivity extends BaseActivity implements View.OnClickListener {

    public ImageView gameEasy, gameHard, back, curtain1, curtain2, topCurtain, wand;
    public View firstCard, secondCard;
    public GridLayout cardGrid;
    public ConstraintLayout levelLayout;

    public static final int defaultValue = 0;
    public SettingsStore2 preferences;
    /**
     * isFirstPick is true when the next accepted tap starts a new pair.
     */
    public boolean isPaused = false, isFirstPick = true;
    /**
     * step counts accepted taps from 1, and onClick ignores taps once it is above 2. currentIndex
     * picks the child of cardGrid that animateCardZoom animates.
     */
    public int currentIndex = 0, phase = 0, attempts = 0, revealCount = 0, step = 1;
    public SoundPlayer soundPlayer;
    public ArrayList<MagicHatCard> cardList;
    public final ArrayList<MagicHatCard> selectedCards = new ArrayList<>();
    public final Handler handler = new Handler();
    public ProgressTracker progressTracker;
    // Shown again after a won game, so another level can be chosen.
    public View nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_magic_hat);
        if (preferences == null) {
            preferences = new SettingsStore2("pref_name", "pref_key");
        }
        progressTracker = new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);
        levelLayout = findViewById(R.id.lay_level);
        gameEasy = findViewById(R.id.game_easy);
        gameHard = findViewById(R.id.game_hard);
        curtain1 = findViewById(R.id.curtain1);
        curtain2 = findViewById(R.id.curtain2);
        topCurtain = findViewById(R.id.topCurtain);
        wand = findViewById(R.id.wand);
        back = findViewById(R.id.back);
        nextButton = levelLayout;
        wand.setVisibility(View.INVISIBLE);
        // The four click targets share MagicHatClickListener and are told apart by selector: 0
        // easy, 1 hard, 2 back, 3 lock.
        gameEasy.setOnClickListener(new MagicHatClickListener(this, 0));
        gameHard.setOnClickListener(new MagicHatClickListener(this, 1));
        back.setOnClickListener(new MagicHatClickListener(this, 2));
        // Plays the prompt sound as soon as the level choice appears.
        soundPlayer.play(R.raw.chose_one_of_the_games);
        findViewById(R.id.lock).setOnClickListener(new MagicHatClickListener(this, 3));
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 3);
    }

    @Override
    public void onClick(View view) {

        if (phase == 1 && (step == 1 || step == 2)) {
            // A disabled card no longer fires onClick, so a double tap cannot pick the same card
            // twice.
            view.setEnabled(false);
            if (isFirstPick) {
                soundPlayer.play(R.raw.button_click);
                isFirstPick = false;
                firstCard = view;
                animateMoveUp(firstCard);
            } else {
                soundPlayer.play(R.raw.button_click);
                isFirstPick = true;
                secondCard = view;
                animateMoveUp(secondCard);
                // block further picks until the chosen pair has been checked
                for (int i = 0; i < cardGrid.getChildCount(); i++) {
                    cardGrid.getChildAt(i).setClickable(false);
                }
                // Runs after 1000 ms, the same length as the move-up animation, so both cards are
                // fully lifted when it fires.
                handler.postDelayed(new MagicHatRunnable(this, 0), 1000L);
            }
            // The first pick moves step from 1 to 2 and the second from 2 to 3, after which the
            // guard above rejects taps.
            step++;
        }
    }

    /**
     * Lifts the card with move_up over 1000 ms and keeps it in the moved position. The listener
     * (selector 3) is attached after startAnimation, which still works because the start callback
     * only fires when the view next draws.
     */
    public final void animateMoveUp(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.move_up);
        animation.setDuration(1000L);
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        view.startAnimation(animation);
        animation.setAnimationListener(new MagicHatAnimationListener(this, 3));
    }

    /**
     * Shows topCurtain, then slides the given image 1400 px to the left over 2000 ms and keeps it
     * there. The listener gets selector 0.
     */
    public final void slideLeft(ImageView imageView) {
        topCurtain.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -1400.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(2000L);
        translateAnimation.setFillAfter(true);
        imageView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new MagicHatAnimationListener(this, 0));
    }

    /**
     * Mirror of slideLeft without touching topCurtain: 1400 px to the right, with listener
     * selector 1.
     */
    public final void slideRight(ImageView imageView) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 1400.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(2000L);
        translateAnimation.setFillAfter(true);
        imageView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new MagicHatAnimationListener(this, 1));
    }

    /**
     * currentIndex must be below cardGrid's child count, because getChildAt returns null out of
     * range and startAnimation would then fail. The 300 ms zoom reports to a listener with
     * selector 4.
     */
    public static void animateCardZoom(MagicHatActivity magicHatActivity) {
        Animation loadAnimation = AnimationUtils.loadAnimation(magicHatActivity, R.anim.zoom);
        loadAnimation.setDuration(300L);
        magicHatActivity.cardGrid.getChildAt(magicHatActivity.currentIndex).startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new MagicHatAnimationListener(magicHatActivity, 4));
    }

    /**
     * Restores the clickability that onClick removes after a second pick. The enabled flag set to
     * false on picked cards is not touched here.
     */
    public static void enableAllCards(MagicHatActivity magicHatActivity) {
        for (int i = 0; i < magicHatActivity.cardGrid.getChildCount(); i++) {
            magicHatActivity.cardGrid.getChildAt(i).setClickable(true);
        }
    }

    /** Forgets the two picked cards, so the next tap starts a new pair. */
    public static void clearSelection(MagicHatActivity magicHatActivity) {
        magicHatActivity.firstCard = null;
        magicHatActivity.secondCard = null;
        magicHatActivity.isFirstPick = true;
    }

    /** Zooms the view in, the way the level choice first appears. */
    public static void animateIn(MagicHatActivity magicHatActivity, View view) {
        Animation animation = AnimationUtils.loadAnimation(magicHatActivity, R.anim.zoom);
        animation.setDuration(500L);
        view.startAnimation(animation);
    }

    /**
     * A 100 ms bounce gives quick feedback on a tap.
     */
    public final void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100L);
        view.startAnimation(animation);
    }

    /**
     * Starts the wand frame animation on the given view and plays the magic sound unless paused. A
     * DispatchTask with selector 25 gets the drawable and view after 2000 ms.
     */
    public static void playWandAnim(MagicHatActivity magicHatActivity, ImageView imageView) {
        imageView.setImageResource(R.drawable.wand_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        if (!magicHatActivity.isPaused) {
            magicHatActivity.soundPlayer.play(R.raw.lets_do_some_magic);
        }
        DispatchTask runnable = new DispatchTask(magicHatActivity, animationDrawable, imageView, 25);
        Handler handler = magicHatActivity.handler;
        if (handler != null) {
            handler.postDelayed(runnable, 2000L);
        }
    }

    @Override
    public final void onBackPressed() {
        // Pending runnables are removed before finish, so none of them run against the closing
        // activity.
        handler.removeCallbacksAndMessages(null);
        finish();
        isPaused = true;
        // Called right after finish, so the exit uses no enter animation and slides this screen
        // out to the left.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the pause flag so wand sounds play again after the activity comes back.
        isPaused = false;
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While paused, playWandAnim still animates but skips its sound.
        isPaused = true;
    }
}

/*
 * Runs a landscape pick-the-animal screen in which three cards, each a balloon holding an animal,
 * plus a jeep and a back button all send their taps to onClick. A card tap compares the index of
 * the first entry in answerItems with the index of the balloonItems entry at that card's position:
 * a hit pops that balloon and disables the cards, and a miss plays the wrong sounds and shakes the
 * animal. Timed steps are posted on handler as AnimalActionRunnable objects carrying numeric
 * codes, and isBusy blocks further card and jeep taps once one is accepted. isMuted, set in
 * onPause and cleared in onResume, gates sounds so that delayed steps stay silent while the screen
 * is hidden.
 */
package com.daltelio.game_learning_kids.animals;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimalActionRunnable;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.PickAnimalAnimationListener;
import com.daltelio.game_learning_kids.PickAnimalCallback;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ResourceInfo;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.ActivityAnimationListener;

import java.util.ArrayList;

public class PickAnimalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Decremented on each wrong pick; onCreate starts it at 0.
     */
    public int attemptsLeft;

    /**
     * Index of the wanted animal, read again from answerItems at the start of every click.
     */
    public int selectedIndex;

    public SoundPlayer soundPlayer;

    public ImageView jeepImage;

    public ImageView animal1Image;

    public ImageView animal2Image;

    public ImageView animal3Image;

    public ImageView balloon1;

    public ImageView balloon2;

    public ImageView balloon3;

    public ConstraintLayout card1;

    public ConstraintLayout card2;

    public ConstraintLayout card3;

    public ImageView crackImage1;

    public ImageView crackImage2;

    public ImageView crackImage3;

    public RelativeLayout balloonContainer;

    /**
     * Set by the first accepted card or jeep tap; while it is true, card and jeep taps return
     * early.
     */
    public boolean isBusy = false;

    public ImageView pickAnimalImage;

    public boolean isMuted = false;

    /**
     * Rebuilt by showWrongAnswer on each miss and started by onClick right after that call.
     */
    public Animation wrongAnimation;

    public int clickCount = 0;

    public ProgressTracker pickHelper;

    /**
     * The first three entries are matched by position to cards 1, 2 and 3 in onClick.
     */
    public final ArrayList balloonItems = new ArrayList<>();

    public final ArrayList cardItems = new ArrayList<>();

    /**
     * Element 0 is the animal asked for; it must be present before any click, since onClick reads
     * it first.
     */
    public final ArrayList<ResourceInfo> answerItems = new ArrayList<>();

    public final ArrayList extraItems = new ArrayList<>();
    public final static int ZERO = 0;

    /**
     * Every delayed step goes through this handler, so onBackPressed can cancel all pending ones
     * in one call.
     */
    public final android.os.Handler handler = new android.os.Handler();

    public boolean isPaused = false;

    @Override
    public final void onCreate(Bundle bundle) {
        // The no-title window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pick_animal);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        soundPlayer = new SoundPlayer(this);
        clickCount = ZERO;
        attemptsLeft = ZERO;
        pickHelper = new ProgressTracker(this);

        balloonContainer = findViewById(R.id.balloonContainer);
        animal1Image = findViewById(R.id.ani1);
        animal2Image = findViewById(R.id.ani2);
        animal3Image = findViewById(R.id.ani3);
        balloon1 = findViewById(R.id.b1);
        balloon2 = findViewById(R.id.b2);
        balloon3 = findViewById(R.id.b3);
        ConstraintLayout layout = findViewById(R.id.cLayout);
        card1 = findViewById(R.id.cc1);
        card2 = findViewById(R.id.cc2);
        card3 = findViewById(R.id.cc3);
        jeepImage = findViewById(R.id.jeep);
        pickAnimalImage = findViewById(R.id.pickAnimal);
        crackImage1 = findViewById(R.id.crackB1);
        crackImage2 = findViewById(R.id.crackB2);
        crackImage3 = findViewById(R.id.crackB3);
        ImageView backButton = findViewById(R.id.btnBack);
        // All five views share one listener, onClick, which tells them apart by view id.
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        jeepImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The animals of the game: picture, name sound and name. Each round shows three of them
        // on the cards and asks for one.
        balloonItems.add(new ResourceInfo(R.drawable.anim_monkey, R.raw.monkey, "monkey"));
        balloonItems.add(new ResourceInfo(R.drawable.anim_camel, R.raw.camel, "camel"));
        balloonItems.add(new ResourceInfo(R.drawable.anim_donkey, R.raw.donkey, "donkey"));
        balloonItems.add(new ResourceInfo(R.drawable.anim_giraffe, R.raw.giraffe, "giraffe"));
        balloonItems.add(new ResourceInfo(R.drawable.anim_squirrel, R.raw.squirrel, "squirrel"));
        balloonItems.add(new ResourceInfo(R.drawable.anim_wolf, R.raw.wolf, "wolf"));
        // cardItems and extraItems start as separate lists holding the same six entries.
        cardItems.addAll(balloonItems);
        extraItems.addAll(balloonItems);
        new PickAnimalCallback(this).invoke();
    }

    @Override
    public void onClick(View view) {

        selectedIndex = ((ResourceInfo) answerItems.get(ZERO)).index;

        // Posted on every click: for back, onBackPressed removes it again before it can run, and
        // for a tap ignored as busy it still runs after 2.5 seconds.
        handler.postDelayed(new AnimalActionRunnable(this, 0), 2500L
        );
        int id = view.getId();
        if (id == R.id.btnBack) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            animation.setDuration(100L);
            view.startAnimation(animation);
            onBackPressed();
        } else if (id != R.id.jeep) {
            AnimalActionRunnable next;
            switch (id) {
                case R.id.cc1:
                    if (isBusy) return;
                    isBusy = true;
                    // Example: if answerItems[0] and balloonItems[0] carry the same index, the
                    // first card is right and step 1 runs one second later; otherwise the first
                    // balloon gets the wrong feedback.
                    if (selectedIndex == ((ResourceInfo) balloonItems.get(ZERO)).index) {
                        balloon1.setImageResource(R.drawable.balloon_pop);
                        if (!isMuted) soundPlayer.playSound(R.raw.wordpop);
                        card2.setClickable(false);
                        card3.setClickable(false);
                        // All three cards are disabled so a second answer can't be given while the
                        // pop plays out.
                        card1.setClickable(false);
                        next = new AnimalActionRunnable(this, 1);
                    } else {
                        // This call must come first, since it creates the wrongAnimation started
                        // on the next line.
                        showWrongAnswer(balloon1, animal1Image);
                        animal1Image.startAnimation(wrongAnimation);
                        // The return skips the shared post below, so a miss posts no step to
                        // handler here.
                        return;
                    }
                    break;
                case R.id.cc2:
                    if (isBusy) return;
                    isBusy = true;
                    if (selectedIndex == ((ResourceInfo) balloonItems.get(1)).index) {
                        balloon2.setImageResource(R.drawable.balloon_pop);
                        if (!isMuted) soundPlayer.playSound(R.raw.wordpop);
                        card1.setClickable(false);
                        card3.setClickable(false);
                        card2.setClickable(false);
                        next = new AnimalActionRunnable(this, 2);
                    } else {
                        showWrongAnswer(balloon2, animal2Image);
                        animal2Image.startAnimation(wrongAnimation);
                        return;
                    }
                    break;
                case R.id.cc3:
                    if (isBusy) return;
                    isBusy = true;
                    if (selectedIndex == ((ResourceInfo) balloonItems.get(2)).index) {
                        balloon3.setImageResource(R.drawable.balloon_pop);
                        if (!isMuted) soundPlayer.playSound(R.raw.wordpop);
                        card1.setClickable(false);
                        card2.setClickable(false);
                        card3.setClickable(false);
                        next = new AnimalActionRunnable(this, 3);
                    } else {
                        showWrongAnswer(balloon3, animal3Image);
                        animal3Image.startAnimation(wrongAnimation);
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Only a correct card gets here, with next carrying 1, 2 or 3 for that card.
            handler.postDelayed(next, 1000L);
        } else if (!isBusy) {
            Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            bounceAnim.setDuration(100L);
            view.startAnimation(bounceAnim);
            isBusy = true;
            disableCards();
            jeepImage.setClickable(false);
            playTouchEffect();
            handler.postDelayed(new AnimalActionRunnable(this, 6), 1000L);
        }
    }

    public final void showWrongAnswer(ImageView balloon, ImageView animal) {
        // Two misses from the onCreate value of 0 bring it to -2.
        attemptsLeft--;
        // Cuts off the sound in progress so the wrong sounds start at once.
        soundPlayer.stopCurrent();
        if (!isMuted) soundPlayer.playSound(R.raw.wrong);
        if (!isMuted) soundPlayer.playSound(R.raw.not_this_one);
        wrongAnimation = AnimationUtils.loadAnimation(this, R.anim.onwrong_animaion);
        // The listener is in place before onClick starts the animation.
        wrongAnimation.setAnimationListener(new AnimationEndStartListener(this, balloon, animal, 1));
    }

    public final void disableCards() {
        card1.setClickable(false);
        card2.setClickable(false);
        card3.setClickable(false);
    }

    /**
     * Steps 11 and 12 follow at 0.7 and 1.5 seconds, both timed from this call.
     */
    public final void playTouchEffect() {
        if (!isMuted) soundPlayer.playSound(R.raw.touch);
        handler.postDelayed(new AnimalActionRunnable(this, 11), 700L);
        handler.postDelayed(new AnimalActionRunnable(this, 12), 1500L);
    }

    public final void hideBalloonsAndJeep() {
        // Animations are cleared first because a view with an animation attached is still drawn
        // while invisible, and the balloon sway repeats without end.
        card1.clearAnimation();
        card2.clearAnimation();
        card3.clearAnimation();
        balloon1.clearAnimation();
        balloon2.clearAnimation();
        balloon3.clearAnimation();
        animal1Image.clearAnimation();
        animal2Image.clearAnimation();
        animal3Image.clearAnimation();
        balloon1.setVisibility(View.INVISIBLE);
        balloon2.setVisibility(View.INVISIBLE);
        balloon3.setVisibility(View.INVISIBLE);
        animal1Image.setVisibility(View.INVISIBLE);
        animal2Image.setVisibility(View.INVISIBLE);
        animal3Image.setVisibility(View.INVISIBLE);
        card1.setVisibility(View.INVISIBLE);
        card2.setVisibility(View.INVISIBLE);
        card3.setVisibility(View.INVISIBLE);
        disableCards();
        jeepImage.setClickable(false);
        // Both sound calls are skipped while muted, the stopAll as well.
        if (!isMuted) soundPlayer.stopAll();
        if (!isMuted) soundPlayer.playSound(R.raw.car_anim);
        // Steps 4 and 5 follow at 3.8 and 4.5 seconds, 0.7 seconds apart.
        handler.postDelayed(new AnimalActionRunnable(this, 4), 3800L);
        handler.postDelayed(new AnimalActionRunnable(this, 5), 4500L);
    }

    public final void animalComes(View view) {
        // Starts 2500 pixels above its laid-out place and slides down to it; fillAfter holds the
        // view at the end position.
        Animation animation = new TranslateAnimation(0.0F, 0.0F, -2500.0F, 0.0F);
        animation.setDuration(1000L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        // Attaching the listener after startAnimation is in time, because the animation only
        // begins when the view next draws.
        animation.setAnimationListener(new ActivityAnimationListener(this, 7));
    }

    /**
     * Sways the view between -3 and 2.5 degrees, one second each way; the pivot is in absolute
     * pixels from the current size, so a 151-pixel-wide view pivots at 151 / 2 = 75, and a view
     * not yet laid out pivots at its top-left corner.
     */
    public final void ballonAnim1(View view) {
        // Endless gentle sway around the view's center
        RotateAnimation anim = new RotateAnimation(
                -3.0F,
                2.5F,
                view.getWidth() / 2,
                view.getHeight() / 2
        );
        anim.setDuration(1000L);
        // Each repeat runs in reverse and the repeats never end, so the swing goes back and forth.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        anim.setAnimationListener(new PickAnimalAnimationListener(this, view, 0));
    }

    @Override
    public final void onBackPressed() {
        if (!isMuted) {
            soundPlayer.playSound(R.raw.button_click);
        }

        // Clears every pending step so none fires after the player backs out.
        if (handler != null) handler.removeCallbacksAndMessages(null);

        // super.onBackPressed is not called, so leaving the screen rests on the callback passed
        // along with the ad.
        AppUtils.showInterstitialAd(this, new PickAnimalCallback(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Delayed steps keep running while paused, so this flag is what silences their
        // isMuted-guarded sounds.
        isMuted = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.apply(this);
        // Immersive mode is reapplied on every resume before sounds are allowed again.
        isMuted = false;
    }
}

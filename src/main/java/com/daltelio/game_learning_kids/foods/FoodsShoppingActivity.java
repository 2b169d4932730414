/*
 * Runs a shopping round in which a child picks, from three shown food images, the one matching a
 * hidden target, with scoring and animated feedback. onCreate wires the views and calls
 * setupRound, which picks the vegetable or fruit set at random, shuffles it, shows its first three
 * items and copies the same three into targetItems, reshuffled so that element 0 is the answer.
 * onClick compares that answer's drawable id with the tapped slot, then either slides the kid's
 * container off screen and locks the fruits, or plays wrong-answer feedback. Later steps run as
 * FoodsShoppingStepTask callbacks posted on the shared handler, which onBackPressed clears before
 * leaving through an interstitial ad.
 */
package com.daltelio.game_learning_kids.foods;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.NotificationHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.IndexedValue;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.FoodAnimationListener;
import com.daltelio.game_learning_kids.FoodsShoppingStepTask;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The activity itself is the single click listener for the three fruit slots, the kid, the cart
 * and the back button, so onClick tells them apart by view id.
 */
public class FoodsShoppingActivity extends BaseActivity implements View.OnClickListener {
    public static final int initialState = 0;
    public ImageView btnBack;
    public ImageView kidImageView, cartImageView, fruit1, fruit2, fruit3, cartFruitsImageview;
    /**
     * Drawable id of the item to find, read from targetItems.get(0) on every click before the
     * slots are compared.
     */
    public int selectedImageId;
    /**
     * Holds the current round's shuffled item list, which setupRound replaces; only indices 0 to 2
     * are shown, in fruit1, fruit2 and fruit3 in that order.
     */
    public ArrayList<IndexedValue> vegetableItems;
    /**
     * The same three items as the visible slots, reshuffled, so the answer sits in a random slot;
     * for example, slots apple, kiwi, corn with targets kiwi, corn, apple make fruit2 the correct
     * tap.
     */
    public final ArrayList<IndexedValue> targetItems = new ArrayList<>();
    public final ArrayList<Integer> kidDrawables = new ArrayList<>();

    /**
     * Null until the first wrong answer, because playWrongFeedback loads it just before onClick
     * starts it on the tapped fruit.
     */
    public Animation wrongAnimation;

    /**
     * Created when the field is set up on the main thread, so posted step tasks run on the UI
     * thread and can touch views.
     */
    public final Handler handler = new Handler();
    public int currentImageIndex = 0;
    public int ii = 0;

    public BalloonView balloonView;
    public RelativeLayout balloonContainer;
    /**
     * Slot order matches fruit1 to fruit3, so currentImageIndex must stay within 0 to 2.
     */
    public ImageView[] imageViews;
    /**
     * Lets only the first qualifying tap through; onClick only ever sets it to true.
     */
    public boolean isClicked;
    public SettingsStore2 mPrefs;
    /**
     * Rises by one for a correct pick and falls by one for each wrong one, so it can go negative.
     */
    public int score = 0;
    public SoundPlayer soundManager;
    public ProgressTracker userHelper;

    @Override
    public void onClick(View v) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        v.startAnimation(bounce);
        // Read on every click, even for back, so targetItems must be filled by setupRound before
        // any view can be tapped.
        this.selectedImageId = this.targetItems.get(0).kind;
        Log.d("ColorFrogActivity", "imgBoxp" + this.selectedImageId + " imgCartp" + "0");
        // Posted before the switch for every view; a back tap cancels it again, because
        // onBackPressed clears all handler callbacks.
        this.handler.postDelayed(new FoodsShoppingStepTask(this, 2), 1000);
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                this.soundManager.play(R.raw.click);
                return;
            case R.id.fruit1:
                if (!this.isClicked) {
                    this.isClicked = true;
                    // Each list has distinct drawables, so exactly one of the three slots can
                    // match the target id.
                    if (this.selectedImageId == this.vegetableItems.get(0).kind) {
                        int xy = this.targetItems.get(0).kind;
                        this.score++;
                        this.cartFruitsImageview.setImageResource(xy);
                        fruit1.setVisibility(View.INVISIBLE);
                        // Animates the kid's parent container rather than the kid image, so
                        // everything grouped with the kid slides off together.
                        slideAwayView((View) this.kidImageView.getParent());
                        this.soundManager.playCorrect();
                        this.fruit2.setClickable(false);
                        this.fruit3.setClickable(false);
                        this.kidImageView.setClickable(false);
                        // Disables as well as unclicks the fruits; disabled views do not fire
                        // onClick even if made clickable again.
                        disableFruitClicks();
                        return;
                    }
                    this.score--;
                    // Must run before the next line, because it is what loads wrongAnimation;
                    // reversing them would start a null animation on the first miss.
                    playWrongFeedback();
                    this.fruit1.startAnimation(this.wrongAnimation);
                    return;
                }
                return;
            case R.id.fruit2:
                if (!this.isClicked) {
                    this.isClicked = true;
                    if (this.selectedImageId == this.vegetableItems.get(1).kind) {
                        int xy2 = this.targetItems.get(0).kind;
                        this.score++;
                        this.cartFruitsImageview.setImageResource(xy2);
                        fruit2.setVisibility(View.INVISIBLE);
                        slideAwayView((View) this.kidImageView.getParent());
                        this.soundManager.playCorrect();
                        this.fruit1.setClickable(false);
                        this.fruit3.setClickable(false);
                        this.kidImageView.setClickable(false);
                        disableFruitClicks();
                        return;
                    }
                    this.score--;
                    playWrongFeedback();
                    this.fruit2.startAnimation(this.wrongAnimation);
                    return;
                }
                return;
            case R.id.fruit3:
                if (!this.isClicked) {
                    this.isClicked = true;
                    if (this.selectedImageId == this.vegetableItems.get(2).kind) {
                        int xy3 = this.targetItems.get(0).kind;
                        this.score++;
                        this.cartFruitsImageview.setImageResource(xy3);
                        fruit3.setVisibility(View.INVISIBLE);
                        slideAwayView((View) this.kidImageView.getParent());
                        this.soundManager.playCorrect();
                        this.fruit2.setClickable(false);
                        this.fruit1.setClickable(false);
                        this.kidImageView.setClickable(false);
                        disableFruitClicks();
                        return;
                    }
                    this.score--;
                    playWrongFeedback();
                    this.fruit3.startAnimation(this.wrongAnimation);
                    return;
                }
                return;
            // Tapping the cart or the kid does not answer; it only plays a touch sound and
            // schedules the next steps.
            case R.id.imgCarts:
                if (!this.isClicked) {
                    this.isClicked = true;
                    playTouchFeedback();
                    return;
                }
                return;
            case R.id.imgKids:
                if (!this.isClicked) {
                    this.isClicked = true;
                    playTouchFeedback();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so this precedes
        // setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_foods_shopping);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Created only once, so an existing store is kept if the activity already has one.
        if (this.mPrefs == null) {
            this.mPrefs = new SettingsStore2("pref_name", "pref_key");
        }
        ScreenHelper.init(this);
        this.userHelper = new ProgressTracker(this);
        this.balloonContainer = findViewById(R.id.balloonContainer);
        ImageView box1 = findViewById(R.id.box1);
        ImageView box2 = findViewById(R.id.box2);
        ImageView box3 = findViewById(R.id.box3);

        this.fruit1 = findViewById(R.id.fruit1);
        this.fruit2 = findViewById(R.id.fruit2);
        this.fruit3 = findViewById(R.id.fruit3);
        this.kidImageView = findViewById(R.id.imgKids);
        this.cartImageView = findViewById(R.id.imgCarts);
        this.cartFruitsImageview = findViewById(R.id.imgCartsFruits);
        this.btnBack = findViewById(R.id.btnBack);
        this.fruit1.setOnClickListener(this);
        this.fruit2.setOnClickListener(this);
        this.fruit3.setOnClickListener(this);
        this.kidImageView.setOnClickListener(this);
        this.btnBack.setOnClickListener(this);
        this.cartImageView.setOnClickListener(this);
        // Fruits start unclickable so a tap cannot land before the round has been shown; the kid
        // or cart tap starts the sequence.
        this.fruit1.setClickable(false);
        this.fruit2.setClickable(false);
        this.fruit3.setClickable(false);
        // A starting list that setupRound replaces straight away with its own randomly chosen set.
        this.vegetableItems = new ArrayList<>();
        this.vegetableItems.add(new IndexedValue(R.drawable.f_apple, R.raw.apple));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_bananas, R.raw.banana));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_grapes, R.raw.grapes));
        this.vegetableItems.add(new IndexedValue(R.drawable.v_tomato, R.raw.tomato));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_orange, R.raw.orange));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_peaches, R.raw.peach));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_kiwi, R.raw.kiwi));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_strawberry, R.raw.strawberry));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_pear, R.raw.pear));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_watermelon, R.raw.watermelon));
        this.vegetableItems.add(new IndexedValue(R.drawable.green_apple, R.raw.greenapple));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_lemon, R.raw.lemon));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_mango, R.raw.mango));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_cherry, R.raw.cherry));
        this.vegetableItems.add(new IndexedValue(R.drawable.f_pinapple, R.raw.pineapple));
        this.imageViews = new ImageView[]{this.fruit1, this.fruit2, this.fruit3};
        BalloonView balloonView = new BalloonView(getApplicationContext());
        this.balloonView = balloonView;
        RandomUtil.setSize(-1, -1, balloonView);
        this.balloonContainer.addView(this.balloonView);
        // The balloon view reports through this helper; the view starts hidden because setupRound
        // makes its container invisible.
        this.balloonView.listener = new NotificationHelper(this, 26);
        // Animations and delayed work started here run after onCreate returns, by which time
        // soundManager below is set.
        setupRound();
        SoundPlayer player = SoundPlayer.getInstance(this);
        this.soundManager = player;
        player.play(R.raw.help_kids_with_shopping);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    public final void setupRound() {
        // Hides the fruits, balloons and kid container so the round reveals them later instead of
        // showing them at once.
        this.balloonContainer.setVisibility(View.INVISIBLE);
        this.fruit1.setVisibility(View.INVISIBLE);
        this.fruit2.setVisibility(View.INVISIBLE);
        this.fruit3.setVisibility(View.INVISIBLE);
        ((View) this.kidImageView.getParent()).setVisibility(View.INVISIBLE);
        // Built fresh each round; the vegetable branch holds 23 items and the fruit branch 15,
        // each with distinct drawables.
        ArrayList<IndexedValue> list = new ArrayList<>();
        // Each round randomly uses either the vegetable set or the fruit set.
        if (RandomUtil.randomInt(2) != 0) {
            getString(R.string.v_cabbage);
            list.add(new IndexedValue(R.drawable.v_cabbage, R.raw.cabbage));
            getString(R.string.v_capsicum);
            list.add(new IndexedValue(R.drawable.v_capsicum, R.raw.capsicum));
            getString(R.string.v_carrot);
            list.add(new IndexedValue(R.drawable.v_carrot, R.raw.carrot));
            getString(R.string.v_cauliflower);
            list.add(new IndexedValue(R.drawable.v_cauliflower, R.raw.cauliflower));
            getString(R.string.v_corn);
            list.add(new IndexedValue(R.drawable.v_corn, R.raw.corn));
            getString(R.string.v_cucumber);
            list.add(new IndexedValue(R.drawable.v_cucumber, R.raw.cucumber));
            getString(R.string.v_eggplant);
            list.add(new IndexedValue(R.drawable.v_eggplant, R.raw.eggplant));
            getString(R.string.v_garlic);
            list.add(new IndexedValue(R.drawable.v_garlic, R.raw.garlic));
            getString(R.string.v_ginger);
            list.add(new IndexedValue(R.drawable.v_ginger, R.raw.ginger));
            getString(R.string.v_lettuce);
            list.add(new IndexedValue(R.drawable.v_lettuce, R.raw.lettuce));
            getString(R.string.v_peas);
            list.add(new IndexedValue(R.drawable.v_long_beans, R.raw.longbeans));
            getString(R.string.v_okra);
            list.add(new IndexedValue(R.drawable.v_okra, R.raw.okra));
            getString(R.string.v_onion);
            list.add(new IndexedValue(R.drawable.v_onion, R.raw.onion));
            getString(R.string.v_longbeans);
            list.add(new IndexedValue(R.drawable.v_peas, R.raw.peas));
            getString(R.string.v_patato);
            list.add(new IndexedValue(R.drawable.v_potato, R.raw.potato));
            getString(R.string.v_pumpkin);
            list.add(new IndexedValue(R.drawable.v_pumking, R.raw.pumpkin));
            getString(R.string.v_radish);
            list.add(new IndexedValue(R.drawable.v_radish, R.raw.radish));
            getString(R.string.v_redchilli);
            list.add(new IndexedValue(R.drawable.v_red_chillis, R.raw.redchilli));
            getString(R.string.v_soybean);
            list.add(new IndexedValue(R.drawable.v_soyabeans, R.raw.beans));
            getString(R.string.v_spinach);
            list.add(new IndexedValue(R.drawable.v_spinach, R.raw.spinach));
            getString(R.string.f_tomato);
            list.add(new IndexedValue(R.drawable.v_tomato, R.raw.tomato));
            getString(R.string.v_zucchini);
            list.add(new IndexedValue(R.drawable.v_zucchini, R.raw.zucchini));
            getString(R.string.v_broccoli);
            list.add(new IndexedValue(R.drawable.v_broccoli, R.raw.broccoli));
        } else {
            list.add(new IndexedValue(R.drawable.f_apple, R.raw.apple));
            list.add(new IndexedValue(R.drawable.f_bananas, R.raw.banana));
            list.add(new IndexedValue(R.drawable.f_grapes, R.raw.grapes));
            list.add(new IndexedValue(R.drawable.v_tomato, R.raw.tomato));
            list.add(new IndexedValue(R.drawable.f_orange, R.raw.orange));
            list.add(new IndexedValue(R.drawable.f_peaches, R.raw.peach));
            list.add(new IndexedValue(R.drawable.f_kiwi, R.raw.kiwi));
            list.add(new IndexedValue(R.drawable.f_strawberry, R.raw.strawberry));
            list.add(new IndexedValue(R.drawable.f_pear, R.raw.pear));
            list.add(new IndexedValue(R.drawable.f_watermelon, R.raw.watermelon));
            list.add(new IndexedValue(R.drawable.green_apple, R.raw.greenapple));
            list.add(new IndexedValue(R.drawable.f_lemon, R.raw.lemon));
            list.add(new IndexedValue(R.drawable.f_mango, R.raw.mango));
            list.add(new IndexedValue(R.drawable.f_cherry, R.raw.cherry));
            list.add(new IndexedValue(R.drawable.f_pinapple, R.raw.pineapple));
        }

        // The field and the local name refer to the same list, so the shuffle on the next line
        // also reorders vegetableItems.
        this.vegetableItems = list;
        Collections.shuffle(list);
        // Three kid drawables are added each call, and the list is shuffled below so the first
        // entry picks a random kid.
        this.kidDrawables.add(Integer.valueOf(R.drawable.fq_kid1a));
        this.kidDrawables.add(Integer.valueOf(R.drawable.fq_kid3a));
        this.kidDrawables.add(Integer.valueOf(R.drawable.fq_kid5a));
        this.currentImageIndex = 0;
        // Zooms imageViews[0], because currentImageIndex was just reset to 0.
        playZoomAnimation();
        Collections.shuffle(this.kidDrawables);
        this.kidImageView.setImageResource(this.kidDrawables.get(0).intValue());
        this.fruit1.setImageResource(this.vegetableItems.get(0).kind);
        this.fruit2.setImageResource(this.vegetableItems.get(1).kind);
        this.fruit3.setImageResource(this.vegetableItems.get(2).kind);
        // Cleared first so targetItems holds exactly the three items shown in this round.
        this.targetItems.clear();
        this.targetItems.add((IndexedValue) this.vegetableItems.get(0));
        this.targetItems.add((IndexedValue) this.vegetableItems.get(1));
        this.targetItems.add((IndexedValue) this.vegetableItems.get(2));
        // Shuffled separately from vegetableItems, so the answer is not always fruit1.
        Collections.shuffle(this.targetItems);
    }

    /**
     * Animates the slot at currentImageIndex for one second and hands its end events to
     * FoodAnimationListener.
     */
    public final void playZoomAnimation() {
        Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        zoomAnimation.setDuration(1000);
        this.imageViews[this.currentImageIndex].startAnimation(zoomAnimation);
        zoomAnimation.setAnimationListener(new FoodAnimationListener(this, 0));
    }

    /**
     * Called after a correct pick so no further fruit tap can change the score in that round.
     */
    public final void disableFruitClicks() {
        this.fruit1.setClickable(false);
        this.fruit1.setEnabled(false);
        this.fruit2.setClickable(false);
        this.fruit2.setEnabled(false);
        this.fruit3.setClickable(false);
        this.fruit3.setEnabled(false);
    }

    /**
     * Stops fruit taps, then schedules two step tasks 700 ms and 1000 ms later, so they run in
     * that order on the handler.
     */
    public final void playTouchFeedback() {
        this.fruit1.setClickable(false);
        this.fruit2.setClickable(false);
        this.fruit3.setClickable(false);
        this.soundManager.play(R.raw.touch);
        this.handler.postDelayed(new FoodsShoppingStepTask(this, 0), 700);
        this.handler.postDelayed(new FoodsShoppingStepTask(this, 1), 1000);
    }

    public final void slideAwayView(View view) {
        // The float constructor uses absolute pixels, so the view moves 3200 px right from where
        // it is, with no vertical change.
        Animation slideAway = new TranslateAnimation(0.0f, 3200.0f, 0.0f, 0.0f);
        slideAway.setDuration(1500);
        // Keeps the view at its end position after the animation, so it does not snap back on
        // screen.
        slideAway.setFillAfter(true);
        view.startAnimation(slideAway);
        slideAway.setAnimationListener(new AnimationCallback2(8, this, view));
    }

    public final void playWrongFeedback() {
        // Stops any sound still playing before the two wrong-answer clips are queued.
        this.soundManager.stop();
        this.soundManager.play(R.raw.wrong);
        this.soundManager.play(R.raw.not_this_one);
        this.wrongAnimation = AnimationUtils.loadAnimation(this, R.anim.onwrong_animaion);
    }

    @Override
    public final void onBackPressed() {
        // Removing every callback stops pending step tasks from running on a screen that is
        // closing.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.soundManager.stop();
        // Exit is passed to ActivityExitTask through the ad helper instead of super.onBackPressed,
        // so the activity closes only when that task runs.
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 16));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the system bars again, since returning to the screen can bring them back.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, because dialogs or ads can restore the bars while the
        // activity stays resumed.
        ImmersiveModeHelper.hideSystemUi(this);
    }
}

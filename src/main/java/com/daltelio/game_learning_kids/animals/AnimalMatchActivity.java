/*
 * Runs a drag-to-match animal game: each round picks three different animals at random from a pool
 * of 27 and shows them twice, once as a top row of pictures and once as grey-tinted drop targets
 * in a separately shuffled order, with each view tagged with its animal's label. onCreate finds
 * the views, fills the pool, attaches touch listeners to the pictures and drag listeners to the
 * targets, adds a balloon view to its container and starts the first round. startRound resets the
 * round counter and zooms the pictures in one after another. A back press saves the two running
 * counters and hands leaving the screen to the interstitial ad call.
 */
package com.daltelio.game_learning_kids.animals;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimalMatchAnimationListener;
import com.daltelio.game_learning_kids.AnimalMatchNavigator;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ResourceInfo;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Most fields are public, so the listener and navigator classes constructed with this activity can
 * reach the views and counters.
 */
public class AnimalMatchActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public ImageView shadowView2;
    /**
     * Reset to 0 at the start of every round by startRound.
     */
    public int cl_roundScorer;
    public View draggedItem;
    public ImageView leftAnimal;
    public RelativeLayout balloonContainer;
    public ConstraintLayout layTrain;
    public BalloonView balloonView;
    public SoundPlayer soundManager;
    public SettingsStore2 prefs;
    public ProgressTracker resultReporter;
    public ImageView middleAnimal;
    /**
     * Zeroed in onCreate and passed to saveProgress on back press together with correctCount.
     */
    public int correctAttempts;
    public ImageView rightAnimal;
    public int correctCount;
    public ImageView dropAnim1;
    public ImageView dropAnim3;
    public ImageView dropAnim2;
    public ImageView smokeView;
    public ImageView shadowView1;
    public ImageView shadowView3;
    public ImageView btnBackView;
    public ImageView engineView;
    /**
     * The three entries of the current round; startRound clears and refills it each time.
     */
    public final ArrayList selectedAnimals = new ArrayList<>();
    public int dropCount = 0;
    /**
     * Handler on the thread that creates the activity; its queued work is cleared on back press
     * before the ad is shown.
     */
    public final Handler handler = new Handler();
    /**
     * Pool of every animal, filled once in onCreate and shuffled in place at the start of each
     * round.
     */
    public final ArrayList allAnimals = new ArrayList<>();

    // Shows the shadow that belongs to the given animal view.
    public static void showShadow(AnimalMatchActivity activity, View view) {
        // A null view or any view other than the three top-row animals leaves every shadow
        // unchanged.
        if (view != null) {
            ImageView shadow;
            switch (view.getId()) {
                case R.id.animal1:
                    shadow = activity.shadowView1;
                    break;
                case R.id.animal2:
                    shadow = activity.shadowView2;
                    break;
                case R.id.animal3:
                    shadow = activity.shadowView3;
                    break;
                default:
                    return;
            }
            shadow.setVisibility(View.VISIBLE);
        }
    }

    // Hides the shadow that belongs to the given animal view.
    public static void hideShadow(AnimalMatchActivity activity, View view) {
        // Mirrors showShadow: only the three top-row animal ids map to a shadow, and anything else
        // returns without changes.
        if (view != null) {
            ImageView shadow;
            switch (view.getId()) {
                case R.id.animal1:
                    shadow = activity.shadowView1;
                    break;
                case R.id.animal2:
                    shadow = activity.shadowView2;
                    break;
                case R.id.animal3:
                    shadow = activity.shadowView3;
                    break;
                default:
                    return;
            }
            // This hides the shadow but keeps its layout space.
            shadow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Turns input back on for all three top-row animal views.
     */
    public static void enableButtons(AnimalMatchActivity activity) {
        activity.leftAnimal.setEnabled(true);
        activity.middleAnimal.setEnabled(true);
        activity.rightAnimal.setEnabled(true);
    }

    public final void startRound() {
        // The balloon container, which holds the BalloonView added in onCreate, stays hidden while
        // a new round plays.
        this.balloonContainer.setVisibility(View.INVISIBLE);
        this.cl_roundScorer = 0;
        // Shuffling the whole pool and taking its first three entries gives three distinct
        // animals; the pool must hold at least three, or get(i) throws.
        ArrayList arrayList = this.allAnimals;
        Collections.shuffle(arrayList);
        ArrayList arrayList2 = this.selectedAnimals;
        arrayList2.clear();
        for (int i = 0; i < 3; i++) {
            arrayList2.add((ResourceInfo) arrayList.get(i));
        }
        // Shuffling the three picks sets the left-to-right order of the top row, for example bear,
        // cat, fox.
        Collections.shuffle(arrayList2);
        this.leftAnimal.setImageResource(((ResourceInfo) arrayList2.get(0)).index);
        this.middleAnimal.setImageResource(((ResourceInfo) arrayList2.get(1)).index);
        this.rightAnimal.setImageResource(((ResourceInfo) arrayList2.get(2)).index);
        // Each picture's tag is its entry's label, so a picture and the drop target showing the
        // same animal carry equal tags.
        this.leftAnimal.setTag(((ResourceInfo) arrayList2.get(0)).label);
        this.middleAnimal.setTag(((ResourceInfo) arrayList2.get(1)).label);
        this.rightAnimal.setTag(((ResourceInfo) arrayList2.get(2)).label);
        // The train layout, the pictures and all three shadows start hidden; the zoom animations
        // below bring the pictures in.
        this.layTrain.setVisibility(View.INVISIBLE);
        this.leftAnimal.setVisibility(View.INVISIBLE);
        this.middleAnimal.setVisibility(View.INVISIBLE);
        this.rightAnimal.setVisibility(View.INVISIBLE);
        this.shadowView1.setVisibility(View.INVISIBLE);
        this.shadowView2.setVisibility(View.INVISIBLE);
        this.shadowView3.setVisibility(View.INVISIBLE);
        // A second shuffle gives the drop targets their own order, for example fox, bear, cat; by
        // chance it can match the top row.
        Collections.shuffle(arrayList2);
        this.dropAnim1.setImageResource(((ResourceInfo) arrayList2.get(0)).index);
        this.dropAnim2.setImageResource(((ResourceInfo) arrayList2.get(1)).index);
        this.dropAnim3.setImageResource(((ResourceInfo) arrayList2.get(2)).index);
        this.dropAnim1.setTag(((ResourceInfo) arrayList2.get(0)).label);
        this.dropAnim2.setTag(((ResourceInfo) arrayList2.get(1)).label);
        this.dropAnim3.setTag(((ResourceInfo) arrayList2.get(2)).label);
        // The grey tint is how each drop target looks before a round starts.
        this.dropAnim1.setColorFilter(getResources().getColor(R.color.grey));
        this.dropAnim2.setColorFilter(getResources().getColor(R.color.grey));
        this.dropAnim3.setColorFilter(getResources().getColor(R.color.grey));
        // Each zoom lasts 500 ms, and the start offsets step by 500 ms: left runs from 500 to 1000
        // ms, middle from 1000 to 1500 ms, and right from 1500 to 2000 ms.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        loadAnimation.setDuration(500L);
        loadAnimation.setStartOffset(500L);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        loadAnimation2.setDuration(500L);
        loadAnimation2.setStartOffset(1000L);
        Animation loadAnimation3 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        loadAnimation3.setDuration(500L);
        loadAnimation3.setStartOffset(1500L);
        this.leftAnimal.startAnimation(loadAnimation);
        this.middleAnimal.startAnimation(loadAnimation2);
        this.rightAnimal.startAnimation(loadAnimation3);
        // Each listener gets the position of its picture, 0 for left, 1 for middle and 2 for
        // right.
        loadAnimation.setAnimationListener(new AnimalMatchAnimationListener(this, 0));
        loadAnimation2.setAnimationListener(new AnimalMatchAnimationListener(this, 1));
        loadAnimation3.setAnimationListener(new AnimalMatchAnimationListener(this, 2));
    }

    @Override
    public void onClick(View view) {
        // Every clicked view bounces for 100 ms, including ids that are ignored below.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        loadAnimation.setDuration(100L);
        view.startAnimation(loadAnimation);
        int id = view.getId();
        // On the back button, onBackPressed runs first (saving progress and stopping sound), and
        // then the click sound plays.
        if (id == R.id.btnBack) {
            onBackPressed();
            this.soundManager.play(R.raw.click);
        } else {
            // Any id other than back and the engine only gets the bounce.
            if (id != R.id.engine) {
                return;
            }
            this.soundManager.play(R.raw.boy_hi);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // requestWindowFeature must run before setContentView, so it comes before the layout is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_animal_match);
        // Preferences are created only when none exist yet, so a store that is already set is
        // kept.
        if (this.prefs == null) {
            this.prefs = new SettingsStore2("pref_name", "pref_name");
        }
        this.resultReporter = new ProgressTracker(this);
        this.soundManager = SoundPlayer.getInstance(this);
        this.correctCount = 0;
        this.correctAttempts = 0;
        this.balloonContainer = findViewById(R.id.balloonContainer);
        this.leftAnimal = findViewById(R.id.animal1);
        this.middleAnimal = findViewById(R.id.animal2);
        this.rightAnimal = findViewById(R.id.animal3);
        this.dropAnim1 = findViewById(R.id.drop_anim1);
        this.dropAnim2 = findViewById(R.id.drop_anim2);
        this.dropAnim3 = findViewById(R.id.drop_anim3);
        this.layTrain = findViewById(R.id.lay_train);
        this.smokeView = findViewById(R.id.smoke);
        this.shadowView1 = findViewById(R.id.shadow1);
        this.shadowView2 = findViewById(R.id.shadow2);
        this.shadowView3 = findViewById(R.id.shadow3);
        this.btnBackView = findViewById(R.id.btnBack);
        this.engineView = findViewById(R.id.engine);
        // Each entry holds an image, a sound and a label string; startRound uses the image and the
        // label.
        ArrayList arrayList = this.allAnimals;
        arrayList.add(new ResourceInfo(R.drawable.anim_bear, R.raw.bear, "R.string.anim_polar_bear"));
        arrayList.add(new ResourceInfo(R.drawable.anim_camel, R.raw.camel, "R.string.anim_camel"));
        arrayList.add(new ResourceInfo(R.drawable.anim_cat, R.raw.cat, "R.string.anim_cat"));
        arrayList.add(new ResourceInfo(R.drawable.anim_cow, R.raw.cow, "R.string.anim_cow"));
        arrayList.add(new ResourceInfo(R.drawable.anim_dog, R.raw.dog, "R.string.anim_dog"));
        arrayList.add(new ResourceInfo(R.drawable.anim_elephant, R.raw.elephant, "R.string.anim_elephant"));
        arrayList.add(new ResourceInfo(R.drawable.anim_fox, R.raw.fox, " R.string.anim_fox"));
        arrayList.add(new ResourceInfo(R.drawable.anim_giraffe, R.raw.giraffe, "R.string.anim_giraffe"));
        arrayList.add(new ResourceInfo(R.drawable.anim_goat, R.raw.goat, "R.string.anim_goat"));
        arrayList.add(new ResourceInfo(R.drawable.anim_squirrel, R.raw.squirrel, "R.string.anim_squirrel"));
        arrayList.add(new ResourceInfo(R.drawable.anim_wolf, R.raw.wolf, "R.string.anim_wolf"));
        arrayList.add(new ResourceInfo(R.drawable.anim_monkey, R.raw.monkey, "R.string.anim_monkey"));
        arrayList.add(new ResourceInfo(R.drawable.anim_horse, R.raw.horse, "R.string.anim_horse"));
        arrayList.add(new ResourceInfo(R.drawable.egg_bunny, R.raw.rabbit, "R.string.anim_rabbit"));
        arrayList.add(new ResourceInfo(R.drawable.bajaah, R.raw.bajaah, "R.string.anim_bajaah"));
        arrayList.add(new ResourceInfo(R.drawable.bghbgha, R.raw.bghbgha, "R.string.anim_bghbgha"));
        arrayList.add(new ResourceInfo(R.drawable.booma, R.raw.booma, "R.string.anim_booma"));
        arrayList.add(new ResourceInfo(R.drawable.dagaga, R.raw.dagaga, "R.string.anim_checken"));
        arrayList.add(new ResourceInfo(R.drawable.hamamah, R.raw.hamamah, "R.string.anim_hamamah"));
        arrayList.add(new ResourceInfo(R.drawable.kharwf, R.raw.kharwf, "R.string.anim_kharwf"));
        arrayList.add(new ResourceInfo(R.drawable.khofash, R.raw.khofash, "R.string.anim_khofash"));
        arrayList.add(new ResourceInfo(R.drawable.lglg, R.raw.lglg, "R.string.anim_lglg"));
        arrayList.add(new ResourceInfo(R.drawable.naamah, R.raw.naamah, "R.string.anim_naamah"));
        arrayList.add(new ResourceInfo(R.drawable.naser, R.raw.naser, "R.string.anim_naser"));
        arrayList.add(new ResourceInfo(R.drawable.nkar_khshab, R.raw.nkar_khshab, "R.string.anim_nkar_khshab"));
        arrayList.add(new ResourceInfo(R.drawable.noras, R.raw.noras, "R.string.anim_noras"));
        arrayList.add(new ResourceInfo(R.drawable.anim_donkey, R.raw.donkey_anim, "R.string.anim_donkey"));
        this.engineView.setOnClickListener(this);
        this.btnBackView.setOnClickListener(this);
        // Each picture gets its own touch listener instance, and each drop target gets a drag
        // listener built with the argument 3.
        this.leftAnimal.setOnTouchListener(new DragTouchListener3(this));
        this.middleAnimal.setOnTouchListener(new DragTouchListener3(this));
        this.rightAnimal.setOnTouchListener(new DragTouchListener3(this));
        this.dropAnim1.setOnDragListener(new GameDragListener(this, 3));
        this.dropAnim2.setOnDragListener(new GameDragListener(this, 3));
        this.dropAnim3.setOnDragListener(new GameDragListener(this, 3));
        // The balloon view is built on the application context, sized to fill its parent and
        // placed in the container that startRound hides.
        BalloonView balloonView = new BalloonView(getApplicationContext());
        this.balloonView = balloonView;
        RandomUtil.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, balloonView);
        this.balloonContainer.addView(this.balloonView);
        this.balloonView.listener = new AnimalMatchNavigator(this);
        // startRound reads the views, the pool and the listeners set above, so it has to run after
        // them.
        startRound();
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    @Override
    public final void onBackPressed() {
        // The last argument passed to saveProgress here is false.
        this.resultReporter.saveProgress(this.correctCount, this.correctAttempts, getString(R.string.an_match), false);
        Handler handler = this.handler;
        // Clearing the handler's queued work before the ad keeps delayed game steps from running
        // while the screen is being left.
        if (handler != null) {
            handler.removeCallbacksAndMessages(0);
        }
        // super.onBackPressed is never called, so the activity only leaves through the
        // AnimalMatchNavigator given to the ad call.
        this.soundManager.stop();
        AppUtils.showInterstitialAd(this, new AnimalMatchNavigator(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // System bars are hidden again on each resume and on each focus change, because they can
        // come back when the window regains focus.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }
}

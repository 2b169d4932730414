/*
 * Runs a rope-way puzzle screen. Each round, three shuffled animals ride three shuffled trolleys
 * under three shuffled hats, and the same animals and hats appear again on a platform in a
 * separately shuffled order. onCreate binds the views, hides the platform and trolley layout,
 * queues an intro task, then calls setupRound, which fills in images and tags and queues two round
 * steps on the shared handler. The lifecycle methods toggle `paused`. onDestroy and onBackPressed
 * clear every queued handler task, and back also saves stars and attempts before showing an
 * interstitial.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.RopeWayTrolley;
import com.daltelio.game_learning_kids.Pair2;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ResultCode;
import com.daltelio.game_learning_kids.RopeWayAnimationListener;
import com.daltelio.game_learning_kids.RopeWayAnimationTask;
import com.daltelio.game_learning_kids.RoundStep;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable;
import com.daltelio.game_learning_kids.SwitchRunnable2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One click listener serves the back button, the snowman and the three platform animals, and
 * onClick tells them apart by view id.
 */
public class RopeWayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the starting value of the counters and as list index 0 in setupRound.
     */
    public static final int INITIAL_VALUE = 0;
    public ImageView animal1;
    public ImageView animal2;
    public ImageView animal3;
    public ImageView[] animalHats;
    public ImageView animalHat1;
    public ImageView animalHat2;
    public ImageView animalHat3;
    public ImageView[] animalImages;
    /**
     * Holds the Pair2 entries, whose `first` is the image shown. After the shuffle, indices 0 to 2
     * are this round's riders in trolley order.
     */
    public ArrayList animals;
    public ConstraintLayout animationsContainer;
    public ImageView backBtn;

    public ImageView hintHand;
    public ProgressTracker progressReporter;
    public SettingsStore2 prefsStore;
    public ImageView[] platformAnimals;
    /**
     * Holds RopeWayTrolley entries: `first` goes on a trolley's back view and `second` on its
     * front view.
     */
    public ArrayList trolleys;

    /**
     * Set false on create and resume and true on pause and stop. Queued tasks can read it to keep
     * quiet while the screen is not in front.
     */
    public boolean paused = false;

    public int roundCount = INITIAL_VALUE;
    public int attemptCount = INITIAL_VALUE;
    /**
     * Only starCount and attemptCount, among these counters, are read here: onBackPressed saves
     * them with the progress record.
     */
    public int starCount = INITIAL_VALUE;
    public int hintCountValue = INITIAL_VALUE;
    public int levelIndex = INITIAL_VALUE;
    /** The hat or rider the step-by-step unloading has reached (RopeWayAnimationTask). */
    public int currentIndex = INITIAL_VALUE;
    /**
     * The round's three riders again, reshuffled, in the order of the platform animal views. It is
     * final and reused, so setupRound clears it before each refill.
     */
    public final ArrayList animalHat21 = new ArrayList();
    /**
     * The round's three hats again, reshuffled, in the order of the platform hat views. It is
     * cleared and refilled each round like animalHat21.
     */
    public final ArrayList harePair = new ArrayList();
    /**
     * Holds ten hat images, shuffled each round; indices 0 to 2 go on the riders' hat views.
     */
    public ArrayList pairHats;
    public ImageView platformAnimal1;
    public ImageView platformAnimal2;
    public ImageView platformAnimal3;
    public ImageView platformHat1;
    public ImageView platformHat2;
    public ImageView platformHat3;
    /**
     * Built while the activity is constructed on the main thread, so every posted task runs on the
     * main looper. The lifecycle code only clears it as a whole.
     */
    public final Handler handler = new Handler();
    public ImageView snowMan;
    public SoundPlayer soundManager;
    public View trolleyView1;
    public ImageView trolley1Back;
    public ImageView trolley1Front;
    public ImageView trolley2Back;
    public ImageView trolley2Front;
    public ImageView trolley3Back;
    public ImageView trolley3Front;

    public RopeWayActivity() {
        new ArrayList();
    }

    /**
     * Deals a fresh round. Each source list is rebuilt and shuffled, the first three entries go to
     * the trolley-side views, and the same three are reshuffled for the platform views. Index i of
     * animals, trolleys and pairHats always belongs together on trolley i.
     */
    public final void setupRound() {
        ArrayList arrayList = new ArrayList();
        this.animals = arrayList;
        arrayList.clear();
        AnimatorFactory.addPair(R.drawable.hat_lion_a, R.drawable.hat_lion_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_tiger_a, R.drawable.hat_tiger_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_elephant_a, R.drawable.hat_elephant_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_giraffe_a, R.drawable.hat_girafe_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_monkey_a, R.drawable.hat_monkey_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_panda_a, R.drawable.hat_panda_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_bear_a, R.drawable.hat_bear_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_zebra_a, R.drawable.hat_zebra_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_fox_a, R.drawable.hat_fox_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_koala_a, R.drawable.hat_koala_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_racoon_a, R.drawable.hat_racoon_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_bunny_a, R.drawable.hat_bunny_smile_face, this.animals);
        AnimatorFactory.addPair(R.drawable.hat_lama_a, R.drawable.hat_lama_smile_face, this.animals);
        // Only the first three of the thirteen animals are used in a round, so each round shows a
        // random three of them.
        Collections.shuffle(this.animals);
        ArrayList arrayList2 = new ArrayList();
        this.trolleys = arrayList2;
        arrayList2.clear();
        this.trolleys.add(new RopeWayTrolley(R.drawable.ropeway_blue_a, R.drawable.ropeway_blue_b));
        this.trolleys.add(new RopeWayTrolley(R.drawable.ropeway_yellow_a, R.drawable.ropeway_yellow_b));
        this.trolleys.add(new RopeWayTrolley(R.drawable.ropeway_green_a, R.drawable.ropeway_green_b));
        this.trolleys.add(new RopeWayTrolley(R.drawable.ropeway_lblue_a, R.drawable.ropeway_lblue_b));
        this.trolleys.add(new RopeWayTrolley(R.drawable.ropeway_pinkish_a, R.drawable.ropeway_pinkish_b));
        this.trolleys.add(new RopeWayTrolley(R.drawable.ropeway_red_a, R.drawable.ropeway_red_b));
        Collections.shuffle(this.trolleys);
        ArrayList arrayList3 = new ArrayList();
        this.pairHats = arrayList3;
        arrayList3.clear();
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_1));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_2));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_3));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_4));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_5));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_6));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_7));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_8));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_9));
        this.pairHats.add(new ResultCode(R.drawable.ropeway_hat_10));
        Collections.shuffle(this.pairHats);
        // Animal, trolley back, trolley front and hat views with the same number all read the same
        // list index, which keeps each rider in its own trolley.
        this.animal1.setImageResource(((Pair2) this.animals.get(INITIAL_VALUE)).first);
        this.animal2.setImageResource(((Pair2) this.animals.get(1)).first);
        this.animal3.setImageResource(((Pair2) this.animals.get(2)).first);
        this.trolley1Back.setImageResource(((RopeWayTrolley) this.trolleys.get(INITIAL_VALUE)).first);
        this.trolley2Back.setImageResource(((RopeWayTrolley) this.trolleys.get(1)).first);
        this.trolley3Back.setImageResource(((RopeWayTrolley) this.trolleys.get(2)).first);
        this.trolley1Front.setImageResource(((RopeWayTrolley) this.trolleys.get(INITIAL_VALUE)).second);
        this.trolley2Front.setImageResource(((RopeWayTrolley) this.trolleys.get(1)).second);
        this.trolley3Front.setImageResource(((RopeWayTrolley) this.trolleys.get(2)).second);
        this.animalHat1.setImageResource(((ResultCode) this.pairHats.get(INITIAL_VALUE)).value);
        this.animalHat2.setImageResource(((ResultCode) this.pairHats.get(1)).value);
        this.animalHat3.setImageResource(((ResultCode) this.pairHats.get(2)).value);
        ArrayList arrayList4 = this.animalHat21;
        arrayList4.clear();
        arrayList4.add(this.animals.get(INITIAL_VALUE));
        arrayList4.add(this.animals.get(1));
        arrayList4.add(this.animals.get(2));
        // This shuffle is separate from the one above. Three items have 3! = 6 orders, so the
        // platform order matches the trolley order in one round out of six.
        Collections.shuffle(arrayList4);
        this.platformAnimal1.setImageResource(((Pair2) arrayList4.get(INITIAL_VALUE)).first);
        this.platformAnimal2.setImageResource(((Pair2) arrayList4.get(1)).first);
        this.platformAnimal3.setImageResource(((Pair2) arrayList4.get(2)).first);
        ArrayList arrayList5 = this.harePair;
        arrayList5.clear();
        arrayList5.add(this.pairHats.get(INITIAL_VALUE));
        arrayList5.add(this.pairHats.get(1));
        arrayList5.add(this.pairHats.get(2));
        Collections.shuffle(arrayList5);
        // The platform hats are shuffled on their own and get no tag, unlike the platform animals
        // below.
        this.platformHat1.setImageResource(((ResultCode) arrayList5.get(INITIAL_VALUE)).value);
        this.platformHat2.setImageResource(((ResultCode) arrayList5.get(1)).value);
        this.platformHat3.setImageResource(((ResultCode) arrayList5.get(2)).value);
        // Each tag is the animal's image id. A platform animal and the trolley front carrying the
        // same animal therefore hold equal Integer tags, which is what links them.
        this.platformAnimal1.setTag(Integer.valueOf(((Pair2) arrayList4.get(INITIAL_VALUE)).first));
        this.platformAnimal2.setTag(Integer.valueOf(((Pair2) arrayList4.get(1)).first));
        this.platformAnimal3.setTag(Integer.valueOf(((Pair2) arrayList4.get(2)).first));
        ImageView imageView = this.trolley1Front;
        ArrayList arrayList6 = this.animals;
        // Tags come from animals in its unshuffled order, so trolley i's front carries the tag of
        // animal i.
        imageView.setTag(Integer.valueOf(((Pair2) arrayList6.get(INITIAL_VALUE)).first));
        this.trolley2Front.setTag(Integer.valueOf(((Pair2) arrayList6.get(1)).first));
        this.trolley3Front.setTag(Integer.valueOf(((Pair2) arrayList6.get(2)).first));
        // Both delays count from now, so the second step runs 2600 ms after the first. They sit on
        // the shared handler, which only onDestroy and onBackPressed clear.
        this.handler.postDelayed(new RoundStep(this, 0), 3400L);
        this.handler.postDelayed(new RoundStep(this, 1), 6000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag is set after super.onCreate but before setContentView.
        super.onCreate(savedInstanceState);
        // The flag is passed as both value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rope_way);
        this.soundManager = SoundPlayer.getInstance(this);
        this.progressReporter = new ProgressTracker(this);
        if (this.prefsStore == null) {
            this.prefsStore = new SettingsStore2("pref_name", "pref_key");
        }
        // The window is also put into fullscreen through ScreenHelper, and immersive mode is
        // applied again on resume and on each focus change.
        ScreenHelper.applyFullScreen(this);
        this.animationsContainer = findViewById(R.id.trolleyLayout);
        this.trolley1Back = findViewById(R.id.trolley1Back);
        this.trolley2Back = findViewById(R.id.trolley2Back);
        this.trolley3Back = findViewById(R.id.trolley3Back);
        this.trolley1Front = findViewById(R.id.trolley1Front);
        this.trolley2Front = findViewById(R.id.trolley2Front);
        this.trolley3Front = findViewById(R.id.trolley3Front);
        this.animalHat1 = findViewById(R.id.animal_hat1);
        this.animalHat2 = findViewById(R.id.animal_hat2);
        this.animalHat3 = findViewById(R.id.animal_hat3);
        this.animal1 = findViewById(R.id.animal_1);
        this.animal2 = findViewById(R.id.animal_2);
        this.animal3 = findViewById(R.id.animal_3);
        this.platformAnimal1 = findViewById(R.id.platform_Animal1);
        this.platformAnimal2 = findViewById(R.id.platform_Animal2);
        this.platformAnimal3 = findViewById(R.id.platform_Animal3);
        this.platformHat1 = findViewById(R.id.platform_hat1);
        this.platformHat2 = findViewById(R.id.platform_hat2);
        this.platformHat3 = findViewById(R.id.platform_hat3);
        this.snowMan = findViewById(R.id.snowMan);
        this.backBtn = findViewById(R.id.backBtn);
        this.hintHand = findViewById(R.id.hintsHand);
        // The platform items, the trolley layout and the hint hand start hidden. Nothing in this
        // class makes them visible again, so the posted tasks and listeners are left to reveal
        // them.
        this.platformAnimal1.setVisibility(View.INVISIBLE);
        this.platformAnimal2.setVisibility(View.INVISIBLE);
        this.platformAnimal3.setVisibility(View.INVISIBLE);
        this.platformHat1.setVisibility(View.INVISIBLE);
        this.platformHat2.setVisibility(View.INVISIBLE);
        this.platformHat3.setVisibility(View.INVISIBLE);
        this.animationsContainer.setVisibility(View.INVISIBLE);
        this.hintHand.setVisibility(View.INVISIBLE);
        this.snowMan.setImageResource(R.drawable.ropeway_snowman_normal_pose);
        this.snowMan.setOnClickListener(this);
        this.backBtn.setOnClickListener(this);
        this.platformAnimal1.setOnClickListener(this);
        this.platformAnimal2.setOnClickListener(this);
        this.platformAnimal3.setOnClickListener(this);
        // The intro task fires 2000 ms from here. setupRound runs right after and queues its steps
        // at 3400 ms and 6000 ms, so the intro normally runs before both round steps.
        this.handler.postDelayed(new RopeWayAnimationTask(this, 0), 2000L);
        // These index-aligned arrays are built before setupRound, so they already exist when any
        // task it queues reads them.
        this.animalHats = new ImageView[]{this.animalHat1, this.animalHat2, this.animalHat3};
        this.animalImages = new ImageView[]{this.animal1, this.animal2, this.animal3};
        this.platformAnimals = new ImageView[]{this.platformAnimal1, this.platformAnimal2, this.platformAnimal3};
        setupRound();
        // Only the three trolley fronts accept drops. Each gets its own GameDragListener, and all
        // three use the same code 29.
        this.trolley1Front.setOnDragListener(new GameDragListener(this, 29));
        this.trolley2Front.setOnDragListener(new GameDragListener(this, 29));
        this.trolley3Front.setOnDragListener(new GameDragListener(this, 29));
        this.paused = false;
        // The interstitial is loaded up front so that onBackPressed can show it later.
        AppUtils.loadInterstitial(this);
    }

    @Override // android.app.Activity
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is applied again on every focus change, whether focus was gained or lost,
        // since the system can bring the bars back when a dialog or the shade takes focus.
        ImmersiveModeHelper.enterImmersiveMode(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared again so that tasks still queued from before the pause treat the screen as
        // active once it returns.
        this.paused = false;
        ImmersiveModeHelper.enterImmersiveMode(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
        // Delayed round steps stay queued, so a round paused before its riders reach the platform
        // still goes on; paused keeps their sounds quiet, and onDestroy drops them.
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Also set here, so an activity that goes from stopped straight to destroyed still reads
        // as paused to any task that runs in between.
        this.paused = true;
    }

    @Override
    public final void onDestroy() {
        // Queued tasks are dropped before super.onDestroy, so no delayed round step or animation
        // switch reaches views of a destroyed activity.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // The sound player is released after the handler is cleared, so no queued task can play
        // through it afterwards.
        this.soundManager.release();
    }

    @Override
    public final void onBackPressed() {
        // Progress is saved before anything is torn down, while starCount and attemptCount still
        // hold this session's values.
        this.progressReporter.saveProgress(this.starCount, this.attemptCount, getString(R.string.pu_rope_way), false);
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.soundManager.release();
        // super.onBackPressed is never called, so the default back handling does not run here;
        // what happens after the ad is left to the CaseRunner passed in.
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 29));
    }

    public final void playFrameAnimation(ImageView imageView) {
        // With no drawable there is nothing to animate, so the method returns early. Any other
        // drawable must be an AnimationDrawable, or the cast below throws ClassCastException.
        if (imageView.getDrawable() == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        // The running drawable goes to a SwitchRunnable2, which the handler runs 2000 ms later.
        // That task is dropped if onDestroy or onBackPressed clears the handler first.
        SwitchRunnable2 switchRunnable2 = new SwitchRunnable2(14, this, animationDrawable);
        if (this.handler != null) {
            this.handler.postDelayed(switchRunnable2, 2000L);
        }
    }

    public final void slideLayoutIn(ConstraintLayout constraintLayout) {
        // Slides the layout horizontally from 3200 px left of its place to its place, with no
        // vertical movement.
        TranslateAnimation translateAnimation = new TranslateAnimation(-3200.0f, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(1500L);
        // fillAfter keeps the layout at its end position once the animation finishes.
        translateAnimation.setFillAfter(true);
        constraintLayout.startAnimation(translateAnimation);
        // The listener is attached after startAnimation, but the animation only begins on the next
        // draw pass, so it still receives the start and end callbacks.
        translateAnimation.setAnimationListener(new RopeWayAnimationListener(this, 1));
    }

    public final void animateSnowMan() {
        // Swapping in the frame animation on every tap restarts it from its first frame, even if a
        // previous tap's animation is still running.
        this.snowMan.setImageResource(R.drawable.ropeway_snowman_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) this.snowMan.getDrawable();
        animationDrawable.start();
        // After 1500 ms a SwitchRunnable receives the running animation, and it is dropped like
        // the other queued tasks if the handler is cleared first.
        SwitchRunnable switchRunnable = new SwitchRunnable(23, this, animationDrawable);
        if (this.handler != null) {
            this.handler.postDelayed(switchRunnable, 1500L);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on the platform animals match neither id and return here without doing anything.
        if (id != R.id.backBtn) {
            if (id != R.id.snowMan) {
                return;
            }
            animateSnowMan();
            this.soundManager.play(R.raw.girl_hi);
            return;
        }
        onBackPressed();
        this.soundManager.play(R.raw.click);
    }
}

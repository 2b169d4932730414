/*
 * Runs one egg-cracking round at a time. setupRound resets the egg views, picks a random color and
 * pattern, and shows the first entry of a shuffled item list behind the egg. Each tap on crack1
 * raises crackCount and redraws the crack and star overlays. The fourth tap posts four
 * EggCrackTask steps on the shared handler and counts a finished round, and roundCount decides
 * whether setupRound rebuilds the list. Pending handler work is cleared on back press and on
 * destroy, and isPaused keeps tap sounds silent while the activity is paused or stopped.
 */
package com.daltelio.game_learning_kids.environment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.EggCrackTask;
import com.daltelio.game_learning_kids.EggCrackRunnable;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.CrackItem;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;

import java.util.ArrayList;
import java.util.Collections;

public class EggCrackGame extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;


    /**
     * Filled and shuffled only while roundCount is 0, then kept for the life of the activity;
     * setupRound always shows the entry at index 0.
     */
    public ArrayList crackItems;
    public ArrayList eggPatterns,eggColors;
    /**
     * Taps on crack1 in the current round. It selects how many crack and star drawables are
     * applied, and the value 4 ends the round.
     */
    public int crackCount = 0;
    public ConstraintLayout eggLayout,eggAnimationLayout;
    /**
     * Finished rounds. It is raised on the fourth tap, before the round's delayed tasks run, and
     * any nonzero value stops setupRound from rebuilding crackItems.
     */
    public int roundCount = 0;

    public SoundPlayer soundPlayer;
    /**
     * Applied in order by onClick, so the last one set is crackDrawables[crackCount - 1] while
     * crackCount is 4 or less.
     */
    public final int[] crackDrawables = {
            R.drawable.crack_1,
            R.drawable.crack_2,
            R.drawable.crack_3,
            R.drawable.crack_4
    };
    /**
     * Created on the thread that builds the activity and shared by every delayed step, so one
     * removeCallbacksAndMessages(null) call cancels them all.
     */
    public final Handler handler = new Handler();


    /**
     * Set in onPause and onStop and cleared in onResume. Only the tap sounds in onClick check it.
     */
    public boolean isPaused = false;
    public final int[] starDrawables = {
            R.drawable.star_1,
            R.drawable.star_2,
            R.drawable.star_3,
            R.drawable.star_4
    };
    public SettingsStore2 prefs = null;

    public ImageView backButton;
    public ImageView hintHand, egg, image1, image2, image3, image4, image5, image6, image7, image8, image9, image10;
    public ImageView objectView, eggOutline,patternView;

    public ImageView crack1, crack2;

    public boolean isWaiting = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_egg_crack_game);
        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }
        soundPlayer = SoundPlayer.getInstance(this);
        hintHand = findViewById(R.id.hintHand);
        objectView = findViewById(R.id.object);
        crack1 = findViewById(R.id.crack1);
        crack2 = findViewById(R.id.crack2);
        eggOutline = findViewById(R.id.eggoutline);
        egg = findViewById(R.id.egg);
        patternView=findViewById(R.id.p1);
        backButton = findViewById(R.id.backBtn);
        eggLayout = findViewById(R.id.eggLayout);
        eggAnimationLayout = findViewById(R.id.eggAnimationLayout);

        image1 = findViewById(R.id.img_1);
        image2 = findViewById(R.id.img_2);
        image3 = findViewById(R.id.img_3);
        image4 = findViewById(R.id.img_4);
        image5 = findViewById(R.id.img_5);
        image6 = findViewById(R.id.img_6);
        image7 = findViewById(R.id.img_7);
        image8 = findViewById(R.id.img_8);
        image9 = findViewById(R.id.img_9);
        image10 = findViewById(R.id.img_10);

        // setupRound dereferences the views found above, so it must come after every findViewById
        // call.
        setupRound();
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);

    }

    public final void setupRound() {
        // On later rounds the existing list is reused in whatever order it holds then, so the item
        // shown at index 0 depends on changes made outside this method.
        if (roundCount == 0) {
            // In each entry the second argument is a drawable when the last argument is 1 and an
            // animation resource when it is 2 or 3.
            crackItems = new ArrayList();
            crackItems.clear();
            //farm
            crackItems.add(new CrackItem(R.drawable.ag_birds, R.drawable.ag_birds_fly, R.raw.chick, R.raw.birds, 1));
            crackItems.add(new CrackItem(R.drawable.duckling_happy1, R.drawable.duckling_smile_face, R.raw.chick, R.raw.duck, 1));
            crackItems.add(new CrackItem(R.drawable.alpha_egg_hen1, R.drawable.hen_animation, R.raw.dagaga_anim, R.raw.dagaga, 1));
            crackItems.add(new CrackItem(R.drawable.cookie_dog1, R.drawable.dog_happy, R.raw.dog_anim, R.raw.dog, 1));
            crackItems.add(new CrackItem(R.drawable.duck_united, R.drawable.duck_united, R.raw.duck_anim, R.raw.duck, 1));
            crackItems.add(new CrackItem(R.drawable.liondancingpose1, R.drawable.lion_happy, R.raw.wolf_anim, R.raw.fox, 1));


            //animals
            crackItems.add(new CrackItem(R.drawable.hat_tiger_a, R.drawable.hat_tiger_smile_face, R.raw.bear_anim, R.raw.bear, 1));
            crackItems.add(new CrackItem(R.drawable.hat_zebra_a, R.drawable.hat_zebra_smile_face, R.raw.tiger_anim, R.raw.tiger, 1));
            crackItems.add(new CrackItem(R.drawable.hat_lion_a, R.drawable.hat_lion_smile_face, R.raw.lion_anim, R.raw.lion, 1));
            crackItems.add(new CrackItem(R.drawable.hat_bunny_a, R.drawable.hat_bunny_smile_face, R.raw.random_effect_sparkle, R.raw.rabbit, 1));
            crackItems.add(new CrackItem(R.drawable.hat_koala_a, R.drawable.hat_koala_smile_face, R.raw.raccoon_anim, R.raw.racoon, 1));
            crackItems.add(new CrackItem(R.drawable.hat_racoon_a, R.drawable.hat_racoon_smile_face, R.raw.raccoon_anim, R.raw.racoon, 1));
            crackItems.add(new CrackItem(R.drawable.hat_elephant_a, R.drawable.hat_elephant_smile_face, R.raw.elephant_anim, R.raw.elephant, 1));
            crackItems.add(new CrackItem(R.drawable.hat_fox_a, R.drawable.hat_fox_smile_face, R.raw.fox_anim, R.raw.fox, 1));
            crackItems.add(new CrackItem(R.drawable.hat_bear_a, R.drawable.hat_bear_smile_face, R.raw.bear_anim, R.raw.bear, 1));

            //fruits
            crackItems.add(new CrackItem(R.drawable.f_kiwi, R.anim.zoom_out, R.raw.random_effect_sparkle, R.raw.kiwi, 2));
            crackItems.add(new CrackItem(R.drawable.f_mango, R.anim.zoom_out, R.raw.random_effect_sparkle, R.raw.mango, 2));
            crackItems.add(new CrackItem(R.drawable.f_watermelon, R.anim.zoom_in, R.raw.random_effect_sparkle, R.raw.watermelon, 2));
            crackItems.add(new CrackItem(R.drawable.f_strawberry, R.anim.shake_zoom, R.raw.random_effect_sparkle, R.raw.strawberry, 2));
            crackItems.add(new CrackItem(R.drawable.f_lemon, R.anim.zoom_out, R.raw.random_effect_sparkle, R.raw.lemon, 2));
            crackItems.add(new CrackItem(R.drawable.f_bananas, R.anim.shake_zoom, R.raw.random_effect_sparkle, R.raw.banana, 2));
            crackItems.add(new CrackItem(R.drawable.f_cherry, R.anim.fade_in_out, R.raw.random_effect_sparkle, R.raw.cherry, 2));
            crackItems.add(new CrackItem(R.drawable.f_grapes, R.anim.zoom_out, R.raw.random_effect_sparkle, R.raw.grapes, 2));

            crackItems.add(new CrackItem(R.drawable.veh_train, R.anim.zoom_out, R.raw.train_anim, R.raw.train, 2));
            crackItems.add(new CrackItem(R.drawable.magic_hat, R.anim.zoom_out, R.raw.random_effect_sparkle, R.raw.hat, 2));
            crackItems.add(new CrackItem(R.drawable.ship_building_ship1, R.anim.zoom_out, R.raw.ship_anim, R.raw.ship, 2));
            crackItems.add(new CrackItem(R.drawable.ship_building_ship2, R.anim.zoom_out, R.raw.ship_anim, R.raw.ship, 2));
            crackItems.add(new CrackItem(R.drawable.anim_cow, R.anim.zoom_out, R.raw.cow_anim, R.raw.cow, 2));

            crackItems.add(new CrackItem(R.drawable.veh_ambulance, R.anim.zoom_out, R.raw.ambulance_anim, R.raw.ambulance, 2));
            crackItems.add(new CrackItem(R.drawable.veh_car, R.anim.zoom_out, R.raw.car_anim, R.raw.car, 2));
            crackItems.add(new CrackItem(R.drawable.veh_helicopter, R.anim.zoom_out, R.raw.helicopter_anim, R.raw.helicopter, 2));
            crackItems.add(new CrackItem(R.drawable.veh_jet_ski, R.anim.zoom_out, R.raw.jetski_anim, R.raw.jetski, 2));
            crackItems.add(new CrackItem(R.drawable.veh_police_car, R.anim.zoom_out, R.raw.policecar_anim, R.raw.policecar, 2));
            crackItems.add(new CrackItem(R.drawable.veh_sail_boat, R.anim.zoom_out, R.raw.drag_right, R.raw.sail_boat, 2));

            //balloons
            crackItems.add(new CrackItem(R.drawable.balloon1, R.anim.rotate, R.raw.baloon_blast, R.raw.balloon, 3));
            crackItems.add(new CrackItem(R.drawable.balloon_1, R.anim.rotate, R.raw.baloon_blast, R.raw.balloon, 3));
            crackItems.add(new CrackItem(R.drawable.balloon_2, R.anim.rotate, R.raw.baloon_blast, R.raw.balloon, 3));
            crackItems.add(new CrackItem(R.drawable.balloon_3, R.anim.rotate, R.raw.baloon_blast, R.raw.balloon, 3));
            crackItems.add(new CrackItem(R.drawable.balloon_4, R.anim.rotate, R.raw.baloon_blast, R.raw.balloon, 3));

            Collections.shuffle(crackItems);
        }
        // Resets what the previous round's taps changed: overlays, visibility, egg image and the
        // hidden egg layout.
        hintHand.setVisibility(View.INVISIBLE);
        eggLayout.setVisibility(View.INVISIBLE);
        patternView.setVisibility(View.VISIBLE);
        crack1.setVisibility(View.VISIBLE);
        crack2.setVisibility(View.VISIBLE);
        // Resource 0 clears the overlay image, so a new round starts with no crack showing.
        crack1.setImageResource(0);
        crack2.setImageResource(0);
        eggOutline.setVisibility(View.VISIBLE);
        egg.setImageResource(R.drawable.egg);
        objectView.setVisibility(View.VISIBLE);

        crack1.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // A disabled view does not deliver clicks, so taps are ignored until something enables
        // crack1 again. The EggCrackRunnable posted 900 ms later runs on the shared handler, so
        // back press or destroy cancels it.
        crack1.setEnabled(false);
        handler.postDelayed(new EggCrackRunnable(this, 2), 900);

        objectView.setImageResource(((CrackItem) crackItems.get(0)).drawable);

        // Patterns and colors are rebuilt and reshuffled every round, so index 0 is a fresh random
        // pick out of 4 patterns and 7 colors.
        eggPatterns=new ArrayList();
        eggPatterns.add(R.drawable.egg_pattern_a);
        eggPatterns.add(R.drawable.egg_pattern_b);
        eggPatterns.add(R.drawable.egg_pattern_c);
        eggPatterns.add(R.drawable.egg_pattern_d);

        Collections.shuffle(eggPatterns);

        eggColors=new ArrayList();
        eggColors.add(R.color.colorGreen);
        eggColors.add(R.color.cred);
        eggColors.add(R.color.colorAccent);
        eggColors.add(R.color.purple);
        eggColors.add(R.color.pink);
        eggColors.add(R.color.color60);
        eggColors.add(R.color.blue);

        Collections.shuffle(eggColors);

        egg.setColorFilter(getResources().getColor((int)eggColors.get(0)));
        patternView.setImageResource((Integer) eggPatterns.get(0));
        // Taps tint the outline transparent_black1, so it is set back to black for the new round.
        eggOutline.setColorFilter(getResources().getColor(R.color.black));

    }



    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        // Stops any sound still playing when the activity leaves the foreground. onResume does not
        // restart it.
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        // Reapplied on every resume, so the system bars are hidden again whenever the activity
        // returns.
        ImmersiveModeHelper.hideSystemBars(this);

    }

    @Override
    public final void onStop() {
        super.onStop();
        isPaused = true;
        // Pending round tasks are kept, so a round interrupted after the fourth tap still
        // continues. They are dropped when the activity is destroyed.
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable and message, so no delayed round step
        // touches the views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        // Any click, on the back button or on the egg, stops and hides the hint hand.
        hintHand.clearAnimation();
        hintHand.setVisibility(View.INVISIBLE);
        int id = view.getId();
        if (id == R.id.backBtn) {
            if (!isPaused) {
                this.soundPlayer.play(R.raw.button_click);
            }
            this.onBackPressed();
        } else if (id == R.id.crack1) {
            this.crackCount = this.crackCount + 1;
            if (!isPaused) {
                this.soundPlayer.play(R.raw.egg_crack);
            }

            // egg_color never changes from 0, so each tap reapplies the color that setupRound
            // chose.
            int egg_color=0;
            // a failure while drawing the cracks skips the star drawing
            boolean crackFailed = false;
            // Trace for crackCount 3: passes 0, 1 and 2 set crack_1, crack_2 and crack_3 in turn,
            // and pass 3 is skipped, leaving crack_3 visible. From the fourth tap onward all four
            // passes run and crack_4 stays.
            for(int crack = 0; crack<this.crackDrawables.length; ++crack) {
                try {
                    if (crack < this.crackCount) {
                        this.crack1.setImageResource(this.crackDrawables[crack]);
                        eggOutline.setColorFilter(this.getApplication().getResources().getColor(R.color.transparent_black1));
                        crack1.setColorFilter(this.getResources().getColor(R.color.transparent_black1));
                        egg.setColorFilter(getResources().getColor((int)eggColors.get(egg_color)));
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                    crackFailed = true;
                    break;
                }
            }
            if (!crackFailed) {
                // Same selection as the crack loop. The shake restarts on each matching pass and
                // each start replaces the previous one, so one shake plays per tap.
                for(int star = 0; star < this.starDrawables.length; ++star) {
                    if (star < this.crackCount) {

                        this.crack2.setImageResource(this.starDrawables[star]);
                        this.eggLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));

                    }
                }
            }
            // Only the tap that brings the count to exactly 4 schedules the round's end. Later
            // taps just redraw crack_4 and star_4.
            if (this.crackCount == 4) {
                this.handler.postDelayed(new EggCrackTask(this, 0), 500L);
                this.handler.postDelayed(new EggCrackTask(this, 1), 1500L);
                // Raised here, before any task runs, so every task posted below sees the new round
                // count.
                ++this.roundCount;
                // Tasks run by delay, not by posting order: 0 at 500 ms, 1 at 1500 ms, 3 at 3000
                // ms, then 2 at 4000 ms.
                this.handler.postDelayed(new EggCrackTask(this, 2), 4000L);
                this.handler.postDelayed(new EggCrackTask(this, 3), 3000L);
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // The bounce is set to 100 ms so it is quick feedback before the ad helper takes over the
        // exit.
        ImageView outBack = this.backButton;
        Animation navAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        navAnim.setDuration(100L);
        outBack.startAnimation(navAnim);
        this.soundPlayer.stop();
        if (this.handler != null) {
            // Clears every pending round step first, so none of them fires while the interstitial
            // shows or after the activity exits.
            this.handler.removeCallbacksAndMessages(null);
        }
        // The exit is handed to the ad helper as an ActivityExitTask rather than finishing here,
        // so leaving happens through that task.
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 12));
    }

    public final void startOneShotParticle(View view) {
        // Builds an emitter from effect_star2 with the values shown and fires one burst of 10
        // particles from the given view.
        ParticleEmitter emitter = new ParticleEmitter(this, 10, R.drawable.effect_star2, 600L);
        emitter.setSpeedRange(0.45F, 0.5F);
        emitter.oneShot(view, 10);
    }

    public void eggAnimate(View v) {

        ObjectAnimator anim;

        // Only results 1 and 2 pick a rotation. Any other value returns through the default case
        // and leaves v unanimated.
        int randomNum = RandomUtil.randomInt(2, 1);

        switch (randomNum) {
            case 1:
                // 180° rotation
                anim = ObjectAnimator.ofFloat(v, "rotation", 180f, 0f);
                break;

            case 2:
                // 90° rotation
                anim = ObjectAnimator.ofFloat(v, "rotation", 90f, 0f);
                break;

            default:
                return;
        }

        anim.setRepeatCount(3); // repeats 3 more times
        anim.setDuration(500); // duration of one cycle
        // Four 500 ms cycles make the animation last 2000 ms. The default restart repeat mode
        // snaps the view back to the start angle before each cycle, so it turns back to 0 four
        // times.
        anim.start();
    }

}

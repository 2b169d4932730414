/*
 * Runs a shadow-matching screen in which an alien wearing a hat stands on a platform, and the
 * child switches a light on or off, picks one of two aliens, picks a hat from a horizontal list
 * and moves the alien nearer to or farther from the light. All of these take effect through
 * onClick and share a few fields: level (1 to 4), which places both the shadow and the alien
 * through constraint biases; isGreenAlien and the two alien resource fields; and lightOn, which
 * decides whether the shadows are shown. onCreate must run first, because it binds every view that
 * onClick, the bias methods and the happy animation later use.
 */
package com.daltelio.game_learning_kids.games.shadow;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.ActionRunnable3;
import com.daltelio.game_learning_kids.AnalyticsHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GamePresenter;
import com.daltelio.game_learning_kids.HatShadowPair;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.MonsterShadowAnimationListener;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable2;

import java.util.ArrayList;

public class MonsterShadowActivity extends BaseActivity implements View.OnClickListener {
    public ConstraintLayout platformLayout,objLayout,shadowLayout;
    public ImageView lightView, darkView, objView,objHatView, objShadow,objHatShadow;
    public ImageView tapHandMiddle, tapHandLeft, hintHand;
    public ImageView rightButton,leftButton;
    public RecyclerView hatsList;
    /**
     * level is kept within 1 to 4 by the arrow buttons; alienNormalRes and alienShadowRes always
     * name the sprite and the shadow of the alien currently chosen.
     */
    public int level,alienShadowRes,alienNormalRes;
    /**
     * paused is true between onPause and onResume; ready is set true once onCreate has started.
     */
    public boolean paused,isGreenAlien,ready;
    public SoundPlayer soundManager;
    /**
     * Starts false in onCreate and is flipped on each tap of the light switch; it decides whether
     * the shadows are shown or hidden.
     */
    public boolean lightOn;
    public ImageView platformHole;

    /**
     * Raw list of HatShadowPair; every read needs a cast, as at 106 and 108.
     */
    public final ArrayList hatItems = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before setContentView, or Android throws, so it has
        // to stay ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_monster_shadow);
        ready = true;
        soundManager = SoundPlayer.getInstance(this);
        AppUtils.init(this);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new ClickRouter2(this,27));
        ConstraintLayout mainLay = findViewById(R.id.con_parent);
        platformLayout = findViewById(R.id.cons_plat);
        objView = findViewById(R.id.iv_obj);
        objView.setOnClickListener(new ClickRouter2(this,27));
        objHatView = findViewById(R.id.iv_obj_hat);
        lightView = findViewById(R.id.iv_light);
        ((ImageView) findViewById(R.id.iv_alien1)).setOnClickListener(new ClickRouter2(this,27));
        ((ImageView) findViewById(R.id.iv_alien2)).setOnClickListener(new ClickRouter2(this,27));
        ((ImageView) findViewById(R.id.iv_light_switch)).setOnClickListener(new ClickRouter2(this,27));
        darkView = findViewById(R.id.iv_dark);
        ImageView platFrom = findViewById(R.id.iv_platfrom);
        tapHandMiddle = findViewById(R.id.iv_tap_hand_m);
        tapHandLeft = findViewById(R.id.iv_tap_hand_l);
        ImageView platformTable = findViewById(R.id.iv_platfrom_table);
        objShadow = findViewById(R.id.iv_obj_shadow);
        objHatShadow = findViewById(R.id.iv_obj_hat_shadow);
        leftButton = findViewById(R.id.btn_left);
        leftButton.setOnClickListener(new ClickRouter2(this,27));
        rightButton = findViewById(R.id.btn_right);
        rightButton.setOnClickListener(new ClickRouter2(this,27));
        hatsList = findViewById(R.id.rv_hats);
        shadowLayout = findViewById(R.id.shadow_lay);
        objLayout = findViewById(R.id.obj_lay);
        platformHole = findViewById(R.id.iv_platform_hole);
        hintHand = findViewById(R.id.hint_hand);

        // The views that take clicks each get a ClickRouter2 built with this activity and 27.
        tapHandMiddle.setVisibility(View.GONE);
        alienShadowRes = R.drawable.sd_alien_green_shadow;
        alienNormalRes = R.drawable.alien_green_normal;


            // Clearing the list first means the list holds exactly these ten hat and shadow pairs,
            // even if onCreate runs again on the same instance.
            hatItems.clear();
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_1, R.drawable.sd_hat_1_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_2, R.drawable.sd_hat_2_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_3, R.drawable.sd_hat_3_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_4, R.drawable.sd_hat_4_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_5, R.drawable.sd_hat_5_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_6, R.drawable.sd_hat_6_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_7, R.drawable.sd_hat_7_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_8, R.drawable.sd_hat_8_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_9, R.drawable.sd_hat_9_s));
            hatItems.add(new HatShadowPair(R.drawable.ropeway_hat_10, R.drawable.sd_hat_10_s));
            // The first pair is shown on the alien and its shadow at start, so the screen opens
            // with hat 1 already worn.
            objHatShadow.setImageResource(((HatShadowPair) hatItems.get(0)).second);
            objShadow.setImageResource(alienShadowRes);
            objHatView.setImageResource(((HatShadowPair) hatItems.get(0)).first);
            objView.setImageResource(alienNormalRes);


        hatsList.setHasFixedSize(true);
        hatsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the same hatItems list object that onCreate just filled.
        hatsList.setAdapter(new GamePresenter(this, hatItems, new MultiTargetHandler((Object) this,27), 2));

        paused = false;
        isGreenAlien = true;
        level = 2;
        // level 2 gives a shadow vertical bias of 0.4 and an alien horizontal bias of 0.4, so play
        // starts one step from the nearest position.
        updateShadowBias(level);
        updateObjBias(level);
        platformLayout.setVisibility(View.VISIBLE);
        lightView.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        // Both shadows, the alien layout and the lit image stay hidden until the light switch
        // turns lightOn to true.
        objShadow.setVisibility(View.INVISIBLE);
        objHatShadow.setVisibility(View.INVISIBLE);
        lightView.setImageResource(R.drawable.sd_light_off);
        lightOn = false;
        platformHole.setImageResource(R.drawable.sd_platfrom_table);
        objLayout.setVisibility(View.INVISIBLE);
        tapHandLeft.setVisibility(View.GONE);

        // The no-argument Handler posts to the main thread's looper, so ActionRunnable3 with 20
        // runs on the UI thread 1500 ms after creation.
        new Handler().postDelayed(new ActionRunnable3(this,20), 1500);
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc();
        new DiskCacheEditor(this);
    }


    // Moves the shadow according to the selected distance level (1..4)
    public final void updateShadowBias(int level) {
         // A level outside 1 to 4 matches no case and leaves bias at 0, which pins the shadow to
         // the top edge.
         float bias = 0;
        switch (level) {
            // Higher levels raise the shadow: level 4 gives 0.25, while level 1 gives 0.5 and
            // centres it vertically.
            case 4:
                bias = 0.25f;break;
            case 3:
                bias = 0.3f;  break;
            case 2:
                bias = 0.4f;break;
            case 1:
                bias = 0.5f;break;

        }
        // The cast requires shadow_lay's layout params to be ConstraintLayout params, or it throws
        // ClassCastException. setLayoutParams is what triggers the relayout; changing the field
        // alone does not.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shadowLayout.getLayoutParams();
        layoutParams.verticalBias = bias;
        shadowLayout.setLayoutParams(layoutParams);
    }

    // Moves the alien according to the selected distance level (1..4)
    public final void updateObjBias(int level) {
        // As with the shadow, a level outside 1 to 4 leaves bias 0, which puts the alien at the
        // far left.
        float bias=0f;
        switch (level){
            // The alien's horizontal bias rises by 0.2 per level, from 0.2 at level 1 to 0.8 at
            // level 4.
            case 4:
                bias = 0.8f;break;
            case 3:
                bias = 0.6f;break;
            case 2:
                bias = 0.4f;break;
            case 1:
                bias=0.2f;break;
        }
        // The same cast and setLayoutParams rule as for the shadow applies to obj_lay.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)objLayout.getLayoutParams();
        layoutParams.horizontalBias = bias;
        objLayout.setLayoutParams(layoutParams);
    }


    public final void playAlienHappyAnimation() {
        // The alien choice selects both the animated drawable and its matching sound, so the two
        // must be changed together.
        if (isGreenAlien) {
            objView.setImageResource(R.drawable.sd_green_alien_happy_anim);
            soundManager.play(R.raw.monster1);
        } else {
            objView.setImageResource(R.drawable.sd_orange_alien_happy_anim);
            soundManager.play(R.raw.monster2);
        }
        // The cast only works if both happy drawables are animation lists; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) objView.getDrawable();
        animationDrawable.start();
        // SwitchRunnable2 with 4 receives this same drawable and runs one second after the
        // animation starts.
        new Handler().postDelayed(new SwitchRunnable2(4, this, animationDrawable), 1000);
    }

    public final void animateClick(View view) {
        Animation animation;
        // The duration loaded from bounce_low is overridden to 100 ms, which keeps the tap
        // feedback short.
        animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left :
                animateClick(view);
                soundManager.play(R.raw.click);
                // From level 3 the left button gives level 2. Any value not in 2 to 4, including
                // level 1, falls into the else branch and is reset to 1, so repeated taps stay at
                // the nearest position.
                if (level > 1 && level <= 4) {
                    level=level-1;
                    updateShadowBias(level);
                }else {
                    level=1;
                    updateShadowBias(level);
                }
                // The alien bias is updated after either branch, so the shadow and the alien
                // always move together.
                updateObjBias(level);
                if ( hintHand.getVisibility() == View.VISIBLE) {
                    hintHand.setVisibility(View.GONE);
                    hintHand.clearAnimation();
                }
                break;
            case R.id.btn_right :
                animateClick(view);
                soundManager.play(R.raw.click);
                // At level 4 this branch is skipped and nothing moves. Unlike the left button, a
                // level outside 1 to 4 is left unchanged here.
                if (level >= 1 && level < 4) {
                    level=level+1;
                    updateShadowBias(level);
                    updateObjBias(level);
                }


                // Any arrow, alien or alien-tap action hides the hint hand and stops its
                // animation, so the hint only shows until the first interaction.
                if ( hintHand.getVisibility() == View.VISIBLE) {
                    hintHand.setVisibility(View.GONE);
                    hintHand.clearAnimation();
                }

                break;
            case R.id.iv_alien1 :
                animateClick(view);
                soundManager.play(R.raw.click);
                // Picking an alien updates the resource fields as well as the views, so later
                // calls to playAlienHappyAnimation use the matching colour.
                alienNormalRes = R.drawable.alien_green_normal;
                alienShadowRes = R.drawable.sd_alien_green_shadow;
                isGreenAlien = true;
                objShadow.setImageResource(alienShadowRes);
                objView.setImageResource(alienNormalRes);
                playAlienHappyAnimation();
                if ( hintHand.getVisibility() == View.VISIBLE) {
                    hintHand.setVisibility(View.GONE);
                    hintHand.clearAnimation();
                }
                break;

            // Tapping the alien itself plays the happy animation without the bounce or the click
            // sound.
            case R.id.iv_obj:
                playAlienHappyAnimation();
                if ( hintHand.getVisibility() == View.VISIBLE) {
                    hintHand.setVisibility(View.GONE);
                    hintHand.clearAnimation();
                }
                break;

            case R.id.iv_alien2 :
                animateClick(view);
                soundManager.play(R.raw.click);
                alienNormalRes = R.drawable.alien_orange_normal;
                alienShadowRes = R.drawable.sd_alien_orange_shadow;
                isGreenAlien = false;
                objShadow.setImageResource(alienShadowRes);
                objView.setImageResource(alienNormalRes);
                playAlienHappyAnimation();
                if ( hintHand.getVisibility() == View.VISIBLE) {
                    hintHand.setVisibility(View.GONE);
                    hintHand.clearAnimation();
                }
                break;
            case R.id.iv_back :
                animateClick(view);
                soundManager.play(R.raw.click);
                onBackPressed();
                break;
            case R.id.iv_light_switch :
                soundManager.play(R.raw.button_click);
                // The left tap hand is dismissed on the first switch press and never shown again
                // in this code.
                tapHandLeft.setVisibility(View.GONE);
                tapHandLeft.clearAnimation();
                lightOn = !lightOn;
                if (lightOn) {
                    // Lighting up hides the dark overlay and shows both shadows, then slides the
                    // alien layout up from 1000 px below its place to its laid-out position over
                    // one second.
                    lightView.setImageResource(R.drawable.sd_torch_light);
                    darkView.setVisibility(View.GONE);
                    objShadow.setVisibility(View.VISIBLE);
                    objHatShadow.setVisibility(View.VISIBLE);
                    final ConstraintLayout currentObj = objLayout;
                    // TranslateAnimation moves only where the layout is drawn; its real layout
                    // position does not change.
                    Animation ani = new TranslateAnimation(0,0, 1000f, 0);
                    ani.setDuration(1000L);
                    currentObj.startAnimation(ani);
                    // The listener gets the animated layout and 1 for the light-on case, or 0 for
                    // the light-off case below, so it can tell which direction ended.
                    ani.setAnimationListener(new MonsterShadowAnimationListener(this,currentObj, 1));
                } else {
                    lightView.setImageResource(R.drawable.sd_light_off);
                    darkView.setVisibility(View.VISIBLE);
                    objShadow.setVisibility(View.INVISIBLE);
                    objHatShadow.setVisibility(View.INVISIBLE);
                    final ConstraintLayout currentObj = objLayout;
                    // Turning the light off reverses each step: the overlay and shadows come back
                    // hidden, and the layout slides from its place to 1000 px below.
                    Animation ani = new TranslateAnimation(0,0, 0, 1000f);
                    ani.setDuration(1000L);
                    currentObj.startAnimation(ani);
                    ani.setAnimationListener(new MonsterShadowAnimationListener(this,currentObj, 0));

                }


                break;

        }
    }



    @Override
    public final void onBackPressed() {
        // finish is called before the MainActivity intent is built, so this screen is torn down
        // whatever runOnExit does with the intent.
        finish();
        final Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP means that, if the intent is started and a MainActivity is
        // already in the task, the activities above it are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUtils.runOnExit(this,new AnalyticsHelper(this,intent,29));
    }


    @Override
    public final void onPause() {
        super.onPause();

        paused = true;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on each resume, because the system bars can reappear
        // while the activity is in the background.
        ImmersiveModeHelper.apply(this);

        paused=false;
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes, such as a dialog closing, can also bring back the system bars, so
        // immersive mode is applied again here as well.
        ImmersiveModeHelper.apply(this);

    }


}

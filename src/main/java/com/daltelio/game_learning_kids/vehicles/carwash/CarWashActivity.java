/*
 * Runs a vehicle car-wash screen. onCreate makes the window fullscreen, finds the views, gives
 * each tool its click handler, sizes the tool column from the screen height, fills a list of
 * thirteen vehicle resource sets and then calls setupVehicle. setupVehicle shuffles that list,
 * shows the first entry as two stacked views in a container sized from the screen height, resets
 * the static toolStage to 1 and slides the container in from the right. highlightTool reads
 * toolStage so that only one tool is active. animateMove drives a two-second integer animation
 * whose value and end are handled by listener objects. Back presses go through an interstitial ad
 * before returning to MainActivity.
 */
package com.daltelio.game_learning_kids.vehicles.carwash;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationEndListener3;
import com.daltelio.game_learning_kids.CarWashCarAnimationListener;
import com.daltelio.game_learning_kids.AnimatorUpdateHandler;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CarWashView;
import com.daltelio.game_learning_kids.ClickHandler2;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.PaddingValues;
import com.daltelio.game_learning_kids.PictureView;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;

import java.util.ArrayList;
import java.util.Collections;

public class CarWashActivity extends BaseActivity implements View.OnClickListener {

    public CarWashView carView;
    public SoundPlayer soundPlayer;
    public PictureView picView;
    public ItemMapper prefs;
    /**
     * Each entry holds five drawable IDs and one raw resource ID for one vehicle. setupVehicle
     * reshuffles the list on every call and uses only index 0.
     */
    public final ArrayList<PaddingValues> vehicles = new ArrayList<>();

    public LinearLayout toolsLayout;
    public ImageView backButton, springView;
    public int carWidth, carHeight, screenHeight;
    public FrameLayout carContainer;
    public int tick = 0;
    public View layerView;
    public ConstraintLayout shineLayout;
    public final Handler handler = new Handler();

    // Current washing step (1-5); decides which tool is enabled.
    public static int toolStage;
    public static final int mode = 0;


    /**
     * The caller must already have set toolsLayout, carContainer and screenHeight, and filled
     * vehicles. An empty list throws IndexOutOfBoundsException at get(0).
     */
    public final void setupVehicle() {
        // Shuffling means index 0 is a random vehicle on each call.
        Collections.shuffle(vehicles);
        // The stage is reset before highlightTool runs, so a new vehicle always starts with only
        // the first tool enabled.
        toolStage = 1;
        highlightTool();

        picView = new PictureView(CarWashActivity.this);
        carView = new CarWashView(CarWashActivity.this);

        picView.setPicBitmap(vehicles.get(0).top);

        carView.backgroundResId = vehicles.get(0).right;
        carView.dirtResId = vehicles.get(0).left;
        carView.overlayResId = vehicles.get(0).bottom;
        carView.finalResId = vehicles.get(0).start;
        carView.initBitmaps();



        // Example: screenHeight 1080 gives 1080 / 3.5 = 308.57, then 1080 - 308.57 = 771.43, which
        // rounds to 771. Width is 1542 - 771 / 10, with integer division giving 77, so 1465. The
        // car is about 1.9 times as wide as it is tall.
        carHeight = Math.round(screenHeight - (float) screenHeight / 3.5f);
        carWidth = (carHeight * 2) - (carHeight / 10);

        carContainer.getLayoutParams().height = carHeight;
        carContainer.getLayoutParams().width = carWidth;
        // Views from the previous round are removed first so they don't pile up. picView is added
        // before carView, so carView draws on top of it.
        carContainer.removeAllViews();
        carContainer.addView(picView);
        carContainer.addView(carView);


        // The container and the tool column are hidden before the slide-in starts, and this method
        // does not show them again.
        carContainer.setVisibility(View.INVISIBLE);
        toolsLayout.setVisibility(View.INVISIBLE);

        // The container starts 2500 raw pixels to the right of its laid-out position and slides
        // back over 2 seconds. The offset is not scaled to the screen, and y is unchanged.
        Animation marque = new TranslateAnimation(2500, 0, 0, 0);
        marque.setDuration(2000);
        carContainer.startAnimation(marque);

        marque.setAnimationListener(new CarWashCarAnimationListener(this, 0));

    }

    /**
     * Every click gives the view a 100 ms bounce, which overrides the duration in bounce_low, and
     * plays the click sound. Only the back button's ID goes on to onBackPressed.
     */
    @Override
    public void onClick(View v) {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        myAnim.setDuration(100);
        v.startAnimation(myAnim);
        soundPlayer.playSound(R.raw.click);
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_car_wash);

        if (prefs == null) {
            prefs = new ItemMapper("pref_name", "pref_key");
        }

        soundPlayer = SoundPlayer.getInstance(this);
        backButton = findViewById(R.id.back);

        toolsLayout = findViewById(R.id.tools);

        carContainer = findViewById(R.id.carContainer);

        springView = findViewById(R.id.spring);
        layerView = findViewById(R.id.layer);
        shineLayout = findViewById(R.id.layShine);

        backButton.setOnClickListener(this);

        // Each child of the tool column gets its own ClickHandler2 with code 9. highlightTool
        // expects each child to be a LinearLayout whose first child is the icon it animates.
        for (int i = 0; i < toolsLayout.getChildCount(); i++) {
            toolsLayout.getChildAt(i).setOnClickListener(new ClickHandler2(this, 9));
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // These metrics give the display size in pixels. Only the height is kept; it sizes the
        // tool column, the car and the travel in nextlayer.
        windowManager.getDefaultDisplay().getMetrics(metrics);

        screenHeight = metrics.heightPixels;

        // Example: a height of 1080 gives a tool column 180 px wide.
        toolsLayout.getLayoutParams().width = screenHeight / 6;

        // Several vehicles share one raw resource; for example, the three cars all pass car_anim.
        vehicles.add(new PaddingValues(R.drawable.veh_bulldozer, R.drawable.veh_bulldozer_dirt, R.drawable.veh_bulldozer_mud, R.drawable.veh_bulldozer_foam, R.drawable.veh_bulldozer_water, R.raw.bulldozer_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_bulldozer2, R.drawable.veh_bulldozer2_dirt, R.drawable.veh_bulldozer2_mud, R.drawable.veh_bulldozer2_foam, R.drawable.veh_bulldozer2_water, R.raw.bulldozer_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_bus2, R.drawable.veh_bus2_dirt, R.drawable.veh_bus2_mud, R.drawable.veh_bus2_foam, R.drawable.veh_bus2_water, R.raw.bus_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_car, R.drawable.veh_car_dirt, R.drawable.veh_car_mud, R.drawable.veh_car_foam, R.drawable.veh_car_water, R.raw.car_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_car2, R.drawable.veh_car2_dirt, R.drawable.veh_car2_mud, R.drawable.veh_car2_foam, R.drawable.veh_car2_water, R.raw.car_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_car3, R.drawable.veh_car3_dirt, R.drawable.veh_car3_mud, R.drawable.veh_car3_foam, R.drawable.veh_car3_water, R.raw.car_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_fire_truck, R.drawable.veh_fire_truck_dirt, R.drawable.veh_fire_truck_mud, R.drawable.veh_fire_truck_foam, R.drawable.veh_fire_truck_water, R.raw.firetruck_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_garbage_truck, R.drawable.veh_garbage_truck_dirt, R.drawable.veh_garbage_truck_mud, R.drawable.veh_garbage_truck_foam, R.drawable.veh_garbage_truck_water, R.raw.garbagetruck_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_police_car, R.drawable.veh_police_car_dirt, R.drawable.veh_police_car_mud, R.drawable.veh_police_car_foam, R.drawable.veh_police_car_water, R.raw.policecar_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_school_bus, R.drawable.veh_school_bus_dirt, R.drawable.veh_school_bus_mud, R.drawable.veh_school_bus_foam, R.drawable.veh_school_bus_water, R.raw.schoolbus_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_tractor, R.drawable.veh_tractor_dirt, R.drawable.veh_tractor_mud, R.drawable.veh_tractor_foam, R.drawable.veh_tractor_water, R.raw.tractor_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_truck2, R.drawable.veh_truck2_dirt, R.drawable.veh_truck2_mud, R.drawable.veh_truck2_foam, R.drawable.veh_truck2_water, R.raw.truck_anim));
        vehicles.add(new PaddingValues(R.drawable.veh_van, R.drawable.veh_van_dirt, R.drawable.veh_van_mud, R.drawable.veh_van_foam, R.drawable.veh_van_water, R.raw.van_anim));


        // This call must come after the list is filled and the views are found, because
        // setupVehicle reads all of them.
        setupVehicle();

        // System.gc is only a hint, and the runtime may ignore it.
        System.gc();

        Analytics.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 14);


    }

    /**
     * Stage 1 maps to tool 0, stage 2 to tool 1, stages 3 and 5 to tool 2, and stage 4 to tool 3.
     * Any other value leaves every tool dimmed and disabled. The tool column needs at least four
     * children.
     */
    public final void highlightTool() {

        Animation anim = AnimationUtils.loadAnimation(CarWashActivity.this, R.anim.zoom_in_out_low);


        // All tools are reset first so the previous highlight is cleared. Background resource 0
        // removes the highlight drawable, and clearAnimation stops the old pulse.
        for (int i = 0; i < toolsLayout.getChildCount(); i++) {
            toolsLayout.getChildAt(i).setAlpha(0.3f);
            toolsLayout.getChildAt(i).setEnabled(false);
            toolsLayout.getChildAt(i).setBackgroundResource(0);
            ((LinearLayout) toolsLayout.getChildAt(i)).getChildAt(0).clearAnimation();
        }


        if (toolStage == 1) {
            toolsLayout.getChildAt(0).setAlpha(1f);
            toolsLayout.getChildAt(0).setEnabled(true);
            toolsLayout.getChildAt(0).setBackgroundResource(R.drawable.carwash_tool_bg);
            ((LinearLayout) toolsLayout.getChildAt(0)).getChildAt(0).startAnimation(anim);

        } else if (toolStage == 2) {
            toolsLayout.getChildAt(1).setAlpha(1f);
            toolsLayout.getChildAt(1).setEnabled(true);
            toolsLayout.getChildAt(1).setBackgroundResource(R.drawable.carwash_tool_bg);
            ((LinearLayout) toolsLayout.getChildAt(1)).getChildAt(0).startAnimation(anim);

        } else if (toolStage == 3 || toolStage == 5) {
            toolsLayout.getChildAt(2).setAlpha(1f);
            toolsLayout.getChildAt(2).setEnabled(true);
            toolsLayout.getChildAt(2).setBackgroundResource(R.drawable.carwash_tool_bg);
            ((LinearLayout) toolsLayout.getChildAt(2)).getChildAt(0).startAnimation(anim);

        } else if (toolStage == 4) {
            toolsLayout.getChildAt(3).setAlpha(1f);
            toolsLayout.getChildAt(3).setEnabled(true);
            toolsLayout.getChildAt(3).setBackgroundResource(R.drawable.carwash_tool_bg);
            ((LinearLayout) toolsLayout.getChildAt(3)).getChildAt(0).startAnimation(anim);
        }

    }


    /**
     * Animates an int from start to end over 2 seconds. AnimatorUpdateHandler, created with the
     * view and code 9, receives each value. AnimationEndListener3 gets this activity and the flag
     * b.
     */
    public final void animateMove(final ImageView view, int start, int end, final boolean b) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(2000);

        // The move sound plays once, when the animation starts, not when it ends.
        soundPlayer.playSound(R.raw.effect_move);

        valueAnimator.addUpdateListener(new AnimatorUpdateHandler(view, 9));

        valueAnimator.addListener(new AnimationEndListener3(this, b));

        AnimatorSet animatorSet = new AnimatorSet();
        // An interpolator set on an AnimatorSet is applied to its child animations, so the value
        // eases in and out.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(valueAnimator);
        animatorSet.start();

    }

    /**
     * The last washing step is done and the car shines: the washing arm goes back up, and its end
     * listener sends the clean car off.
     */
    public final void nextlayer() {
        // Example: a height of 1080 runs from 180 down to 0, the same distance as the tool
        // column's width.
        animateMove(springView, screenHeight / 6, 0, true);
    }

    @Override
    public final void onBackPressed() {
        // CLEAR_TOP means that if MainActivity is already in the task, the activities above it are
        // removed instead of a new copy being stacked.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The intent is not started here; it goes to TaskDispatcher2 with code 22 inside the ad
        // call. The superclass method is never called, so the default finish does not happen in
        // this method.
        Analytics.showInterstitialAd(CarWashActivity.this, new TaskDispatcher2(22, this, intent));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The system bars are hidden again on each resume, because they can come back while the
        // activity is paused.
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes, such as a dialog closing, can bring the bars back, so they are hidden
        // again here.
        ActivityUtils.hideSystemUi(this);
    }

}

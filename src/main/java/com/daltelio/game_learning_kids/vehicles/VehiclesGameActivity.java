/*
 * Runs a vehicle-sorting screen where the child drags one vehicle picture, taken from a shuffled
 * list of ten, onto a sky, road or water image. onCreate wires every view and hides and disables
 * the ten vehicle buttons and the vehicle layout. It also sets the drag picture from the first
 * shuffled entry and schedules a delayed runnable that is handed this activity. Tapping a vehicle
 * button plays its sound and starts an exit animation whose listener holds a matching enter
 * animation. The back button and system back both stop sound and pass a MainActivity intent to the
 * interstitial call instead of starting it directly.
 */
package com.daltelio.game_learning_kids.vehicles;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickEnableListener;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ResourceEntry;
import com.daltelio.game_learning_kids.ReverseAnimationListener;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;
import com.daltelio.game_learning_kids.VehiclesAnimRunnable;
import com.daltelio.game_learning_kids.VehiclesAnimationListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the click listener for the back button and all ten vehicle buttons, so onClick
 * dispatches on the view id.
 */
public class VehiclesGameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed both to the delayed runnable posted in onCreate and to the listener of slideInLayout,
     * so both receive 0.
     */
    public static final int DEFAULT_INDEX = 0;

    public ImageView backButton;
    public ImageView ambulanceView;
    public ImageView airplaneView;
    public ImageView boatView;
    public ImageView carView;
    public ImageView fireTruckView;
    public ImageView helicopterView;
    public ImageView policeCarView;
    public ImageView spaceshipView;
    public ImageView jetskiView;
    public ImageView tractorView;
    /**
     * Both hint hands start invisible; the first tap on any registered button stops hintHand2's
     * animation and hides it again.
     */
    public ImageView hintHandView;
    public ImageView hintHand2View;

    public ImageView skyView;
    public ImageView road1View;
    public ImageView roadView;
    public ImageView waterView;
    /**
     * The picture the child drags; its image and tag both come from vehicles.get(0) after the
     * shuffle.
     */
    public ImageView dragVehicleView;

    public Drawable drawable;
    public View draggedView;

    /**
     * True from onPause or onStop until the next onResume.
     */
    public boolean isPaused = false;
    public boolean isDone = false;
    /** Set once the child starts dragging the vehicle; the drag hint is no longer shown. */
    public boolean isRunning = false;
    /**
     * Raw list of ResourceEntry objects, so every read casts the element back to ResourceEntry.
     */
    public ArrayList vehicles;
    public ConstraintLayout vehicleLayout;
    public SettingsStore2 subscriptionFlag = null;
    public int pendingCount = 0;

    public SoundPlayer soundPlayer;
    /** The same player, as the hint step names it. */
    public SoundPlayer soundManager;

    /**
     * Built while the activity is constructed on the main thread, so runnables posted to it run on
     * the UI thread.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle bundle) {
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vehicles_game);
        this.soundPlayer = SoundPlayer.getInstance(this);
        this.soundManager = this.soundPlayer;
        // On a new instance the field is still null, so the store is built here from a preference
        // name and key.
        if (subscriptionFlag == null) {
            subscriptionFlag = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        backButton = findViewById(R.id.back);
        airplaneView = findViewById(R.id.aeroplane);
        ambulanceView = findViewById(R.id.ambulance);
        spaceshipView = findViewById(R.id.spaceship);
        boatView = findViewById(R.id.boat);
        carView = findViewById(R.id.car);
        fireTruckView = findViewById(R.id.fire_truck);
        helicopterView = findViewById(R.id.helicopter);
        policeCarView = findViewById(R.id.police_car);
        jetskiView = findViewById(R.id.jetski);
        tractorView = findViewById(R.id.tractor);
        hintHandView = findViewById(R.id.hintHand);
        hintHand2View = findViewById(R.id.hintHand2);
        backButton.setOnClickListener(this);
        airplaneView.setOnClickListener(this);
        ambulanceView.setOnClickListener(this);
        spaceshipView.setOnClickListener(this);
        boatView.setOnClickListener(this);
        carView.setOnClickListener(this);
        fireTruckView.setOnClickListener(this);
        helicopterView.setOnClickListener(this);
        policeCarView.setOnClickListener(this);
        jetskiView.setOnClickListener(this);
        tractorView.setOnClickListener(this);
        // Vehicle buttons start disabled and, below, invisible, so taps on them do nothing until
        // other code shows and enables them.
        this.airplaneView.setEnabled(false);
        this.ambulanceView.setEnabled(false);
        this.spaceshipView.setEnabled(false);
        this.boatView.setEnabled(false);
        this.carView.setEnabled(false);
        this.fireTruckView.setEnabled(false);
        this.helicopterView.setEnabled(false);
        this.policeCarView.setEnabled(false);
        this.jetskiView.setEnabled(false);
        this.tractorView.setEnabled(false);
        this.skyView = findViewById(R.id.skyImg);
        this.road1View = findViewById(R.id.road1Img);
        this.roadView = findViewById(R.id.roadImg);
        this.waterView = findViewById(R.id.waterImg);
        this.vehicleLayout = findViewById(R.id.vLayout);
        this.dragVehicleView = findViewById(R.id.dragVehicle);
        this.backButton.setOnClickListener(this);
        this.airplaneView.setOnClickListener(this);
        this.ambulanceView.setOnClickListener(this);
        this.spaceshipView.setOnClickListener(this);
        this.boatView.setOnClickListener(this);
        this.carView.setOnClickListener(this);
        this.fireTruckView.setOnClickListener(this);
        this.helicopterView.setOnClickListener(this);
        this.policeCarView.setOnClickListener(this);
        this.jetskiView.setOnClickListener(this);
        this.tractorView.setOnClickListener(this);
        this.airplaneView.setVisibility(View.INVISIBLE);
        this.helicopterView.setVisibility(View.INVISIBLE);
        this.spaceshipView.setVisibility(View.INVISIBLE);
        this.tractorView.setVisibility(View.INVISIBLE);
        this.ambulanceView.setVisibility(View.INVISIBLE);
        this.carView.setVisibility(View.INVISIBLE);
        this.policeCarView.setVisibility(View.INVISIBLE);
        this.fireTruckView.setVisibility(View.INVISIBLE);
        this.boatView.setVisibility(View.INVISIBLE);
        this.jetskiView.setVisibility(View.INVISIBLE);
        this.dragVehicleView.setVisibility(View.INVISIBLE);
        this.vehicleLayout.setVisibility(View.INVISIBLE);
        this.hintHandView.setVisibility(View.INVISIBLE);
        this.hintHand2View.setVisibility(View.INVISIBLE);
        // The list is new, so clear has nothing to remove; the ten entries below are the full set.
        this.vehicles = new ArrayList();
        this.vehicles.clear();
        // The second argument groups the entries as 1 for the three flying ones, 3 for the five
        // land ones and 4 for the two water ones, the same numbers the drop views are tagged with.
        this.vehicles.add(new ResourceEntry(R.drawable.veh_helicopter, 1, "helicopter", R.raw.helicopter));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_airplane, 1, "airplane", R.raw.airplane));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_spaceship, 1, "spaceship", R.raw.spaceship));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_tractor, 3, "tractor", R.raw.tractor));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_ambulance, 3, "ambulance", R.raw.ambulance));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_car, 3, "car", R.raw.car));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_police_car, 3, "police_car", R.raw.policecar));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_fire_truck, 3, "fire_truck", R.raw.fire_truck));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_sail_boat, 4, "sail_boat", R.raw.sail_boat));
        this.vehicles.add(new ResourceEntry(R.drawable.veh_jet_ski, 4, "jet_ski", R.raw.jetski));
        // Shuffle uses default randomness, so the first vehicle differs per launch; for example,
        // if jet_ski lands at index 0, the drag view shows veh_jet_ski and gets that entry's tag.
        Collections.shuffle(this.vehicles);
        this.dragVehicleView.setImageResource(((ResourceEntry) this.vehicles.get(0)).id);
        // Each drop image gets its own GameDragListener2 instance, built with this activity and
        // 16.
        this.skyView.setOnDragListener(new GameDragListener2(this, 16));
        this.road1View.setOnDragListener(new GameDragListener2(this, 16));
        this.roadView.setOnDragListener(new GameDragListener2(this, 16));
        this.waterView.setOnDragListener(new GameDragListener2(this, 16));
        this.dragVehicleView.setOnTouchListener(new DragTouchListener2(this, 21));
        // Drop zones are tagged with the zone a dragged vehicle has to match
        this.skyView.setTag(1);
        this.road1View.setTag(3);
        // Both road images carry 3, so the land group has two drop views while sky and water have
        // one each.
        this.roadView.setTag(3);
        this.waterView.setTag(4);
        // The drag view is tagged with the entry's iconRes field, whichever constructor value that
        // field holds.
        this.dragVehicleView.setTag(((ResourceEntry) this.vehicles.get(0)).iconRes);
        // One second after creation the runnable runs on the main thread with index 0.
        handler.postDelayed(new VehiclesAnimRunnable(this, DEFAULT_INDEX), 1000L);
        // Loading here comes before the showInterstitialAd call made in onBackPressed.
        AppUtils.loadInterstitial(this);

        new AppHelper().updateSubscriptionUi(this, 14);
    }

    @Override
    public final void onBackPressed() {
        // Sound stops first so no clip keeps playing while the ad or the next screen appears.
        this.soundPlayer.stop();
        Intent intent = new Intent(this, MainActivity.class);
        // 67108864 is 0x04000000, Intent.FLAG_ACTIVITY_CLEAR_TOP: if MainActivity is already in
        // the task, activities above it, this one included, are finished.
        intent.addFlags(67108864);
        // The intent is not started here; it goes to TaskDispatcher2 with 20 and this activity, as
        // the callback of showInterstitialAd.
        AppUtils.showInterstitialAd(this, new TaskDispatcher2(20, this, intent));
    }

    @Override
    public void onClick(View view) {
        // Any registered tap, including back, ends the second hint before the switch runs.
        hintHand2View.clearAnimation();
        hintHand2View.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.aeroplane:
                this.soundPlayer.play(R.raw.airplane_anim);
                animateFromRight(view);
                return;
            case R.id.ambulance:
                this.soundPlayer.play(R.raw.ambulance_anim);
                animateFromLeft(view);
                return;
            case R.id.back:
                // The bounce is cut to 100 ms and started just before leaving, so the press shows
                // briefly.
                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                loadAnimation.setDuration(100L);
                view.startAnimation(loadAnimation);
                this.soundPlayer.play(R.raw.click);
                // Reuses the system back path, so sound stop, intent flags and the ad are the same
                // for both.
                VehiclesGameActivity.this.onBackPressed();
                return;
            case R.id.boat:
                this.soundPlayer.play(R.raw.boat_anim);
                animateFromLeft(view);
                return;
            case R.id.car:
                this.soundPlayer.play(R.raw.car_anim);
                animateFromLeft(view);
                return;
            case R.id.fire_truck:
                this.soundPlayer.play(R.raw.firetruck_anim);
                animateFromRight(view);
                return;
            case R.id.helicopter:
                this.soundPlayer.play(R.raw.helicopter_anim);
                animateFromLeft(view);
                return;
            case R.id.jetski:
                this.soundPlayer.play(R.raw.jetski_anim);
                animateFromRight(view);
                return;
            case R.id.police_car:
                this.soundPlayer.play(R.raw.policecar_anim);
                animateFromRight(view);
                return;
            case R.id.spaceship:
                this.soundPlayer.play(R.raw.spaceship_anim);
                // The spaceship moves vertically, unlike every other vehicle, and blocks further
                // taps first, as the horizontal helpers do.
                view.setClickable(false);
                // TranslateAnimation deltas are pixels: the exit goes from 0 to -2000 upward over
                // 2000 ms, and the enter goes from 2000 below back to 0; only the exit is started,
                // and the enter is handed to ReverseAnimationListener with 2.
                TranslateAnimation enterAnimation = new TranslateAnimation(0, 0, 2000, 0);
                enterAnimation.setDuration(2000);
                enterAnimation.setAnimationListener(new ClickEnableListener(view, 2));
                TranslateAnimation exitAnimation = new TranslateAnimation(0, 0, 0, -2000);
                exitAnimation.setDuration(2000);
                exitAnimation.setAnimationListener(new ReverseAnimationListener(view, enterAnimation, 2));
                view.startAnimation(exitAnimation);
                return;
            case R.id.tractor:
                this.soundPlayer.play(R.raw.tractor_anim);
                animateFromRight(view);
                return;
            default:
                return;
        }
    }

    /**
     * Makes the view unclickable, then starts an exit of 3000 px to the left over 2000 ms; the
     * enter, from 3000 px right back to its place, is handed to the exit listener, and both
     * listeners get 0.
     */
    public final void animateFromRight(View view) {
        view.setClickable(false);
        TranslateAnimation enterAnimation = new TranslateAnimation(3000, 0, 0, 0);
        enterAnimation.setDuration(2000);
        enterAnimation.setAnimationListener(new ClickEnableListener(view, 0));
        TranslateAnimation exitAnimation = new TranslateAnimation(0, -3000, 0, 0);
        exitAnimation.setDuration(2000);
        exitAnimation.setAnimationListener(new ReverseAnimationListener(view, enterAnimation, 0));
        view.startAnimation(exitAnimation);
    }

    /**
     * Mirror of animateFromRight: the exit goes 3000 px to the right and the enter comes from 3000
     * px left, each in 2000 ms, with listener value 1.
     */
    public final void animateFromLeft(View view) {
        view.setClickable(false);
        TranslateAnimation enterAnimation = new TranslateAnimation(-3000, 0, 0, 0);
        enterAnimation.setDuration(2000);
        enterAnimation.setAnimationListener(new ClickEnableListener(view, 1));
        TranslateAnimation exitAnimation = new TranslateAnimation(0, 3000, 0, 0);
        exitAnimation.setDuration(2000);
        exitAnimation.setAnimationListener(new ReverseAnimationListener(view, enterAnimation, 1));
        view.startAnimation(exitAnimation);
    }


    /**
     * Uses ABSOLUTE pixel deltas, sliding the layout up from 2500 px below to its place in 1000
     * ms; setFillAfter keeps it at the end position instead of snapping back.
     */
    public final void slideInLayout(ConstraintLayout constraintLayout) {
        Animation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 2500,
                Animation.ABSOLUTE, 0);

        animation.setDuration(1000);
        animation.setFillAfter(true);

        constraintLayout.startAnimation(animation);
        // The listener is built with this activity and index 0 and is attached right after the
        // animation is started.
        animation.setAnimationListener(new VehiclesAnimationListener(this, DEFAULT_INDEX));
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        // System bars can return while the activity is in the background, so they are hidden again
        // on every resume.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the game paused as soon as the activity leaves the foreground.
        isPaused = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set again here too, so isPaused is true whichever of the two callbacks ran last.
        isPaused = true;
    }
}

/*
 * Shows 23 vehicle flash cards in a ViewPager. onCreate builds one ItemInfo2 per vehicle, refills
 * the static cards list in a fixed order and stores its size in the static cardCount. It then sets
 * an ActivityResIdProvider adapter on the pager, attaches a PageChangeListener and posts an
 * ActivityActionRunnable, each bound to this activity. The left and right buttons move the pager
 * one page from currentPage. Back stops the sound and returns to MainActivity through
 * AppUtils.runNavigation.
 */
package com.daltelio.game_learning_kids.vehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ItemInfo2;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;

import java.util.ArrayList;

public class VehiclesFlashCardActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Static, so one list is shared by every instance of this activity; it holds ItemInfo2 objects
     * in the order onCreate adds them.
     */
    public static ArrayList cards;
    /**
     * Set from cards.size() in onCreate, so it is 23 once onCreate has run.
     */
    public static int cardCount;
    public ImageView leftButton;
    public ImageView rightButton;
    public PageChangeListener pageListener;
    public SoundPlayer soundPlayer;
    public FrameLayout topLayout;
    public ViewPager pager;
    /**
     * The page the arrow buttons step from, as currentPage plus or minus one.
     */
    public int currentPage;

    public ItemInfo2 policeCarCard;
    public ItemInfo2 rocketCard;
    public ItemInfo2 sailBoatCard;
    public ItemInfo2 schoolBusCard;
    public ItemInfo2 scooterCard;
    public ItemInfo2 shipCard;
    public ItemInfo2 spaceshipCard;
    public ItemInfo2 submarineCard;
    public ItemInfo2 tractorCard;
    public ItemInfo2 trainCard;
    public ItemInfo2 truckCard;
    public ItemInfo2 vanCard;
    public ItemInfo2 airplaneCard;
    public ItemInfo2 ambulanceCard;
    public ItemInfo2 bicycleCard;
    public ItemInfo2 busCard;
    public ItemInfo2 bulldozerCard;
    public ItemInfo2 carCard;
    public ItemInfo2 garbageTruckCard;
    public ItemInfo2 fireTruckCard;
    public ItemInfo2 helicopterCard;
    public ItemInfo2 jetSkiCard;
    public ItemInfo2 motorbikeCard;
    /**
     * Every click bounces the view for 100 ms and stops sound. Back leaves the screen, while right
     * and left play a click and request the next or previous page. Any other id only bounces.
     */
    public void onClick(View view)
    {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
        soundPlayer.stop();
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
            soundPlayer.play(R.raw.click);
        } else if (id != R.id.btnLeft) {
            if(id == R.id.btnRight)
            {
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                pager.setCurrentItem(currentPage + 1);
            }
        }
        else
        {
            soundPlayer.stop();
            soundPlayer.play(R.raw.click);
            // On the first page this requests page -1; ViewPager clamps out-of-range indexes, so
            // the pager stays on page 0, and right on the last page is clamped the same way.
            pager.setCurrentItem(currentPage - 1);
        }
    }

    /**
     * Builds the card data and the pager; the list is filled before cardCount is read and before
     * the adapter is set.
     */
    public final void onCreate(Bundle bundle)
    {
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();
        soundPlayer = SoundPlayer.getInstance(this);
        setContentView(R.layout.view_pager);
        // Created only once per process; later launches reuse the same static list.
        if (cards == null)
            cards = new ArrayList();

        // Each card takes a drawable, the constant true, two raw resources, a name string, a color
        // and 0. The colors cycle from aColor to iColor, and vanCard repeats dColor.
        airplaneCard = new ItemInfo2(R.drawable.veh_airplane, true, R.raw.airplane_anim, R.raw.airplane, R.string.veh_airplane, R.color.aColor, 0);
        ambulanceCard = new ItemInfo2(R.drawable.veh_ambulance, true, R.raw.ambulance_anim, R.raw.ambulance, R.string.veh_ambulance, R.color.bColor, 0);
        bicycleCard = new ItemInfo2(R.drawable.veh_bicycle, true, R.raw.bicycle_anim, R.raw.bicycle, R.string.veh_bicycle, R.color.cColor, 0);
        bulldozerCard = new ItemInfo2(R.drawable.veh_bulldozer, true, R.raw.bulldozer_anim, R.raw.bulldozer, R.string.veh_bulldozer, R.color.dColor, 0);
        busCard = new ItemInfo2(R.drawable.veh_bus, true, R.raw.bus_anim, R.raw.bus, R.string.veh_bus, R.color.eColor, 0);
        carCard = new ItemInfo2(R.drawable.veh_car, true, R.raw.car_anim, R.raw.car, R.string.veh_car, R.color.fColor, 0);
        fireTruckCard = new ItemInfo2(R.drawable.veh_fire_truck, true, R.raw.firetruck_anim, R.raw.fire_truck, R.string.veh_firetruck, R.color.gColor, 0);
        garbageTruckCard = new ItemInfo2(R.drawable.veh_garbage_truck, true, R.raw.garbagetruck_anim, R.raw.garbage_truck, R.string.veh_garbage_truck, R.color.hColor, 0);
        helicopterCard = new ItemInfo2(R.drawable.veh_helicopter, true, R.raw.helicopter_anim, R.raw.helicopter, R.string.veh_helicopter, R.color.iColor, 0);
        jetSkiCard = new ItemInfo2(R.drawable.veh_jet_ski, true, R.raw.jetski_anim, R.raw.jetski, R.string.veh_jetski, R.color.aColor, 0);
        motorbikeCard = new ItemInfo2(R.drawable.veh_motorbike, true, R.raw.motorbike_anim, R.raw.motorbyke, R.string.veh_motorbike, R.color.bColor, 0);
        policeCarCard = new ItemInfo2(R.drawable.veh_police_car, true, R.raw.policecar_anim, R.raw.policecar, R.string.veh_policecar, R.color.cColor, 0);
        rocketCard = new ItemInfo2(R.drawable.veh_rocket, true, R.raw.rocket_anim, R.raw.rocket, R.string.veh_rocket, R.color.dColor, 0);
        sailBoatCard = new ItemInfo2(R.drawable.veh_sail_boat, true, R.raw.boat_anim, R.raw.sail_boat, R.string.veh_sailboat, R.color.eColor, 0);
        schoolBusCard = new ItemInfo2(R.drawable.veh_school_bus, true, R.raw.schoolbus_anim, R.raw.schoolbus, R.string.veh_schoolbus, R.color.fColor, 0);
        scooterCard = new ItemInfo2(R.drawable.veh_scooter, true, R.raw.scooter_anim, R.raw.scooter, R.string.veh_scooter, R.color.gColor, 0);
        shipCard = new ItemInfo2(R.drawable.veh_ship, true, R.raw.ship_anim, R.raw.ship, R.string.veh_ship, R.color.hColor, 0);
        spaceshipCard = new ItemInfo2(R.drawable.veh_spaceship, true, R.raw.spaceship_anim, R.raw.spaceship, R.string.veh_spaceship, R.color.iColor, 0);
        submarineCard = new ItemInfo2(R.drawable.veh_submarine, true, R.raw.submarine_anim, R.raw.submarine, R.string.veh_submarine, R.color.aColor, 0);
        tractorCard = new ItemInfo2(R.drawable.veh_tractor, true, R.raw.tractor_anim, R.raw.tractor, R.string.veh_tractor, R.color.bColor, 0);
        trainCard = new ItemInfo2(R.drawable.veh_train, true, R.raw.train_anim, R.raw.train, R.string.veh_train, R.color.cColor, 0);
        truckCard = new ItemInfo2(R.drawable.veh_truck, true, R.raw.truck_anim, R.raw.truck, R.string.veh_truck, R.color.dColor, 0);
        vanCard = new ItemInfo2(R.drawable.veh_van, true, R.raw.van_anim, R.raw.van, R.string.veh_van, R.color.dColor, 0);
        // Empties the shared list first; without this, a second launch would append the cards
        // again, giving 46 entries and a cardCount of 46.
        cards.removeAll(cards);
        // The add order, from airplane to van, gives each card its index in cards, 0 to 22.
        cards.add(airplaneCard);
        cards.add(ambulanceCard);
        cards.add(bicycleCard);
        cards.add(bulldozerCard);
        cards.add(busCard);
        cards.add(carCard);
        cards.add(fireTruckCard);
        cards.add(garbageTruckCard);
        cards.add(helicopterCard);
        cards.add(jetSkiCard);
        cards.add(motorbikeCard);
        cards.add(policeCarCard);
        cards.add(rocketCard);
        cards.add(sailBoatCard);
        cards.add(schoolBusCard);
        cards.add(scooterCard);
        cards.add(shipCard);
        cards.add(spaceshipCard);
        cards.add(submarineCard);
        cards.add(tractorCard);
        cards.add(trainCard);
        cards.add(truckCard);
        cards.add(vanCard);
        topLayout = findViewById(R.id.rlTop);
        topLayout.setBackgroundResource(R.drawable.bg_alphabets);
        leftButton = findViewById(R.id.btnLeft);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.btnRight);
        rightButton.setOnClickListener(this);
        ((ImageView)findViewById(R.id.back)).setOnClickListener(this);
        // Read after all 23 adds, so it is 23 here.
        cardCount = cards.size();
        pager = findViewById(R.id.pager);
        // The adapter gets the support fragment manager and the code 8.
        pager.setAdapter(new ActivityResIdProvider(getSupportFragmentManager(), 8));
        pageListener = new PageChangeListener(this, 8);
        pager.addOnPageChangeListener(pageListener);
        // The posted runnable runs later from the UI thread's queue, not during onCreate, so by
        // then the pager already has its adapter and listener.
        pager.post(new ActivityActionRunnable(this, 27));
        AppUtils.initialize(this);
        System.gc();
        new DiskCacheEditor(this);
    }

    /**
     * Stops sound, then navigates to MainActivity through AppUtils.runNavigation; unlike the quiz,
     * nothing is saved here.
     */
    public final void onBackPressed()
    {
        soundPlayer.stop();

        Intent intent = new Intent(this, MainActivity.class);
        // This brings back an existing MainActivity
        // and closes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUtils.runNavigation(this, new TaskDispatcher2(19, this, intent));
    }


    /**
     * Sound is stopped on destroy as well as in onPause.
     */
    public final void onDestroy()
    {
        super.onDestroy();
        soundPlayer.stop();
    }

    public final void onPause()
    {
        super.onPause();
        soundPlayer.stop();
    }

    public final void onResume()
    {
        // Immersive mode is applied on each resume and again on every focus change.
        super.onResume();
        ImmersiveModeHelper.enterImmersiveMode(this);
    }

    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.enterImmersiveMode(this);
    }
}

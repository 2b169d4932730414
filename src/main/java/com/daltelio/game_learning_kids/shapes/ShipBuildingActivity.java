/*
 * Runs a drag-and-drop matching game with two ships and eight gem options. On start, ship 1 shows
 * five gems picked at random from eight, and ship 2 has five empty slots, each tagged with the gem
 * id shown at the same position on ship 1. The eight option views are shuffled again, each tagged
 * with its own gem id, and given drag-start listeners, while the ship 2 slots get drop listeners.
 * onCreate must bind views before populating them and only then slide the ships in. The shared
 * Handler is cleared on pause, stop, back and destroy, and back also saves progress and releases
 * the sound player before leaving directly or through an interstitial ad.
 */
package com.daltelio.game_learning_kids.shapes;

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

import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.ShipBuildingAnimationListener;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements OnClickListener so that the back button and both ship images send their taps to
 * onClick, which tells them apart by view id.
 */
public class ShipBuildingActivity extends BaseActivity implements View.OnClickListener {

    public ImageView option7;
    public ImageView hintHand;
    public ImageView option8, option6, option5;
    public ImageView ship1Object1, ship1Object2, ship1Object3, ship1Object4, ship1Object5;
    public ImageView ship2Object1, ship2Object2, ship2Object3, ship2Object4, ship2Object5;

    /**
     * None of these counters change inside this class; progressLevel and score are the values that
     * onBackPressed passes to saveProgress.
     */
    public int tapCount = 0, placedCount = 0, score = 0, progressLevel = 0, categoryIndex = 0;
    public ImageView option2, option3, option4, ship1Image, ship2Image;
    public View contentView;
    public ScriptFunction progressTracker;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so queued work runs on the UI thread.
     */
    public final Handler handler = new Handler();
    public ImageView backButton, option1;
    public ImageView wave1Image, wave2Image;

    /**
     * Raw list of drawable ids; after shuffling, indices 0 to 4 are the five target gems and
     * indices 5 to 7 are the three extras.
     */
    public ArrayList partImages;
    public ItemMapper prefsStore;
    public ConstraintLayout ship1Layout, ship2Layout;
    public SoundPlayer soundPlayer;
    public static final int STATE_IDLE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ship_building);
        soundPlayer = SoundPlayer.getInstance(this);
        ScreenHelper.init(this);
        // On a new activity instance the field is still null, so this branch runs on every
        // onCreate.
        if (prefsStore == null) {
            prefsStore = new ItemMapper("pref_name", "pref_key");
        }
        progressTracker = new ScriptFunction(this);
        // bindViews must run first, because populateShipParts and slideInShips use the view fields
        // it assigns and would hit null otherwise.
        bindViews();
        populateShipParts();
        slideInShips(ship1Layout,ship2Layout);

        // Applying the wave animation to the waves at the bottom of the ships
        Animation anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.duck_wave_anim);
        // The two waves get different durations, 1.3 s and 3 s, so they bob out of step with each
        // other.
        anim3.setDuration(1300);

        Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.duck_wave_anim);
        anim2.setDuration(3000);

        wave2Image.startAnimation(anim3);
        wave1Image.startAnimation(anim2);

        Analytics.loadInterstitial(this);
        // Index 19 is the same one used for GameConfig2.showAdOnExit in onBackPressed.
        new AppHelper().updateSubscriptionUi(ShipBuildingActivity.this, 19);

    }

    /**
     * Reused across calls to populateShipParts; it is cleared there before filling, so ids never
     * pile up.
     */
    public final ArrayList<Integer> shuffledParts = new ArrayList<>();

    /**
     * sets the images of the ship slots and
     * the options layout
     * and tags them so they can be matched
     */
    public final void populateShipParts() {
        partImages = new ArrayList<>();
        partImages.clear();
        partImages.add(R.drawable.ship_building_gem1);
        partImages.add(R.drawable.ship_building_gem2);
        partImages.add(R.drawable.ship_building_gem3);
        partImages.add(R.drawable.ship_building_gem4);
        partImages.add(R.drawable.ship_building_gem5);
        partImages.add(R.drawable.ship_building_gem6);
        partImages.add(R.drawable.ship_building_gem7);
        partImages.add(R.drawable.ship_building_gem8);
        // After this shuffle, the first five ids become the ship 1 pictures and the slot tags, so
        // each round can use a different subset of the eight gems.
        Collections.shuffle(partImages);
        //creating the puzzle from the array list
        ship1Object1.setImageResource((Integer) partImages.get(0));
        ship1Object2.setImageResource((Integer) partImages.get(1));
        ship1Object3.setImageResource((Integer) partImages.get(2));
        ship1Object4.setImageResource((Integer) partImages.get(3));
        ship1Object5.setImageResource((Integer) partImages.get(4));

        //creating the part options to be placed in the puzzle
        ArrayList dragItemsList = shuffledParts;
        dragItemsList.clear();
        dragItemsList.add(partImages.get(0));
        dragItemsList.add(partImages.get(1));
        dragItemsList.add(partImages.get(2));
        dragItemsList.add(partImages.get(3));
        dragItemsList.add(partImages.get(4));
        dragItemsList.add(partImages.get(5));
        dragItemsList.add(partImages.get(6));
        dragItemsList.add(partImages.get(7));
        // A separate shuffle, so the option order does not match the slot order; for example, the
        // gem at ship position 1 can end up as option 6.
        Collections.shuffle(dragItemsList);

        //Setting the Part options from the array list
        option1.setImageResource((Integer) dragItemsList.get(0));
        option2.setImageResource((Integer) dragItemsList.get(1));
        option3.setImageResource((Integer) dragItemsList.get(2));
        option4.setImageResource((Integer) dragItemsList.get(3));
        option5.setImageResource((Integer) dragItemsList.get(4));
        option6.setImageResource((Integer) dragItemsList.get(5));
        option7.setImageResource((Integer) dragItemsList.get(6));
        option8.setImageResource((Integer) dragItemsList.get(7));

        // Each option gets its own listener instance, all built with the same code 18.
        option1.setOnTouchListener(new DragTouchListener2(this, 18));
        option2.setOnTouchListener(new DragTouchListener2(this, 18));
        option3.setOnTouchListener(new DragTouchListener2(this, 18));
        option4.setOnTouchListener(new DragTouchListener2(this, 18));
        option5.setOnTouchListener(new DragTouchListener2(this, 18));
        option6.setOnTouchListener(new DragTouchListener2(this, 18));
        option7.setOnTouchListener(new DragTouchListener2(this, 18));
        option8.setOnTouchListener(new DragTouchListener2(this, 18));

        // Only the ship 2 slots get drop listeners, so ship 1 is never a drop target.
        ship2Object1.setOnDragListener(new GameDragListener2(this, 13));
        ship2Object2.setOnDragListener(new GameDragListener2(this, 13));
        ship2Object3.setOnDragListener(new GameDragListener2(this, 13));
        ship2Object4.setOnDragListener(new GameDragListener2(this, 13));
        ship2Object5.setOnDragListener(new GameDragListener2(this, 13));

        // Slot n on ship 2 takes the id shown at position n on ship 1, which is what a dropped
        // option's tag must match.
        ship2Object1.setTag(partImages.get(0));
        ship2Object2.setTag(partImages.get(1));
        ship2Object3.setTag(partImages.get(2));
        ship2Object4.setTag(partImages.get(3));
        ship2Object5.setTag(partImages.get(4));

        // The eight gem ids are distinct, so exactly five options carry a tag that equals one slot
        // tag, and the other three match no slot.
        option1.setTag(dragItemsList.get(0));
        option2.setTag(dragItemsList.get(1));
        option3.setTag(dragItemsList.get(2));
        option4.setTag(dragItemsList.get(3));
        option5.setTag(dragItemsList.get(4));
        option6.setTag(dragItemsList.get(5));
        option7.setTag(dragItemsList.get(6));
        option8.setTag(dragItemsList.get(7));
    }

    /**
     * The counterpart to disableOptions, which bindViews calls so the options cannot be dragged
     * while the ships are still sliding in.
     */
    public final void enableOptions() {
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
        option5.setEnabled(true);
        option6.setEnabled(true);
        option7.setEnabled(true);
        option8.setEnabled(true);
    }

    public final void disableOptions() {
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
        option5.setEnabled(false);
        option6.setEnabled(false);
        option7.setEnabled(false);
        option8.setEnabled(false);
    }


    public final void slideInShips(ConstraintLayout layout1, ConstraintLayout layout2) {
        // Moves only along x, starting 3000 px to the left and ending at the layout's own
        // position; fillAfter keeps the final frame.
        Animation anim = new TranslateAnimation(-3000, 0, 0, 0);
        anim.setDuration(2000);
        anim.setFillAfter(true);
        // Both layouts share one Animation instance, so they move in lockstep and report to the
        // one listener. It is attached after startAnimation but still gets callbacks, because the
        // animation runs on later frames.
        layout1.startAnimation(anim);
        layout2.startAnimation(anim);
        anim.setAnimationListener(new ShipBuildingAnimationListener(this, 0));
    }

    public final void bindViews() {
        ship1Layout = findViewById(R.id.ship1Layout);
        ship2Layout = findViewById(R.id.ship2Layout);

        ship1Image = findViewById(R.id.ship1);
        ship2Image = findViewById(R.id.ship2);

        ship1Object1 = findViewById(R.id.ship1_obj1);
        ship1Object2 = findViewById(R.id.ship1_obj2);
        ship1Object3 = findViewById(R.id.ship1_obj3);
        ship1Object4 = findViewById(R.id.ship1_obj4);
        ship1Object5 = findViewById(R.id.ship1_obj5);

        ship2Object1 = findViewById(R.id.ship2_obj1);
        ship2Object2 = findViewById(R.id.ship2_obj2);
        ship2Object3 = findViewById(R.id.ship2_obj3);
        ship2Object4 = findViewById(R.id.ship2_obj4);
        ship2Object5 = findViewById(R.id.ship2_obj5);

        option1 = findViewById(R.id.opt1);
        option2 = findViewById(R.id.opt2);
        option3 = findViewById(R.id.opt3);
        option4 = findViewById(R.id.opt4);
        option5 = findViewById(R.id.opt5);
        option6 = findViewById(R.id.opt6);
        option7 = findViewById(R.id.opt7);
        option8 = findViewById(R.id.opt8);

        wave1Image = findViewById(R.id.wave1);
        wave2Image = findViewById(R.id.wave2);
        backButton = findViewById(R.id.backBtn);
        hintHand = findViewById(R.id.hintHand);
        // Resource id 0 clears the drawable, so the ship 2 slots start empty until parts are
        // dropped on them.
        ship2Object1.setImageResource(0);
        ship2Object2.setImageResource(0);
        ship2Object3.setImageResource(0);
        ship2Object4.setImageResource(0);
        ship2Object5.setImageResource(0);


        // The options start hidden and disabled, so nothing can be dragged during the slide-in.
        option1.setVisibility(View.INVISIBLE);
        option2.setVisibility(View.INVISIBLE);
        option3.setVisibility(View.INVISIBLE);
        option4.setVisibility(View.INVISIBLE);
        option5.setVisibility(View.INVISIBLE);
        option6.setVisibility(View.INVISIBLE);
        option7.setVisibility(View.INVISIBLE);
        option8.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);

        disableOptions();

        backButton.setOnClickListener(this);
        ship1Image.setOnClickListener(this);
        ship2Image.setOnClickListener(this);

        // setOnClickListener makes a view clickable, so these calls must come after it for the
        // ship images to start out ignoring taps.
        ship1Image.setClickable(false);
        ship2Image.setClickable(false);
    }

    public final void shakeShip(ConstraintLayout shipLayout) {
        // Moves diagonally from (-15, -15) to (15, 15) over 2 s; because of fillAfter, the layout
        // stays offset by 15 px when it ends.
        Animation shakeAnim = new TranslateAnimation(-15, 15, -15, 15);
        shakeAnim.setDuration(2000);
        shakeAnim.setFillAfter(true);
        shipLayout.startAnimation(shakeAnim);
        shakeAnim.setAnimationListener(new ShipBuildingAnimationListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Saves the current level and score under this game's title string before any cleanup or
        // exit.
        progressTracker.saveProgress(progressLevel, score,
                getString(R.string.sh_build_ship), false);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        // Released before either exit path, so nothing plays through it after this point.
        soundPlayer.release();

        // Slot 19 in the shared config decides whether leaving goes through an interstitial,
        // handled by the callback with code 14, or finishes here at once with a slide-out
        // transition.
        if (GameConfig2.showAdOnExit[19]) {
            Analytics.showInterstitialAd(this, new ActivityCallback(this, 14));
        } else {
            finish();
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backBtn:
                onBackPressed();
                soundPlayer.play(R.raw.button_click);
                break;

            // Ship taps only reach this branch once something sets the ship images clickable
            // again, since bindViews turns that off.
            case R.id.ship1:
                shakeShip(ship1Layout);
                soundPlayer.play(R.raw.boy_hello);
                break;

            case R.id.ship2:
                shakeShip(ship2Layout);
                soundPlayer.play(R.raw.boy_hi);
                break;
        }
    }


    @Override
    public final void onDestroy() {
        // Clears pending callbacks before teardown so that no queued work touches views after the
        // activity is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        soundPlayer.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the navigation bar again on resume and on every focus change, because system bars
        // can come back when the window is shown or refocused.
        ActivityUtils.hideNavigation(this);
    }

    @Override
    public final void onStop() {

        super.onStop();
        handler.removeCallbacksAndMessages(0);
    }

    @Override
    public final void onPause() {

        super.onPause();
        handler.removeCallbacksAndMessages(0);
    }

    @Override
    public final void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
        ActivityUtils.hideNavigation(this);
    }
}

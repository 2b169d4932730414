/*
 * Runs a two-car shape-matching round. Each car gets a random colour from a shuffled palette, and
 * coloured pieces are shown against black silhouettes of the current shape. onCreate builds the
 * colour and round tables, wires touch, drag and click listeners, then calls resetRound.
 * resetRound re-tints everything, rewinds roundIndex and currentCarIndex, schedules a delayed
 * runnable and calls refreshObjects, which loads the round's images from rounds at roundIndex.
 * Cars and pieces are matched through their tags, which all hold ColorItem.id values, and tapping
 * a car speaks its colour name.
 */
package com.daltelio.game_learning_kids.shapes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActionRunnable;
import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColorItem;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntTriple;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.ShapeCarAnimationListener;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

public class ShapeCarActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Used as the index of the first colour entry, so it must stay 0 to keep colours position 0
     * tied to car1.
     */
    public static final int NO_VALUE = 0;

    /**
     * progress is zeroed by every resetRound and saved in onBackPressed, and roundIndex selects
     * the rounds entry that refreshObjects loads.
     */
    public int progress, noOfAge, roundIndex;
    /**
     * Set true by onPause and onBackPressed and false by onResume; it is public, so other classes
     * can read the pause state.
     */
    public boolean isPaused = false;

    // Dot overlays shown step by step on a car; the trailing 0 marks the end
    public final int[] slotImages = {R.drawable.car_white_dots1, R.drawable.car_white_dots2,
            R.drawable.car_white_dots3, R.drawable.car_white_dots4,
            R.drawable.car_white_dots5, R.drawable.car_white_dots6,
            R.drawable.car_white_dots7, R.drawable.car_white_dots8,
            R.drawable.car_white_dots9, R.drawable.car_white_dots10,
            R.drawable.car_white_dots11, R.drawable.car_white_dots12,
            0};


    public View draggedView;
    public ImageView backButton, bottomObj1Image, bottomObj2Image, square1Image, square2Image;
    public ImageView light1Image, light2Image, handImage;
    public ImageView car1Shape1Image, car2Shape1Image, car1Shape2Image, car2Shape2Image, car1Shape3Image, car2Shape3Image;

    /**
     * Their tags hold colour ids set by refreshObjects, and the car layouts' tags hold ids from
     * the same ColorItem list, so the two sets of tags can be compared directly.
     */
    public FrameLayout BtnCar1, BtnCar2;

    public ConstraintLayout car1, car2;
    /**
     * level and car2Count start at zero in onCreate, and tapCount is cleared by each
     * refreshObjects.
     */
    public int level, car2Count, tapCount, score;
    public int screenHeight, screenWidth;

    /**
     * Holds twelve entries, and refreshObjects reads the one at roundIndex.
     */
    public final ArrayList<IntTriple> rounds = new ArrayList<>();
    /**
     * Holds nine entries with distinct ids 1 to 9. Each resetRound reshuffles the list, so an
     * item's position changes between rounds but its id does not.
     */
    public final ArrayList<ColorItem> colors = new ArrayList<>();
    public ProgressTracker local_SharedPrefs_helper;
    public SoundPlayer soundManager;

    /**
     * Ordered car1 then car2, so currentCarIndex 0 animates car1 in slideCarIn.
     */
    public ConstraintLayout[] carLayouts;
    public int currentCarIndex = 0;

    /**
     * A new activity instance always reaches onCreate with this still null, so onCreate always
     * builds a store.
     */
    public SettingsStore2 settingsStore = null;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity, the
     * main thread, so posted runnables run on the UI thread; onBackPressed drops everything still
     * pending on it.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_shape_car);

        if (settingsStore == null) {
            settingsStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        ScreenHelper.init(this);

        local_SharedPrefs_helper = new ProgressTracker(this);

        level = 0;
        car2Count = 0;

        // Both sizes are in pixels of the default display.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        soundManager = SoundPlayer.getInstance(this);

        backButton = findViewById(R.id.back);

        car1 = findViewById(R.id.car1);
        car2 = findViewById(R.id.car2);

        car1Shape1Image = findViewById(R.id.c1Shape1);
        car1Shape2Image = findViewById(R.id.c1Shape2);
        car1Shape3Image = findViewById(R.id.c1Shape3);

        car2Shape1Image = findViewById(R.id.c2Shape1);
        car2Shape2Image = findViewById(R.id.c2Shape2);
        car2Shape3Image = findViewById(R.id.c2Shape3);

        bottomObj1Image = findViewById(R.id.objB1);
        bottomObj2Image = findViewById(R.id.objB2);

        square1Image = findViewById(R.id.objS1);
        square2Image = findViewById(R.id.objS2);

        BtnCar1 = findViewById(R.id.fram1);
        BtnCar2 = findViewById(R.id.fram2);

        light1Image = findViewById(R.id.light1);
        light2Image = findViewById(R.id.light2);
        handImage = findViewById(R.id.handBtn);

        // The back button and both cars share this listener, and onClick tells them apart by view
        // id.
        backButton.setOnClickListener(ShapeCarActivity.this);

        // Each item holds a colour resource, an id that ends up in view tags, and the sound that
        // names the colour, as their uses in onClick and resetRound show.
        colors.add(new ColorItem(R.color.colorRed, 1, R.raw.color_red));
        colors.add(new ColorItem(R.color.colorBlue, 2, R.raw.color_blue));
        colors.add(new ColorItem(R.color.colorBrown, 3, R.raw.color_brown));
        colors.add(new ColorItem(R.color.colorGreen, 4, R.raw.color_green));
        colors.add(new ColorItem(R.color.colorOrange, 5, R.raw.color_orange));
        colors.add(new ColorItem(R.color.colorYellow, 6, R.raw.color_yellow));
        colors.add(new ColorItem(R.color.colorPurple, 7, R.raw.color_purple));
        colors.add(new ColorItem(R.color.colorPink, 8, R.raw.color_pink));
        colors.add(new ColorItem(R.color.grey, 9, R.raw.grey));

        // Entries come in groups of three, indexed by roundIndex. Each entry holds the big drawable,
        // the small drawable and the sound naming the shape.
        rounds.add(new IntTriple(R.drawable.car_window_rectangle_big, R.drawable.car_window_rectangle_small, R.raw.rectangle));
        rounds.add(new IntTriple(R.drawable.car_front_rectangle_big, R.drawable.car_front_rectangle_small, R.raw.triangle));
        rounds.add(new IntTriple(R.drawable.car_outer_wheel_big, R.drawable.car_outer_wheel_small, R.raw.circle));

        rounds.add(new IntTriple(R.drawable.car_window_rectangle_big, R.drawable.car_window_rectangle_small, R.raw.rectangle));
        rounds.add(new IntTriple(R.drawable.car_window_rectangle_big1, R.drawable.car_window_rectangle_small1, R.raw.square));
        rounds.add(new IntTriple(R.drawable.car_outer_wheel_big, R.drawable.car_outer_wheel_small, R.raw.circle));

        rounds.add(new IntTriple(R.drawable.car_window_rectangle_big1, R.drawable.car_window_rectangle_small1, R.raw.square));
        rounds.add(new IntTriple(R.drawable.car_front_rectangle_big1, R.drawable.car_front_rectangle_small1, R.raw.triangle));
        rounds.add(new IntTriple(R.drawable.car_light_sqaure_big, R.drawable.car_light_sqaure_small, R.raw.rectangle));

        rounds.add(new IntTriple(R.drawable.car_inner_wheel_big, R.drawable.car_inner_wheel_small, R.raw.circle));
        rounds.add(new IntTriple(R.drawable.car_inner_wheel_big, R.drawable.car_inner_wheel_small, R.raw.circle));
        rounds.add(new IntTriple(R.drawable.car_light_sqaure_big, R.drawable.car_light_sqaure_small, R.raw.rectangle));

        // Each frame and each car gets its own listener instance, built with the same integer
        // argument as its twin.
        BtnCar1.setOnTouchListener(new DragTouchListener2(this, 12));
        BtnCar2.setOnTouchListener(new DragTouchListener2(this, 12));

        car1.setOnDragListener(new GameDragListener2(this,7));
        car2.setOnDragListener(new GameDragListener2(this,7));

        car1.setOnClickListener(ShapeCarActivity.this);
        car2.setOnClickListener(ShapeCarActivity.this);

        // Built only after car1 and car2 are found, because the array stores the references that
        // exist at this moment.
        carLayouts = new ConstraintLayout[]{car1, car2};

        // Must run after every findViewById above, since resetRound touches those views at once
        // and a null view would throw.
        resetRound();
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(ShapeCarActivity.this, 19);
    }

    /**
     * Starts a fresh round. It hides every light, shape overlay, silhouette, piece, car and the
     * hand, re-picks the two car colours, and rewinds both indexes to 0. It then loads round 0
     * through refreshObjects and puts the first dot image back on both cars.
     */
    public final void resetRound()
    {
        progress = 0;
        light1Image.setVisibility(View.GONE);
        light2Image.setVisibility(View.GONE);

        car1Shape1Image.setVisibility(View.GONE);
        car1Shape2Image.setVisibility(View.GONE);
        car1Shape3Image.setVisibility(View.GONE);
        car2Shape1Image.setVisibility(View.GONE);
        car2Shape2Image.setVisibility(View.GONE);
        car2Shape3Image.setVisibility(View.GONE);

        bottomObj1Image.setVisibility(View.GONE);
        bottomObj2Image.setVisibility(View.GONE);

        square1Image.setVisibility(View.GONE);
        square2Image.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps each car's layout space while it is hidden, so the
        // layout does not shift when it reappears.
        car1.setVisibility(View.INVISIBLE);
        car2.setVisibility(View.INVISIBLE);
        handImage.setVisibility(View.GONE);

        // Only the first two entries after the shuffle are used: colors[0] belongs to car1 and
        // colors[1] to car2 for the whole round.
        Collections.shuffle(colors);
        // The id is boxed to an Integer tag, and onClick reads it back through toString and
        // parseInt.
        car1.setTag(colors.get(NO_VALUE).id);
        car2.setTag(colors.get(1).id);

        // Lights and first body shapes are tinted to match the car tags, so index 0 always means
        // car1.
        light1Image.setColorFilter(getResources().getColor(colors.get(0).colorRes));
        light2Image.setColorFilter(getResources().getColor(colors.get(1).colorRes));

        car1Shape1Image.setColorFilter(getResources().getColor(colors.get(0).colorRes));
        car2Shape1Image.setColorFilter(getResources().getColor(colors.get(1).colorRes));

        roundIndex = 0;
        currentCarIndex = 0;

        // Fires after 1000 ms, so refreshObjects below runs first; onBackPressed cancels it if it
        // is still pending.
        handler.postDelayed(new ActionRunnable(this, 26), 1000);
        refreshObjects();

        car1Shape3Image.setImageResource(R.drawable.car_white_dots1);
        car2Shape3Image.setImageResource(R.drawable.car_white_dots1);
    }

    /**
     * Loads one round into both sets of pieces. The two car colours are copied to a fresh list and
     * shuffled, so which square gets which colour changes each time. For example, with red id 1 at
     * position 0 and blue id 2 at position 1, a shuffle to blue then red tints square1 blue and
     * tags BtnCar1 with 2, and tints square2 red and tags BtnCar1's twin BtnCar2 with 1.
     */
    public final void refreshObjects()
    {
        ArrayList<ColorItem> colorItems = new ArrayList<>();
        colorItems.clear();
        colorItems.add(colors.get(NO_VALUE));
        colorItems.add(colors.get(1));
        Collections.shuffle(colorItems);
        square1Image.setColorFilter(getResources().getColor(colorItems.get(0).colorRes));
        square2Image.setColorFilter(getResources().getColor(colorItems.get(1).colorRes));

        IntTriple triple;
        // roundIndex must stay below rounds.size(), which is 12. Past that, triple is null and the
        // next line throws NullPointerException.
        triple = roundIndex < rounds.size() ? rounds.get(roundIndex) : null;

        // The big image goes on the black silhouettes bottomObj1Image/bottomObj2Image, and the small image on the coloured
        // draggable pieces. The third value, the spoken shape name, is not used here.
        int Shape_3 = triple.first;
        int Shapes = triple.second;

        square1Image.setImageResource(Shapes);
        square2Image.setImageResource(Shapes);

        bottomObj1Image.setImageResource(Shape_3);
        bottomObj2Image.setImageResource(Shape_3);

        // Uses the same colorItems positions as the square tints above, so each frame's tag agrees
        // with the colour of its square.
        BtnCar1.setTag(colorItems.get(0).id);
        BtnCar2.setTag(colorItems.get(1).id);

        // The silhouettes always get a black filter, whatever round is loaded.
        bottomObj1Image.setColorFilter(getResources().getColor(R.color.colorBlack));
        bottomObj2Image.setColorFilter(getResources().getColor(R.color.colorBlack));

        tapCount = 0;
        // Both frames are made visible again after the round's images are loaded.
        BtnCar1.setVisibility(View.VISIBLE);
        BtnCar2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        // Every clicked view bounces, including the back button, before the id switch runs.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        myAnim.setDuration(100);
        v.startAnimation(myAnim);
        switch (v.getId())
        {
            case R.id.back:
                // onBackPressed calls soundManager.stop, so the click sound is played after that
                // stop and is not cut off by it.
                onBackPressed();
                soundManager.play(R.raw.click);
                break;
            case R.id.car1:
            case R.id.car2:
                // Speak the colour name of the tapped car
                int MyColor = Integer.parseInt(v.getTag().toString());
                for (int x = 0; x < colors.size(); x++)
                {
                    if (MyColor == colors.get(x).id)
                    {
                        // Stopping first cuts off any colour name still playing when a car is
                        // tapped again.
                        soundManager.stop();
                        soundManager.play(colors.get(x).soundRes);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Slides the current car in from 3000 pixels to the right of its place, a fixed distance that
     * does not depend on screenWidth, over one second. setFillAfter keeps the car at its end
     * position once the animation finishes.
     */
    public static void slideCarIn(ShapeCarActivity activity)
    {
        TranslateAnimation slideAnim = new TranslateAnimation(3000.0f, 0.0f, 0.0f, 0.0f);
        slideAnim.setDuration(1000);
        slideAnim.setFillAfter(true);
        // currentCarIndex picks the car to animate: 0 is car1 and 1 is car2.
        activity.carLayouts[activity.currentCarIndex].startAnimation(slideAnim);
        slideAnim.setAnimationListener(new ShapeCarAnimationListener(activity, 0));
    }

    @Override
    public final void onBackPressed()
    {
        // progress is reset to 0 by every resetRound, so this saves the count for the current round
        // only.
        local_SharedPrefs_helper.saveProgress(noOfAge, progress, getString(R.string.sh_bus), false);
        // Marking the screen paused and clearing every pending handler callback keeps delayed
        // round steps from firing after the player leaves.
        isPaused = true;
        Handler uiHandler = handler;
        if (uiHandler != null)
            uiHandler.removeCallbacksAndMessages(null);
        soundManager.stop();
        if (GameConfig2.showAdOnExit[19])
        {
            // When the flag at index 19 is set, closing is handed to the callback passed with the
            // ad instead of happening here.
            AppUtils.showInterstitialAd(this, new ActivityCallback(this, 6));
        } else {
            finish();
            // Passing 0 gives the next screen no enter animation, while this one slides out to the
            // left.
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Called both on resume and on every window focus change, so the helper runs again
        // whenever the screen comes back or regains focus.
        ImmersiveModeHelper.hideSystemUi(this);
        isPaused = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }


}

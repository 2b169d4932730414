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

    public static final int noVal = 0;

    public int rotAge, noOfAge, visAge;
    public boolean isPaused = false;

    // Dot overlays shown step by step on a car; the trailing 0 marks the end
    public final int[] runningCars = {R.drawable.car_white_dots1, R.drawable.car_white_dots2,
            R.drawable.car_white_dots3, R.drawable.car_white_dots4,
            R.drawable.car_white_dots5, R.drawable.car_white_dots6,
            R.drawable.car_white_dots7, R.drawable.car_white_dots8,
            R.drawable.car_white_dots9, R.drawable.car_white_dots10,
            R.drawable.car_white_dots11, R.drawable.car_white_dots12,
            0};


    public View selectedView;
    public ImageView backButton, ob1, ob2, Sq1, Sq2;
    public ImageView LightU, LightD, HandBtn;
    public ImageView Carc1s1, Carc2s1, Carc1s2, Carc2s2, Carc1s3, Carc2s3;

    public FrameLayout BtnCar1, BtnCar2;

    public ConstraintLayout Car1, Car2;
    public int level, attempts, tap;
    public int ScreenHeight, screenWidth;

    public final ArrayList<IntTriple> shapes = new ArrayList<>();
    public final ArrayList<ColorItem> colors = new ArrayList<>();
    public ProgressTracker local_SharedPrefs_helper;
    public SoundPlayer soundPlayer;

    public ConstraintLayout[] AllCars;
    public int carNo = 0;

    public SettingsStore2 settingsStore = null;

    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView; the window feature cannot be requested once content has
        // been added.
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
        attempts = 0;

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(metrics);
        ScreenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        soundPlayer = SoundPlayer.getInstance(this);

        backButton = findViewById(R.id.back);

        Car1 = findViewById(R.id.car1);
        Car2 = findViewById(R.id.car2);

        Carc1s1 = findViewById(R.id.c1Shape1);
        Carc1s2 = findViewById(R.id.c1Shape2);
        Carc1s3 = findViewById(R.id.c1Shape3);

        Carc2s1 = findViewById(R.id.c2Shape1);
        Carc2s2 = findViewById(R.id.c2Shape2);
        Carc2s3 = findViewById(R.id.c2Shape3);

        ob1 = findViewById(R.id.objB1);
        ob2 = findViewById(R.id.objB2);

        Sq1 = findViewById(R.id.objS1);
        Sq2 = findViewById(R.id.objS2);

        BtnCar1 = findViewById(R.id.fram1);
        BtnCar2 = findViewById(R.id.fram2);

        LightU = findViewById(R.id.light1);
        LightD = findViewById(R.id.light2);
        HandBtn = findViewById(R.id.handBtn);

        backButton.setOnClickListener(ShapeCarActivity.this);

        colors.add(new ColorItem(R.color.colorRed, 1, R.raw.color_red));
        colors.add(new ColorItem(R.color.colorBlue, 2, R.raw.color_blue));
        colors.add(new ColorItem(R.color.colorBrown, 3, R.raw.color_brown));
        colors.add(new ColorItem(R.color.colorGreen, 4, R.raw.color_green));
        colors.add(new ColorItem(R.color.colorOrange, 5, R.raw.color_orange));
        colors.add(new ColorItem(R.color.colorYellow, 6, R.raw.color_yellow));
        colors.add(new ColorItem(R.color.colorPurple, 7, R.raw.color_purple));
        colors.add(new ColorItem(R.color.colorPink, 8, R.raw.color_pink));
        colors.add(new ColorItem(R.color.grey, 9, R.raw.grey));

        // Entries come in groups of three, indexed by visAge. Each entry holds the big drawable,
        // the small drawable and the sound naming the shape.
        shapes.add(new IntTriple(R.drawable.car_window_rectangle_big, R.drawable.car_window_rectangle_small, R.raw.rectangle));
        shapes.add(new IntTriple(R.drawable.car_front_rectangle_big, R.drawable.car_front_rectangle_small, R.raw.triangle));
        shapes.add(new IntTriple(R.drawable.car_outer_wheel_big, R.drawable.car_outer_wheel_small, R.raw.circle));

        shapes.add(new IntTriple(R.drawable.car_window_rectangle_big, R.drawable.car_window_rectangle_small, R.raw.rectangle));
        shapes.add(new IntTriple(R.drawable.car_window_rectangle_big1, R.drawable.car_window_rectangle_small1, R.raw.square));
        shapes.add(new IntTriple(R.drawable.car_outer_wheel_big, R.drawable.car_outer_wheel_small, R.raw.circle));

        shapes.add(new IntTriple(R.drawable.car_window_rectangle_big1, R.drawable.car_window_rectangle_small1, R.raw.square));
        shapes.add(new IntTriple(R.drawable.car_front_rectangle_big1, R.drawable.car_front_rectangle_small1, R.raw.triangle));
        shapes.add(new IntTriple(R.drawable.car_light_sqaure_big, R.drawable.car_light_sqaure_small, R.raw.rectangle));

        shapes.add(new IntTriple(R.drawable.car_inner_wheel_big, R.drawable.car_inner_wheel_small, R.raw.circle));
        shapes.add(new IntTriple(R.drawable.car_inner_wheel_big, R.drawable.car_inner_wheel_small, R.raw.circle));
        shapes.add(new IntTriple(R.drawable.car_light_sqaure_big, R.drawable.car_light_sqaure_small, R.raw.rectangle));

        BtnCar1.setOnTouchListener(new DragTouchListener2(this, 12));
        BtnCar2.setOnTouchListener(new DragTouchListener2(this, 12));

        Car1.setOnDragListener(new GameDragListener2(this,7));
        Car2.setOnDragListener(new GameDragListener2(this,7));

        Car1.setOnClickListener(ShapeCarActivity.this);
        Car2.setOnClickListener(ShapeCarActivity.this);

        AllCars = new ConstraintLayout[]{Car1, Car2};

        resetRound();
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(ShapeCarActivity.this, 19);
    }

    public final void resetRound()
    {
        rotAge = 0;
        LightU.setVisibility(View.GONE);
        LightD.setVisibility(View.GONE);

        Carc1s1.setVisibility(View.GONE);
        Carc1s2.setVisibility(View.GONE);
        Carc1s3.setVisibility(View.GONE);
        Carc2s1.setVisibility(View.GONE);
        Carc2s2.setVisibility(View.GONE);
        Carc2s3.setVisibility(View.GONE);

        ob1.setVisibility(View.GONE);
        ob2.setVisibility(View.GONE);

        Sq1.setVisibility(View.GONE);
        Sq2.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps each car's layout space, so the slide-in has a laid-out
        // position to end at.
        Car1.setVisibility(View.INVISIBLE);
        Car2.setVisibility(View.INVISIBLE);
        HandBtn.setVisibility(View.GONE);

        // Only the first two entries after the shuffle are used: colors[0] belongs to Car1 and
        // colors[1] to Car2 for the whole round.
        Collections.shuffle(colors);
        // The tag holds the colour id, which onClick reads back through toString and parseInt.
        Car1.setTag(colors.get(noVal).id);
        Car2.setTag(colors.get(1).id);

        // Lights and first body shapes are tinted to match the car tags, so index 0 always means
        // Car1.
        LightU.setColorFilter(getResources().getColor(colors.get(0).colorRes));
        LightD.setColorFilter(getResources().getColor(colors.get(1).colorRes));

        Carc1s1.setColorFilter(getResources().getColor(colors.get(0).colorRes));
        Carc2s1.setColorFilter(getResources().getColor(colors.get(1).colorRes));

        visAge = 0;
        carNo = 0;

        // Posted on the activity handler, so onBackPressed's removeCallbacksAndMessages cancels it
        // if the child leaves within the second.
        handler.postDelayed(new ActionRunnable(this, 26), 1000);
        refreshObjects();

        // Restart the dot overlay at its first frame on both cars.
        Carc1s3.setImageResource(R.drawable.car_white_dots1);
        Carc2s3.setImageResource(R.drawable.car_white_dots1);
    }

    public final void refreshObjects()
    {
        ArrayList<ColorItem> colorItems = new ArrayList<>();
        colorItems.clear();
        // Both draggable pieces use this round's two car colours, shuffled so the matching piece
        // is not always in the same slot.
        colorItems.add(colors.get(noVal));
        colorItems.add(colors.get(1));
        Collections.shuffle(colorItems);
        Sq1.setColorFilter(getResources().getColor(colorItems.get(0).colorRes));
        Sq2.setColorFilter(getResources().getColor(colorItems.get(1).colorRes));

        IntTriple triple;
        // visAge must stay below shapes.size(), which is 12. Past that, triple is null and the
        // next line throws NullPointerException.
        triple = visAge < shapes.size() ? shapes.get(visAge) : null;

        // The big image goes on the black silhouettes ob1/ob2, and the small image on the coloured
        // draggable pieces. The third value, the spoken shape name, is not used here.
        int Shape_3 = triple.first;
        int Shapes = triple.second;

        Sq1.setImageResource(Shapes);
        Sq2.setImageResource(Shapes);

        ob1.setImageResource(Shape_3);
        ob2.setImageResource(Shape_3);

        // Each frame carries the id of its piece's colour, using the same id scheme as the car
        // tags.
        BtnCar1.setTag(colorItems.get(0).id);
        BtnCar2.setTag(colorItems.get(1).id);

        // The targets are shown as black outlines, whatever the shape drawable's own colours.
        ob1.setColorFilter(getResources().getColor(R.color.colorBlack));
        ob2.setColorFilter(getResources().getColor(R.color.colorBlack));

        tap = 0;
        BtnCar1.setVisibility(View.VISIBLE);
        BtnCar2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        // The bounce is shortened to 100 ms so the tap feedback does not delay the action.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        myAnim.setDuration(100);
        v.startAnimation(myAnim);
        switch (v.getId())
        {
            case R.id.back:
                // The on-screen back button goes through the same path as the system back key, so
                // progress is saved either way.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;
            case R.id.car1:
            case R.id.car2:
                // Speak the colour name of the tapped car
                int MyColor = Integer.parseInt(v.getTag().toString());
                for (int x = 0; x < colors.size(); x++)
                {
                    if (MyColor == colors.get(x).id)
                    {
                        // Stop first so a new colour name never overlaps one still playing.
                        soundPlayer.stop();
                        soundPlayer.play(colors.get(x).soundRes);
                        break;
                    }
                }
                break;
        }
    }

    public static void slideCarIn(ShapeCarActivity activity)
    {
        // The car starts 3000 px to the right of its laid-out position and slides in over one
        // second. fillAfter keeps it where it stops.
        TranslateAnimation slideAnim = new TranslateAnimation(3000.0f, 0.0f, 0.0f, 0.0f);
        slideAnim.setDuration(1000);
        slideAnim.setFillAfter(true);
        // carNo picks the car to animate: 0 is Car1 and 1 is Car2.
        activity.AllCars[activity.carNo].startAnimation(slideAnim);
        slideAnim.setAnimationListener(new ShapeCarAnimationListener(activity, 0));
    }

    @Override
    public final void onBackPressed()
    {
        // rotAge is reset to 0 by every resetRound, so this saves the count for the current round
        // only.
        local_SharedPrefs_helper.saveProgress(noOfAge, rotAge, getString(R.string.sh_bus), false);
        isPaused = true;
        // This clears every pending post, including delayed ActionRunnables, so no round step runs
        // after the exit starts.
        Handler uiHandler = handler;
        if (uiHandler != null)
            uiHandler.removeCallbacksAndMessages(null);
        soundPlayer.stop();
        if (GameConfig2.showAdOnExit[19])
        {
            // With the ad shown, the finish is left to the callback rather than done here.
            AppUtils.showInterstitialAd(this, new ActivityCallback(this, 6));
        } else {
            finish();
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
        // The system bars can reappear while the activity is away, so immersive mode is applied
        // again on each resume and on each focus change.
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

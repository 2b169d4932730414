/*
 * Runs a shape-matching game in landscape full screen, where each correct drop moves a duck one
 * step along a row of positions. onCreate builds one list of Triplets per shape family, starts the
 * wave animations and the intro sound, and calls setupRound. setupRound picks three shapes from
 * different families, fills selectedShapes, marks one randomly placed slot as the target and sets
 * targetValue. moveDuck advances duckStep through six steps and posts the next action as a
 * DuckGoRunnable on mainHandler. Back navigation and onDestroy clear every pending post on
 * mainHandler, so delayed steps do not run after leaving.
 */
package com.daltelio.game_learning_kids.shapes;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.ViewAnimationListener;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.Triplet;
import com.daltelio.game_learning_kids.ActivityActions;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.WordPopRunnable;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.DuckGoRunnable;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.ShapePair;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implementing View.OnClickListener lets the back button pass this activity itself as its click
 * listener.
 */
public class DuckGoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Created in onCreate; onBackPressed uses it to save score and attempts before leaving.
     */
    public ProgressTracker exitDialogHelper=null;
    public RelativeLayout balloonContainer;
    public ImageView back, waveImageFront, waveImageBack;

    /**
     * Each Triplet holds a shape drawable, the name soundPlayer for that shape, and its slot background
     * drawable. selectedShapes holds the three shapes of the current round.
     */
    public ArrayList<Triplet> circleShapes, ovalShapes, squareShapes, rectangleShapes, triangleShapes, hexagonShapes, selectedShapes;
    /**
     * leftDuckView moves in step 1 and rightDuckView slides in at step 6; the five duckPos views
     * are the positions in between, moved in steps 2 to 5.
     */
    public ImageView leftDuckView, rightDuckView, ducklingView;
    public ImageView duckPos1View, duckPos2View, duckPos3View, duckPos4View, duckPos5View;
    /**
     * Each shapeN view belongs with shapeNBackground; moveDuck maps a background's id back to its
     * shape. dragShapeView is the piece the child drags.
     */
    public ImageView shape1Background, shape2Background, shape3Background, shape1, shape2, shape3, dragShapeView;
    /**
     * duckStep counts the duck steps taken, from 1 to 6. Only attempts has an explicit initializer,
     * but score is also 0 because int fields default to 0.
     */
    public int widthPixels, score, attempts = 0, duckStep;
    public static final int ZERO = 0;
    public BalloonView effectView;
    public SoundPlayer soundPlayer;
    public int targetValue;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity. Every
     * delayed round and duck step is posted here, so a single removeCallbacksAndMessages(null)
     * cancels all of them together.
     */
    public final Handler mainHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_duck_go);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The ad is loaded now so that onBackPressed can later show it through
        // AppUtils.showInterstitialAd.
        AppUtils.loadInterstitial(this);

        exitDialogHelper = new ProgressTracker(this);
        ScreenHelper.init(this);

        // Initialize SoundPlayer
        soundPlayer = SoundPlayer.create(this);

        // Initialize Views
        balloonContainer = findViewById(R.id.balloonContainer);

        back = findViewById(R.id.back);
        waveImageFront = findViewById(R.id.front_wave);
        waveImageBack = findViewById(R.id.back_wave);
        // back is the only view given this listener, so onClick only ever has to handle it.
        back.setOnClickListener(this);

        leftDuckView = findViewById(R.id.iv_left_duck);
        rightDuckView = findViewById(R.id.iv_right_duck);
        ducklingView = findViewById(R.id.iv_duckling);

        duckPos1View = findViewById(R.id.duck_pos_1);
        duckPos2View = findViewById(R.id.duck_pos_2);
        duckPos3View = findViewById(R.id.duck_pos_3);
        duckPos4View = findViewById(R.id.duck_pos_4);
        duckPos5View = findViewById(R.id.duck_pos_5);

        shape1Background = findViewById(R.id.shape_1_bg);
        shape2Background = findViewById(R.id.shape_2_bg);
        shape3Background = findViewById(R.id.shape_3_bg);
        shape1 = findViewById(R.id.shape_1);
        shape2 = findViewById(R.id.shape_2);
        shape3 = findViewById(R.id.shape_3);
        dragShapeView = findViewById(R.id.drag_shape);

        // Initialize shape lists
        circleShapes = new ArrayList<>();
        // Each family holds variants that share one name sound and one slot background and differ
        // only in the shape drawable. Circle, oval, rectangle, square and triangle have ten
        // variants each, and hexagon has five. setupRound reads index 0 of every list, so no list
        // may be empty.
        AnimationHelper2.addShapes(R.drawable.d_circle1,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle2,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle3,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle4,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle5,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle6,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle7,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle8,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        AnimationHelper2.addShapes(R.drawable.d_circle9,R.raw.circle,R.drawable.cicrle_bg,circleShapes );
        circleShapes.add(new Triplet(R.drawable.d_circle10,R.raw.circle,R.drawable.cicrle_bg));


        hexagonShapes = new ArrayList<>();
        AnimationHelper2.addShapes(R.drawable.d_hexagon1,R.raw.hexagon,R.drawable.hexagon_bg,hexagonShapes );
        AnimationHelper2.addShapes(R.drawable.d_hexagon2,R.raw.hexagon,R.drawable.hexagon_bg,hexagonShapes );
        AnimationHelper2.addShapes(R.drawable.d_hexagon3,R.raw.hexagon,R.drawable.hexagon_bg,hexagonShapes );
        AnimationHelper2.addShapes(R.drawable.d_hexagon4,R.raw.hexagon,R.drawable.hexagon_bg,hexagonShapes );
        hexagonShapes.add(new Triplet(R.drawable.d_hexagon5,R.raw.hexagon,R.drawable.hexagon_bg));

        ovalShapes = new ArrayList<>();
        AnimationHelper2.addShapes(R.drawable.d_oval1,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval2,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval3,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval4,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval5,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval6,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval7,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval8,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        AnimationHelper2.addShapes(R.drawable.d_oval9,R.raw.oval,R.drawable.oval_bg,ovalShapes );
        ovalShapes.add(new Triplet(R.drawable.d_oval10,R.raw.oval,R.drawable.oval_bg));


        rectangleShapes = new ArrayList<>();
        AnimationHelper2.addShapes(R.drawable.d_rectangle1,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle2,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle3,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle4,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle5,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle6,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle7,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle8,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_rectangle9,R.raw.rectangle,R.drawable.rectangle_bg,rectangleShapes );
        rectangleShapes.add(new Triplet(R.drawable.d_rectangle10,R.raw.rectangle,R.drawable.rectangle_bg));


        squareShapes = new ArrayList<>();
        AnimationHelper2.addShapes(R.drawable.d_sqaure1,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure2,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure3,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure4,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure5,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure6,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure7,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure8,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        AnimationHelper2.addShapes(R.drawable.d_sqaure9,R.raw.square,R.drawable.sqaure_bg,squareShapes );
        squareShapes.add(new Triplet(R.drawable.d_sqaure10,R.raw.square,R.drawable.sqaure_bg));

        triangleShapes = new ArrayList<>();
        AnimationHelper2.addShapes(R.drawable.d_tringle1,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle2,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle3,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle4,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle5,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle6,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle7,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle8,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        AnimationHelper2.addShapes(R.drawable.d_tringle9,R.raw.triangle,R.drawable.tringle_bg,triangleShapes );
        triangleShapes.add(new Triplet(R.drawable.d_tringle10,R.raw.triangle,R.drawable.tringle_bg));

        // Left empty here and filled by setupRound, which clears it first on each call.
        selectedShapes = new ArrayList<>();
        // All five duck positions start hidden. Only leftDuckView and rightDuckView are visible at the
        // start.
        duckPos1View.setVisibility(View.INVISIBLE);
        duckPos2View.setVisibility(View.INVISIBLE);
        duckPos3View.setVisibility(View.INVISIBLE);
        duckPos4View.setVisibility(View.INVISIBLE);
        duckPos5View.setVisibility(View.INVISIBLE);

        // Starting at 0 means the pre-increment in moveDuck makes the first correct drop run case
        // 1.
        duckStep = 0;
        // Set screen width
        DisplayMetrics metrics = new DisplayMetrics();
        // widthPixels is read once here. moveDuck uses it to size every duck step as widthPixels /
        // 8.5, so a 1700 px wide screen gives a step of 200 px.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;
        // Both birds start sad. Each step in moveDuck swaps the duckling to duckling_happy and
        // casts its drawable to AnimationDrawable, so that resource must be an animation list, or
        // the cast throws ClassCastException.
        leftDuckView.setImageResource(R.drawable.duck_sad);
        ducklingView.setImageResource(R.drawable.duckling_sad);

        // Start animations
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.duck_wave_anim);;
        // Both waves use the same animation resource with different durations, 1300 ms and 3000
        // ms, so the front and back waves drift out of step.
        animation.setDuration(1300);

        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.duck_wave_anim);;
        animation2.setDuration(3000);

        waveImageFront.startAnimation(animation);
        waveImageBack.startAnimation(animation2);

        soundPlayer.play(R.raw.duck_anim);

        // setupRound only posts delayed work, the earliest after 1000 ms. That work runs after
        // onCreate returns, so effectView below is already attached when it runs.
        setupRound();

        // Initialize BalloonView
          effectView = new BalloonView(getApplicationContext());
          RandomUtil.matchParent(-1,-1,effectView);
          // effectView is added as a child of balloonContainer, so it is drawn inside that
          // container over the game.
          balloonContainer.addView(effectView);

         effectView.listener = new ActivityActions(this,6);

       new DiskCacheEditor(this);

    }

    /**
     * Builds one round: three shapes, one per family, placed in the three slots in random order.
     * The target is always selectedShapes.get(0), and it goes to whichever slot lands first after
     * the shuffle. Each call clears the slot images, visibility and tags before setting them
     * again. It touches views, so it must run on the main thread.
     */
    public final void setupRound() {
        // Shuffle shape lists
        Collections.shuffle(circleShapes);
        Collections.shuffle(hexagonShapes);
        Collections.shuffle(ovalShapes);
        Collections.shuffle(rectangleShapes);
        Collections.shuffle(squareShapes);
        Collections.shuffle(triangleShapes);

        // Select a random shape of each type
        ArrayList<Triplet> allShapes = new ArrayList<>();
        allShapes.add(circleShapes.get(0));
        allShapes.add(hexagonShapes.get(0));
        allShapes.add(ovalShapes.get(0));
        allShapes.add(rectangleShapes.get(0));
        allShapes.add(squareShapes.get(0));
        allShapes.add(triangleShapes.get(0));

        // Six picks come from six different families, so taking the first three after this shuffle
        // gives three distinct families. Only one slot then matches the target's family.
        Collections.shuffle(allShapes);

        // Clear current selected shapes
        selectedShapes.clear();

        // Add three random shapes to selected shapes
        for (int i = 0; i < 3; i++) {
            Triplet shape = allShapes.get(i);
            selectedShapes.add(shape);
        }

        // Reset backgrounds and hide shapes
        shape1Background.setImageResource(0);
        shape2Background.setImageResource(0);
        shape3Background.setImageResource(0);
        shape1.setImageResource(0);
        shape2.setImageResource(0);
        shape3.setImageResource(0);
        // Pair each background with its shape
        ArrayList<ShapePair> shapePairs = new ArrayList<>();
        shapePairs.add(new ShapePair(shape1Background, shape1));
        shapePairs.add(new ShapePair(shape2Background, shape2));
        shapePairs.add(new ShapePair(shape3Background, shape3));

// Shuffle the shape pairs
        Collections.shuffle(shapePairs);

        ShapePair shapePair1 = shapePairs.get(0);
        ShapePair shapePair2 = shapePairs.get(1);
        ShapePair shapePair3 = shapePairs.get(2);

        // Hide all shape backgrounds
        shapePair1.background.setVisibility(View.INVISIBLE);
        shapePair2.background.setVisibility(View.INVISIBLE);
        shapePair3.background.setVisibility(View.INVISIBLE);

        // Hide drag shape view
        dragShapeView.setVisibility(View.INVISIBLE);

        // Delay showing shape backgrounds using Handler
        mainHandler.postDelayed(new WordPopRunnable(this,shapePairs,0), 1000);
        mainHandler.postDelayed(new WordPopRunnable(this,shapePairs,1), 1500);
        mainHandler.postDelayed(new WordPopRunnable(this,shapePairs,2), 2000);

        // Set images for shapes and hide them
        shapePair1.view.setImageResource(selectedShapes.get(0).first);
        shapePair1.view.setVisibility(View.INVISIBLE);

        shapePair2.view.setImageResource(selectedShapes.get(1).first);
        shapePair2.view.setVisibility(View.INVISIBLE);

        shapePair3.view.setImageResource(selectedShapes.get(2).first);
        shapePair3.view.setVisibility(View.INVISIBLE);

        // Set tags and drag listener for the shape backgrounds
        shapePair2.background.setTag("0");
        shapePair3.background.setTag("0");
        shapePair1.background.setTag("1");
        shapePair1.background.setOnDragListener(new GameDragListener2(this,6));

        // Set image for the drag shape and add touch listener
        dragShapeView.setImageResource(selectedShapes.get(0).first);
        dragShapeView.setTag("1");
        dragShapeView.setOnTouchListener(new DragTouchListener2(this));

        // Set target value for the drag shape
        targetValue = 0;
        // The second Triplet value is the shape's name sound (an R.raw id), so targetValue
        // identifies the round's target by its sound.
        targetValue = selectedShapes.get(0).second;
    }


    /**
     * Advances the duck by one step for a correct drop. duckStep is incremented before the switch,
     * so the first call runs case 1. A call after step 6 matches no case but still plays the soundPlayer
     * and reveals the shape.
     */
    public static void moveDuck(DuckGoActivity activity, ImageView imageView) {
        // cases 2 to 5 assign this shared variable; cases 1 and 6 use their own local animations.
        Animation translateAnimation;

        // The pre-increment stores the new step before the switch. The duckStep == 6 test after
        // the switch therefore sees the step just taken.
        switch (++activity.duckStep) {
            case 1:
                ImageView leftDuckView = activity.leftDuckView;
                // Case 1 example with widthPixels 1700: x = round(1700 / 8.5) = 200 and y =
                // round(200 / 2) = 100. The left duck moves 200 px right and 100 px down over 1000
                // ms. Math.round on a double gives a long, which is cast to float.
                double screenWidth = activity.widthPixels;
                double screenHeight = screenWidth / 8.5;
                float x = (float) Math.round(screenHeight);
                double screenWidth2 = activity.widthPixels;
                double screenHeight2 = screenWidth2 / 8.5;
                float y = (float) Math.round(screenHeight2 / 2.0d);
                Animation translateAnimation2 = new TranslateAnimation(0.0f, x, 0.0f, y);
                translateAnimation2.setDuration(1000L);
                leftDuckView.startAnimation(translateAnimation2);
                activity.ducklingView.setImageResource(R.drawable.duckling_happy);
                // The cast requires duckling_happy to be an AnimationDrawable. The drawable is
                // passed to the listener rather than started here.
                AnimationDrawable drawableAnimation = (AnimationDrawable) activity.ducklingView.getDrawable();
                // Setting the listener right after startAnimation still delivers its callbacks,
                // because a view animation only begins on the next frame drawn.
                translateAnimation2.setAnimationListener(new AnimationEndStartListener(activity,leftDuckView,drawableAnimation, 11));

                break;

            // Cases 2 to 5 share one pattern. The current position view slides one step to the
            // right, with no vertical move, and the listener is given both the view it came from
            // and the next position view.
            case 2:
                View fromPos1 = activity.duckPos1View;
                View toPos2 = activity.duckPos2View;

                double screenWidth3 = activity.widthPixels;
                double screenHeight3 = screenWidth3 / 8.5;
                float x2 = (float) Math.round(screenHeight3);

                translateAnimation = new TranslateAnimation(0f, x2, 0f, 0f);
                translateAnimation.setDuration(1000);
                fromPos1.startAnimation(translateAnimation);
                activity.ducklingView.setImageResource(R.drawable.duckling_happy);
               AnimationDrawable animationDrawable2 = (AnimationDrawable) activity.ducklingView.getDrawable();
                translateAnimation.setAnimationListener(new ViewAnimationListener(activity,fromPos1,toPos2, animationDrawable2, 7)
                );
                break;

            case 3:
                View fromPos2 = activity.duckPos2View;
                View toPos3 = activity.duckPos3View;

                double screenWidth6 = activity.widthPixels;
                double screenHeight6 = screenWidth6 / 8.5;
                float x6 = (float) Math.round(screenHeight6);

                translateAnimation = new TranslateAnimation(0f, x6, 0f, 0f);
                translateAnimation.setDuration(1000);
                fromPos2.startAnimation(translateAnimation);
                activity.ducklingView.setImageResource(R.drawable.duckling_happy);
                AnimationDrawable animationDrawable1 = (AnimationDrawable) activity.ducklingView.getDrawable();
                 translateAnimation.setAnimationListener(new ViewAnimationListener(activity,fromPos2,toPos3, animationDrawable1, 7)
                 );
                break;

            case 4:
                View fromPos3 = activity.duckPos3View;
                View toPos4 = activity.duckPos4View;

                double screenWidth4 = activity.widthPixels;
                double screenHeight4 = screenWidth4 / 8.5;
                float x4 = (float) Math.round(screenHeight4);

                translateAnimation = new TranslateAnimation(0f, x4, 0f, 0f);
                translateAnimation.setDuration(1000);
                fromPos3.startAnimation(translateAnimation);
                activity.ducklingView.setImageResource(R.drawable.duckling_happy);
                AnimationDrawable animationDrawable3 = (AnimationDrawable) activity.ducklingView.getDrawable();
                 translateAnimation.setAnimationListener(new ViewAnimationListener(activity,fromPos3,toPos4, animationDrawable3, 7)
                 );
                break;

            case 5:
                View fromPos4 = activity.duckPos4View;
                View toPos5 = activity.duckPos5View;

                double screenWidth5 = activity.widthPixels;
                double screenHeight5 = screenWidth5 / 8.5;
                float x5 = (float) Math.round(screenHeight5);

                translateAnimation = new TranslateAnimation(0f, x5, 0f, 0f);
                translateAnimation.setDuration(1000);
                fromPos4.startAnimation(translateAnimation);
                activity.ducklingView.setImageResource(R.drawable.duckling_happy);
                AnimationDrawable animationDrawable5 = (AnimationDrawable) activity.ducklingView.getDrawable();
                 translateAnimation.setAnimationListener(new ViewAnimationListener(activity,fromPos4,toPos5, animationDrawable5, 7)
                 );
                break;

            // Case 6 slides rightDuckView in to its layout place from one step left and half a
            // step down. With widthPixels 1700 it starts at (-200, 100) and ends at (0, 0). The
            // duckling image is not changed in this step.
            case 6:
                ImageView lastPos = activity.duckPos5View;
                final View newDuckView = activity.rightDuckView;

                double screenWidth7 = activity.widthPixels;
                double screenHeight7 = screenWidth7 / 8.5;
                // Negating the long from Math.round and assigning it to a float needs no cast,
                // because long widens to float.
                float x7 = -Math.round(screenHeight7);

                double screenWidth8 = activity.widthPixels;
                double screenHeight8 = screenWidth8 / 8.5;
                float y8 = (float) Math.round(screenHeight8 / 2.0d);
                Animation translateAnimation3 = new TranslateAnimation(x7, 0f, y8, 0f);
                translateAnimation3.setDuration(1000);
                newDuckView.startAnimation(translateAnimation3);
                translateAnimation3.setAnimationListener(new AnimationEndStartListener(activity,newDuckView,lastPos, 12));
                break;
        }

        // Plays on every call, including calls after step 6, where the switch matches no case.
        activity.soundPlayer.play(R.raw.drag_right);

        // Any id other than shape_1_bg or shape_2_bg falls through to shape3. The passed view must
        // therefore be one of the three slot backgrounds for the correct shape to appear.
        if (imageView.getId() == R.id.shape_1_bg) {
            imageView = activity.shape1;
        } else if (imageView.getId() == R.id.shape_2_bg) {
            imageView = activity.shape2;
        } else {
            imageView = activity.shape3;
        }

        imageView.setVisibility(View.VISIBLE);
        // After the sixth step the next action waits 5000 ms; earlier steps wait 1500 ms. Both
        // posts go through activity.mainHandler, so removing its callbacks cancels them.
        if (activity.duckStep == 6) {
            activity.mainHandler.postDelayed(new DuckGoRunnable(activity,0),5000);
        } else {
            // The extra sound plays only before the final step. The sixth step instead waits 5000
            // ms without it.
            activity.soundPlayer.play(R.raw.fishappear);
            activity.mainHandler.postDelayed(new DuckGoRunnable(activity,1), 1500);
        }
    }


    @Override
    public final void onResume() {
        // Immersive mode is applied both on resume and on every window focus change.
        ImmersiveModeHelper.applyImmersive(this);
        super.onResume();
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void onBackPressed() {
        // Progress is saved first, while score and attempts still hold this session's values, and
        // before sounds and pending posts are cleared.
        exitDialogHelper.saveProgress(score,attempts,getString(R.string.sh_matching),false);
        soundPlayer.stopAll();

        if (mainHandler != null) {
            // With a null token, every pending runnable and message on mainHandler is removed,
            // including round reveals and duck steps, so none run after leaving.
            mainHandler.removeCallbacksAndMessages(null);
        }
        // super.onBackPressed is not called, so the system's default back handling does not run
        // here. What happens next is handed to ActivityCallback, which runs after the ad logic.
        AppUtils.showInterstitialAd(this, new ActivityCallback(this, 5));
    }


    @Override
    public final void onDestroy() {
        // Pending posts are cleared before super.onDestroy, so no delayed runnable can reach this
        // activity's views after it is torn down.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        soundPlayer.stopAll();
    }

    @Override
    public final void onPause() {
        // Every sound stops when the screen loses the foreground. onResume starts nothing again,
        // so the intro sound plays only from onCreate.
        soundPlayer.stopAll();
        super.onPause();
    }


    @Override
    public void onClick(View view) {
        // Every clicked view gets a 100 ms bounce, although only back is handled below.
        Animation clickAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        clickAnimation.setDuration(100);
        view.startAnimation(clickAnimation);

        if (view.getId() == R.id.back) {
            onBackPressed();
            // The click sound plays after onBackPressed has called stopAll, so stopAll does not
            // cut it off.
            soundPlayer.play(R.raw.click);
        }
    }

}

/*
 * Runs a fishing game in which the player drags a shape to one of three coloured fish, and taps a
 * fish to hear its colour name. onCreate binds the views and fills two tables: colorItems holds
 * colour, id and sound, and shapeItems holds big image, small image and sound. It then calls
 * resetFishScene to start a round. resetFishScene tints the hooks, tags the fish and posts a
 * delayed GameTaskRunnable. shuffleFishRound later gives the three draggable frames the same three
 * colours in a new order, so each frame's tag matches exactly one fish's tag. State shared through
 * public fields (currentStep, currentShapeIndex, wrongCount, paused) lets the static helpers and
 * the listener objects drive the rounds.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColorItem;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.FishAnimationListener;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.GameTaskRunnable;
import com.daltelio.game_learning_kids.HookAnimationListener;
import com.daltelio.game_learning_kids.IntTriple;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles clicks for the back button and for the three fish layouts, which are registered in
 * onCreate.
 */
public class ShapeFishActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Set to 0 in the static block. It resets counters and is also passed to setVisibility, where
     * 0 equals View.VISIBLE.
     */
    public static final int zeroConstant;
    // ── Button ───────────────────────────────────────────────────────────────
    public Button handButton;
    // ── LinearLayout ─────────────────────────────────────────────────────────
    public LinearLayout hookLayout1;
    /**
     * The hook layouts are reset and made visible each round, and slideOutHook animates them off
     * the top of the screen.
     */
    public LinearLayout hookLayout2;
    public LinearLayout hookLayout3;
    // ── ConstraintLayout array ───────────────────────────────────────────────
    public ConstraintLayout[] fishLayouts;
    // ── FrameLayout ──────────────────────────────────────────────────────────
    public FrameLayout frame1, frame2, frame3;
    /**
     * Raw pixel size of the default display, read once in onCreate.
     */
    public int screenWidth, screenHeight;
    // ── int ──────────────────────────────────────────────────────────────────
    public int wrongCount;
    /**
     * Index into fishLayouts for slideInFish, so it must stay within 0..2 when that method runs.
     * resetFishScene sets it back to 0.
     */
    public int currentStep = 0;
    // ── ConstraintLayout ─────────────────────────────────────────────────────
    public ConstraintLayout fishLayout1;
    /**
     * The fish layouts receive drops and taps. Their tags hold the colour id that resetFishScene
     * assigned.
     */
    public ConstraintLayout fishLayout2;
    public ConstraintLayout fishLayout3;
    // ── View ─────────────────────────────────────────────────────────────────
    public View selectedView;
    // ── Dialog ───────────────────────────────────────────────────────────────
    public ScriptFunction resultDialog;
    // ── SoundPlayer ──────────────────────────────────────────────────────────
    public SoundPlayer soundPlayer;
    // ── ImageView ────────────────────────────────────────────────────────────
    public ImageView hookImage1, hookImage2, hookImage3;
    public ImageView ropeImage1, ropeImage2, ropeImage3;
    // ── int ──────────────────────────────────────────────────────────────────
    public int sessionScore = 0;
    /**
     * fishScore is zeroed once in onCreate. elapsedTime is zeroed at each round start and reported
     * by onBackPressed.
     */
    public int fishScore, elapsedTime;
    // ── int array ────────────────────────────────────────────────────────────
    public final int[] imgBlanks = {
            R.drawable.fsh_blank_dots1, R.drawable.fsh_blank_dots2, R.drawable.fsh_blank_dots3,
            R.drawable.fsh_blank_dots4, R.drawable.fsh_blank_dots5, R.drawable.fsh_blank_dots6,
            zeroConstant   // imgBlanks[6]: 0 = no image
    };
    // ── SharedPref ───────────────────────────────────────────────────────────
    public ItemMapper subscriptionHelper = null;
    // ── boolean ──────────────────────────────────────────────────────────────
    public boolean paused = false;
    // ── Handler ──────────────────────────────────────────────────────────────
    public final Handler handler = new Handler();
    // ── int ──────────────────────────────────────────────────────────────────
    public int round;
    /**
     * Position in shapeItems. Once it reaches shapeItems.size() (6), getCurrentShapeItem returns
     * null and shuffleFishRound leaves the shape images and frame tags unchanged.
     */
    public int currentShapeIndex;
    /**
     * Zeroed with round and fishScore when the activity is created.
     */
    public int attempts;
    // ── ImageView ────────────────────────────────────────────────────────────
    public ImageView backButton;
    /**
     * Big shapes are tinted black in shuffleFishRound, while the small shapes get the fish
     * colours.
     */
    public ImageView objectB1, objectB2, objectB3; // big shape images
    public ImageView objectS1, objectS2, objectS3; // small shape images
    public ImageView blankDots1, blankDots2, blankDots3;
    /**
     * resetFishScene tints markC1 and markD1, together with blankDots1, with the second, third and
     * first hook colours.
     */
    public ImageView markC1, c2Image, markC3;
    public ImageView markD1, markD2, markD3;
    // ── Game data ────────────────────────────────────────────────────────────
    public final ArrayList<ColorItem> colorItems = new ArrayList<>();  // all available color/sound data
    /**
     * Each triple is read as first = big image and second = small image by shuffleFishRound.
     */
    public final ArrayList<IntTriple> shapeItems = new ArrayList<>();

    static {
        // Runs once when the class loads, so the instance initializer for imgBlanks already sees
        // 0.
        zeroConstant = 0;
    }

    /**
     * Slides the fish chosen by currentStep in from 2500 px to the right. The
     * FishAnimationListener takes over when the animation ends or changes state.
     */
    public static void slideInFish(ShapeFishActivity shapeFishActivity) {
        // ── Slide fish layout in from right ───────────────────────────────────
        TranslateAnimation translateAnimation =
                new TranslateAnimation(2500.0f, 0.0f, 0.0f, 0.0f);
        // One second of travel, then the view keeps its final position because fillAfter is true.
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        // Throws if currentStep is outside 0..2, since fishLayouts holds exactly three layouts.
        shapeFishActivity.fishLayouts[shapeFishActivity.currentStep].startAnimation(translateAnimation);
        // Setting the listener after startAnimation still works, because the animation only begins
        // on the next drawing pass.
        translateAnimation.setAnimationListener(
                new FishAnimationListener(shapeFishActivity, zeroConstant)
        );
    }

    /**
     * Deals the first three colorItems to the three draggable frames in random order. It tints the
     * small shapes to match and loads the current shape's images. Because resetFishScene shuffles
     * colorItems in place and then uses entries 0..2 for the hooks and fish, the frames get
     * exactly the fish colours, as long as colorItems is not reordered in between. Example: fish
     * tagged 1, 4 and 8 lead to frames tagged with some order of 1, 4 and 8.
     */
    public static void shuffleFishRound(ShapeFishActivity shapeFishActivity) {
        // ── Set ImageView Color & Size ──────────────────────────────────────
        ArrayList<ColorItem> arrayList = new ArrayList<>();
        arrayList.clear();
        // The elements are copied into a new list, so the shuffle below does not change the order
        // of colorItems.
        arrayList.add(shapeFishActivity.colorItems.get(0));
        arrayList.add(shapeFishActivity.colorItems.get(1));
        arrayList.add(shapeFishActivity.colorItems.get(2));
        Collections.shuffle(arrayList);
        // Each small shape takes the colour of its own frame, because index i is used both here
        // and for frame i's tag.
        shapeFishActivity.objectS1.setColorFilter(shapeFishActivity.getResources().getColor(arrayList.get(0).colorRes));
        shapeFishActivity.objectS2.setColorFilter(shapeFishActivity.getResources().getColor(arrayList.get(1).colorRes));
        shapeFishActivity.objectS3.setColorFilter(shapeFishActivity.getResources().getColor(arrayList.get(2).colorRes));
        // With no current shape (index past the end), only the tints, wrongCount and visibility
        // are updated.
        if (shapeFishActivity.getCurrentShapeItem() != null) {
            int n = shapeFishActivity.getCurrentShapeItem().first;
            int n2 = shapeFishActivity.getCurrentShapeItem().second;
            shapeFishActivity.objectS1.setImageResource(n2);
            shapeFishActivity.objectS2.setImageResource(n2);
            shapeFishActivity.objectS3.setImageResource(n2);
            shapeFishActivity.objectB1.setImageResource(n);
            shapeFishActivity.objectB2.setImageResource(n);
            shapeFishActivity.objectB3.setImageResource(n);
            // The frame tag is the colour id the drop logic compares with the fish tags, which
            // resetFishScene set from the same ids.
            shapeFishActivity.frame1.setTag(arrayList.get(0).id);
            shapeFishActivity.frame2.setTag(arrayList.get(1).id);
            shapeFishActivity.frame3.setTag(arrayList.get(2).id);
            // Big shapes are drawn in black, whatever the round's colours are.
            shapeFishActivity.objectB1.setColorFilter(shapeFishActivity.getResources().getColor(R.color.colorBlack));
            shapeFishActivity.objectB2.setColorFilter(shapeFishActivity.getResources().getColor(R.color.colorBlack));
            shapeFishActivity.objectB3.setColorFilter(shapeFishActivity.getResources().getColor(R.color.colorBlack));
        }
        // Mistakes are counted per round, so the counter starts from zero each time frames are
        // dealt.
        shapeFishActivity.wrongCount = shapeFishActivity.zeroConstant;
        // zeroConstant is View.VISIBLE, which shows all three frames.
        shapeFishActivity.frame1.setVisibility(shapeFishActivity.zeroConstant);
        shapeFishActivity.frame2.setVisibility(shapeFishActivity.zeroConstant);
        shapeFishActivity.frame3.setVisibility(shapeFishActivity.zeroConstant);
    }

    /**
     * Returns the scene to round start: hooks and ropes visible, fish INVISIBLE, shapes, marks
     * and hand button GONE. It then assigns three shuffled colours and schedules the next
     * step.
     */
    public final void resetFishScene() {
        elapsedTime = zeroConstant;
        // ── Clear hook animations ─────────────────────────────────────────────
        // Remove animations from each hook layout and
        // make all hooks VISIBLE for the new round
        hookLayout1.clearAnimation();
        hookLayout2.clearAnimation();
        hookLayout3.clearAnimation();
        // zeroConstant equals View.VISIBLE.
        hookLayout1.setVisibility(zeroConstant);
        hookLayout2.setVisibility(zeroConstant);
        hookLayout3.setVisibility(zeroConstant);
        // ── Reset Hook Images ─────────────────────────────────────────────────
        hookImage1.setImageResource(R.drawable.fsh_hook);
        hookImage2.setImageResource(R.drawable.fsh_hook);
        hookImage3.setImageResource(R.drawable.fsh_hook);
        // ── Reset Rope Images ─────────────────────────────────────────────────
        // Rope image is shared for
        // all three hooks — reset to default
        ropeImage1.setImageResource(R.drawable.fsh_rope);
        ropeImage2.setImageResource(R.drawable.fsh_rope);
        ropeImage3.setImageResource(R.drawable.fsh_rope);
        // ── Make Hook and Rope Visible ────────────────────────────────────────
        hookImage1.setVisibility(View.VISIBLE);
        hookImage2.setVisibility(View.VISIBLE);
        hookImage3.setVisibility(View.VISIBLE);
        ropeImage1.setVisibility(zeroConstant);
        ropeImage2.setVisibility(View.VISIBLE);
        ropeImage3.setVisibility(View.VISIBLE);
        // ── Hide all layouts and views except hooks ───────────────────────────
        // Fish layouts become INVISIBLE, the other views GONE
        fishLayout1.setVisibility(View.INVISIBLE);
        fishLayout2.setVisibility(View.INVISIBLE);
        fishLayout3.setVisibility(View.INVISIBLE);
        blankDots1.setVisibility(View.GONE);
        blankDots2.setVisibility(View.GONE);
        blankDots3.setVisibility(View.GONE);
        markC1.setVisibility(View.GONE);
        c2Image.setVisibility(View.GONE);
        markC3.setVisibility(View.GONE);
        markD1.setVisibility(View.GONE);
        markD2.setVisibility(View.GONE);
        markD3.setVisibility(View.GONE);
        objectB1.setVisibility(View.GONE);
        objectB2.setVisibility(View.GONE);
        objectB3.setVisibility(View.GONE);
        objectS1.setVisibility(View.GONE);
        objectS2.setVisibility(View.GONE);
        objectS3.setVisibility(View.GONE);
        handButton.setVisibility(View.GONE);
        // ── Shuffle colors and assign one per fish ────────────────────────────
        ArrayList<ColorItem> shuffledColorsList = colorItems;
        // shuffledColorsList is the same list object as colorItems, so this reorders colorItems
        // itself. Entries 0..2 become this round's colours and are later reused by
        // shuffleFishRound and by the id lookup in onClick.
        Collections.shuffle(shuffledColorsList);
        hookImage1.setColorFilter(getResources().getColor(shuffledColorsList.get(0).colorRes));
        hookImage2.setColorFilter(getResources().getColor(shuffledColorsList.get(1).colorRes));
        hookImage3.setColorFilter(getResources().getColor(shuffledColorsList.get(2).colorRes));
        // Tags hold colour ids 1..9. onClick parses them back to int to find the colour's sound.
        fishLayout1.setTag(shuffledColorsList.get(0).id);
        fishLayout2.setTag(shuffledColorsList.get(1).id);
        fishLayout3.setTag(shuffledColorsList.get(2).id);
        // These three markers take the first, second and third round colours in that order.
        blankDots1.setColorFilter(getResources().getColor(shuffledColorsList.get(0).colorRes));
        markC1.setColorFilter(getResources().getColor(shuffledColorsList.get(1).colorRes));
        markD1.setColorFilter(getResources().getColor(shuffledColorsList.get(2).colorRes));
        currentShapeIndex = zeroConstant;
        // The reset runs before the runnable is posted. The runnable then starts from fish 0 and
        // shape 0.
        currentStep = zeroConstant;
        // ── Run the next step after a 1000ms delay ───────────────────────────
        handler.postDelayed(new GameTaskRunnable(this, 1), 1000);
        // These images are set after the post but still before the task runs: the handler uses
        // this main-thread looper, so the task cannot run until this method returns.
        blankDots3.setImageResource(R.drawable.fsh_blank_dots1);
        markC3.setImageResource(R.drawable.fsh_blank_dots1);
        markD3.setImageResource(R.drawable.fsh_blank_dots1);
    }

    /**
     * Every press bounces the view first. Then the back button leaves the screen and a fish press
     * plays its colour name.
     */
    @Override
    public void onClick(View view) {
        // ── Bounce animation on pressed view ──────────────────────────────────
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        loadAnimation.setDuration(100);
        view.startAnimation(loadAnimation);
        int viewId = view.getId();
        if (viewId == R.id.back) {
            // ── Back button pressed ───────────────────────────────────────────
            onBackPressed();
            // The click sound plays after onBackPressed has already stopped the sound player.
            soundPlayer.play(R.raw.click);
            return;
        }
        switch (viewId) {
            case R.id.fishC1:
            case R.id.fishC2:
            case R.id.fishC3:
                // ── Read color tag from pressed fish layout ───────────────────
                int hashValue = Integer.parseInt(view.getTag().toString());
                int count = zeroConstant;
                while (true) {
                    // Linear search over all nine colours, because colorItems order changes each
                    // round. With no matching id it returns without sound.
                    if (count < colorItems.size()) {
                        // ── Match color tag to find the correct colorItem ─────
                        if (hashValue == colorItems.get(count).id) {
                            // Stopping first keeps a second tap from overlapping the previous
                            // colour name.
                            soundPlayer.stop();
                            soundPlayer.play(colorItems.get(count).soundRes);
                            return;
                        }
                        count++;
                    } else {
                        return;
                    }
                }
            default:
                break;
        }
    }

    /**
     * Builds the screen and data. The order matters: views and tables must exist before
     * resetFishScene, which reads colorItems 0..2, tags fishLayout1..3 and posts the first game
     * step.
     */
    @Override
    public final void onCreate(Bundle bundle) {
// ── Make app full screen ──────────────────────────────────
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FEATURE_NO_TITLE has to be requested before setContentView.
        super.onCreate(bundle);
        // Hides the status bar for this window. onResume and onWindowFocusChanged also keep the
        // system UI hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape_fish);
        // ── Initialize subscription preference helper ─────────────────────────
        if (subscriptionHelper == null) {
            // Created only when no helper exists yet. It is later used for the subscription state.
            subscriptionHelper = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }
        ScreenHelper.setup(this);
        // ── Initialize resultDialog  field ────────────────────────
        resultDialog = new ScriptFunction(this);
        // ── Set game state ───────────────────────────────────────────────────
        // Reset core game counters for a fresh session
        fishScore = zeroConstant;
        // Session counters start at zero only here. resetFishScene does not touch them.
        round = zeroConstant;
        attempts = zeroConstant;
        // ── Get screen dimensions ────────────────────
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Full display size in pixels, from the deprecated getDefaultDisplay path.
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // ── Initialize helper objects ──────────────────────────
        soundPlayer = SoundPlayer.getInstance(this);
        backButton = findViewById(R.id.back);
// ── Bind views from layout by ID ─────────────────────────────────────
        hookLayout1 = findViewById(R.id.lay_hook1);
        hookLayout2 = findViewById(R.id.lay_hook2);
        hookLayout3 = findViewById(R.id.lay_hook3);
        hookImage1 = findViewById(R.id.hook1);
        hookImage2 = findViewById(R.id.hook2);
        hookImage3 = findViewById(R.id.hook3);
        objectB1 = findViewById(R.id.objB1);
        objectB2 = findViewById(R.id.objB2);
        objectB3 = findViewById(R.id.objB3);
        objectS1 = findViewById(R.id.objS1);
        objectS2 = findViewById(R.id.objS2);
        objectS3 = findViewById(R.id.objS3);
        ConstraintLayout rootLayout = findViewById(R.id.cLayout);
        fishLayout1 = findViewById(R.id.fishC1);
        fishLayout2 = findViewById(R.id.fishC2);
        fishLayout3 = findViewById(R.id.fishC3);
        blankDots1 = findViewById(R.id.b1);
        blankDots2 = findViewById(R.id.b2);
        blankDots3 = findViewById(R.id.b3);
        markC1 = findViewById(R.id.c1);
        c2Image = findViewById(R.id.c2);
        markC3 = findViewById(R.id.c3);
        markD1 = findViewById(R.id.d1);
        markD2 = findViewById(R.id.d2);
        markD3 = findViewById(R.id.d3);
        frame1 = findViewById(R.id.fram1);
        frame2 = findViewById(R.id.fram2);
        frame3 = findViewById(R.id.fram3);
        ropeImage1 = findViewById(R.id.rope1);
        ropeImage2 = findViewById(R.id.rope2);
        ropeImage3 = findViewById(R.id.rope3);
        handButton = findViewById(R.id.handBtn);
// ── Back button listener ──────────────────────────────────────────────
// Bind click handler for navigating back
        backButton.setOnClickListener(this);
// ── Build colorItems list ─────────────────────────────────────────────
// Add each color with: resource ID, tag number, and sound ID
        colorItems.add(new ColorItem(R.color.colorRed, 1, R.raw.color_red));
        // Ids run from 1 to 9 and must be unique, because onClick stops at the first colour whose
        // id equals the fish tag.
        colorItems.add(new ColorItem(R.color.colorBlue, 2, R.raw.color_blue));
        colorItems.add(new ColorItem(R.color.colorBrown, 3, R.raw.color_brown));
        colorItems.add(new ColorItem(R.color.colorGreen, 4, R.raw.color_green));
        colorItems.add(new ColorItem(R.color.colorOrange, 5, R.raw.color_orange));
        colorItems.add(new ColorItem(R.color.colorYellow, 6, R.raw.color_yellow));
        colorItems.add(new ColorItem(R.color.colorPurple, 7, R.raw.color_purple));
        colorItems.add(new ColorItem(R.color.colorPink, 8, R.raw.color_pink));
        // resetFishScene uses entries 0..2, so at least three colours must be added before it
        // runs.
        colorItems.add(new ColorItem(R.color.grey, 9, R.raw.grey));
// ── Build shapeItems list ─────────────────────────────────────────────
// Add shape triples: (bigImageRes, smallImageRes, soundRes)
// Order determines round sequence: diamond, half circle x3, diamond, circle
        shapeItems.add(new IntTriple(
                R.drawable.fsh_diamond_big,
                R.drawable.fsh_diamond_small,
                R.raw.diamond));
        shapeItems.add(new IntTriple(
                R.drawable.fsh_half_circle_up,
                R.drawable.fsh_half_circle_up_small,
                R.raw.triangle));
        shapeItems.add(new IntTriple(
                R.drawable.fsh_half_circle_up,
                R.drawable.fsh_half_circle_up_small,
                R.raw.triangle));
        shapeItems.add(new IntTriple(
                R.drawable.fsh_half_circle_up,
                R.drawable.fsh_half_circle_up_small,
                R.raw.triangle));
        shapeItems.add(new IntTriple(
                R.drawable.fsh_diamond_big,
                R.drawable.fsh_diamond_small,
                R.raw.diamond));
        shapeItems.add(new IntTriple(
                R.drawable.car_outer_wheel_big,
                R.drawable.car_outer_wheel_small,
                R.raw.circle));
// ── Set touch listeners ───────────────────────────────────────────────
// Frames are dragged (touch), fish receive drops and taps
        frame1.setOnTouchListener(new DragTouchListener2(this, 15));
        frame2.setOnTouchListener(new DragTouchListener2(this, 15));
        frame3.setOnTouchListener(new DragTouchListener2(this, 15));
        // Fish take drops from the frames, whose touch listeners start the drag.
        fishLayout1.setOnDragListener(new GameDragListener2(this, 10));
        fishLayout2.setOnDragListener(new GameDragListener2(this, 10));
        fishLayout3.setOnDragListener(new GameDragListener2(this, 10));
        // A tap on a fish goes to onClick, which says that fish's colour name.
        fishLayout1.setOnClickListener(this);
        fishLayout2.setOnClickListener(this);
        fishLayout3.setOnClickListener(this);
// ── Initialize fish array ─────────────────────────────────────────────
// Store all three fish in one array for easier animation handling
        fishLayouts = new ConstraintLayout[]{
                fishLayout1, fishLayout2, fishLayout3
        };
// ── Reset game ────────────────────────────────────────────────────────
// Restore initial visual state and start first round
        resetFishScene();
// ── Load interstitial support ─────────────────────────────────────────
        Analytics.loadInterstitial(this);
// ── Check subscription and update UI ──────────────────────────────────
        new AppHelper().updateSubscriptionUi(this, 19);
    }

    /**
     * Moves a hook layout 1000 px upward over two seconds. Because fillAfter is false, the view is
     * drawn back at its layout position once the animation ends, and HookAnimationListener handles
     * that end.
     */
    public final void slideOutHook(LinearLayout layout) {
        // ── Slide hook up and off the screen ──────────────────────────────────
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0.0f, 0.0f, 0.0f, -1000.0f);
        translateAnimation.setDuration(2000);
        translateAnimation.setFillAfter(false);
        layout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(
                new HookAnimationListener(this, layout, 4)
        );
    }

    /**
     * Returns the triple for currentShapeIndex, or null once the index reaches shapeItems.size().
     * For example, with six shapes, index 5 returns the circle and index 6 returns null. A
     * negative index is not checked and would throw.
     */
    public final IntTriple getCurrentShapeItem() {
        // ── Validate currentShapeIndex before accessing shapeItems ─────────────
        if (currentShapeIndex < shapeItems.size()) {
            return shapeItems.get(currentShapeIndex);
        }
        return null;
    }

    /**
     * Shows the session result, freezes the game and hands over to the interstitial callback.
     * super.onBackPressed is not called here, so the default back handling does not run.
     */
    @Override
    public final void onBackPressed() {
        // ── Report the session result before leaving ─────────────────────────
        resultDialog.showResult(sessionScore, elapsedTime, getString(R.string.sh_fish), false);
        paused = true;
        // Clear any pending scheduled actions
        if (handler != null) {
            // Removes every pending runnable, including a GameTaskRunnable from resetFishScene, so
            // no game step fires after leaving.
            handler.removeCallbacksAndMessages(null);
        }
        soundPlayer.stop();
// ── Try showing interstitial before going back ────────────────────────
        Analytics.showInterstitialAd(this, new ActivityCallback(this, 9));
    }

    /**
     * Only sets the flag that the game's runnables and listeners can check. Pending handler tasks
     * stay queued.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // ── Mark game as paused ───────────────────────────────────────────────
        paused = true;
    }

    /**
     * Clears the pause flag and hides the navigation and status bars again, since they can
     * reappear while the activity is in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // ── Mark game as running again ────────────────────────────────────────
        paused = false;
        // ── Enable immersive full screen mode (NavBar and StatusBar not visible) ───────────────────
        ActivityUtils.hideSystemUi(this);
    }

    /**
     * Gaining or losing focus, for example after a dialog, can bring the system bars back, so they
     * are hidden again.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // ── Apply full screen mode on focus change ────────────────────────
        ActivityUtils.hideSystemUi(this);
    }
}

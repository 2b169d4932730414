package com.daltelio.game_learning_kids.puzzles;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.ImageItem;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntPair10;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RatAnimationTask;
import com.daltelio.game_learning_kids.RatvsRatAnimationListener;
import com.daltelio.game_learning_kids.ScreenUtils;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskRunnable2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Rat vs rat: the elevator brings one thing at a time, and the child drags it either into the home
 * rat's fridge (target 2, food) or into the roadside rat's box (target 1, things to keep). Each
 * right drop gives that rat a star and cheers it; five stars for one rat end the round, and the
 * next round starts with both bars empty. The drops are handled by GameDragListener kind 28
 * (MathMoleClickListener) and the steps that follow by RatvsRatStepRunnable.
 */
public class RatvsRatActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    /** Food goes into the fridge (target 2), the other things into the box (target 1). */
    public static final int[] fridgeItems = {R.drawable.red_tomato, R.drawable.green_apple, R.drawable.yellow_cheese,
            R.drawable.brown_bread, R.drawable.pink_jelly};
    public static final int[] boxItems = {R.drawable.toy_1, R.drawable.toy_2, R.drawable.toy_3,
            R.drawable.purple_shoe, R.drawable.green_socks};

    public SoundPlayer soundPlayer;
    /** The same player under the name the drop handling uses. */
    public SoundPlayer soundManager;
    public Handler uiHandler;

    public ImageView bgImage;
    public ImageView homeRat, roadsideRat;
    public LottieAnimationView homeRatAnim, roadRatAnim;
    public FrameLayout freezeFrame;
    public ImageView doorView, door1;
    public FrameLayout boxFrame;
    public ImageView boxObjectImage, insideBoxObject;
    public FrameLayout elevatorFrame;
    public ImageView objectImage, shutter, shutter2;
    public ImageView item1, item2, item3;
    public ImageView hintHand;
    public ImageView backButton;
    public LinearLayout homeStarBar, roadStarBar;

    /** The things of the round in the order the elevator brings them, and their pictures for the fridge door. */
    public ArrayList<ImageItem> selectedItems = new ArrayList<>();
    public ArrayList<IntPair10> quizSet = new ArrayList<>();

    /** The view being dragged, set by the drop handling from the drag's local state. */
    public View draggedItem;
    public Boolean isDropSucess = Boolean.FALSE;
    /** Index of the thing in the elevator. */
    public int pendingScore = 0;
    /** Index of the fridge door picture; it follows every right drop. */
    public int BG_mouseIndex = 0;
    /** Right drops for the home rat (fridge) and for the roadside rat (box) in this round. */
    public int ratRatCorrectCounter = 0;
    public int correctCounter = 0;
    /** Right drops minus wrong ones, and right fridge drops, over the whole visit. */
    public int SC_Score1 = 0;
    public int tempCounter = 0;
    public int screenHeight;
    public boolean isDoorAnimated = false;
    /** Set once the child has dragged a thing; the hint hand is shown only before that. */
    public boolean freezeActivated = false;
    public boolean freezeActive = false;
    /** Set when a touch on the thing is lifted (DragTouchListener2). */
    public boolean cachedFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rat_vs_rat);
        AppUtils.loadInterstitial(this);
        soundPlayer = SoundPlayer.getInstance(this);
        soundManager = soundPlayer;
        uiHandler = new Handler(Looper.getMainLooper());
        screenHeight = ScreenUtils.getScreenHeight(this);

        bgImage = findViewById(R.id.rat_bg);
        homeRat = findViewById(R.id.home_rat);
        roadsideRat = findViewById(R.id.roadside_rat);
        homeRatAnim = findViewById(R.id.home_rat_anim);
        roadRatAnim = findViewById(R.id.road_rat_anim);
        freezeFrame = findViewById(R.id.freeze_frame);
        doorView = findViewById(R.id.fridge_door);
        door1 = findViewById(R.id.fridge_item);
        boxFrame = findViewById(R.id.box_frame);
        boxObjectImage = findViewById(R.id.box_image);
        insideBoxObject = findViewById(R.id.inside_box_object);
        elevatorFrame = findViewById(R.id.elevator_frame);
        objectImage = findViewById(R.id.object_image);
        shutter = findViewById(R.id.shutter);
        shutter2 = findViewById(R.id.shutter_open);
        item1 = findViewById(R.id.rat_item1);
        item2 = findViewById(R.id.rat_item2);
        item3 = findViewById(R.id.rat_item3);
        hintHand = findViewById(R.id.rat_hint_hand);
        backButton = findViewById(R.id.rat_back);
        homeStarBar = findViewById(R.id.home_stars);
        roadStarBar = findViewById(R.id.road_stars);

        homeRat.setOnClickListener(this);
        roadsideRat.setOnClickListener(this);
        backButton.setOnClickListener(this);

        resetStars();
        disableButtons();

        // The room fills first: the things on the shelf, then the fridge door, then both rats show
        // off; when their animation ends the elevator brings the first thing (RatLottieListener).
        Animation shelf = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        shelf.setAnimationListener(new RatvsRatAnimationListener(this, 2));
        item1.startAnimation(shelf);
        item2.startAnimation(shelf);
        item3.startAnimation(shelf);
        Animation door = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f);
        door.setDuration(600L);
        door.setAnimationListener(new RatvsRatAnimationListener(this, 3));
        doorView.startAnimation(door);
        uiHandler.postDelayed(new RatAnimationTask(this, 0), 800L);
        uiHandler.postDelayed(new RatAnimationTask(this, 1), 800L);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            soundPlayer.play(R.raw.button_click);
            onBackPressed();
        } else if (view == homeRat) {
            soundPlayer.play(R.raw.colortouch8);
            showHappyImage(true);
        } else if (view == roadsideRat) {
            soundPlayer.play(R.raw.colortouch8);
            showHappyImage(false);
        }
    }

    /**
     * Starts a round: both star bars are emptied, the things are shuffled (five for the fridge,
     * five for the box) and the elevator starts again from the first of them.
     */
    public final void resetStars() {
        ratRatCorrectCounter = 0;
        correctCounter = 0;
        pendingScore = 0;
        BG_mouseIndex = 0;
        updateCorrectCountBar(this, ratRatCorrectCounter, correctCounter);
        selectedItems.clear();
        for (int image : fridgeItems) {
            selectedItems.add(new ImageItem(image, 2));
        }
        for (int image : boxItems) {
            selectedItems.add(new ImageItem(image, 1));
        }
        Collections.shuffle(selectedItems);
        quizSet.clear();
        for (ImageItem item : selectedItems) {
            quizSet.add(new IntPair10(item.imageResId, item.targetId));
        }
    }

    /**
     * The elevator comes down from above the screen; when it stops, its shutter rolls up on the
     * next thing (RatvsRatAnimationListener stages 4 and 1).
     */
    public final void slideElevatorIn() {
        disableButtons();
        hintHand.clearAnimation();
        hintHand.setVisibility(View.INVISIBLE);
        objectImage.clearAnimation();
        objectImage.setVisibility(View.INVISIBLE);
        shutter.setVisibility(View.VISIBLE);
        shutter2.setVisibility(View.INVISIBLE);
        Animation animation = new TranslateAnimation(0.0f, 0.0f, -screenHeight, 0.0f);
        animation.setDuration(1000L);
        animation.setAnimationListener(new RatvsRatAnimationListener(this, 4));
        elevatorFrame.startAnimation(animation);
    }

    /**
     * The rat that got a thing (home rat for the fridge, roadside rat for the box) cheers; both
     * rats wait until it looks normal again (TaskRunnable2 kind 3).
     */
    public final void showHappyImage(boolean home) {
        homeRat.setClickable(false);
        roadsideRat.setClickable(false);
        if (home) {
            homeRat.setImageResource(R.drawable.ratvsrathappyrat);
        } else {
            roadsideRat.setImageResource(R.drawable.ratvsrathappyrat2);
        }
        uiHandler.postDelayed(new TaskRunnable2(this, home, 3), 1500L);
    }

    /** After a drop, both rats look as they do while waiting. */
    public static void showIdeldleStaticImage(RatvsRatActivity activity) {
        activity.homeRat.setImageResource(R.drawable.ratvsrathomeratnormal);
        activity.roadsideRat.setImageResource(R.drawable.ratvsratroadsidenormal);
    }

    /** Opens (scales the door away to the left) or closes the fridge door. */
    public static void animateDoor(RatvsRatActivity activity, boolean open) {
        activity.isDoorAnimated = open;
        Animation animation = open
                ? new ScaleAnimation(1.0f, 0.1f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(0.1f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new RatvsRatAnimationListener(activity, 3));
        activity.doorView.startAnimation(animation);
    }

    /** The emptied elevator rolls its shutter back down (stage 0). */
    public static void animateShutterOpen(RatvsRatActivity activity) {
        activity.hintHand.clearAnimation();
        activity.hintHand.setVisibility(View.INVISIBLE);
        Animation animation = new ScaleAnimation(1.0f, 1.0f, 0.2f, 1.0f);
        animation.setDuration(500L);
        animation.setAnimationListener(new RatvsRatAnimationListener(activity, 0));
        activity.shutter.startAnimation(animation);
    }

    /** Fills the first homeCount stars of the home rat's bar and the first boxCount of the roadside rat's. */
    public static void updateCorrectCountBar(RatvsRatActivity activity, int homeCount, int boxCount) {
        fillStars(activity.homeStarBar, homeCount);
        fillStars(activity.roadStarBar, boxCount);
    }

    public static void fillStars(LinearLayout bar, int count) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            ((ImageView) bar.getChildAt(i)).setImageResource(i < count ? R.drawable.star : R.drawable.rat_blank_star);
        }
    }

    /** The thing in the elevator can be dragged, and the fridge, the box and the rats take part again. */
    public static void enableButtons(RatvsRatActivity activity) {
        activity.objectImage.setEnabled(true);
        activity.freezeFrame.setEnabled(true);
        activity.boxFrame.setEnabled(true);
        activity.insideBoxObject.setEnabled(true);
        activity.homeRat.setClickable(true);
        activity.roadsideRat.setClickable(true);
    }

    public final void disableButtons() {
        objectImage.setEnabled(false);
        freezeFrame.setEnabled(false);
        boxFrame.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        uiHandler.removeCallbacksAndMessages(null);
        soundPlayer.stop();
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 28));
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public void onDestroy() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}

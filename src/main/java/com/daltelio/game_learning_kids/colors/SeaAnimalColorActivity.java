/*
 * Runs a sea-animal colour round in a full-screen landscape screen: three copies of one randomly
 * picked animal, each tinted a different colour, slide in while a fill image tinted like one of
 * them is prepared for dragging. startNewRound builds the colour/sound pairs and the animal table,
 * picks the three choices, tags each animal view with its choice id and schedules three
 * SeaAnimalColorTask steps on uiHandler. handleAnimalDrop takes a tagged view, finds its choice by
 * that tag, paints the matching fill slot and posts an SeaAnimalImageUpdater and an
 * AnswerCheckTask. Pending uiHandler work is cleared on back and on destroy.
 */
package com.daltelio.game_learning_kids.colors;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.AnimalItem;
import com.daltelio.game_learning_kids.AnswerCheckTask;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntPair;
import com.daltelio.game_learning_kids.ColorAnimationListener;
import com.daltelio.game_learning_kids.Preconditions;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SeaAnimalColorController;
import com.daltelio.game_learning_kids.SeaAnimalColorTask;
import com.daltelio.game_learning_kids.SeaAnimalImageUpdater;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SeaAnimalColorActivity extends BaseActivity implements View.OnClickListener {
    public ImageView animal1Image, animal2Image, animal3Image;
    public ImageView fillImage1, fillImage2, fillImage3;
    public ImageView outlineImage1, outlineImage2, outlineImage3;
    public ImageView dragImage;
    public BalloonView balloonView;
    public RelativeLayout balloonContainer;
    public ImageView bubbleImage;
    public ImageView handTapImage;

    /**
     * Pool of eight animal entries; startNewRound adds to it and picks one entry as the round's
     * animal.
     */
    public ArrayList<AnimalItem> animalItems;
    /**
     * The three colour variants of the round's animal, with ids 0, 1 and 2 that are used as view
     * tags.
     */
    public ArrayList<AnimalItem> choiceItems;
    /**
     * Index into choiceItems of the variant shown on dragImage; startNewRound sets it to 0 and
     * reads it after a final shuffle.
     */
    public int selectedIndex;

    public SoundPlayer soundPlayer;
    public boolean isSceneReady = false;
    public boolean isPaused;
    public boolean isRoundActive = false;
    public int pendingCount = 0;
    public ArrayList<ImageView> animalImageViews;
    /**
     * Carries every delayed step of a round, so removing its callbacks stops a round mid-way.
     */
    public final Handler uiHandler = new Handler();
    public View placeholderView;
    public static final int ZERO_VALUE = 0;

    public int roundScore = ZERO_VALUE;
    public int sessionScore = ZERO_VALUE;
    public ProgressTracker progressTracker;
    /**
     * Each pair holds a resolved colour int first and a raw sound resource second.
     */
    public ArrayList<IntPair> colorOptions;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            animation.setDuration(100L);
            // The click sound plays after onBackPressed, so the stopAll inside it does not cut
            // this sound off.
            view.startAnimation(animation);
            onBackPressed();
            soundPlayer.playSound(R.raw.click);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sea_animal_color);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        balloonContainer = findViewById(R.id.balloonContainer);
        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(this);

        animal1Image = findViewById(R.id.s_ani_1);
        animal2Image = findViewById(R.id.s_ani_2);
        animal3Image = findViewById(R.id.s_ani_3);

        fillImage1 = findViewById(R.id.s_ani_fill_1);
        fillImage2 = findViewById(R.id.s_ani_fill_2);
        fillImage3 = findViewById(R.id.s_ani_fill_3);

        outlineImage1 = findViewById(R.id.s_ani_outline_1);
        outlineImage2 = findViewById(R.id.s_ani_outline_2);
        outlineImage3 = findViewById(R.id.s_ani_outline_3);

        dragImage = findViewById(R.id.img_drag_sa);
        bubbleImage = findViewById(R.id.img_bubble);
        handTapImage = findViewById(R.id.img_hand_tap);

        bubbleImage.setOnClickListener(new ClickRouter2(this, 8));
        dragImage.setOnTouchListener(new DragTouchListener3(this));

        soundPlayer = SoundPlayer.getInstance(this);
        progressTracker = new ProgressTracker(this);

        animalItems = new ArrayList<AnimalItem>();
        animalImageViews = new ArrayList<>();
        animalImageViews.add(animal1Image);
        animalImageViews.add(animal2Image);
        animalImageViews.add(animal3Image);

        // Needs soundPlayer, the hand, bubble and drag views and animalImageViews to be set above,
        // because startNewRound uses all of them at once.
        startNewRound();

        int balloonW = -1;
        int balloonH = -1;

        balloonView = new BalloonView(getApplicationContext());
        RandomUtil.setLayoutSize(balloonW, balloonH, balloonView);
        balloonContainer.addView(balloonView);
        balloonView.listener = new SeaAnimalColorController(this);

        AppUtils.initialize(this);

        AppHelper appHelper = new AppHelper();
        appHelper.setup(this, 18);
    }

    public final void startNewRound() {
        roundScore = ZERO_VALUE;

        soundPlayer.playSound(R.raw.fishappear);
        isRoundActive = false;

        handTapImage.setVisibility(View.INVISIBLE);
        bubbleImage.setVisibility(View.INVISIBLE);

        // Only the first animal stays visible at the start; the other two are left hidden here.
        animal2Image.setVisibility(View.INVISIBLE);
        animal3Image.setVisibility(View.INVISIBLE);

        Resources resources = getResources();
        colorOptions = new ArrayList<>();
        colorOptions.add(new IntPair(resources.getColor(R.color.blue), R.raw.color_blue));
        colorOptions.add(new IntPair(resources.getColor(R.color.red), R.raw.color_red));
        colorOptions.add(new IntPair(resources.getColor(R.color.brown), R.raw.color_brown));
        colorOptions.add(new IntPair(resources.getColor(R.color.pink), R.raw.color_pink));
        colorOptions.add(new IntPair(resources.getColor(R.color.purple), R.raw.color_purple));
        colorOptions.add(new IntPair(resources.getColor(R.color.yellow), R.raw.color_yellow));
        colorOptions.add(new IntPair(resources.getColor(R.color.darkgreen), R.raw.color_green));
        colorOptions.add(new IntPair(resources.getColor(R.color.black), R.raw.color_black));
        Collections.shuffle(colorOptions);

        // Each entry takes a colour and sound from the shuffled pairs, so these eight colours
        // differ from one round to the next.
        animalItems.add(new AnimalItem(1, R.drawable.sa_1_a, R.drawable.sa_1_b, R.drawable.sa_1_c, colorOptions.get(0).first, colorOptions.get(0).second, false));
        animalItems.add(new AnimalItem(2, R.drawable.sa_2_a, R.drawable.sa_2_b, R.drawable.sa_2_c, colorOptions.get(1).first, colorOptions.get(1).second, true));
        animalItems.add(new AnimalItem(3, R.drawable.sa_3_a, R.drawable.sa_3_b, R.drawable.sa_3_c, colorOptions.get(2).first, colorOptions.get(2).second, true));
        animalItems.add(new AnimalItem(4, R.drawable.sa_4_a, R.drawable.sa_4_b, R.drawable.sa_4_c, colorOptions.get(3).first, colorOptions.get(3).second, true));
        animalItems.add(new AnimalItem(5, R.drawable.sa_5_a, R.drawable.sa_5_b, R.drawable.sa_5_c, colorOptions.get(4).first, colorOptions.get(4).second, false));
        animalItems.add(new AnimalItem(6, R.drawable.sa_6_a, R.drawable.sa_6_b, R.drawable.sa_6_c, colorOptions.get(5).first, colorOptions.get(5).second, false));
        animalItems.add(new AnimalItem(7, R.drawable.sa_7_a, R.drawable.sa_7_b, R.drawable.sa_7_c, colorOptions.get(6).first, colorOptions.get(6).second, false));
        animalItems.add(new AnimalItem(8, R.drawable.sa_8_a, R.drawable.sa_8_b, R.drawable.sa_8_c, colorOptions.get(7).first, colorOptions.get(7).second, true));

        selectedIndex = 0;

        // Resource id 0 clears the image, so no fill or outline from an earlier round stays on
        // screen.
        fillImage1.setImageResource(0);
        fillImage2.setImageResource(0);
        fillImage3.setImageResource(0);

        outlineImage1.setImageResource(0);
        outlineImage2.setImageResource(0);
        outlineImage3.setImageResource(0);

        dragImage.setVisibility(View.VISIBLE);

        Collections.shuffle(animalItems);
        // Yields 0 to 7, one of the eight entries after the shuffle; for example 5 picks the sixth
        // shuffled entry.
        int animalIndex = new Random().nextInt(8);
        // Reshuffled so the choices' colours do not depend on the colours given to animalItems
        // above; the choices take the first three pairs.
        Collections.shuffle(colorOptions);

        // Three choices of the same animal, each in a different color
        choiceItems = new ArrayList<>();
        for (int i = ZERO_VALUE; i < 3; i++) {
            choiceItems.add(new AnimalItem(i,
                    animalItems.get(animalIndex).imageResId,
                    animalItems.get(animalIndex).fillResId,
                    animalItems.get(animalIndex).outlineResId,
                    colorOptions.get(i).first,
                    colorOptions.get(i).second,
                    animalItems.get(animalIndex).fromRight));
        }

        // Shuffled so the colour order across the three views changes; the tag set below keeps
        // each view tied to its own choice id.
        Collections.shuffle(choiceItems);
        for (int i = ZERO_VALUE; i < 3; i++) {
            animalImageViews.get(i).setImageResource(choiceItems.get(i).imageResId);
            animalImageViews.get(i).setTag(choiceItems.get(i).id);
            Preconditions.setImageTintList(animalImageViews.get(i), ColorStateList.valueOf(choiceItems.get(i).color));
            // A new drag listener is attached to each animal view every round.
            animalImageViews.get(i).setOnDragListener(new GameDragListener(this, 11));
        }

        // The cast assumes fillImage1 sits directly in a FrameLayout in the layout; any other
        // parent throws ClassCastException.
        slideLayoutIn((FrameLayout) fillImage1.getParent(), choiceItems.get(0).fromRight);

        // Steps fire at 1.5 s, when the 1500 ms slide ends, then at 3 s, and step 2 at 5 s.
        uiHandler.postDelayed(new SeaAnimalColorTask(this, 0), 1500L);
        uiHandler.postDelayed(new SeaAnimalColorTask(this, 1), 3000L);

        // A second shuffle, so index 0 now points to a random one of the three choices.
        Collections.shuffle(choiceItems);
        // The drag image shows that choice's fill drawable in its colour and carries its id, so
        // its tag equals the tag of exactly one animal view.
        dragImage.setImageResource(choiceItems.get(selectedIndex).fillResId);
        Preconditions.setImageTintList(dragImage, ColorStateList.valueOf(choiceItems.get(selectedIndex).color));
        dragImage.setTag(choiceItems.get(selectedIndex).id);
        // Kept hidden until a later step; the scheduled tasks receive the activity and may show
        // it.
        dragImage.setVisibility(View.INVISIBLE);

        uiHandler.postDelayed(new SeaAnimalColorTask(this, 2), 5000L);
    }

    /**
     * Slides the frame 2000 px horizontally into its resting place: from the right when isReverse
     * is true, otherwise from the left.
     */
    public final void slideLayoutIn(final FrameLayout frameLayout, final boolean isReverse) {
        Animation animation;
        if (isReverse) {
            animation = new TranslateAnimation(2000.0F, 0.0F, 0.0F, 0.0F);
        } else {
            animation = new TranslateAnimation(-2000.0F, 0.0F, 0.0F, 0.0F);
        }

        animation.setDuration(1500);
        frameLayout.startAnimation(animation);
        // The listener is attached after startAnimation; it still receives the start, because the
        // animation only begins on the next drawn frame.
        animation.setAnimationListener(new ColorAnimationListener(this, frameLayout, 2));
    }

    @Override
    public final void onBackPressed() {
        // Saves this session's and this round's scores before sounds stop and the pending steps
        // are dropped.
        progressTracker.saveProgress(sessionScore, roundScore, getString(R.string.col_match_up), false);
        soundPlayer.stopAll();

        if (uiHandler != null) {
            // Drops every delayed task and message, so no scheduled round step runs after leaving
            // the screen.
            uiHandler.removeCallbacksAndMessages(null);
        }

        AppUtils.handleExit(this, new SeaAnimalColorController(this));
    }

    @Override
    public final void onDestroy() {
        if (uiHandler != null) {
            // Without this, delayed steps could still fire and touch views of an activity that has
            // been destroyed.
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Public flag; set true here and false again in onResume.
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemBars(this);
        isPaused = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, both gain and loss, so the system bars are hidden again
        // after a dialog or the shade closes.
        ImmersiveModeHelper.hideSystemBars(this);
    }

    /**
     * A choice's frame has slid in and rests in place: its animal can now take the dragged colour.
     */
    public static void handleLayoutShown(SeaAnimalColorActivity seaAnimalColorActivity, FrameLayout frameLayout) {
        frameLayout.clearAnimation();
        frameLayout.setEnabled(true);
    }

    public static void startRotatingLayout(SeaAnimalColorActivity seaAnimalColorActivity, FrameLayout frameLayout) {
        // Endless wobble around the layout's center
        Animation translateAnimation = new RotateAnimation(-3.0F, 3.0F, frameLayout.getWidth() / 2, frameLayout.getHeight() / 2);
        translateAnimation.setDuration(1000L);
        // Mode 2 is Animation.REVERSE and count -1 is Animation.INFINITE, so each 1 s pass swings
        // from -3 to +3 degrees and the next pass swings back.
        translateAnimation.setRepeatMode(2);
        translateAnimation.setRepeatCount(-1);
        frameLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new ColorAnimationListener(seaAnimalColorActivity, frameLayout, 1));
    }

    public static void handleAnimalDrop(SeaAnimalColorActivity seaAnimalColorActivity, ImageView imageView) {
        // If no choice matches the tag, these defaults remain: image resource 0 clears the fill,
        // and colour 0 is a fully transparent tint.
        int itemImageResId = 0;
        int itemAudioId = ZERO_VALUE;
        int itemColor = ZERO_VALUE;
        boolean isCorrect = false;

        // Look up the choice whose id matches the dropped view's tag
        for (int i = ZERO_VALUE; i < seaAnimalColorActivity.choiceItems.size(); i++) {
            // Ids and tags are compared as trimmed strings, so an Integer tag 2 matches the choice
            // with id 2; a view with no tag throws NullPointerException here.
            if (String.valueOf(seaAnimalColorActivity.choiceItems.get(i).id).trim().equals(imageView.getTag().toString().trim())) {
                itemImageResId = seaAnimalColorActivity.choiceItems.get(i).fillResId;
                itemAudioId = seaAnimalColorActivity.choiceItems.get(i).outlineResId;
                itemColor = seaAnimalColorActivity.choiceItems.get(i).color;
                isCorrect = seaAnimalColorActivity.choiceItems.get(i).fromRight;
                break;
            }
        }

        // Picks the fill slot by the dropped view's id; the first slot's follow-up runs after 300
        // ms and the others after 500 ms, and any other id skips the fill.
        switch (imageView.getId()) {
            case R.id.s_ani_1:
                seaAnimalColorActivity.fillImage1.setImageResource(itemImageResId);
                Preconditions.setImageTintList(seaAnimalColorActivity.fillImage1, ColorStateList.valueOf(itemColor));

                // Passes the matched choice's outlineResId and the slot index 0 to the updater.
                seaAnimalColorActivity.uiHandler.postDelayed(new SeaAnimalImageUpdater(seaAnimalColorActivity, itemAudioId, 0), 300L);
                break;

            case R.id.s_ani_2:
                seaAnimalColorActivity.fillImage2.setImageResource(itemImageResId);
                Preconditions.setImageTintList(seaAnimalColorActivity.fillImage2, ColorStateList.valueOf(itemColor));

                seaAnimalColorActivity.uiHandler.postDelayed(new SeaAnimalImageUpdater(seaAnimalColorActivity, itemAudioId, 1), 500L);
                break;

            case R.id.s_ani_3:
                seaAnimalColorActivity.fillImage3.setImageResource(itemImageResId);
                Preconditions.setImageTintList(seaAnimalColorActivity.fillImage3, ColorStateList.valueOf(itemColor));

                seaAnimalColorActivity.uiHandler.postDelayed(new SeaAnimalImageUpdater(seaAnimalColorActivity, itemAudioId, 2), 500L);
                break;
        }

        // Posted even when the view id matched no slot; the last argument is the matched choice's
        // fromRight flag, false if nothing matched.
        Runnable checkAnswerTask = new AnswerCheckTask(2, seaAnimalColorActivity, imageView, isCorrect);
        seaAnimalColorActivity.uiHandler.postDelayed(checkAnswerTask, 500L);
    }
}

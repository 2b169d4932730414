/*
 * Runs a counting mini-game. onCreate picks four number entries from dotItems and labels four
 * draggable ball texts with their numbers. It shows two of those numbers as dot pictures, tags the
 * two cannon drop areas with the same numbers, and fills two rows with fruit images whose total is
 * a random answerCount. Dragging a ball onto a target with an equal tag reveals the number there.
 * Tapping a view whose Integer tag equals answerCount celebrates and updates the score panel.
 * Animations report to listener classes built with this activity and a small mode number, while
 * number sounds are looked up in dotItems and muted while isPaused is set.
 */
package com.daltelio.game_learning_kids.mathmatic.ConnectDots;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.BalloonController;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.CountDotsAnimationListener;
import com.daltelio.game_learning_kids.CountDotsClickListener;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.MathFootballHolderB;
import com.daltelio.game_learning_kids.MemoryCache;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenMetrics;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StateCheck;
import com.daltelio.game_learning_kids.StepRange;
import com.daltelio.game_learning_kids.ViewAnimationListener;
import com.daltelio.game_learning_kids.ViewStateListener;
import com.daltelio.game_learning_kids.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MathCountDotsActivity extends BaseActivity implements ViewStateListener, DragEventListener, View.OnClickListener {
    public static final int ZERO = 0;
    public BalloonController balloonView;
    public RelativeLayout balloonContainer;
    public TranslateAnimation translateAnimation;
    public LottieAnimationView bunnyLottie, leoLottie, bunnyLandLottie, leoLandLottie;
    public int screenWidth;
    public int screenHeight;
    /**
     * Last angle chosen by setBubbleDotRotation; it starts at 0 and is kept whenever the random
     * draw falls outside 1 to 4.
     */
    public int dotRotation;
    /**
     * Sets the horizontal sign in animateBunnyAndLeo: ZERO moves the animal left, any other value
     * moves it right.
     */
    public int animationDirection = ZERO;
    public Handler handler;
    public TextView plusText, cannon1TextView, cannon2TextView, text1View, text2View, text3View, text4View;
    public ConstraintLayout dotLayout1, dotLayout2, cannonLayout, cannonLeftTagLayout, cannonRightTagLayout, cannonBelowLayout, option2Layout,
            constraintLayout3, constraintLayout4, items2Container;
    public ImageView handButton, cannonMiddle, cannonMiddleFull, cannonLeftFull;
    public LottieAnimationView bubble1, bubble2;
    public ImageView dot1, dot2, cannonRightChild;
    /**
     * Pre-incremented on each correct tap and passed to scorePanel together with wrongCount.
     */
    public int correctCount;
    public int wrongCount;
    public LinearLayout items1Layout, items2Layout;
    /**
     * Sum of two draws in 1..3, so 2 to 6; onClick compares it with the tapped view's Integer tag.
     */
    public int answerCount;
    /**
     * Counts of fruit images in items2Layout and items1Layout; onCreate splits answerCount so the
     * two counts add up to it.
     */
    public int rightDotCount = ZERO;
    public int leftDotCount = ZERO;
    /**
     * animateNextDot tests leftIndex against the first row's size, while leftDotIndex and
     * rightDotIndex pick which child it animates.
     */
    public int leftIndex = ZERO;
    public int rightDotIndex = ZERO;
    public int leftDotIndex = ZERO;
    /**
     * Position in answerTexts, 0 to 3, of the ball that animateAnswerText slides in.
     */
    public int answerTextIndex = ZERO;
    public ScriptFunction scorePanel;
    public int nextIndex = ZERO;
    public int stepIndex = ZERO;
    public SoundPlayer soundManager;
    /**
     * While true, playDotSound stays silent; the clap, mm_mm and drag_wrong sounds are not gated
     * by it.
     */
    public boolean isPaused = false;
    /** Set with isPaused; silences the celebration sounds of the animals. */
    public boolean muted = false;
    /** The balloon container, under the name the balloon step reads. */
    public RelativeLayout balloonLayout;
    public boolean debugFlag = false;
    /**
     * StepRange entries: startOffset holds the spoken-number sound, endOffset the number and
     * stepCount the dot drawable, as the n_6 entry and the copies made in onCreate show.
     */
    public ArrayList dotItems;
    /**
     * Copies of the first four shuffled dotItems; index h first labels answerTexts, then the list
     * is reshuffled so entries 0 and 1 become the two dot bubbles.
     */
    public ArrayList shuffledDots;
    public final ArrayList pendingList = new ArrayList();
    public ArrayList answerTexts;
    public ArrayList backgroundImages;
    /**
     * Four ball backgrounds, shuffled once and given to answerTexts by index.
     */
    public ArrayList ballBackgrounds;
    public ArrayList itemList;
    public ItemMapper prefs;

    /**
     * Takes the drop target and the dragged ball. Both tags hold numbers set in onCreate, so equal
     * tags mean the ball's number matches the target's. The target must be a ConstraintLayout with
     * an ImageView at child 0, the answer TextView at child 1 and an indicator at child 2.
     */
    @Override
    public final void handleDrop(View view, View draggedView) {
        
        // equals on the boxed Integer tags compares values, so a ball tagged 3 matches a target
        // tagged 3.
        if (draggedView.getTag().equals(view.getTag())) {
            ConstraintLayout j = (ConstraintLayout) view;
            TextView ans = (TextView) j.getChildAt(1);
            ans.setVisibility(View.VISIBLE);
            ans.setText(((TextView) draggedView).getText());
            ans.setBackground(draggedView.getBackground());
            // INVISIBLE hides the ball but keeps its space, so the other balls do not shift.
            draggedView.setVisibility(View.INVISIBLE);
            View ind = j.getChildAt(2);
            ImageView tree = (ImageView) j.getChildAt(0);
            // One expand animation object is started on all three views and carries the single
            // listener that receives ans, ind and mode 4.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.expand);
            ind.startAnimation(anim);
            ans.startAnimation(anim);
            tree.startAnimation(anim);
            anim.setAnimationListener(new AnimationEndStartListener(this, ans, ind, 4));

        } else {
            // On a mismatch the ball stays visible and only the wrong-drop sound plays.
            soundManager.playSound(R.raw.drag_wrong);
        }

    }


    @Override
    public final void onViewAttached(View v) {
        
    }

    @Override
    public final void onDragFinished() {
        
    }


    /**
     * Speaks the number in the view's Integer tag and removes the hand hint; GONE also frees the
     * hint's layout space.
     */
    @Override
    public final void onViewDetached(View v) {
        
        playDotSound((Integer) v.getTag());
        handButton.clearAnimation();
        handButton.setVisibility(View.GONE);

    }

    /**
     * Maps the draw 1, 2, 3 or 4 to -30, 60, -90 or 110 degrees; for example 3 gives -90. The
     * result is both stored in dotRotation and returned.
     */
    public final int setBubbleDotRotation() {
        int rand = RandomUtil.randomInt(4, 1);
        Log.d("MathCountTheDots", "setBubbleDotRotation: " + rand);
        if (rand == 1) {
            rand = -30;
            dotRotation = rand;
        } else if (rand == 2) {
            rand = 60;
            dotRotation = rand;
        } else if (rand == 3) {
            rand = -90;
            dotRotation = rand;
        } else if (rand == 4) {
            rand = 110;
            dotRotation = rand;
        }
        return dotRotation;
    }

    /**
     * Searches dotItems linearly for the entry whose endOffset equals id and plays its startOffset
     * sound. It stops at the first match, so a duplicated number plays once, and a number with no
     * entry plays nothing.
     */
    public final void playDotSound(Integer id) {

        for (int i = ZERO; i < dotItems.size(); i++) {
            if (((StepRange) dotItems.get(i)).endOffset == id) {
                // Pausing skips only the sound; the method still returns at the match.
                if (!isPaused)
                    soundManager.playSound(((StepRange) dotItems.get(i)).startOffset);
                Log.d("ANIMATION_TEST", "playing...");
                return;
            }
        }
    }

    /**
     * Every tap speaks the tapped number first. On the answer branch both counters are
     * pre-incremented before updateScore; the other branch lowers wrongCount, stopping at zero.
     */
    @Override
    public void onClick(View v) {
        playDotSound((Integer) v.getTag());
        if (v.getTag().equals(answerCount)) {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom));
            // The option buttons are the children of option2Layout's first child; disabling them
            // all blocks further taps once the answer is found.
            LinearLayout buttonLayout = (LinearLayout) option2Layout.getChildAt(ZERO);
            for (int i = ZERO; i < buttonLayout.getChildCount(); i++) {
                View button = buttonLayout.getChildAt(i);
                button.setEnabled(false);
            }
            bunnyLandLottie.clearAnimation();
            bunnyLandLottie.setImageAssetsFolder("images");
            bunnyLandLottie.setAnimation("clean_house/arnb_saead.json");
            bunnyLandLottie.playAnimation();
            leoLandLottie.clearAnimation();
            leoLandLottie.setImageAssetsFolder("images");
            leoLandLottie.setAnimation("clean_house/fox_saead.json");
            leoLandLottie.playAnimation();
            soundManager.playSound(R.raw.clap);
            // ActivityActionRunnable in mode 2 runs 1.5 seconds later, after the celebration
            // animations and clap have started.
            handler.postDelayed(new ActivityActionRunnable(this, 2), 1500);
            scorePanel.updateScore(++correctCount, ++wrongCount, getString(R.string.math_count_the_dots_add), false);
        } else {

            if (wrongCount > ZERO) wrongCount -= 1;

            bunnyLandLottie.clearAnimation();
            leoLandLottie.clearAnimation();
            soundManager.playSound(R.raw.mm_mm);
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_count_the_dots);

        AppInitializer.initialize(this);

        screenWidth = ScreenMetrics.getWidth(this);
        screenHeight = ScreenMetrics.getHeight(this);
        plusText = findViewById(R.id.tv_plus);
        dotLayout1 = findViewById(R.id.dot_layout1);
        dotLayout2 = findViewById(R.id.dot_layout2);
        cannonLayout = findViewById(R.id.cannon_Layout);
        cannonLeftTagLayout = findViewById(R.id.cannonLeftTagLay);
        cannonRightTagLayout = findViewById(R.id.cannonRightTagLay);
        cannonBelowLayout = findViewById(R.id.cannon_belowLay);
        cannonMiddle = findViewById(R.id.cannonmiddle);
        cannonMiddleFull = findViewById(R.id.cannonmiddleFull);
        cannonLeftFull = findViewById(R.id.cannonLeftFull);
        ImageView cannonRightFull = findViewById(R.id.cannonRightFull);
        bubble1 = findViewById(R.id.bubble1);
        bubble2 = findViewById(R.id.bubble2);
        dot1 = findViewById(R.id.dot1);
        dot2 = findViewById(R.id.dot2);
        items1Layout = findViewById(R.id.items1_lay);
        items2Layout = findViewById(R.id.items2_lay);
        constraintLayout3 = findViewById(R.id.constraintLayout3);
        constraintLayout4 = findViewById(R.id.constraintLayout4);
        items2Container = findViewById(R.id.items2);
        option2Layout = findViewById(R.id.option2);
        cannon1TextView = findViewById(R.id.cannon1TextView);
        cannon2TextView = findViewById(R.id.cannon2TextView);
        text1View = findViewById(R.id.text1);
        text2View = findViewById(R.id.text2);
        text3View = findViewById(R.id.text3);
        text4View = findViewById(R.id.text4);

        backgroundImages = new ArrayList();
        backgroundImages.add(R.drawable.af_l1_bg);
        backgroundImages.add(R.drawable.af_l2_bg);
        backgroundImages.add(R.drawable.af_l3_bg);
        backgroundImages.add(R.drawable.af_l4_bg);
        backgroundImages.add(R.drawable.af_l5_bg);
        ballBackgrounds = new ArrayList();
        ballBackgrounds.add(R.drawable.mball1);
        ballBackgrounds.add(R.drawable.mball2);
        ballBackgrounds.add(R.drawable.mball3);
        ballBackgrounds.add(R.drawable.mball4);
        dotItems = new ArrayList();
        // Numbers 1 to 5 go through DebugLog.populateSteps with dotItems as the list argument,
        // while 6 is added directly.
        DebugLog.populateSteps(R.raw.n_1, 1, R.drawable.mdot1, dotItems);
        DebugLog.populateSteps(R.raw.n_2, 2, R.drawable.mdot2, dotItems);
        DebugLog.populateSteps(R.raw.n_3, 3, R.drawable.mdot3, dotItems);
        DebugLog.populateSteps(R.raw.n_4, 4, R.drawable.mdot4, dotItems);
        DebugLog.populateSteps(R.raw.n_5, 5, R.drawable.mdot5, dotItems);
        dotItems.add(new StepRange(R.raw.n_6, 6, R.drawable.mdot6));
        answerTexts = new ArrayList<>();
        answerTexts.add(text1View);
        answerTexts.add(text2View);
        answerTexts.add(text3View);
        answerTexts.add(text4View);
        shuffledDots = new ArrayList();
        bunnyLottie = findViewById(R.id.bunnyLottie);
        leoLottie = findViewById(R.id.leoLottie);
        bunnyLandLottie = findViewById(R.id.bunnyLandLottie);
        leoLandLottie = findViewById(R.id.leoLandLottie);
        handButton = findViewById(R.id.handBtn);
        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new CountDotsClickListener(this, ZERO));
        balloonContainer = findViewById(R.id.balloonContainer);
        balloonLayout = balloonContainer;
        handler = new Handler(Looper.getMainLooper());
        soundManager = SoundPlayer.getInstance(this);
        scorePanel = new ScriptFunction(this);
        if (this.prefs == null) {
            this.prefs = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }

        // The ball texts start disabled.
        for (int i = ZERO; i < answerTexts.size(); i++) {
            ((TextView) answerTexts.get(i)).setEnabled(false);
        }
        // Shuffling gives each round a random set of ball colours and numbers; the copy loop below
        // needs at least four dotItems.
        Collections.shuffle(ballBackgrounds);
        Collections.shuffle(dotItems);
        shuffledDots.clear();
        for (int i = ZERO; i < 4; i++) {
            shuffledDots.add(new StepRange(((StepRange) dotItems.get(i)).startOffset, ((StepRange) dotItems.get(i)).endOffset, ((StepRange) dotItems.get(i)).stepCount));
        }

        // Each ball shows its number as text and carries it as an Integer tag, the value
        // handleDrop and onClick compare.
        for (int h = ZERO; h < answerTexts.size(); h++) {
            ((TextView) answerTexts.get(h)).setText(String.valueOf(((StepRange) shuffledDots.get(h)).endOffset));
            ((TextView) answerTexts.get(h)).setTag(((StepRange) shuffledDots.get(h)).endOffset);
            ((TextView) answerTexts.get(h)).setBackgroundResource((Integer) ballBackgrounds.get(h));
        }

        // The reshuffle breaks the link between ball positions and bubbles: balls 4, 1, 6, 2 might
        // become dots 6 and 2.
        Collections.shuffle(shuffledDots);

        dot1.setImageResource(((StepRange) shuffledDots.get(ZERO)).stepCount);
        dot1.setRotation(setBubbleDotRotation());
        dot2.setImageResource(((StepRange) shuffledDots.get(1)).stepCount);
        dot2.setRotation(setBubbleDotRotation());


        // Each cannon drop area gets the same number tag as its bubble, so only the ball carrying
        // that number has an equal tag in handleDrop.
        cannonLeftTagLayout.setOnDragListener(new FishDragListener(this));
        cannonLeftTagLayout.setTag(((StepRange) shuffledDots.get(ZERO)).endOffset);
        cannon1TextView.setTag(((StepRange) shuffledDots.get(ZERO)).endOffset);
        ImageView cannonLeftChild = (ImageView) cannonLeftTagLayout.getChildAt(2);

        cannonRightTagLayout.setOnDragListener(new FishDragListener(this));
        cannonRightTagLayout.setTag(((StepRange) shuffledDots.get(1)).endOffset);
        cannon2TextView.setTag(((StepRange) shuffledDots.get(1)).endOffset);
        cannonRightChild = (ImageView) cannonRightTagLayout.getChildAt(2);

        // Slides the first bubble layout, the bunny and dot1 down from 2500 px above their place.
        animalComes(dotLayout1);
        animalComes(bunnyLottie);
        animalComes(dot1);
        StateCheck.animateSequence(new int[]{1, 5}, 1800).addListener(new MathFootballHolderB(this, 8));
        // Each draw is nextInt(3) + 1, so 1 to 3; draws of 2 and 3 give answerCount 5.
        int x = new Random().nextInt(3) + 1;
        int y = new Random().nextInt(3) + 1;
        int rand = x + y;
        answerCount = rand;
        DebugLog.logBuilder(new StringBuilder("answer: "), answerCount, "MathCountTheDots");

        // Split the answer between the two rows of items
        float r = answerCount / 2;

        Log.d("MathCountTheDots", "y: " + r);

        // Integer division runs before the float conversion, so r is whole. Even: both rows get r,
        // so 4 gives 2 and 2. Odd: 5 gives r = 2.0, so the left row gets 2 and the right row
        // round(3.0) = 3, totalling 5; 3 gives 1 and 2.
        if (answerCount % 2 == ZERO) {
            leftDotCount = rightDotCount = (int) r;
        } else {
            leftDotCount = Math.round(r);
            rightDotCount = Math.round(r + 1);
        }


        // Both rows are cleared first so only the generated images remain.
        items1Layout.removeAllViews();
        items2Layout.removeAllViews();

        // Two shared parameter objects: the image at index 1 in each row gets 45/25 top and bottom
        // margins, every other image 30/10. All use weight 1, giving each image an equal share of
        // the row.
        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );
        childParams.gravity = Gravity.CENTER;
        childParams.weight = 1;
        childParams.setMargins(ZERO, 30, ZERO, 10);

        LinearLayout.LayoutParams centerKaItemChildParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );
        centerKaItemChildParams.gravity = Gravity.CENTER;
        centerKaItemChildParams.weight = 1;
        centerKaItemChildParams.setMargins(ZERO, 45, ZERO, 25);

        // The left row uses orange images and the right row s_fruit1. Every image starts invisible
        // with its own FishDragListener.
        for (int i = ZERO; i < leftDotCount; i++) {
            ImageView image = new ImageView(this);
            if (i == 1)
                image.setLayoutParams(centerKaItemChildParams);
            else
                image.setLayoutParams(childParams);
            image.setImageResource(R.drawable.orange_orange);
            image.setVisibility(View.INVISIBLE);
            image.setOnDragListener(new FishDragListener(this));
            items1Layout.addView(image);

        }

        for (int i = ZERO; i < rightDotCount; i++) {
            ImageView image = new ImageView(this);
            if (i == 1)
                image.setLayoutParams(centerKaItemChildParams);
            else
                image.setLayoutParams(childParams);
            image.setImageResource(R.drawable.s_fruit1);
            image.setVisibility(View.INVISIBLE);
            image.setOnDragListener(new FishDragListener(this));
            items2Layout.addView(image);
        }

        bunnyLandLottie.clearAnimation();
        leoLandLottie.clearAnimation();
        // Tapping a landed animal hands mode 1 or 2 to CountDotsClickListener, while the back
        // button uses mode ZERO.
        bunnyLandLottie.setOnClickListener(new CountDotsClickListener(this, 1));
        leoLandLottie.setOnClickListener(new CountDotsClickListener(this, 2));

        // The BalloonController is built from the application context and sized by
        // RandomUtil.addFillView before it enters balloonContainer. Its listener is a MemoryCache
        // holding this activity with mode 28.
        balloonView = new BalloonController(getApplicationContext());
        RandomUtil.addFillView(-1, -1, balloonView);
        balloonContainer.addView(balloonView);
        balloonView.listener = new MemoryCache((Object) this, 28);

        // Each ball gets a DragTouchListener3, the touch listener these ball texts rely on for
        // dragging.
        for (int i = 0; i < answerTexts.size(); i++)
            ((TextView) answerTexts.get(i)).setOnTouchListener(new DragTouchListener3(this));


        Analytics.trackScreen(this);
        new AppHelper().updateSubscriptionUi(this, 20);

    }

    @Override
    public final void onDragEventReceived(DragEvent dragEvent, View view) {
        
    }

    @Override
    public final void onViewUpdated(View view) {
        
    }


    /**
     * Plays bunnyAnim and moves it over 2 seconds by screenHeight / 5.3 horizontally and
     * screenWidth / 4.5 down. A height of 1080 and width of 2340 move it about 204 px sideways and
     * 520 px down. ViewAnimationListener receives both animals and the view.
     */
    public final void animateBunnyAndLeo(View view, LottieAnimationView bunnyAnim, LottieAnimationView leoAnim) {
        Log.d("MathCountTheDots", "bunnyNLeoAnimation: " + screenHeight);
        Log.d("MathCountTheDots", "bunnyNLeoAnimation: " + screenWidth);


        bunnyAnim.playAnimation();

        if (animationDirection == ZERO) {
            translateAnimation = new TranslateAnimation(0, -(float) (screenHeight / 5.3), 0, (float) (screenWidth / 4.5));
        } else {
            translateAnimation = new TranslateAnimation(0, (float) (screenHeight / 5.3), 0, (float) (screenWidth / 4.5));
        }

        translateAnimation.setDuration(2000);
        bunnyAnim.setVisibility(View.VISIBLE);
        bunnyAnim.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new ViewAnimationListener(this, bunnyAnim, leoAnim, view));
    }


    /**
     * Drops the next fruit from screenWidth pixels above its place over 1.5 seconds, then reports
     * to CountDotsAnimationListener in mode 1.
     */
    public final void animateNextDot() {
        TranslateAnimation animation = new TranslateAnimation(
                0,
                0,
                -screenWidth,
                0);

        animation.setDuration(1500);

        View view;

        // While leftIndex is below the first row's size, the first row's child at leftDotIndex
        // moves. Otherwise leftDotIndex resets to 0 and the second row's child at rightDotIndex
        // moves.
        if (leftIndex < items1Layout.getChildCount())
        {
            view = items1Layout.getChildAt(leftDotIndex);
        }
        else {
            leftDotIndex = 0;
            view = items2Layout.getChildAt(rightDotIndex);
        }
        view.startAnimation(animation);
        animation.setAnimationListener(new CountDotsAnimationListener(this, 1));

    }

    /**
     * Slides the ball at answerTextIndex in from screenWidth pixels to the right over 1 second.
     * clearAnimation first drops any earlier animation on that ball, and the ball becomes visible
     * as the slide starts.
     */
    public final void animateAnswerText() {
        TranslateAnimation animation = new TranslateAnimation(
                0,
                0,
                screenWidth,
                0);

        animation.setDuration(1000);

        ((TextView) answerTexts.get(answerTextIndex)).clearAnimation();
        ((TextView) answerTexts.get(answerTextIndex)).startAnimation(animation);
        ((TextView) answerTexts.get(answerTextIndex)).setVisibility(View.VISIBLE);
        animation.setAnimationListener(new CountDotsAnimationListener(this, 3));
    }

    /**
     * setFillAfter keeps the view at its end position. The view becomes visible only after the
     * animation starts, so it appears at the top of its fall.
     */
    public void animalComes(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -2500, 0);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new CountDotsAnimationListener(this, ZERO));
    }

    /**
     * The bounce_low resource is loaded, but its duration is overridden to 100 ms.
     */
    public void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    public void appleBounceAnimation(View appl) {
        Animation drop = AnimationUtils.loadAnimation(this, R.anim.drop_bounce);
        appl.startAnimation(drop);
    }

    public void ballonAnim1(View appl) {
        Animation drop = AnimationUtils.loadAnimation(this, R.anim.floatinggfishcatch);
        appl.startAnimation(drop);


    }

    /**
     * The default back handling runs first, then the interstitial is requested with a CaseRunner
     * in mode 1.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Analytics.showInterstitialAd(this, new CaseRunner(this, 1));
    }

    /**
     * Both flags go up together and are cleared together in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        muted = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        muted = false;
    }

    /**
     * Immersive mode is reapplied on every focus change, whether focus is gained or lost.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.applyImmersiveMode(this);
    }

    /**
     * Each call builds a fresh emitter with the bubble drawable, sets a velocity range of 0.2 to
     * 0.25 and starts it at the view.
     */
    public void startOneShotParticle(View view) {
        ParticleEmitter mParticleSystem = new ParticleEmitter(this, 100, R.drawable.fishing_bubble, 5000);
        mParticleSystem.addVelocityRange(0.2f, 0.25f);
        mParticleSystem.start(view, 20);
    }

}

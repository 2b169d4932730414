/*
 * Runs one addition round of a drag-and-drop lab game: two small numbers are shown as coloured
 * jars, and the child drags the option holding their sum onto the answer slot. onCreate finds the
 * views, fills jarItems (number-indexed sounds and jar images, plus operator entries) and
 * colorThemes, then calls setupRound, which draws the numbers, builds four distinct answer options
 * and starts the slot animation task. A drag listener on the answer slot calls back into
 * handleDrop. That method compares view tags, updates the map point, score counters and touch
 * listeners, and starts timed animators whose listeners carry the game forward. dropCount,
 * correctCount and answerCount live across rounds until progress is reported.
 */
package com.daltelio.game_learning_kids.mathmatic.MathLab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.ClickHandler2;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LabBubbleColor;
import com.daltelio.game_learning_kids.LabAddAnimationListener;
import com.daltelio.game_learning_kids.LabAddAnimationTask;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StepRange;
import com.daltelio.game_learning_kids.ViewStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class LabAddActivity extends BaseActivity implements DragEventListener, ViewStateListener {

    /**
     * Raised on each of the first four correct drops; nothing shown resets it.
     */
    public int correctStreak = 0;
    public BalloonView effectView;
    /**
     * Created in onCreate only when it is still null, so a value set beforehand is kept.
     */
    public SettingsStore2 subscriptionPrefs;
    public ImageView smileImage, handButton;
    public ConstraintLayout upperLayout, completeLayout, optionLayout, bubbleLayout1, bubbleLayout2, bubbleLayout3;
    public TextView digit1Text, digit2Text;
    public TextView digit4Text;
    public TextView digit5Text;
    public TextView digit6Text;
    public ConstraintLayout c6Layout;
    public TextView digit7Text;
    public ConstraintLayout c7Layout;
    public TextView equalsText;
    public TextView digit3Text;
    public TextView operationText;

    public ArrayList<LabBubbleColor> colorThemes;
    public ImageView bubble1Image;
    public ImageView bubble2Image;
    public ImageView bubble3Image;
    public ImageView bubble4Image;
    public ImageView bubble5Image;
    public ImageView bubble6Image;

    /**
     * Passed to setImageResource as resource id 0, which leaves the answer flask without a jar
     * picture until it is filled.
     */
    public static final int zeroValue = 0;
    public ImageView firstFlaskColor, secondFlaskColor, thirdFlaskColor, fourthFlaskColor, fifthFlaskColor, sixthFlaskColor, seventhFlaskColor;
    public ImageView fullFlask1, fullFlask2, fullFlask3, fourthFullFlask, fifthFullFlask, sixthFullFlask, seventhFullFlask;
    public ConstraintLayout c1Layout, c2Layout, c3Layout;
    public ConstraintLayout c4Layout, c5Layout;
    /**
     * Index i holds the entry for number i for 0 to 9, then plus at 10, minus at 11 and equals at
     * 12; setupRound indexes it directly by number, so any value it reads must stay within 0 to
     * 12.
     */
    public ArrayList<StepRange> jarItems;    //assets
    /**
     * The four option values for the current round, the correct sum among them, in shuffled order;
     * index k feeds option k + 4 (digit4Text/c4Layout through digit7Text/c7Layout).
     */
    public ArrayList<Integer> selectedNumbers;
    /**
     * Values already used this round, which keeps the wrong answers distinct from the sum and from
     * each other.
     */
    public final ArrayList<Integer> lockedNumbers = new ArrayList<>();
    /**
     * Receives, in equation order, values for the first number, operator, second number, equals
     * sign and answer; setupRound appends to it each round.
     */
    public ArrayList<Object> dropTagVy;
    /** The same list as dropTagVy, under the name the animation listeners read. */
    public ArrayList<Object> dropTargetTags;
    /**
     * Layouts handed to the animation helpers to hide: the upper area and the four option layouts.
     */
    public ArrayList<ConstraintLayout> hideLayerVy;
    /**
     * The five views of the equation row in left-to-right order; cleared and refilled each round,
     * and its size (5) is passed to the delayed animation task.
     */
    public ArrayList<View> slotLayoutVy;
    public SoundPlayer soundPlayer;
    /**
     * Correct answers and total answers since the last progress report; both are sent to
     * progressReporter and reset to zero after the fifth correct drop.
     */
    public int correctCount, answerCount;
    public ProgressTracker progressReporter;

    /**
     * The correct answer of the current round; it is also the tag of the answer slot c3Layout,
     * which handleDrop compares against.
     */
    public int currentSum = 0;
    public RelativeLayout balloonContainer;

    /**
     * Set by onPause and onBackPressed and cleared by onResume.
     */
    public boolean paused = false;
    public Handler uiHandler;

    /**
     * Number of correct drops so far, 0 to 4; it selects the map point and, once it reaches 4,
     * handleDrop takes the final branch.
     */
    public int dropCount = 0;

    /**
     * Required by DragEventListener; the drop logic runs in handleDrop instead.
     */
    @Override
    public final void onDragEventReceived(@NonNull DragEvent event, @NonNull View view) {
    }



    /**
     * Prepares one round: draws the two addends, builds and shuffles the answer options, sets
     * every view tag that handleDrop compares, assigns jar images and shuffled colours, and
     * schedules the entry animation. It needs the lists and views prepared in onCreate, and
     * colorThemes must hold at least six entries.
     */
    public final void setupRound() {

        int firstNumber = RandomUtil.nextRandom(5, 1);
        int secondNumber = RandomUtil.nextRandom(5, 1);

        operationText.setText("+");
        StepRange finalPlusIcon = jarItems.get(10);
        // The operator's tag comes from the plus entry at index 10 of jarItems.
        operationText.setTag(finalPlusIcon.endOffset);


        // When both draws are 5, the second is redrawn with nextRandom(4, 1), so the pair 5 + 5 is
        // replaced; a sum of 10 would index the plus entry of jarItems instead of a jar.
        if ((secondNumber == 5) && firstNumber == secondNumber) {
            secondNumber = RandomUtil.nextRandom(4, 1);
        }
        currentSum = firstNumber + secondNumber;

        digit1Text.setText(String.valueOf(firstNumber).trim().trim());
        digit2Text.setText(String.valueOf(secondNumber));


        digit1Text.setTag(firstNumber);
        digit2Text.setTag(secondNumber);
        firstFlaskColor.setTag(firstNumber);
        secondFlaskColor.setTag(secondNumber);
        thirdFlaskColor.setTag(currentSum);

        selectedNumbers = new ArrayList<>();


        selectedNumbers.clear();
        lockedNumbers.clear();
        // The sum is locked before the loop, so the loop can never add it again as a wrong answer.
        lockedNumbers.add(currentSum);
        selectedNumbers.add(currentSum);

        // three distinct wrong answers besides the sum
        while (lockedNumbers.size() < 4) {
            int randomint = new Random().nextInt(9);
            if (!lockedNumbers.contains(randomint)) {
                lockedNumbers.add(randomint);
                selectedNumbers.add(randomint);
                Log.d("selectedNumber", "selectedNumber " + selectedNumbers);
            }
        }
        // Shuffling places the correct answer at a random option position.
        Collections.shuffle(selectedNumbers);

        RandomUtil.setRandomText(selectedNumbers, 0, digit4Text);
        // Each option's tag is its number, which handleDrop compares with the answer slot's tag.
        digit4Text.setTag(selectedNumbers.get(0));
        RandomUtil.setRandomText(selectedNumbers, 1, digit5Text);
        digit5Text.setTag(selectedNumbers.get(1));
        RandomUtil.setRandomText(selectedNumbers, 2, digit6Text);
        digit6Text.setTag(selectedNumbers.get(2));
        RandomUtil.setRandomText(selectedNumbers, 3, digit7Text);
        digit7Text.setTag(selectedNumbers.get(3));


        digit3Text.setText("?");

        // The hidden answer keeps the sum as its tag while it shows "?".
        digit3Text.setTag(currentSum);

        // c3Layout is the drop target; because its tag equals currentSum, only the option carrying
        // the sum matches in handleDrop, since the four option values are distinct.
        c3Layout.setTag(currentSum);
        fullFlask3.setTag(currentSum);

        c4Layout.setTag(selectedNumbers.get(0));

        c5Layout.setTag(selectedNumbers.get(1));

        c6Layout.setTag(selectedNumbers.get(2));

        c7Layout.setTag(selectedNumbers.get(3));



        // The options start hidden; the animation helpers bring them in later.
        c4Layout.setVisibility(View.INVISIBLE);
        c5Layout.setVisibility(View.INVISIBLE);
        c6Layout.setVisibility(View.INVISIBLE);
        c7Layout.setVisibility(View.INVISIBLE);
        bubble5Image.setVisibility(View.INVISIBLE);
        bubble6Image.setVisibility(View.INVISIBLE);




        fourthFlaskColor.setTag(selectedNumbers.get(0));
        fifthFlaskColor.setTag(selectedNumbers.get(1));
        sixthFlaskColor.setTag(selectedNumbers.get(2));
        seventhFlaskColor.setTag(selectedNumbers.get(3));


        // The flask tags hold plain numbers, so each one indexes jarItems directly to get the jar
        // image for that count; for example, tag 3 picks the entry built with ml_jar3.
        StepRange lastIcon = jarItems.get((Integer) firstFlaskColor.getTag());
        firstFlaskColor.setImageResource(lastIcon.stepCount);

        lastIcon = jarItems.get((Integer) secondFlaskColor.getTag());
        secondFlaskColor.setImageResource(lastIcon.stepCount);


        thirdFlaskColor.setImageResource(zeroValue);


        lastIcon = jarItems.get((Integer) fourthFlaskColor.getTag());
        fourthFlaskColor.setImageResource(lastIcon.stepCount);



        lastIcon = jarItems.get((Integer) fifthFlaskColor.getTag());
        fifthFlaskColor.setImageResource(lastIcon.stepCount);

        lastIcon = jarItems.get((Integer) sixthFlaskColor.getTag());
        sixthFlaskColor.setImageResource(lastIcon.stepCount);

        lastIcon = jarItems.get((Integer) seventhFlaskColor.getTag());
        seventhFlaskColor.setImageResource(lastIcon.stepCount);

        // After the shuffle, entries 0 to 5 colour the two addend flasks and the four option
        // flasks, so every flask in a round gets a different tint.
        Collections.shuffle(colorThemes);

        int color = colorThemes.get(0).first;
        firstFlaskColor.setColorFilter(getResources().getColor(color));

        color = colorThemes.get(1).first;
        secondFlaskColor.setColorFilter(getResources().getColor(color));

        color = colorThemes.get(2).first;
        fourthFlaskColor.setColorFilter(getResources().getColor(color));


        color = colorThemes.get(3).first;
        fifthFlaskColor.setColorFilter(getResources().getColor(color));

        color = colorThemes.get(4).first;
        sixthFlaskColor.setColorFilter(getResources().getColor(color));

        color = colorThemes.get(5).first;
        seventhFlaskColor.setColorFilter(getResources().getColor(color));


        StepRange zeroIcon = jarItems.get(0);
        fullFlask1.setTag(zeroIcon.endOffset);
        StepRange icon = jarItems.get(1);
        fullFlask2.setTag(icon.endOffset);
        StepRange icon1 = jarItems.get(2);
        fourthFullFlask.setTag(icon1.endOffset);
        StepRange icon2 = jarItems.get(3);
        fifthFullFlask.setTag(icon2.endOffset);
        StepRange icon3 = jarItems.get(4);
        sixthFullFlask.setTag(icon3.endOffset);
        StepRange icon4 = jarItems.get(5);
        seventhFullFlask.setTag(icon4.endOffset);

        // The bubble images pick their theme by the tag of the first and second full flasks, which
        // were set just above from jarItems entries 0 and 1.
        bubble1Image.setImageResource(colorThemes.get((Integer) fullFlask1.getTag()).second);
        bubble2Image.setImageResource(colorThemes.get((Integer) fullFlask1.getTag()).second);
        bubble3Image.setImageResource(colorThemes.get((Integer) fullFlask2.getTag()).second);
        bubble4Image.setImageResource(colorThemes.get((Integer) fullFlask2.getTag()).second);


        upperLayout.setVisibility(View.INVISIBLE);
        optionLayout.setVisibility(View.VISIBLE);

        // The answer slot is the only view given a drag listener here; drops on it come back
        // through this activity.
        c3Layout.setOnDragListener(new FishDragListener(LabAddActivity.this));
        RandomUtil.addTagToList((Integer) digit1Text.getTag(), dropTagVy);
        RandomUtil.addTagToList((Integer) operationText.getTag(), dropTagVy);
        RandomUtil.addTagToList((Integer) digit2Text.getTag(), dropTagVy);
        StepRange equalIcon = jarItems.get(12);
        dropTagVy.add(equalIcon.endOffset);
        RandomUtil.addTagToList((Integer) digit3Text.getTag(), dropTagVy);
        hideLayerVy.add(upperLayout);
        hideLayerVy.add(c4Layout);
        hideLayerVy.add(c5Layout);
        hideLayerVy.add(c6Layout);
        hideLayerVy.add(c7Layout);
        slotLayoutVy.clear();
        slotLayoutVy.add(c1Layout);
        slotLayoutVy.add(operationText);
        slotLayoutVy.add(c2Layout);
        slotLayoutVy.add(equalsText);
        slotLayoutVy.add(c3Layout);


        // After one second, LabAddActivity runs the entry animation task over all five equation
        // slots; the clearAnimation loop below runs immediately, before the task starts.
        new Handler().postDelayed(new LabAddAnimationTask(LabAddActivity.this, 0, slotLayoutVy.size(), 0), 1000);

        for (int loopIndex = 0; loopIndex < slotLayoutVy.size(); loopIndex++) {
            slotLayoutVy.get(loopIndex).clearAnimation();
        }
        bubbleLayout1.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
        bubbleLayout2.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));
        bubbleLayout3.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_coloringbook));


    }

    /**
     * Starts a two-second animator over the values 0 to 2, whose listener (mode 0) acts when it
     * ends.
     */
    public final void scheduleHide() {
        AnimatorFactory.createAnimator(new int[]{0, 2}, 2000L).addListener(new LabAddAnimationListener(LabAddActivity.this, 0));

    }


    /**
     * Copies the dragged option's look onto the drop target; both views must be ConstraintLayouts
     * with the bubble icon at child 0, the shape image at child 1 and the number text at child 2,
     * otherwise the casts fail. The bubble icon's tag is used as an index into colorThemes for the
     * two answer bubbles.
     */
    public final void copyTileContent(View draggedView, View dropTarget) {
        TextView targetTile = (TextView) ((ConstraintLayout) dropTarget).getChildAt(2);
        targetTile.setText(((TextView) ((ConstraintLayout) draggedView).getChildAt(2)).getText().toString());
        ImageView draggedShape = (ImageView) ((ConstraintLayout) draggedView).getChildAt(1);
        ImageView targetTileBg = (ImageView) ((ConstraintLayout) dropTarget).getChildAt(1);
        targetTileBg.setImageDrawable(draggedShape.getDrawable());
        ImageView bubbleIcon = (ImageView) ((ConstraintLayout) draggedView).getChildAt(0);
        // A sum of zero shows no answer bubbles; any other sum shows both, using the dragged
        // option's colour theme.
        if (currentSum == 0) {
            Log.d("text", "text " + targetTile.getText());

            bubble5Image.setVisibility(View.GONE);
            bubble6Image.setVisibility(View.GONE);
        } else {
            bubble5Image.setVisibility(View.VISIBLE);
            bubble6Image.setVisibility(View.VISIBLE);
            bubble5Image.setImageResource(colorThemes.get((Integer) bubbleIcon.getTag()).second);
            bubble6Image.setImageResource(colorThemes.get((Integer) bubbleIcon.getTag()).second);

        }
    }

    /**
     * Leaving the game stops pending work on uiHandler and reports the current score before
     * releasing sounds and closing with a slide-out animation.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        paused = true;
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        progressReporter.reportProgress(correctCount, answerCount, getString(R.string.math_lab_add), false);

        soundPlayer.release();
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set, because window features cannot be requested
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_addition);

        AppInitializer.initialize(LabAddActivity.this);
        this.progressReporter = new ProgressTracker(this);

        // Only built when no store exists yet.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2(
                    "name_is_subscribed",
                    "key_is_subscribed"
            );
        }



        digit1Text = findViewById(R.id.digit1);
        digit2Text = findViewById(R.id.digit2);
        digit3Text = findViewById(R.id.digit3);
        digit4Text = findViewById(R.id.digit4);
        digit5Text = findViewById(R.id.digit5);
        digit6Text = findViewById(R.id.digit6);
        digit7Text = findViewById(R.id.digit7);
        equalsText = findViewById(R.id.equals);

        operationText = findViewById(R.id.operation);
        c1Layout = findViewById(R.id.c1);
        c2Layout = findViewById(R.id.c2);
        c3Layout = findViewById(R.id.c3);
        c4Layout = findViewById(R.id.c4);
        c5Layout = findViewById(R.id.c5);
        c6Layout = findViewById(R.id.c6);
        c7Layout = findViewById(R.id.c7);
        upperLayout = findViewById(R.id.upper_lay);
        optionLayout = findViewById(R.id.option_lay);
        completeLayout = findViewById(R.id.complete_lay);
        bubbleLayout1 = findViewById(R.id.bubble_lay1);
        bubbleLayout2 = findViewById(R.id.bubble_lay2);
        bubbleLayout3 = findViewById(R.id.bubble_lay3);




        fullFlask1 = findViewById(R.id.fullFlask1);
        fullFlask2 = findViewById(R.id.fullFlask2);
        fullFlask3 = findViewById(R.id.fullFlask3);
        fourthFullFlask = findViewById(R.id.fullFlask4);
        fifthFullFlask = findViewById(R.id.fullFlask5);
        sixthFullFlask = findViewById(R.id.fullFlask6);
        seventhFullFlask = findViewById(R.id.fullFlask7);

        firstFlaskColor = findViewById(R.id.flaskColor1);
        secondFlaskColor = findViewById(R.id.flaskColor2);
        thirdFlaskColor = findViewById(R.id.flaskColor3);
        fourthFlaskColor = findViewById(R.id.flaskColor4);
        fifthFlaskColor = findViewById(R.id.flaskColor5);
        sixthFlaskColor = findViewById(R.id.flaskColor6);
        seventhFlaskColor = findViewById(R.id.flaskColor7);

        bubble1Image = findViewById(R.id.bubble1);
        bubble2Image = findViewById(R.id.bubble2);
        bubble3Image = findViewById(R.id.bubble3);
        bubble4Image = findViewById(R.id.bubble4);
        bubble5Image = findViewById(R.id.bubble5);
        bubble6Image = findViewById(R.id.bubble6);
        smileImage = findViewById(R.id.smile);
        ImageView replay = findViewById(R.id.replay);
        handButton = findViewById(R.id.handBtn);

        jarItems = new ArrayList<>();
        dropTagVy = new ArrayList<>();
        // Both names refer to the same list, so items added to dropTagVy are seen by the listeners
        // that read dropTargetTags.
        dropTargetTags = dropTagVy;
        hideLayerVy = new ArrayList<>();
        slotLayoutVy = new ArrayList<>();
        colorThemes = new ArrayList<>();

        // Entries are added in index order so that position equals the number; 0 and the operator
        // entries have no jar drawable.
        AnimationHelper2.addItem(R.raw.n_0, 0, 0, jarItems);
        AnimationHelper2.addItem(R.raw.n_1, 1, R.drawable.ml_jar1, jarItems);
        AnimationHelper2.addItem(R.raw.n_2, 2, R.drawable.ml_jar2, jarItems);
        AnimationHelper2.addItem(R.raw.n_3, 3, R.drawable.ml_jar3, jarItems);
        AnimationHelper2.addItem(R.raw.n_4, 4, R.drawable.ml_jar4, jarItems);
        AnimationHelper2.addItem(R.raw.n_5, 5, R.drawable.ml_jar5, jarItems);
        AnimationHelper2.addItem(R.raw.n_6, 6, R.drawable.ml_jar6, jarItems);
        AnimationHelper2.addItem(R.raw.n_7, 7, R.drawable.ml_jar7, jarItems);
        AnimationHelper2.addItem(R.raw.n_8, 8, R.drawable.ml_jar8, jarItems);
        AnimationHelper2.addItem(R.raw.n_9, 9, R.drawable.ml_jar9, jarItems);
        AnimationHelper2.addItem(R.raw.plus, 10, 0, jarItems);
        AnimationHelper2.addItem(R.raw.minus, 11, 0, jarItems);
        AnimationHelper2.addItem(R.raw.equals, 12, 0, jarItems);

        // Six colour and bubble pairs, exactly as many as setupRound reads after shuffling.
        colorThemes.add(new LabBubbleColor(R.color.bColor, R.drawable.ml_bubble2));
        colorThemes.add(new LabBubbleColor(R.color.cColor, R.drawable.ml_bubble6));
        colorThemes.add(new LabBubbleColor(R.color.dColor, R.drawable.ml_bubble5));
        colorThemes.add(new LabBubbleColor(R.color.mColor, R.drawable.ml_bubble4));
        colorThemes.add(new LabBubbleColor(R.color.sColor, R.drawable.ml_bubble3));
        colorThemes.add(new LabBubbleColor(R.color.eColor, R.drawable.ml_bubble1));

        balloonContainer = findViewById(R.id.balloonContainer);
        handButton = findViewById(R.id.handBtn);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ClickHandler2(LabAddActivity.this, 0));

        LinearLayout lockLayout = findViewById(R.id.lock);
        lockLayout.setOnClickListener(new ClickRouter(LabAddActivity.this, 19));


        // uiHandler is created before setupRound so that onBackPressed can clear its callbacks.
        uiHandler = new Handler(Looper.getMainLooper());
        soundPlayer = SoundPlayer.create(LabAddActivity.this);
        soundPlayer.playSound(R.raw.addition);
        // Runs only after all views, lists and the sound player are ready, since setupRound reads
        // every one of them.
        setupRound();


        effectView = new BalloonView(this.getApplicationContext());
        // The balloon view is sized -1 by -1 before it is added to balloonContainer; its listener
        // is an ActivityDispatcher with code 3.
        RandomUtil.setFullScreenLayout(-1, -1, effectView);
        balloonContainer.addView(effectView);
        effectView.listener = new ActivityDispatcher(LabAddActivity.this, 3);
        Analytics.loadInterstitial(LabAddActivity.this);
        (new AppHelper()).updateSubscriptionUi(LabAddActivity.this, 20);
    }

    /**
     * Plays a 100 ms bounce on the given view as press feedback.
     */
    public void animateClick(View dialButton2) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(100);
        dialButton2.startAnimation(bounceAnimation);
    }

    public void zoomInOut(View text) {
        Animation coloringbookAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zoomin_zoomout_once);
        text.startAnimation(coloringbookAnimation);
    }


    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ImmersiveModeHelper.applyImmersiveMode(this);
    }


    /**
     * Emits up to 10 star particles from the target view, each lasting 600 ms.
     */
    public final void spawnStarEffect(View target) {
        ParticleEmitter emitter = new ParticleEmitter(LabAddActivity.this, 10, R.drawable.effect_star2, 600);
        emitter.addVelocityRange(0.1f, 0.2f);
        emitter.start(target, 10);
    }

    @Override
    public final void onViewAttached(@NonNull View view) {

    }

    @Override
    public final void onDragFinished() {

    }

    @Override
    public final void onViewUpdated(@NonNull View view) {

    }

    /**
     * When a dragged view is released, the hint hand stops animating and hides.
     */
    @Override
    public final void onViewDetached(@NonNull View view) {
        handButton.clearAnimation();
        handButton.setVisibility(View.INVISIBLE);
    }


    /**
     * Steps 0 to 4 show map_point2 to map_point6, then play stars and a sparkle sound; any other
     * step returns early with no effect. For example, step 2 shows map_point4.
     */
    public final void updateMapPoint(int step) {
        if (step == 0) {
            smileImage.setImageResource(R.drawable.map_point2);
        }
        else if (step == 1) {
            smileImage.setImageResource(R.drawable.map_point3);
        }
        else if (step == 2) {
            smileImage.setImageResource(R.drawable.map_point4);
        }
        else if (step == 3) {
            smileImage.setImageResource(R.drawable.map_point5);
        }
        else if (step == 4) {
            smileImage.setImageResource(R.drawable.map_point6);
        }
        else {
            return;
        }
        spawnStarEffect(smileImage);
        soundPlayer.playSound(R.raw.random_effect_sparkle);
    }



    /**
     * Decides a drop by comparing the dragged option's tag with the slot's tag; both are Integers,
     * so equals compares values. A match counts as correct; otherwise the option reappears and
     * dragging is turned back on.
     */
    @Override
    public final void handleDrop(View dropTarget, View draggedView) {

        if (draggedView.getTag().equals(dropTarget.getTag())) {
            // The first four correct drops advance the map with dropCount 0 to 3 and use animator
            // listener mode 1; from then on dropCount stays at 4, so each later correct drop takes
            // the final branch.
            if (dropCount < 4) {
                Log.d("vTag", "Tag " + draggedView.getTag() + ":" + dropTarget.getTag());
                draggedView.setVisibility(View.INVISIBLE);

                // Releasing first stops whatever sound is playing before the praise sounds start.
                soundPlayer.release();
                soundPlayer.playSound(R.raw.good_job_you_counted_right);
                soundPlayer.playSound(R.raw.lab_sound);
                updateMapPoint(dropCount);


                copyTileContent(draggedView, dropTarget);

                // Removing the touch listeners stops further drags until enableDragTouch runs
                // again.
                c4Layout.setOnTouchListener(null);
                c5Layout.setOnTouchListener(null);
                c6Layout.setOnTouchListener(null);
                c7Layout.setOnTouchListener(null);
                slideOutLayout(optionLayout);
                scheduleHide();
                // The eight-second animator outlasts the two-second hide animator started just
                // above.
                AnimatorFactory.createAnimator(new int[]{0, 2}, 8000L).addListener(new LabAddAnimationListener(LabAddActivity.this, 1));
                dropCount++;
                this.correctStreak++;
                this.correctCount++;
                this.answerCount++;
            }
            else {
                draggedView.setVisibility(View.INVISIBLE);
                soundPlayer.release();
                soundPlayer.playSound(R.raw.good_job_you_counted_right);
                soundPlayer.playSound(R.raw.lab_sound);
                // The last map point is shown, the animator listener runs in mode 2, and the score
                // is reported and then reset, so the next report starts from zero.
                updateMapPoint(4);

                copyTileContent(draggedView, dropTarget);

                c4Layout.setOnTouchListener(null);
                c5Layout.setOnTouchListener(null);
                c6Layout.setOnTouchListener(null);
                c7Layout.setOnTouchListener(null);
                slideOutLayout(optionLayout);
                scheduleHide();
                AnimatorFactory.createAnimator(new int[]{0, 2}, 8000L).addListener(new LabAddAnimationListener(LabAddActivity.this, 2));
                this.correctCount++;
                this.answerCount++;

                progressReporter.reportProgress(correctCount, answerCount, getString(R.string.math_lab_add), false);

                this.correctCount = 0;
                this.answerCount = 0;
            }

        } else {
            Log.d("vTag1", "Tag " + draggedView.getTag() + ":" + dropTarget.getTag());
            // A wrong option becomes visible again in its place so the child can try once more.
            draggedView.setVisibility(View.VISIBLE);

            enableDragTouch();



            // nextRandom(2, 1) picks one of two error sounds; any other value leaves the default
            // yourbest sound.
            int errorSound = RandomUtil.nextRandom(2, 1);
            int soundResId = R.raw.yourbest;
            switch (errorSound) {
                case 1:
                    soundResId = R.raw.ohhooo_you_counted_wrong;
                    break;
                case 2:
                    soundResId = R.raw.random_sticky;
                    break;
            }
            soundPlayer.playSound(soundResId);
            // When answerCount is above 1 it is lowered by two, for example 3 becomes 1; at 0 or 1
            // it is left as is.
            if (answerCount > 1) {
                this.answerCount--;
                this.answerCount--;
            }
        }
    }

    /**
     * Gives each of the four options a fresh DragTouchListener3 so it can be dragged again.
     */
    public final void enableDragTouch() {
        c4Layout.setOnTouchListener(new DragTouchListener3(LabAddActivity.this));
        c5Layout.setOnTouchListener(new DragTouchListener3(LabAddActivity.this));
        c6Layout.setOnTouchListener(new DragTouchListener3(LabAddActivity.this));
        c7Layout.setOnTouchListener(new DragTouchListener3(LabAddActivity.this));
    }


    /**
     * Moves the layout 2000 pixels to the left over 800 ms; it is made visible first so the slide
     * can be seen, and AnimationCallback2 with code 14 receives its events.
     */
    public final void slideOutLayout(ConstraintLayout layout) {
        Animation slide = new TranslateAnimation(0, -2000, 0, 0);
        slide.setDuration(800);
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(slide);
        slide.setAnimationListener(new AnimationCallback2(14, LabAddActivity.this, layout));
    }

}

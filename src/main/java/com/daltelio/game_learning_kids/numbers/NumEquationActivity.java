/*
 * Runs a counting-equation screen: it builds a random sum or difference of two operands, fills
 * rows of picture slots to match, and shows greyed number placeholders for the child to fill by
 * dragging number tiles. setupNewEquation writes the expected value of each placeholder into its
 * view tag and writes the same values, shuffled, into the drag tiles' tags, so a tile and a slot
 * match by tag string. symbolItems maps each label ("0" to "10", "+", "-", "=") to an image and a
 * sound, and every lookup reads it. The three static row animators share currentImageIndex as a
 * cursor through row1Images, row2Images and row3Images, and each ends its row by posting the next
 * numbered NumEquationStepTask on handler. isPaused is set by the lifecycle methods and mutes the
 * sounds this chain plays.
 */
package com.daltelio.game_learning_kids.numbers;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.NumEquationStepTask;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.NumEquationAnimListener;
import com.daltelio.game_learning_kids.Preconditions;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SizedResource;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class NumEquationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Resource id 0, passed to setImageResource to clear picture slots that the current equation
     * does not use.
     */
    public static final int ZERO_VALUE = 0;
    private static final int BUBBLE_POP_ANIMATION_DELAY = 200;
    private static final int HORIZONTAL_BOUNCE_DELAY = 100;
    private static final int SIGN_EQUAL_ANIMATION_DURATION = 500;
    private static final int DRAG_ANIMATION_DURATION = 400;
    private static final int ANSWER_DROP_DELAY = 500;
    /**
     * Range argument for randomDigit when picking each operand; the picture rows hold five slots
     * for each operand and ten for the answer.
     */
    private static final int RANDOM_ANSWER = 5;
    private static final int RANDOM_MAX_ANSWER = 4;
    private static final int RANDOM_SIGN_RANGE = 2;
    private static final int RANDOM_IMAGE_RANGE = 4;
    private static final int NUM_LEARNING_LAUNCH_DELAY = 700;
    private static final int ANSWER_SHAKE_DELAY = 700;
    private static final int ANSWER_DRAG_DELAY = 2200;

    /**
     * Value of the sign roll that selects addition; SUBTRACT_SIGN_VALUE selects subtraction.
     */
    private static final int ADD_SIGN_VALUE = 1;
    private static final int SUBTRACT_SIGN_VALUE = 2;

    private static final int MATH_GAME_CATEGORY_ID = R.string.num_math;

    public ImageView backButton;
    public View selectedView;

    /**
     * Greyed placeholders that receive drops; each tag holds the digit string expected there.
     */
    public ImageView dropNum1, dropNum2, dropAnswer;
    /**
     * Draggable number tiles whose tags hold the same three values as the drop slots, in shuffled
     * order.
     */
    public ImageView dragNum1, dragNum2, dragNum3;
    public ImageView dropSign, dropEqual;
    public LinearLayout dragContainer, countContainer;

    public SoundPlayer soundManager;
    public ProgressTracker progressTracker;
    public SettingsStore2 subscriptionPrefs;

    public LinearLayout lockLayout;
    /**
     * Index into dragContainer's children of the tile animateDragItem zooms; setupNewEquation does
     * not reset it.
     */
    public int currentDragIndex = 0;
    public ImageView image1One, image1Two, image1Three, image1Four, image1Five;
    public ImageView image2One, image2Two, image2Three, image2Four, image2Five;
    public ImageView image3One, image3Two, image3Three, image3Four, image3Five, image3Six, image3Seven, image3Eight, image3Nine, image3Ten;
    public ArrayList<ImageView> row1Images, row2Images, row3Images;
    /**
     * Cursor into whichever picture row is being revealed; each row animator resets it to 0 when
     * its row is done.
     */
    public int currentImageIndex = 0;
    public ImageView countSign, countEqual;
    /**
     * Chooses the target of animateSignEqual: true zooms countSign, false zooms countEqual.
     */
    public boolean showSign = false;
    public boolean isPaused;
    public ArrayList<SizedResource> symbolItems;

    /**
     * Created while the activity is constructed on the main thread, so posted step tasks run on
     * the UI thread.
     */
    public final Handler handler = new Handler();

    /**
     * Reset to 0 by setupNewEquation, so onBackPressed records only the count since the last
     * equation was set up; totalAttempts is never reset here.
     */
    public int correctAnswers = 0;
    public int totalAttempts = 0;
    /**
     * Replaced in onCreate by GameConfig2.loadNumberIds(); the array needs at least 11 entries,
     * because index 10 is read for "0".
     */
    public int[] numberValues = GameConfig2.defaultNumberIds;

    public final int randomDigit(int range) {
        return RandomUtil.nextInt(range, 1);
    }

    /**
     * Scans every entry and keeps the last match's type field (the image), so it returns 0 when no
     * label matches; for example "7" gives numberValues[6], as set in onCreate.
     */
    public final int getNumberResource(String number) {
        int imageResId = 0;
        for (int i = 0; i < symbolItems.size(); i++) {
            if (symbolItems.get(i).label.equals(number)) {
                imageResId = symbolItems.get(i).type;
            }
        }
        return imageResId;
    }

    /**
     * Unlike getNumberResource, it stops at the first matching label and plays its sound resource,
     * and only while the screen is not paused.
     */
    public final void playNumberSound(String numberId) {
        for (int i = 0; i < symbolItems.size(); i++) {
            if (symbolItems.get(i).label.equals(numberId)) {
                if (!isPaused) {
                    soundManager.play(symbolItems.get(i).resourceId);
                }
                break;
            }
        }
    }

    /**
     * Resets the per-equation state, then picks the operands and the sign, fills the picture rows
     * and placeholders, shuffles the drag tiles, and starts the tile animation.
     */
    public final void setupNewEquation() {
        correctAnswers = 0;
        currentImageIndex = 0;

        dragNum1.setVisibility(View.VISIBLE);
        dragNum2.setVisibility(View.VISIBLE);
        dragNum3.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.GONE);
        dragContainer.setVisibility(View.VISIBLE);
        countEqual.setVisibility(View.INVISIBLE);
        countSign.setVisibility(View.INVISIBLE);
        // The equals slot's tag is fixed; only the sign and the number tags change per equation.
        dropEqual.setTag("=");

        int n1 = randomDigit(RANDOM_ANSWER);
        int n2 = randomDigit(RANDOM_ANSWER);
        int n3 = randomDigit(RANDOM_SIGN_RANGE);
        int ans = 0;

        if (n3 == ADD_SIGN_VALUE) {
            dropSign.setImageResource(R.drawable.plus);
            dropSign.setTag("+");
            countSign.setImageResource(R.drawable.plus);
            ans = n1 + n2;
        } else if (n3 == SUBTRACT_SIGN_VALUE) {
            dropSign.setImageResource(R.drawable.minus);
            dropSign.setTag("-");
            countSign.setImageResource(R.drawable.minus);
            // For subtraction the operands are swapped so the larger comes first and the answer is
            // never negative; for example, rolls 2 and 5 become 5 - 2 = 3.
            if (n2 > n1) {
                int temp = n1;
                n1 = n2;
                n2 = temp;
            }
            ans = n1 - n2;
        }

        // Picks which picture fills the slots; any roll other than 1 to 4 keeps the r_item1
        // default.
        int n4 = randomDigit(RANDOM_IMAGE_RANGE);

        int imageResId = R.drawable.r_item1;
        if (n4 == 1) {
            imageResId = R.drawable.r_item1;
        } else if (n4 == 2) {
            imageResId = R.drawable.r_item2;
        } else if (n4 == 3) {
            imageResId = R.drawable.r_item3;
        } else if (n4 == 4) {
            imageResId = R.drawable.r_item4;
        }

        // The first n1 slots get the picture but stay INVISIBLE until the reveal; the rest are
        // cleared with resource 0, which leaves them without a drawable, so the row animator pops
        // them silently.
        for (int i = 0; i < row1Images.size(); i++) {
            ImageView imageView = row1Images.get(i);
            if (i < n1) {
                imageView.setImageResource(imageResId);
                row1Images.get(i).setVisibility(View.INVISIBLE);
            } else {
                imageView.setImageResource(ZERO_VALUE);
            }
        }

        for (int i = 0; i < row2Images.size(); i++) {
            ImageView imageView = row2Images.get(i);
            if (i < n2) {
                imageView.setImageResource(imageResId);
                row2Images.get(i).setVisibility(View.INVISIBLE);
            } else {
                imageView.setImageResource(ZERO_VALUE);
            }
        }

        // Row three has ten slots because an addition of two single-row operands can reach ten;
        // with 3 + 4 the first seven slots get the picture.
        for (int i = 0; i < row3Images.size(); i++) {
            ImageView imageView = row3Images.get(i);
            if (i < ans) {
                imageView.setImageResource(imageResId);
                row3Images.get(i).setVisibility(View.INVISIBLE);
            } else {
                imageView.setImageResource(ZERO_VALUE);
            }
        }

        // Tags are the plain decimal strings, the same form as the symbolItems labels, so
        // getNumberResource and playNumberSound can look them up.
        dropNum1.setImageResource(getNumberResource(String.valueOf(n1).trim()));
        dropNum2.setImageResource(getNumberResource(String.valueOf(n2).trim()));
        dropAnswer.setImageResource(getNumberResource(String.valueOf(ans).trim()));
        dropNum1.setTag(String.valueOf(n1).trim());
        dropNum2.setTag(String.valueOf(n2).trim());
        dropAnswer.setTag(String.valueOf(ans).trim());

        // Grey tint and 0.6 alpha mark the three slots as still empty.
        Preconditions.applyTint(dropNum1, (ColorStateList.valueOf(getResources().getColor(R.color.grey))));
        Preconditions.applyTint(dropNum2, (ColorStateList.valueOf(getResources().getColor(R.color.grey))));
        Preconditions.applyTint(dropAnswer, (ColorStateList.valueOf(getResources().getColor(R.color.grey))));
        dropNum1.setAlpha(0.6f);
        dropNum2.setAlpha(0.6f);
        dropAnswer.setAlpha(0.6f);

        Log.d("NUMBER_CHECK", "n1 : " + n1 + " n2 : " + n2 + " ans : " + ans);

        // Chooses one of four fixed orders for the tiles; the final else covers every other roll,
        // so the tiles always carry n1, n2 and ans in some order.
        int n5 = randomDigit(RANDOM_MAX_ANSWER);
        if (n5 == 0) {
            dragNum1.setImageResource(getNumberResource(String.valueOf(n1).trim()));
            dragNum2.setImageResource(getNumberResource(String.valueOf(n2).trim()));
            dragNum3.setImageResource(getNumberResource(String.valueOf(ans).trim()));
            dragNum1.setTag(String.valueOf(n1).trim());
            dragNum2.setTag(String.valueOf(n2).trim());
            dragNum3.setTag(String.valueOf(ans).trim());
        } else if (n5 == 1) {
            dragNum1.setImageResource(getNumberResource(String.valueOf(n2).trim()));
            dragNum2.setImageResource(getNumberResource(String.valueOf(ans).trim()));
            dragNum3.setImageResource(getNumberResource(String.valueOf(n1).trim()));
            dragNum1.setTag(String.valueOf(n2).trim());
            dragNum2.setTag(String.valueOf(ans).trim());
            dragNum3.setTag(String.valueOf(n1).trim());
        } else if (n5 == 2) {
            dragNum1.setImageResource(getNumberResource(String.valueOf(ans).trim()));
            dragNum2.setImageResource(getNumberResource(String.valueOf(n1).trim()));
            dragNum3.setImageResource(getNumberResource(String.valueOf(n2).trim()));
            dragNum1.setTag(String.valueOf(ans).trim());
            dragNum2.setTag(String.valueOf(n1).trim());
            dragNum3.setTag(String.valueOf(n2).trim());
        } else {
            dragNum1.setImageResource(getNumberResource(String.valueOf(n1).trim()));
            dragNum2.setImageResource(getNumberResource(String.valueOf(ans).trim()));
            dragNum3.setImageResource(getNumberResource(String.valueOf(n2).trim()));
            dragNum1.setTag(String.valueOf(n1).trim());
            dragNum2.setTag(String.valueOf(ans).trim());
            dragNum3.setTag(String.valueOf(n2).trim());
        }

        // Hides every tile so animateDragItem can zoom them into view.
        for (int i = 0; i < dragContainer.getChildCount(); i++) {
            View child = dragContainer.getChildAt(i);
            child.setVisibility(View.INVISIBLE);
        }

        // Needs currentDragIndex to name an existing child of dragContainer, because getChildAt
        // gives null past the end.
        animateDragItem();
    }

    /**
     * Every click (back button or lock layout) gets the short bounce and the click sound; only the
     * back button leaves the screen.
     */
    @Override
    public void onClick(View v) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(HORIZONTAL_BOUNCE_DELAY);
        v.startAnimation(bounceAnimation);
        soundManager.play(R.raw.click);

        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and setContentView
        // install the window content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_num_equation);
        // Loaded before symbolItems is built below, since the digit entries take their images from
        // this array.
        numberValues = GameConfig2.loadNumberIds();
        soundManager = SoundPlayer.create(this);
        ScreenHelper.keepScreenOn(this);
        soundManager.play(R.raw.lets_count);
        progressTracker = new ProgressTracker(this);
        // Built only if nothing set it already, with the preference file and key names it reads.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        backButton = findViewById(R.id.back);
        lockLayout = findViewById(R.id.lock);
        dropNum1 = findViewById(R.id.drop_num1);
        dropNum2 = findViewById(R.id.drop_num2);
        dropAnswer = findViewById(R.id.drop_ans);
        dragNum1 = findViewById(R.id.drag_num1);
        dragNum2 = findViewById(R.id.drag_num2);
        dragNum3 = findViewById(R.id.drag_num3);
        dropSign = findViewById(R.id.drop_sgn);
        dropEqual = findViewById(R.id.drop_equal);
        dragContainer = findViewById(R.id.drag_container);
        countContainer = findViewById(R.id.count_container);
        image1One = findViewById(R.id.img1one);
        image1Two = findViewById(R.id.img1two);
        image1Three = findViewById(R.id.img1three);
        image1Four = findViewById(R.id.img1four);
        image1Five = findViewById(R.id.img1five);
        image2One = findViewById(R.id.img2one);
        image2Two = findViewById(R.id.img2two);
        image2Three = findViewById(R.id.img2three);
        image2Four = findViewById(R.id.img2four);
        image2Five = findViewById(R.id.img2five);
        image3One = findViewById(R.id.img3one);
        image3Two = findViewById(R.id.img3two);
        image3Three = findViewById(R.id.img3three);
        image3Four = findViewById(R.id.img3four);
        image3Five = findViewById(R.id.img3five);
        image3Six = findViewById(R.id.img3six);
        image3Seven = findViewById(R.id.img3seven);
        image3Eight = findViewById(R.id.img3eight);
        image3Nine = findViewById(R.id.img3nine);
        image3Ten = findViewById(R.id.img3ten);
        LinearLayout countNum1 = findViewById(R.id.count_num1);
        LinearLayout countNum2 = findViewById(R.id.count_num2);
        LinearLayout countAns = findViewById(R.id.count_ans);
        countSign = findViewById(R.id.sgn);
        countEqual = findViewById(R.id.count_equal);

        backButton.setOnClickListener(this);
        lockLayout.setOnClickListener(this);

        // Each tile and drop slot gets its own listener instance, all bound to this activity.
        dragNum1.setOnTouchListener(new DragTouchListener3(this));
        dragNum2.setOnTouchListener(new DragTouchListener3(this));
        dragNum3.setOnTouchListener(new DragTouchListener3(this));

        dropNum1.setOnDragListener(new GameDragListener(this, 22));
        dropNum2.setOnDragListener(new GameDragListener(this, 22));
        dropAnswer.setOnDragListener(new GameDragListener(this, 22));

        // Labels "1" to "10" take numberValues[0] to [9], and "0" takes numberValues[10]; each
        // entry pairs the image (type) with the spoken sound (resourceId).
        symbolItems = new ArrayList<>();
        symbolItems.add(new SizedResource(numberValues[10], "0", R.raw.n_0));
        symbolItems.add(new SizedResource(numberValues[0], "1", R.raw.n_1));
        symbolItems.add(new SizedResource(numberValues[1], "2", R.raw.n_2));
        symbolItems.add(new SizedResource(numberValues[2], "3", R.raw.n_3));
        symbolItems.add(new SizedResource(numberValues[3], "4", R.raw.n_4));
        symbolItems.add(new SizedResource(numberValues[4], "5", R.raw.n_5));
        symbolItems.add(new SizedResource(numberValues[5], "6", R.raw.n_6));
        symbolItems.add(new SizedResource(numberValues[6], "7", R.raw.n_7));
        symbolItems.add(new SizedResource(numberValues[7], "8", R.raw.n_8));
        symbolItems.add(new SizedResource(numberValues[8], "9", R.raw.n_9));
        symbolItems.add(new SizedResource(numberValues[9], "10", R.raw.n_10));

        symbolItems.add(new SizedResource(R.drawable.plus, "+", R.raw.plus));
        symbolItems.add(new SizedResource(R.drawable.minus, "-", R.raw.minus));
        symbolItems.add(new SizedResource(R.drawable.equal, "=", R.raw.equals));

        // Row order matters: the list index is the currentImageIndex position the row animators
        // reveal in turn.
        row1Images = new ArrayList<>();
        row1Images.add(image1One);
        row1Images.add(image1Two);
        row1Images.add(image1Three);
        row1Images.add(image1Four);
        row1Images.add(image1Five);

        row2Images = new ArrayList<>();
        row2Images.add(image2One);
        row2Images.add(image2Two);
        row2Images.add(image2Three);
        row2Images.add(image2Four);
        row2Images.add(image2Five);

        row3Images = new ArrayList<>();
        row3Images.add(image3One);
        row3Images.add(image3Two);
        row3Images.add(image3Three);
        row3Images.add(image3Four);
        row3Images.add(image3Five);
        row3Images.add(image3Six);
        row3Images.add(image3Seven);
        row3Images.add(image3Eight);
        row3Images.add(image3Nine);
        row3Images.add(image3Ten);

        // Starts the reveal chain with step 0 after a 700 ms pause, once the views and lists above
        // exist.
        handler.postDelayed(new NumEquationStepTask(this, 0), NUM_LEARNING_LAUNCH_DELAY);

        AppUtils.loadInterstitial(this);

        AppHelper helper = new AppHelper();
        helper.updateSubscriptionUi(this, 1);
    }

    /**
     * Reveals row one one slot per call: the slot at currentImageIndex zooms, and a pop plays only
     * if it holds a picture. Once the cursor passes all five slots, it speaks the first operand
     * from dropNum1's tag, resets the cursor and posts step 1 after 500 ms.
     */
    public static void animateFirstNumberSlot(NumEquationActivity activity) {
        Animation zoomAnimation1 = AnimationUtils.loadAnimation(activity, R.anim.zoom);
        zoomAnimation1.setDuration(BUBBLE_POP_ANIMATION_DELAY);

        if (activity.currentImageIndex < activity.row1Images.size()) {
            activity.row1Images.get(activity.currentImageIndex).startAnimation(zoomAnimation1);
            if (activity.row1Images.get(activity.currentImageIndex).getDrawable() != null) {
                if (!activity.isPaused) {
                    activity.soundManager.play(R.raw.wordpop);
                }
            }
        } else {
            if (!activity.isPaused) {
                activity.playNumberSound(activity.dropNum1.getTag().toString().trim());
            }
            activity.currentImageIndex = 0;
            if (activity.handler != null) {
                activity.handler.postDelayed(new NumEquationStepTask(activity, 1), ANSWER_DROP_DELAY);
            }
        }
        // Setting the listener right after startAnimation still catches it, since the animation
        // only begins on the next frame; in the else branch nothing was started, so only the
        // posted step carries the chain on.
        zoomAnimation1.setAnimationListener(new NumEquationAnimListener(activity, 2));
    }

    /**
     * Same pattern as animateFirstNumberSlot over row two: it speaks dropNum2's value when done
     * and hands on to step 2.
     */
    public static void animateSecondNumberSlot(NumEquationActivity activity) {
        Animation zoomAnimation2 = AnimationUtils.loadAnimation(activity, R.anim.zoom);
        zoomAnimation2.setDuration(BUBBLE_POP_ANIMATION_DELAY);

        if (activity.currentImageIndex < activity.row2Images.size()) {
            activity.row2Images.get(activity.currentImageIndex).startAnimation(zoomAnimation2);
            if (activity.row2Images.get(activity.currentImageIndex).getDrawable() != null) {
                if (!activity.isPaused) {
                    activity.soundManager.play(R.raw.wordpop);
                }
            }
        } else {
            if (!activity.isPaused) {
                activity.playNumberSound(activity.dropNum2.getTag().toString().trim());
            }
            activity.currentImageIndex = 0;
            if (activity.handler != null) {
                activity.handler.postDelayed(new NumEquationStepTask(activity, 2), ANSWER_DROP_DELAY);
            }
        }
        zoomAnimation2.setAnimationListener(new NumEquationAnimListener(activity, 3));
    }

    /**
     * Walks all ten answer slots without speaking a number at the end; instead it posts step 3
     * after 700 ms and step 4 after 2200 ms, both timed from the same moment, so they run 1500 ms
     * apart.
     */
    public static void animateAnswerSlot(NumEquationActivity activity) {
        Animation zoomAnimation3 = AnimationUtils.loadAnimation(activity, R.anim.zoom);
        zoomAnimation3.setDuration(BUBBLE_POP_ANIMATION_DELAY);

        if (activity.currentImageIndex < activity.row3Images.size()) {
            activity.row3Images.get(activity.currentImageIndex).startAnimation(zoomAnimation3);
            if (activity.row3Images.get(activity.currentImageIndex).getDrawable() != null) {
                if (!activity.isPaused) {
                    activity.soundManager.play(R.raw.wordpop);
                }
            }
        } else {
            if (activity.handler != null) {
                activity.handler.postDelayed(new NumEquationStepTask(activity, 3), ANSWER_SHAKE_DELAY);
            }
            if (activity.handler != null) {
                activity.handler.postDelayed(new NumEquationStepTask(activity, 4), ANSWER_DRAG_DELAY);
            }
        }
        zoomAnimation3.setAnimationListener(new NumEquationAnimListener(activity, 4));
    }

    /**
     * Zooms the tile at currentDragIndex for 400 ms; listener variant 0 receives the end of the
     * animation.
     */
    public final void animateDragItem() {
        Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        zoomAnimation.setDuration(DRAG_ANIMATION_DURATION);

        View currentChild = dragContainer.getChildAt(currentDragIndex);
        currentChild.startAnimation(zoomAnimation);
        zoomAnimation.setAnimationListener(new NumEquationAnimListener(this, 0));
    }

    /**
     * Zooms either the sign or the equals image in the count view, chosen by showSign, with
     * listener variant 1 following on.
     */
    public final void animateSignEqual() {
        Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        zoomAnimation.setDuration(SIGN_EQUAL_ANIMATION_DURATION);

        ImageView currentChild = showSign ? countSign : countEqual;
        currentChild.startAnimation(zoomAnimation);
        zoomAnimation.setAnimationListener(new NumEquationAnimListener(this, 1));
    }

    /**
     * Saves this session's attempts and correct count under the math category string before the
     * interstitial runs with CaseRunner variant 18.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        progressTracker.recordResult(totalAttempts, correctAnswers, getString(MATH_GAME_CATEGORY_ID), false);
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 18));
    }

    /**
     * Sets isPaused before releasing the player, so the row animators and playNumberSound skip
     * sounds while the screen is away.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        soundManager.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        ImmersiveModeHelper.applyImmersive(this);
    }

    /**
     * Reapplies immersive mode on every focus change, because the system bars can reappear when a
     * dialog or the shade takes focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersive(this);
    }
}

/*
 * Runs a subtraction drill where the child drags numeric options onto the answer slot of one
 * equation at a time. onCreate sets up the lists and views, builds six distinct single-digit
 * subtractions, writes them into two layouts of three rows each, and one second later hands
 * control to a MathQSetRunnable. Each round, showOptions offers the correct difference among six
 * digits, and updateColors highlights the active row and arms its answer slot. handleDrop judges
 * each drop, updates the counters and either schedules the next step or restores the options. All
 * rows, answer slots and equations share one index, currentIndex.
 */
package com.daltelio.game_learning_kids.mathmatic.MathQSet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.ClickHandler2;
import com.daltelio.game_learning_kids.MathQSetRevealTask;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.Equation;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MathQSetRunnable;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable2;
import com.daltelio.game_learning_kids.ViewStateListener;

import java.util.ArrayList;
import java.util.Collections;

public class MathQSetSubActivity extends BaseActivity implements ViewStateListener,DragEventListener, View.OnClickListener {
    public LinearLayout optionsLayout, equationRow1, equationRow2;
    public LottieAnimationView foxAnimation;
    public ImageView handImage;
   /**
    * Holds exactly six equations after generateEquations; position k matches row k in equationRows
    * and slot k in answerViews.
    */
   public ArrayList<Equation> equations;
    public ArrayList<Integer> optionValues;
   /**
    * Filled in row order by fillEquationRows, so the slot for equation k sits at index k.
    */
   public ArrayList<TextView> answerViews;
   public ArrayList<Integer> colorIds;
   /**
    * Set by handleDrop and read afterwards by onDragEventReceived to pick which reveal task to
    * post.
    */
   public boolean lastDropMatched = false;
    public Handler handler;
    /**
     * Both are passed to the progress tracker on back press; mistakes rises by one per correct
     * drop and drops by two per wrong one while above 1.
     */
    public int mistakes,correctCount;
    /**
     * Keys of the form "minuend-subtrahend", such as "7-2", used to reject repeated pairs.
     */
    public ArrayList<String> usedPairs;
    public SettingsStore2 preferenceStore;
    public static final  int ZERO = 0;
    public RelativeLayout balloonContainer;
   public ArrayList<LinearLayout> equationRows;


   public ArrayList<Integer> praiseSounds;
    public SoundPlayer soundPlayer;
    public BalloonView balloonView;

    /**
     * True until the hand hint has been shown once or the first correct drop is made.
     */
    public boolean showHint = true;
    /**
     * Points at the active equation, row and answer slot; advanced only on a correct drop.
     */
    public int currentIndex = 0;
    public ProgressTracker gameResultHelper;

    /**
     * Returns min plus the truncated product of a random fraction and the span. With max > min the
     * range is min to max - 1. With max < min the product is negative and truncates toward zero:
     * randomInt(1, 9) gives 9 plus -7..0, that is 2..9.
     */
    public static int randomInt(int max, int min) {
        return (int) (Math.random() * (max - min)) + min;
    }
    @Override
    public final void onDragFinished() {

    }

    /**
     * Compares, through AnimationHelper2.matchesText, the target's text with the dragged view's
     * tag as a string. Answer slots carry the equation result as their tag, while option views
     * carry 1.
     */
    @Override
    public final void handleDrop(View draggedView, View targetView) {

        Log.d("DRAG_DROP1", ""+draggedView.getTag());
        TextView target = (TextView) targetView;
Log.d("DRAG_DROP2", ""+target.getText());
        if (AnimationHelper2.matchesText(target, draggedView.getTag().toString())) {
            ((TextView) draggedView).setText(target.getText().toString());


            // A hundred red sparks are emitted from the dragged view to celebrate the match.
            ParticleEmitter newemitter = new ParticleEmitter(this, 100, R.drawable.spark_red, 1000);
            newemitter.addVelocityRange(0.3f, 0.6f);
            newemitter.start(((TextView) draggedView), 30);
            // Hiding the options and removing their touch listeners stops further drags until the
            // next round re-arms them.
            optionsLayout.setVisibility(View.INVISIBLE);
            for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                optionsLayout.getChildAt(i).setOnTouchListener(null);

            }
            // Shuffling first makes the praise sound at index ZERO a random one of the three.
            Collections.shuffle(praiseSounds);

            soundPlayer.play(praiseSounds.get(ZERO));

            soundPlayer.play(R.raw.drag_right);
            showHint = false;
            handImage.clearAnimation();
            handImage.setVisibility(View.GONE);

            foxAnimation.setAnimation("clean_house/fox_saead.json");
            foxAnimation.playAnimation();
            lockAnimation(foxAnimation);
            lastDropMatched = true;
            // The index must advance before the runnable fires one second later so the next step
            // sees the next equation.
            currentIndex++;
            correctCount++;
            mistakes++;
            handler.postDelayed(new MathQSetRunnable(this, 1), 1000);

        } else {
            // On a miss the fox turns sad, the target is shown again at full opacity, and every
            // option becomes draggable again.
            foxAnimation.setAnimation("fox_pos/fox_sad.json");
            foxAnimation.playAnimation();
            lockAnimation(foxAnimation);
            soundPlayer.play(R.raw.not_this_one);
            soundPlayer.play(R.raw.drag_wrong);
            targetView.setVisibility(View.VISIBLE);
            targetView.setAlpha(1.0f);
            lastDropMatched = false;
            resetOptions();
            // Example: mistakes at 3 becomes 1; at 1 or 0 it stays unchanged, so it never goes
            // negative here.
            if (mistakes>1)
            mistakes-=2;


        }
    }

    /**
     * Builds six answer choices for equations.get(currentIndex): the result itself plus five
     * distinct single-digit values. It then shuffles them into the option views and shows the hand
     * hint once.
     */
    public final void showOptions() {
        optionValues.clear();

        optionValues.add(equations.get(currentIndex).result);

        // Alternates between adding and subtracting a random offset until six single-digit options exist
        for (int i = 1, optionCount = 1; optionCount < 6; i++) {
            if (i % 2 == 0) {
                // With randomInt(1, 9) the offset is 2..9, so for a result of 3 this yields 5..9,
                // never 4.
                int ok = equations.get(currentIndex).result + randomInt(1, 9);
                Log.e("option", " " + ok);

                if (optionValues.contains(ok)) continue;
                // Only length-one strings pass, so values from 10 upward and all negatives (for
                // example "-4") are rejected.
                int length = String.valueOf(ok).length();
                if (length == 1) {

                    optionValues.add(ok);
                    optionCount++;
                }
            }

            if (i % 2 != 0) {
                // For a result of 5 this yields -4..3; the negatives fail the length check below,
                // leaving 0..3.
                int ko = equations.get(currentIndex).result - randomInt(1, 9);

                Log.e("option", " " + ko);
                if (optionValues.contains(ko)) continue;

                int length = String.valueOf(ko).length();
                if (length == 1) {
                    optionValues.add(ko);
                    optionCount++;
                }
            }
        }

        // Shuffling hides the correct value, which was added first, among the distractors.
        Collections.shuffle(optionValues);
        optionsLayout.setVisibility(View.VISIBLE);

        // Option view i takes optionValues.get(i), so optionsLayout must have at most six
        // children.
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            ((TextView) optionsLayout.getChildAt(i)).setText("" + optionValues.get(i));
            optionsLayout.getChildAt(i).setVisibility(View.VISIBLE);
            optionsLayout.getChildAt(i).setTag(1);
            optionsLayout.getChildAt(i).setOnTouchListener(new DragTouchListener3(this));

        }
        // The hand image slides 300 pixels down and repeats until handleDrop clears its animation.
        if (showHint) {
            TranslateAnimation animation = new TranslateAnimation(
                    0, // fromXDelta
                    0, // toXDelta
                    0, // fromYDelta
                    300 // toYDelta
            );
            animation.setDuration(1200); // Duration in milliseconds
            animation.setRepeatCount(Animation.INFINITE); // Repeat indefinitely
            handImage.setVisibility(View.VISIBLE);
            handImage.startAnimation(animation);
            showHint = false;
        }

    }

    /**
     * Draws random minuend/subtrahend pairs until six are accepted. A pair is kept only if its
     * equation is not already present, its sum is a single digit, and the pair key is not in
     * usedPairs. Example: 7 and 2 give difference 5 and sum 9, so "7-2" is accepted; 7 and 3 sum
     * to 10 and are skipped.
     */
    public final void generateEquations() {
        for (int count = 0; count < 6; ) {
            // randomInt(9, 2) gives 2..8.
            int i = randomInt(9, 2); // minuend
            // Gives 1..i-2, except when i is 2 or 3, where the empty span makes j always 1.
            int j = randomInt(i - 1, 1); // subtrahend
            if (equations == null) {
                int c = i - j;
                Log.e("C", " " + c);

                int length = String.valueOf(c).length();
                if (length != 1) {
                    continue;
                }
                equations.add(new Equation(i, "-", j, c)); // Add the equation
                usedPairs.add(i + "-" + j); // Mark this pair as used
                count++;
            } else {
                // initViews always creates equations before this runs, so this branch handles
                // every pair.
                int c = i - j;
                if (equations.contains(new Equation(i, "-", j, c))) continue;
                // The sum limit keeps minuends small: for i = 8 only j = 1 survives.
                int z = i + j;
                Log.e("C", " " + z);

                int length = String.valueOf(z).length();
                // Ensure the pair is not already used
                if (length != 1 || usedPairs.contains(i + "-" + j)) continue;
                Log.e("EQ", i + "-" + j);
                equations.add(new Equation(i, "-", j, c)); // Add the equation
                usedPairs.add(i + "-" + j); // Mark this pair as used
                count++;
            }

            // Exit the loop if we have enough equations
            if (count >= 6) break;
        }
    }




    /**
     * Writes the six equations into children 0, 2 and 4 of equationRow1 (equations 0 to 2) and of
     * equationRow2 (equations 3 to 5). It also records each row and answer slot in that same
     * order.
     */
    public final void fillEquationRows() {
        int index = 0;
        // Loop through rows of equations
        for (int i = 0; i < 5; i += 2) {
            // Retrieve a row of views
            LinearLayout row = (LinearLayout) equationRow1.getChildAt(i);
            // Appending here keeps equationRows aligned with the equation index that currentIndex
            // uses.
            equationRows.add(row);

            // Set up values for each item in the row
            for (int c = 0; c < row.getChildCount(); c++) {
                // Child slots are fixed: 0 is the answer slot, 1 is "=", 2 is secondOperand, 3 is
                // operator and 4 is firstOperand. Everything except the answer slot starts in the
                // disabled colour.
                if (c == 4) {
                    ((TextView) row.getChildAt(c)).setText(equations.get(index).firstOperand + "");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }

                if (c == 3) {
                    ((TextView) row.getChildAt(c)).setText(equations.get(index).operator + "");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));



                }

                if (c == 2) {
                    ((TextView) row.getChildAt(c)).setText(equations.get(index).secondOperand + "");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));

                }

                if (c == 1) {
                    ((TextView) row.getChildAt(c)).setText("=");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));

                }

                if (c == 0) {
                    // The slot starts empty; updateColors later shows "?" only in the active slot.
                    answerViews.add((TextView) row.getChildAt(c));
                    ((TextView) row.getChildAt(c)).setText("");
                    // The answer slot is tagged with result, the difference that the child has to
                    // drop here.
                    row.getChildAt(c).setTag(equations.get(index).result);

                }
            }

            index++; // Move to the next equation data
        }

        // Repeat the same process for the second set of rows
        int x = 3; // Start filling equationRow2 from index 3
        // x starts at 3 so the second layout continues where the first three equations ended.
        for (int i = 0; i < 5; i += 2) {
            LinearLayout row = (LinearLayout) equationRow2.getChildAt(i);
            equationRows.add(row);

            for (int c = 0; c < row.getChildCount(); c++) {
                if (c == 4) {
                    ((TextView) row.getChildAt(c)).setText(equations.get(x).firstOperand + "");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));



                }

                if (c == 3) {
                    ((TextView) row.getChildAt(c)).setText(equations.get(x).operator + "");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }

                if (c == 2) {
                    ((TextView) row.getChildAt(c)).setText(equations.get(x).secondOperand + "");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }

                if (c == 1) {
                    ((TextView) row.getChildAt(c)).setText("=");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }

                if (c == 0) {
                    // Appended after the first layout's three slots, so these become answer
                    // indexes 3 to 5.
                    answerViews.add((TextView) row.getChildAt(c));
                    ((TextView) row.getChildAt(c)).setText("");
                    row.getChildAt(c).setTag(equations.get(x).result);
                }
            }

            x++; // Move to the next equation data
        }
    }





    @Override

    public final void onViewAttached(View child) {


    }

    /**
     * Plays a pop sound whenever the helper reports a view detached.
     */
    @Override
    public final void onViewDetached(View view) {
        soundPlayer.play(R.raw.wordpop);
    }

    @Override
    public final void onViewUpdated(View child) {

    }



    /**
     * Posts a MathQSetRevealTask on the view that was dragged, in mode 0 after a match and mode 1
     * after a miss. It relies on handleDrop having already set lastDropMatched for this drop.
     */
    @Override

    public final void onDragEventReceived(DragEvent event, View v) {

        if (v != null) {
            if (lastDropMatched) {
                Log.e("ACTION_DRAG_ENDED", "match");
                // The local state is the view handed to the drag when it started; nothing is
                // posted if it is null.
                View originalView = (View) event.getLocalState(); // Get original view
                if (originalView != null) {
                    originalView.post(new MathQSetRevealTask(this, originalView, 0));
                }
            } else {
                Log.e("ACTION_DRAG_ENDED", "!match");
                View originalView = (View) event.getLocalState(); // Get original view
                if (originalView != null) {
                    originalView.post(new MathQSetRevealTask(this, originalView, 1));
                }
            }

        }
    }

    /**
     * Gives each option a fresh DragTouchListener3 and restores visibility and full alpha after a
     * failed drop.
     */
    public final void resetOptions() {
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            optionsLayout.getChildAt(i).setOnTouchListener(new DragTouchListener3(this));
            optionsLayout.getChildAt(i).setVisibility(View.VISIBLE);
            optionsLayout.getChildAt(i).setAlpha(1.0f);
        }
    }
    /**
     * Blocks taps on the fox while its reaction plays; after two seconds a SwitchRunnable2 with
     * case 9 runs on this thread's looper.
     */
    public final void lockAnimation(LottieAnimationView animation) {
        animation.setClickable(false);
        animation.setFocusable(false);

         new Handler(Looper.myLooper()).postDelayed(new SwitchRunnable2(9,this,animation),2000);
    }

    /**
     * Highlights only the row at currentIndex and makes its answer slot the single enabled drop
     * target. Every other answer slot is disabled.
     */
    public final void updateColors() {
        // After the shuffle, the first two of the six colours go to the answer slot and
        // secondOperand, so each round gets a random pair.
        Collections.shuffle(colorIds);
        if (showHint)
            soundPlayer.play(R.raw.lets_solve);

        // Relies on equationRows holding the rows in equation order, so row i matches
        // currentIndex.
        for (int i = 0; i < equationRows.size(); i++) {
            for (int j = 0; j < equationRows.get(i).getChildCount(); j++) {
                // Only the current row is recoloured. The answer slot and secondOperand get
                // colours, and the symbols and firstOperand turn white.
                if (i == currentIndex) {
                    if (j == 0) {
                        ((TextView) equationRows.get(i).getChildAt(j)).setTextColor(getResources().getColor(colorIds.get(0)));
                    }

                    if (j == 1) {
                        ((TextView) equationRows.get(i).getChildAt(j)).setTextColor(getResources().getColor(R.color.white));

                    }
                    if (j == 2) {
                        ((TextView) equationRows.get(i).getChildAt(j)).setTextColor(getResources().getColor(colorIds.get(1)));

                    }
                    if (j == 3) {
                        ((TextView) equationRows.get(i).getChildAt(j)).setTextColor(getResources().getColor(R.color.white));

                    }
                    if (j == 4) {
                        ((TextView) equationRows.get(i).getChildAt(j)).setTextColor(getResources().getColor(R.color.white));

                    }


                }
            }
        }

        // A drag listener is attached only to the active slot, and its text becomes "?" to invite
        // the drop.
        for (int i = 0; i < answerViews.size(); i++) {
            if (i == currentIndex) {
                answerViews.get(i).setEnabled(true);
                answerViews.get(i).setOnDragListener( new FishDragListener(this));
                answerViews.get(i).setText("?");
            } else answerViews.get(i).setEnabled(false);

        }


    }
    /**
     * Must run before generateEquations and fillEquationRows, which add to the lists created here.
     * The handler is also used by onCreate right after.
     */
    public final void initViews() {
        // The handler is bound to the calling thread's looper so delayed runnables run on the UI
        // thread when called from onCreate.
        handler = new Handler(Looper.myLooper());

ImageView back=findViewById(R.id.iv_back);
back.setOnClickListener(this);
        optionsLayout = findViewById(R.id.linear_options_lay);
        optionsLayout.setVisibility(View.INVISIBLE);
        equationRow1 = findViewById(R.id.eq_lay1);

        equationRow2 = findViewById(R.id.eq_lay2);
        foxAnimation = findViewById(R.id.lottie_ch);
        balloonContainer = findViewById(R.id.balloonContainer);
        handImage = findViewById(R.id.handBtn);
        handImage.setVisibility(View.INVISIBLE);
        equations = new ArrayList<>();
        optionValues = new ArrayList<>();
        colorIds = new ArrayList<>();
        answerViews = new ArrayList<>();
        equationRows = new ArrayList<>();
        usedPairs = new ArrayList<>();
        praiseSounds = new ArrayList<>();
        praiseSounds.add(R.raw.awesome);
        praiseSounds.add(R.raw.applause_excellent);
        praiseSounds.add(R.raw.applause_greatjob);
        soundPlayer= new SoundPlayer(this);



        // Exactly six colour ids are registered; updateColors reads the first two after shuffling.
        colorIds.add(R.color.pink_m);
colorIds.add(R.color.yellow_m);
colorIds.add(R.color.green_m);
colorIds.add(R.color.blue_m);
colorIds.add(R.color.pink2_m);
colorIds.add(R.color.aqua_m);


        // Resets the round state so the first updateColors and showOptions start at equation 0
        // with the hint enabled.
        lastDropMatched = false;
        showHint = true;
        currentIndex = 0;
    }
    /**
     * Plays the bounce_low animation, shortened to 100 ms, as tap feedback.
     */
    public void animateClick(View view) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        shake.setDuration(100); // Set animation duration (adjust as needed)
        view.startAnimation(shake);
    }
    /**
     * Saves the score, frees sounds and cancels every pending handler callback so no queued round
     * step runs after leaving. It then shows an interstitial that continues with a CaseRunner in
     * case 7.
     */
    @Override
    public final void onBackPressed() {
        gameResultHelper.saveResult(correctCount, mistakes, getString(R.string.math_sub_set),false);
        soundPlayer.release();
        handler.removeCallbacksAndMessages(null);
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 7));
    }

    /**
     * Every tap gets the bounce and click sound; only the back button has further handling.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);
        soundPlayer.play(R.raw.click);


        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;}
    }

    @Override
    public final void onDestroy() {
        soundPlayer.release();
        super.onDestroy();
    }
/**
 * Sound resources are released each time the activity pauses.
 */
@Override
    public final void onPause() {
        super.onPause();

    soundPlayer.release();
    }


    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersive(this);

    }
    @Override
    public final void onStart() {
        super.onStart();
    }
    /**
     * The order matters: views and lists are initialised, six equations are generated, then
     * written into the rows, and only then is the first round step scheduled one second later.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_math_q_set_add);
        AppInitializer.initialize(this);
        gameResultHelper= new ProgressTracker(this);
        initViews();
        generateEquations();
        fillEquationRows();
        handler.postDelayed(new MathQSetRunnable(this, 2), 1000);
        // The settings store is created only if none exists yet.
        if (preferenceStore == null) {
            preferenceStore = new SettingsStore2("pref_name", "pref_key");
        }
        foxAnimation.setOnClickListener(new ClickHandler2(this, 4));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // The balloon view fills its container, and its listener reports back to this activity
        // through an ActivityDispatcher in case 4.
        balloonView = new BalloonView(getApplicationContext());

        balloonView.setLayoutParams(params);
        balloonContainer.addView(balloonView);
        balloonView.listener = new ActivityDispatcher(this, 4);
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 20);

    }
}

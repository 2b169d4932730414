/*
 * Runs a drag-and-drop addition drill. Six single-digit sums are generated and written into six
 * equation rows, each with a blank answer slot, and the child drags one of several number tiles
 * into the active slot. onCreate builds the views and lists, generates the equations and fills the
 * rows. From then on currentIndex picks the same position in equations, equationRows and
 * blankViews, so those three lists must stay in step. loadQuestion enables and highlights the
 * active slot, showQuestion deals the tiles, and handleDrop checks a drop against the slot's tag,
 * scoring and advancing on a match or restoring the tiles on a miss.
 */
package com.daltelio.game_learning_kids.mathmatic.MathQSet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AnimationStarter;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.BalloonController;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.ClickHandler2;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.DragEventListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.Equation;
import com.daltelio.game_learning_kids.FadeInRunnable;
import com.daltelio.game_learning_kids.FishDragListener;
import com.daltelio.game_learning_kids.GalleryController;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.NextQuestionTask;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ViewStateListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as the back button's click listener and passes itself to FishDragListener and
 * DragTouchListener3; handleDrop and onDragEventReceived carry the outcome of each drag.
 */
public class MathQSetAddActivity extends BaseActivity implements View.OnClickListener,
        ViewStateListener, DragEventListener
{
    public static final int ZERO = 0;
    public LottieAnimationView foxAnimation;
    /**
     * Runs from 0 up through the six equations, and one value indexes equations, equationRows and
     * blankViews together; handleDrop raises it by one on each correct answer.
     */
    public int currentIndex;
    public SoundPlayer soundPlayer;
    /**
     * Set by handleDrop and read later by onDragEventReceived to choose how the dragged tile is
     * faded back in.
     */
    public boolean answeredCorrectly = false;
    public ArrayList<Equation> equations;
    public ArrayList<Integer> optionValues;
    /**
     * Holds six colour resources; updateDropTargets shuffles them and uses only the first two for
     * the active row.
     */
    public ArrayList<Integer> colorResIds;
    /**
     * Answer slots in row order, top layout first; each slot's tag holds its equation's expected
     * sum.
     */
    public ArrayList<TextView> blankViews;
    public ArrayList<LinearLayout> equationRows;
    public LinearLayout optionsLayout;
    public LinearLayout equationLayoutTop;
    public LinearLayout equationLayoutBottom;
    public Handler uiHandler;
    public ImageView handImage;
    public ArrayList<Integer> soundResIds;
    /**
     * Rises by one per correct drop and falls by two per wrong drop, but only while it is above
     * one, so it never goes negative.
     */
    public int consecutiveCorrect;
    public int score;
    /**
     * Keys of the form "a+b" for every generated equation, so an ordered pair is never drawn
     * twice.
     */
    public ArrayList<String> usedEquations;
    /**
     * Starts true and gates the opening voice line and the one-time hand hint; generateOptions and
     * a correct drop both clear it.
     */
    public boolean firstAttempt;
    public ItemMapper subscriptionPrefs;
    public RelativeLayout balloonContainer;
    public BalloonController balloonView;
    public ScriptFunction progressReporter;
    public static final int DEFAULT_STATE = ZERO;

    /** Readies the current equation row and its answer slot. */
    public final void loadQuestion() {
        updateDropTargets();
    }

    /** Deals the answer options for the current equation. */
    public final void showQuestion() {
        generateOptions();
    }

    public final void bindViews()
    {



        // Runs the delayed question tasks; onBackPressed drops everything still pending on it.
        uiHandler = new Handler(Looper.myLooper());
        new Handler(Looper.myLooper());
        findViewById(R.id.iv_back).setOnClickListener(this);
        optionsLayout = findViewById(R.id.linear_options_lay);
        optionsLayout.setVisibility(View.INVISIBLE);
        equationLayoutTop = findViewById(R.id.eq_lay1);
        equationLayoutBottom = findViewById(R.id.eq_lay2);
        foxAnimation = findViewById(R.id.lottie_ch);
        handImage = findViewById(R.id.handBtn);
        handImage.setVisibility(View.INVISIBLE);
        balloonContainer = findViewById(R.id.balloonContainer);


        equations = new ArrayList<>();
        optionValues = new ArrayList<>();
        colorResIds = new ArrayList<>();
        blankViews = new ArrayList<>();
        equationRows = new ArrayList<>();
        usedEquations = new ArrayList<>();


        soundResIds = new ArrayList<>();
        soundResIds.add(R.raw.awesome);
        soundResIds.add(R.raw.applause_excellent);
        soundResIds.add(R.raw.applause_greatjob);

        soundPlayer = new SoundPlayer(this);


        // ألوان الموصلات 
        colorResIds.add(R.color.pink_m);
        colorResIds.add(R.color.yellow_m);
        colorResIds.add(R.color.green_m);
        colorResIds.add(R.color.blue_m);
        colorResIds.add(R.color.pink2_m);
        colorResIds.add(R.color.aqua_m);

        // The flags reset here before any question runs, so the first slot is row 0 and the hint
        // can still show.
        answeredCorrectly = false;
        firstAttempt = true;
        currentIndex = ZERO;

    }

    public final void generateEquations()
    {
        // Rejection sampling: draw two digits, keep the pair only if the sum is single-digit and
        // unseen, and stop at six. With both digits in 2..9 and the sum at most 9, there are 21
        // ordered pairs to choose from (2+2 up to 7+2), so six can always be found.
        int count = ZERO;

        while (true)
        {
            int a = randomDigit();
            int b1 = randomDigit();


            if (equations == null)
            {

                int sum = a + b1;
                Log.e("C", " " + sum);
                if (String.valueOf(sum).length() == 1)
                {
                    equations.add(new Equation(a, "+", b1, sum));
                    usedEquations.add(a + "+" + b1);
                    count = 1;

                }
                continue;

            } else
            {


                int sum = a + b1;

                if (equations.contains(new Equation(a, b1, sum)) && equations.contains(new Equation(b1, a, sum)))
                {
                    continue;
                }

                Log.e("C", " " + sum);
                // A sum such as 10 has two characters and is rejected. The key is ordered, so 3+4
                // and 4+3 count as different equations.
                if (String.valueOf(sum).length() == 1 && !usedEquations.contains(a + "+" + b1))
                {
                    Log.e("EQ", a + "+" + b1);

                    equations.add(new Equation(a, "+", b1, sum));
                    usedEquations.add(a + "+" + b1);

                    count++;
                }


            }


            // populateEquationRows reads exactly indices 0 to 5, so the loop must not stop below
            // six.
            if (count >= 6)
            {
                return;
            }

        }

    }

    // Returns a random digit from 2 to 9
    public static int randomDigit() {
        // Math.random() * -8 lies in (-8, 0], and the int cast truncates toward zero to give
        // -7..0; adding 9 yields 2..9.
        return (int) (Math.random() * (-8)) + 9;
    }

    /**
     * Writes equations 0 to 2 into the top layout and 3 to 5 into the bottom one, and appends each
     * row and its answer slot in that order. This order is what lets currentIndex address a row
     * and its slot with one number.
     */
    public final void populateEquationRows() {
        int startIndex = 0;
        // Only children 0, 2 and 4 of each layout are read as equation rows.
        for (int r = 0; r < 5; r += 2) {
            LinearLayout row = (LinearLayout) equationLayoutTop.getChildAt(r);
            equationRows.add(row);
            for (int c = 0; c < row.getChildCount(); c++) {
                // In each row, column 4 holds the first operand, 3 the operator, 2 the second
                // operand, 1 the equals sign and 0 the answer slot; every column except the slot
                // is greyed out.
                if (c == 4) {
                    ((TextView) row.getChildAt(c)).setText("" + equations.get(startIndex).firstOperand);
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                if (c == 3) {
                    ((TextView) row.getChildAt(c)).setText("" + equations.get(startIndex).operator);
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                if (c == 2) {
                    ((TextView) row.getChildAt(c)).setText("" + equations.get(startIndex).secondOperand);
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                if (c == 1) {
                    ((TextView) row.getChildAt(c)).setText("=");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                // The slot starts empty and carries the correct sum as its tag. handleDrop
                // compares the dropped tile against that tag.
                if (c == 0) {
                    blankViews.add((TextView) row.getChildAt(c));
                    ((TextView) row.getChildAt(c)).setText("");
                    ((TextView) row.getChildAt(c)).setTag(equations.get(startIndex).result);
                }

            }
            startIndex++;
        }

        // startIndex carries on from 3 here, so the bottom rows take equations 3 to 5.
        for (int r = 0; r < 5; r += 2) {
            LinearLayout row = (LinearLayout) equationLayoutBottom.getChildAt(r);
            equationRows.add(row);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (c == 4) {
                    ((TextView) row.getChildAt(c)).setText("" + equations.get(startIndex).firstOperand);
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                if (c == 3) {
                    ((TextView) row.getChildAt(c)).setText("" + equations.get(startIndex).operator);
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                if (c == 2) {
                    ((TextView) row.getChildAt(c)).setText("" + equations.get(startIndex).secondOperand);
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                if (c == 1) {
                    ((TextView) row.getChildAt(c)).setText("=");
                    ((TextView) row.getChildAt(c)).setTextColor(getResources().getColor(R.color.disable_text));


                }
                if (c == 0) {
                    blankViews.add((TextView) row.getChildAt(c));
                    ((TextView) row.getChildAt(c)).setText("");
                    ((TextView) row.getChildAt(c)).setTag(equations.get(startIndex).result);
                }

            }
            startIndex++;
        }
    }

    /**
     * Gets the active row ready. It recolours that row with two freshly shuffled colours plus
     * white, and makes its slot the only enabled drop target, shown as "?".
     */
    public final void updateDropTargets() {


        Collections.shuffle(colorResIds);

        if (firstAttempt) soundPlayer.playSound(R.raw.lets_solve);

        // Only the row at currentIndex is recoloured; rows answered earlier keep the colours they
        // had.
        for (int r = 0; r < equationRows.size(); r++)
            for (int c = 0; c < equationRows.get(r).getChildCount(); c++) {
                // r == currentIndex   عملية الحساب الحالية
                if (r == currentIndex) {


                    if (c == 0)
                        ((TextView) equationRows.get(r).getChildAt(c)).setTextColor(getResources().getColor(colorResIds.get(ZERO)));

                    if (c == 1)
                        ((TextView) equationRows.get(r).getChildAt(c)).setTextColor(getResources().getColor(R.color.white));


                    if (c == 2)
                        ((TextView) equationRows.get(r).getChildAt(c)).setTextColor(getResources().getColor(colorResIds.get(1)));

                    if (c == 3)
                        ((TextView) equationRows.get(r).getChildAt(c)).setTextColor(getResources().getColor(R.color.white));

                    if (c == 4)
                        ((TextView) equationRows.get(r).getChildAt(c)).setTextColor(getResources().getColor(R.color.white));


                }
            }


        // Every other slot is disabled, and answered slots keep the number that was dropped into
        // them.
        for (int j = 0; j < blankViews.size(); j++) {
            if (j == currentIndex) {



                blankViews.get(j).setEnabled(true);
                blankViews.get(j).setOnDragListener(new FishDragListener(this));

                blankViews.get(j).setText("?");
            } else {
                blankViews.get(j).setEnabled(false);
            }
        }
    }


    @Override
    public void onClick(View view) {
        animateClick(view);
        soundPlayer.playSound(R.raw.click);
        // Every clicked view bounces and plays the click sound, but only the back button does
        // anything more.
        if (view.getId() != R.id.iv_back) {
            return;
        }
        onBackPressed();
    }

    public void animateClick(final View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        anim.setDuration(100);
        view.startAnimation(anim);
    }

    @Override
    public final void onBackPressed() {
        // Stores the current score and streak under the add-set label before leaving.
        progressReporter.saveProgress(score, consecutiveCorrect, getString(R.string.math_add_set), false);
        soundPlayer.stop();
        // Clears the pending next-question task, so the drill does not move on after the child has
        // left.
        uiHandler.removeCallbacksAndMessages(null);
        // super.onBackPressed is not called, so leaving relies on the interstitial call and the
        // CaseRunner it receives.
        Analytics.showInterstitialAd(this, new CaseRunner(this, 6) );
    }




    /**
     * The order matters: bindViews creates the lists, generateEquations fills equations, and
     * populateEquationRows then needs all six of them.
     */
    @Override
    public final void onCreate (Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_math_q_set_add);
        AppInitializer.init(MathQSetAddActivity.this);
        progressReporter = new ScriptFunction(this);

        bindViews();
        generateEquations();
        populateEquationRows();
        // The first question step is posted one second after the screen is built.
        uiHandler.postDelayed(new ActivityActionRunnable(this, 4), 1000L);



        if (subscriptionPrefs == null) {

            subscriptionPrefs = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }

        foxAnimation.setOnClickListener(new ClickHandler2(MathQSetAddActivity.this, 3));


        // creating Baloon
        
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // A full-size balloon layer is added on top of balloonContainer, and GalleryController
        // handles balloon clicks.
        balloonView = new BalloonController(getApplicationContext());
        balloonView.setLayoutParams(params);
        balloonContainer.addView(balloonView);

        balloonView.balloonClickListener = new GalleryController(this, ZERO);
        Analytics.loadInterstitial(this);


        new AppHelper().updateSubscriptionUi(MathQSetAddActivity.this , 20);
    }

    @Override
    public final void onDragEventReceived(DragEvent event, View view) {


        // The drop target is required; the dragged view comes from the drag's local state and may
        // be null.
        if (view == null) return;

        View dr = (View) event.getLocalState();
        // The flag still holds whatever the last handleDrop left in it, so this depends on
        // handleDrop running before this callback.
        if (answeredCorrectly) {
            Log.e("ACTION_DRAG_ENDED", "match");


            if (dr != null) {
                dr.post(new FadeInRunnable(this, dr, ZERO));
            }

        } else {

            Log.e("ACTION_DRAG_ENDED", "!match");
            if (dr != null) {
                dr.post(new FadeInRunnable(this, dr, 1));
            }

        }
    }

    @Override
    public final void onViewDetached(View view) {

    }

    @Override
    public final void onViewAttached(View view) {


    }


    @Override
    public final void onViewUpdated(View view) {


    }



    @Override
    public final void onDragFinished() {

    }




    /**
     * Decides a drop on the active slot. A match fills the slot, plays praise, raises the counters
     * and schedules the next question; a miss puts the tile back and makes all tiles draggable
     * again.
     */
    @Override
    public final void handleDrop(View dropZone, View drpped) {


        Log.d("DRAG_DROP1", dropZone.getTag() + "");
        TextView draggedView = (TextView) drpped;

        // عشان نجلب القيمة
        Log.d("DRAG_DROP2", draggedView.getText() + "");


        // The tag is the expected sum written by populateEquationRows, compared as a string.
        if (DebugLog.matchesTag(draggedView, dropZone.getTag().toString())) {
            TextView dropView = (TextView) dropZone;
            dropView.setText(draggedView.getText().toString());


            ParticleEmitter particleEmitter = new ParticleEmitter(this, 100, R.drawable.spark_red, 1000L);
            particleEmitter.addVelocityRange(0.3f, 0.6f);
            particleEmitter.start(dropView, 30);


            // Options are hidden and lose their touch listeners, so nothing more can be dragged
            // during the one-second wait.
            optionsLayout.setVisibility(View.INVISIBLE);
            for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                optionsLayout.getChildAt(i).setOnTouchListener(null);
            }

            firstAttempt = false;
            handImage.clearAnimation();
            handImage.setVisibility(View.GONE);


            // إمزج الاصوات مع بعضها 

            Collections.shuffle(soundResIds);

            soundPlayer.playSound(soundResIds.get(ZERO));
            soundPlayer.playSound(R.raw.drag_right);


            foxAnimation.setAnimation("clean_house/fox_saead.json");
            foxAnimation.playAnimation();
            playFoxAnimation(foxAnimation);

            // currentIndex moves on only here, so a wrong drop keeps the child on the same row.
            answeredCorrectly = true;
            currentIndex++;
            score++;
            consecutiveCorrect++;



            // NextQuestionTask runs after one second on uiHandler, so onBackPressed can cancel it.
            uiHandler.postDelayed(new NextQuestionTask(this, 1), 1000);
        } else {


            foxAnimation.setAnimation("fox_pos/fox_sad.json");
            foxAnimation.playAnimation();
            playFoxAnimation(foxAnimation);


            soundPlayer.playSound(R.raw.not_this_one);
            soundPlayer.playSound(R.raw.drag_wrong);


            // عشان رجع بكل مكان 


            drpped.setVisibility(View.VISIBLE);
            drpped.setAlpha(1f);


            // Clearing the flag makes onDragEventReceived choose the other fade mode for this
            // tile.
            answeredCorrectly = false;


            resetOptionTouch();
            // For example, a streak of 3 drops to 1, while a streak of 1 or 0 stays the same.
            if (consecutiveCorrect > 1) consecutiveCorrect -= 2;

        }

    }


    /**
     * Makes every tile visible, opaque and draggable again after a miss.
     */
    public final void resetOptionTouch() {
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {

            optionsLayout.getChildAt(i).setOnTouchListener(new DragTouchListener3(this));
            optionsLayout.getChildAt(i).setVisibility(View.VISIBLE);
            optionsLayout.getChildAt(i).setAlpha(1f);
        }


    }


    /**
     * Deals six distinct single-digit tiles, one of them the correct sum, then shuffles them into
     * the option views.
     */
    public final void generateOptions() {
        optionValues.clear();


        optionValues.add(equations.get(currentIndex).result);

        int count = 1;
        // Odd steps try the result minus a random digit and even steps try the result plus one,
        // until six values are collected.
        for (int i = 1; ; i++) {
            int fake1;
            if (i % 2 == 0) {
                fake1 = equations.get(currentIndex).result + randomDigit();
                Log.e("option", " " + fake1);
                // One character excludes both negatives and values of 10 or more. For a result of
                // 5, the possible wrong tiles are 0 to 3 and 7 to 9.
                if (!optionValues.contains(fake1) && String.valueOf(fake1).length() == 1) {

                    optionValues.add(fake1);
                    count++;
                    if (count >= 6) break;
                }
            }

            if (i % 2 != 0) {

                fake1 = equations.get(currentIndex).result - randomDigit();
                Log.e("option", " " + fake1);
                if (!optionValues.contains(fake1) && String.valueOf(fake1).length() == 1) {

                    optionValues.add(fake1);
                    count++;
                    if (count >= 6) break;
                }
            }

        }


        Collections.shuffle(optionValues);

        optionsLayout.setVisibility(View.VISIBLE);
        // Each option view reads optionValues at its own index, so the layout must have no more
        // than six children.
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            ((TextView) optionsLayout.getChildAt(i)).setText(optionValues.get(i) + "");
            ((TextView) optionsLayout.getChildAt(i)).setVisibility(View.VISIBLE);
            optionsLayout.getChildAt(i).setTag(1);
            optionsLayout.getChildAt(i).setOnTouchListener(new DragTouchListener3(this));
        }

        // The hand hint slides 300 pixels down and back for as long as it runs, and it is started
        // only once per activity.
        if (firstAttempt) {
            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 300);
            anim.setDuration(1200);
            anim.setRepeatCount(Animation.INFINITE);
            handImage.setVisibility(View.VISIBLE);
            handImage.startAnimation(anim);

            firstAttempt = false;
        }
    }

    /**
     * The fox cannot be tapped while a reaction plays; AnimationStarter runs after two seconds.
     */
    public final void playFoxAnimation(LottieAnimationView foxAnimation) {
        foxAnimation.setClickable(false);
        foxAnimation.setFocusable(false);
        Handler mainHandlerScript = new Handler(Looper.myLooper());
        // This uses its own handler rather than uiHandler, so onBackPressed does not cancel it.
        mainHandlerScript.postDelayed(new AnimationStarter(8, this, foxAnimation), 2000);
    }

    /**
     * Sound is stopped both here and in onPause, so playback ends whenever the screen goes to the
     * background.
     */
    @Override
    public final void onDestroy() {
        soundPlayer.stop();
        super.onDestroy();

    }


    @Override
    public final void onStart()
    {
        

        super.onStart();



    }
    @Override
    public final void onResume()
    {
        super.onResume();
        ActivityUtils.onActivityResumed(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        soundPlayer.stop();
    }



}

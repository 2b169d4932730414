/*
 * Runs a football-themed addition round. onCreate builds up to five three-number sums, and
 * setupRound puts the current one on screen with the correct total and two larger distractors in
 * shuffled answer slots. A tap on an answer slot sends the ball flying toward that slot. A
 * touch-blocking overlay is shown at start and on every click, and the inputLocked flag lets only
 * the first accepted tap through. The paused flag, set in onPause and cleared in onResume, gates
 * the start sound and the kick sound, while follow-up work is handed to helper callbacks that
 * receive this activity.
 */
package com.daltelio.game_learning_kids.mathmatic.MathFootball;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ClickReenableTask;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.ScreenUtils;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.Equation;
import com.daltelio.game_learning_kids.AnimationCallbackListener;
import com.daltelio.game_learning_kids.ActionRunnable3;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MathFootballCallbacks;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.BallUpdateListener;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;

public class MathFootballActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Questions for this session, one per distinct addend combination; setupRound reads the entry
     * at currentIndex.
     */
    public ArrayList<Equation> questionList;
    /**
     * Index of the question being shown; onCreate resets it to 0, and setupRound needs it to stay
     * below questionList.size().
     */
    public int currentIndex = 0;
    /**
     * numberViews keeps the three addend views in fixed order; operatorViews holds the three
     * answer views and is reshuffled in setupRound, after which its slot 0 holds the correct
     * total.
     */
    public ArrayList<TextView> numberViews, operatorViews;
    public TextView num1View, num2View, num3View, opView1, opView2, opView3;
    public ConstraintLayout opLayout1, opLayout2, opLayout3,disableView;
    /** The same view as disableView, under the name the start step reads. */
    public ConstraintLayout overlayView;
    /**
     * Keys such as "3+4+8" kept beside questionList to spot exact repeats of an ordered triple.
     */
    public ArrayList<String> equationStrings;
    /**
     * True between onPause and onResume; while set, the start and kick sounds are skipped.
     */
    public boolean paused = false;
    public ConstraintLayout equationLayout;
    public TextView goalText;
    public LottieAnimationView confettiView;
    public Animation fadeOutAnimation;
    public int pendingCount;
    /**
     * Total of the question on screen, copied from its sum in setupRound.
     */
    public int correctAnswer = 0;
    public ProgressTracker gameHelper;
    /**
     * ballX/ballY hold the ball's position when a kick starts; tapX/tapY hold the tapped answer
     * layout's position within its parent, the kick target before offsets.
     */
    public float ballX = 0f, ballY = 0f,tapX, tapY;
    public ImageView ballView;
    public SoundPlayer soundPlayer,clickSoundPlayer;
    /**
     * Set by the first accepted tap; while true, every case in onClick returns early.
     */
    public boolean inputLocked = false;
    public BalloonView balloonView;
    public RelativeLayout balloonContainer;
    /**
     * Screen height from ScreenUtils, used to scale the ball's landing offset in kickBall.
     */
    public int screenHeight;
    public SettingsStore2 prefStore = null;
    public int answerCount;


    /**
     * Scales a random fraction in [0,1) by the negative span min - max, truncates toward zero and
     * adds max, so results run from min + 1 up to max. For (1, 9) the product lies in (-8, 0],
     * truncates to -7..0, and gives 2..9.
     */
    public static int randomInRange(int min, int max) {
        double random = Math.random();
        return (int) (random * (min - max)) + max;

    }
    // Posts the delayed follow-up action
    public final void scheduleDelayedTask() {
        int delay = 500; // in milliseconds

        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new ActionRunnable3(this,25), delay);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_math);

        AppInitializer.init(this);


        soundPlayer = new SoundPlayer(this);
        clickSoundPlayer = new SoundPlayer(this);

        gameHelper = new ProgressTracker(this);

        // Resets game state so a recreated activity starts at the first question with the stored
        // ball coordinates at zero.
        currentIndex = 0;
        correctAnswer = 0;
        ballX = 0f;
        ballY = 0f;
        paused = false;


        questionList = new ArrayList<>();
        equationStrings = new ArrayList<>();
        numberViews = new ArrayList<>();
        operatorViews = new ArrayList<>();


        ImageView iv_goal1 = findViewById(R.id.goal1);
        ImageView iv_goal2 = findViewById(R.id.goal2);
        ImageView iv_goal3 = findViewById(R.id.goal3);


        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        confettiView = findViewById(R.id.confetti);

        equationLayout = findViewById(R.id.eq_lay);
        goalText = findViewById(R.id.tv_goal);
        goalText.setVisibility(View.GONE);

        disableView = findViewById(R.id.disable_view);
        // The overlay starts visible; from here disableView and overlayView name the same view.
        overlayView = disableView;
        disableView.setVisibility(View.VISIBLE);

        ballView = findViewById(R.id.iv_ball);

        num1View = findViewById(R.id.tv_num1);
        num2View = findViewById(R.id.tv_num2);
        num3View = findViewById(R.id.tv_num3);
        opView1 = findViewById(R.id.tv_op1);
        opView2 = findViewById(R.id.tv_op2);
        opView3 = findViewById(R.id.tv_op3);

        opLayout1 = findViewById(R.id.cons_op1);
        opLayout2 = findViewById(R.id.cons_op2);
        opLayout3 = findViewById(R.id.cons_op3);

        // Fixed order: slot i of numberViews shows addend i + 1 of the current equation.
        numberViews.add(num1View);
        numberViews.add(num2View);
        numberViews.add(num3View);

        operatorViews.add(opView1);
        operatorViews.add(opView2);
        operatorViews.add(opView3);

        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // paused was just cleared above, so the intro sound plays on every create.
        if (!paused) soundPlayer.play(R.raw.lets_solve);

        // Five attempts; a repeated combination uses up its attempt without adding a question
        int i = 0;
        // Example: a=3, b=4, c=8 gives sum 15 and key "3+4+8". The first attempt always adds a
        // question because both lists start empty, so questionList ends with one to five entries.
        do {
            int a = randomInRange(1, 9);
            int b = randomInRange(1, 5);
            int c = randomInRange(6, 9);
            int sum = a + b + c;
            if (questionList == null) {
                Log.e("C", " " + sum);
                questionList.add(new Equation(a, b, c, sum, 0));
                equationStrings.add("" + a + "+" + b + "+" + c);
            } else {
                // Skips only when both the a,b,c and b,a,c orders are already present, as judged
                // by Equation.equals; the string check below then catches an exact repeat of the
                // ordered triple.
                if (questionList.contains(new Equation(a, b, c, sum)) && questionList.contains(new Equation(b, a, c, sum))) {
                    continue;
                }
                Log.e("CC", " " + sum);
                if (equationStrings.contains(a + "+" + b + "+" + c)) {
                    continue;
                }
                questionList.add(new Equation(a, b, c, sum, 0));
                equationStrings.add(a + "+" + b + "+" + c);
            }
        } while (++i < 5);
        // Must run after the loop because it reads questionList at currentIndex 0.
        setupRound();
        // Posts an ActivityActionRunnable with argument 3 on this thread, 500 ms after setup.
        new Handler(Looper.myLooper()).postDelayed(new ActivityActionRunnable(this, 3), 500);

        ScreenUtils.refreshMetrics(MathFootballActivity.this);
        screenHeight = ScreenUtils.getScreenHeight(this);

        // Created only when still null, so a store set earlier is kept.
        if (prefStore == null) {
            prefStore = new SettingsStore2("pref_name", "pref_key");
        }

        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // The balloon view fills its container and reports to a MathFootballCallbacks bound to
        // this activity.
        balloonView=new BalloonView(getApplicationContext());
        balloonView.setLayoutParams(layoutParams);
        balloonContainer=findViewById(R.id.balloonContainer);
        balloonContainer.addView(balloonView);
        balloonView.listener= new MathFootballCallbacks(this);
        AppUtils.loadInterstitialAd(this);
        new AppHelper().updateSubscriptionUi(this,20);

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Puts the question at currentIndex on screen and wires the three answer slots. Shuffling the
     * answer views first means writing the total into slot 0 lands it in a random on-screen
     * position. The distractors are total + 2 or 3 and total + 5 or 6, from randomInRange's min +
     * 1 to max range, so all three values differ: for total 15 the slots show 15, then 17 or 18,
     * then 20 or 21.
     */
    public final void setupRound() {
        for (int i=0;i<equationStrings.size();i++){
            Log.e("CEQ",equationStrings.get(i));
        }
        Collections.shuffle(operatorViews);

        for (int i = 0; i < 3; i++) {
            // Each answer TextView sits in a CardView inside its ConstraintLayout; the listener
            // goes on that outer layout so onClick sees the cons_op ids.
            ConstraintLayout parent = (ConstraintLayout) ((CardView) operatorViews.get(i).getParent()).getParent();
            parent.setOnClickListener(this);
        }

        AnimatorFactory.appendAndSetText(new StringBuilder(), questionList.get(currentIndex).first, "", numberViews.get(0));
        AnimatorFactory.appendAndSetText(new StringBuilder(), questionList.get(currentIndex).second, "", numberViews.get(1));
        AnimatorFactory.appendAndSetText(new StringBuilder(), questionList.get(currentIndex).third, "", numberViews.get(2));
        AnimatorFactory.appendAndSetText(new StringBuilder(), questionList.get(currentIndex).sum, "", operatorViews.get(0));

        correctAnswer = questionList.get(currentIndex).sum;

        operatorViews.get(1).setText(questionList.get(currentIndex).sum + randomInRange(1, 3) + "");
        operatorViews.get(2).setText(questionList.get(currentIndex).sum + randomInRange(4, 6) + "");
    }




    @Override
    public void onClick(View view) {

        // The overlay is shown before the lock check, so even an ignored tap leaves it visible.
        disableView.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            case R.id.iv_back:
                if (inputLocked) {
                    return;
                }
                animateClick(view);
                inputLocked = true;
                clickSoundPlayer.play(R.raw.click);
                // onBackPressed here shows the interstitial ad instead of finishing directly.
                onBackPressed();
                scheduleDelayedTask();
                break;
            case R.id.cons_op1:
                if (inputLocked) {
                    return;
                }
                animateClick(view);
                inputLocked = true;
                soundPlayer.play(R.raw.wordpop);
                // getX/getY give the layout's position within its parent; kickBall adds
                // screen-scaled offsets to these to aim the ball.
                tapX = opLayout1.getX();
                tapY = opLayout1.getY();
                kickBall(view);
                scheduleDelayedTask();

                break;
            case R.id.cons_op2:
                if (inputLocked) {
                    return;
                }
                animateClick(view);
                inputLocked = true;
                soundPlayer.play(R.raw.wordpop);
                tapX = opLayout2.getX();
                tapY = opLayout2.getY();
                kickBall(view);
                scheduleDelayedTask();
                break;

            case R.id.cons_op3:
                if (inputLocked) {
                    return;
                }
                animateClick(view);
                inputLocked = true;
                soundPlayer.play(R.raw.wordpop);
                tapX = opLayout3.getX();
                tapY = opLayout3.getY();
                kickBall(view);
                scheduleDelayedTask();
                break;

        }

    }

    /**
     * Moves the ball from where it stands to the tapped answer layout and, once the set ends,
     * hands that answer's TextView to AnimationCallbackListener. The target is tapX +
     * screenHeight/9 and tapY + screenHeight/26; with screenHeight 1820 that is tapX + about 202.2
     * and tapY + 70. Both moves take 800 ms and the full turn 1000 ms, so the spin outlasts the
     * flight.
     */
    public final void kickBall(View view) {

        ConstraintLayout selectedOpLayout = (ConstraintLayout) view;
        int[] res = {0, 0};
        final int[] elmLoc = {0, 0};
        // The ClickReenableTask gets the tapped layout and both arrays, and runs on a later pass
        // of the looper, after this method returns.
        selectedOpLayout.post(new ClickReenableTask(this, selectedOpLayout, elmLoc, res, 21));


        // Animate ball movement towards the opLayout

        CardView operatorCard = (CardView) selectedOpLayout.getChildAt(0);
        // Relies on the layout's first child being the CardView whose first child is the answer
        // text.
        TextView operatorText = (TextView) operatorCard.getChildAt(0);
        // Cancels any leftover view animation on the ball before the property animators move it.
        ballView.clearAnimation();
        ballView.setVisibility(View.VISIBLE);
        int x1 = res[0];
        int y1 = res[1];
        ballX = ballView.getX();
        ballY = ballView.getY();
        float x2 = ballView.getX();
        float y2 = ballView.getY();
        Log.e("X", x1 + "    " + x2 + "  height " + screenHeight);
        Log.e("Y", y1 + "    " + y2 + "   op_Y1-scrHeight/25f" + (tapY - screenHeight / 25f));
        ValueAnimator animatorX = ValueAnimator.ofFloat(ballX,tapX+screenHeight/9f);
        // The X listener gets the start X and 0; the Y listener below gets the start Y and 1.
        animatorX.addUpdateListener(new BallUpdateListener(this,x2, 0));

        ValueAnimator animatorY = ValueAnimator.ofFloat(ballY, tapY+screenHeight/26f);
        animatorY.addUpdateListener(new BallUpdateListener(this,y2, 1));

        animatorX.setDuration(800);
        animatorY.setDuration(800);

        ObjectAnimator rotate = ObjectAnimator.ofFloat(ballView, "rotation", 0f, 360f);
        rotate.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        // Rotation plays with both moves, so all three start together.
        animatorSet.play(animatorX).with(rotate).with(animatorY);
        animatorSet.start();

        if (!paused) soundPlayer.play(R.raw.effect_move);

        animatorSet.addListener(new AnimationCallbackListener(2,this,operatorText));

    }


    /**
     * Plays bounce_low shortened to 100 ms on the tapped view; it runs alongside the work onClick
     * does next rather than before it.
     */
    public void animateClick(View viewToAnimate) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        viewToAnimate.startAnimation(bounce);
    }



    @Override
    public final void onBackPressed() {
        // super is not called, so default back handling does not run; the ad helper receives a
        // MathFootballCallbacks bound to this activity.
        AppUtils.showInterstitialAd(this,new MathFootballCallbacks(this));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only soundPlayer is stopped; clickSoundPlayer is left alone.
        paused = true;
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is reapplied on each resume, not only at creation.
        ImmersiveModeHelper.enterImmersiveMode(this);
        paused=false;
    }

    @Override
    public final void onDestroy() {
        // Stops the sound before super.onDestroy tears the activity down.
        soundPlayer.stop();
        super.onDestroy();

    }


}

/*
 * Runs a full-screen number keypad game in which tapping number keys adds them to a scrolling line
 * of text and speaks each number. onCreate binds every view, tags each key's parent layout with
 * its number name, fills and shuffles a list of ten number entries, hides the backgrounds, targets
 * and traced tiles, and posts four CalculatorAnimRunnable steps between 1.8 and 3.8 seconds later.
 * Input starts disabled: deleteText, appendDigit and the key sounds all check inputEnabled, so the
 * keypad does nothing until that flag is set true. Leaving through onBackPressed saves the score,
 * cancels every pending handler post, stops both sound players and shows an interstitial.
 */
package com.daltelio.game_learning_kids.numbers;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SizedResource;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.IntentHolder;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.CalculatorAnimRunnable;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ScriptFunction;

import java.util.ArrayList;
import java.util.Collections;

public class ArrangeCalculatorActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;
    /**
     * soundPlayer is the shared instance from getInstance, while audioHelper is a separate
     * instance made for this screen; onBackPressed stops both.
     */
    public SoundPlayer soundPlayer, audioHelper;
    public int score = 0;
    public int level = 0;
    /**
     * Gates every keypad action; onCreate sets it false, so taps before it is turned on neither
     * change the text nor play a sound.
     */
    public boolean inputEnabled;
    /**
     * Built with no Looper argument while the activity is being created, so it is bound to the
     * main thread and posted runnables may touch views; onBackPressed clears every pending post
     * with removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler();
    public ConstraintLayout tray, typeBackground;
    public ScrollView textScroll;
    public TextView numberText;
    public ImageView num1Bg, num2Bg, num3Bg, num4Bg, num5Bg, num6Bg, num7Bg, num8Bg, num9Bg, num10Bg;
    public ImageView num1Button, num2Button, num3Button, num4Button, num5Button, num6Button, num7Button, num8Button, num9Button, num10Button;
    public ImageView tracedNum1, tracedNum2, tracedNum3, tracedNum4, tracedNum5, tracedNum6, tracedNum7, tracedNum8, tracedNum9, tracedNum10,
            tracedNum11, tracedNum12;
    public int currentStep;
    /**
     * True between onPause and onResume.
     */
    public boolean paused;
    public ScriptFunction scoreTracker;
    /**
     * Holds the ten SizedResource entries for 1 to 10 in random order once onCreate finishes.
     */
    public final ArrayList choices = new ArrayList<>();
    public ImageView target1, target6, target8;

    public ImageView tapHand, dragHand;

    public View placeholderView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The feature request must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_arrange_calculator);
        // Reset here so a recreated activity starts from zero and not from a leftover value.
        score = 0;
        ScreenHelper.setup(this);

        // Used only on exit, to save level and score under the num_quiz label.
        scoreTracker = new ScriptFunction(this);
        soundPlayer = SoundPlayer.getInstance(this);
        audioHelper = new SoundPlayer(this);
        // back button
        findViewById(R.id.back).setOnClickListener(this);

        tray = findViewById(R.id.tray);
        typeBackground = findViewById(R.id.typebg);
        tapHand = findViewById(R.id.tap_hand);
        dragHand = findViewById(R.id.drag_hand);

        num1Bg = findViewById(R.id.num_1_bg);
        num2Bg = findViewById(R.id.num_2_bg);
        num3Bg = findViewById(R.id.num_3_bg);
        num4Bg = findViewById(R.id.num_4_bg);
        num5Bg = findViewById(R.id.num_5_bg);
        num6Bg = findViewById(R.id.num_6_bg);
        num7Bg = findViewById(R.id.num_7_bg);
        num8Bg = findViewById(R.id.num_8_bg);
        num9Bg = findViewById(R.id.num_9_bg);
        num10Bg = findViewById(R.id.num_10_bg);
        final ImageView imageView = findViewById(R.id.num_s_bg);
        final ImageView imageView2 = findViewById(R.id.num_bs_bg);
        num1Button = findViewById(R.id.num_1);
        num1Button.setOnClickListener(this);
        num2Button = findViewById(R.id.num_2);
        num2Button.setOnClickListener(this);
        num3Button = findViewById(R.id.num_3);
        num3Button.setOnClickListener(this);
        num4Button = findViewById(R.id.num_4);
        num4Button.setOnClickListener(this);
        num5Button = findViewById(R.id.num_5);
        num5Button.setOnClickListener(this);
        num6Button = findViewById(R.id.num_6);
        num6Button.setOnClickListener(this);
        num7Button = findViewById(R.id.num_7);
        num7Button.setOnClickListener(this);
        num8Button = findViewById(R.id.num_8);
        num8Button.setOnClickListener(this);
        num9Button = findViewById(R.id.num_9);
        num9Button.setOnClickListener(this);
        num10Button = findViewById(R.id.num_10);
        num10Button.setOnClickListener(this);
        final ImageView spaceButton = findViewById(R.id.num_space);
        spaceButton.setOnClickListener(this);
        final ImageView backspaceButton = this.findViewById(R.id.num_backspace);
        backspaceButton.setOnClickListener(this);
        tracedNum1 = findViewById(R.id.tnum_1);
        tracedNum2 = findViewById(R.id.tnum_2);
        tracedNum3 = findViewById(R.id.tnum_3);
        tracedNum4 = findViewById(R.id.tnum_4);
        tracedNum5 = findViewById(R.id.tnum_5);
        tracedNum6 = findViewById(R.id.tnum_6);
        tracedNum7 = findViewById(R.id.tnum_7);
        tracedNum8 = findViewById(R.id.tnum_8);
        tracedNum9 = findViewById(R.id.tnum_9);
        tracedNum10 = findViewById(R.id.tnum_10);
        tracedNum11 = findViewById(R.id.tnum_11);
        tracedNum12 = findViewById(R.id.tnum_12);
        target1 = this.findViewById(R.id.toing1);
        target6 = this.findViewById(R.id.toing6);
        target8 = this.findViewById(R.id.toing8);
        textScroll = this.findViewById(R.id.sv_txt);
        numberText = this.findViewById(R.id.txt_number);
        int INT = View.VISIBLE;
        tray.setVisibility(INT);
        int GONE = View.GONE;
        typeBackground.setVisibility(GONE);
        tapHand.setVisibility(GONE);
        dragHand.setVisibility(GONE);
        // Read by index 0 to 9 below, so the array must hold at least ten names, or
        // ArrayIndexOutOfBoundsException is thrown.
        String[] numberTexts = IntentHolder.numberNames;
        choices.clear();

        // Each entry joins a tile image, the number's name and its spoken clip, so the three
        // always stay matched for one number.
        choices.add(new SizedResource(R.drawable.acal_1, numberTexts[0], R.raw.n_1));
        choices.add(new SizedResource(R.drawable.acal_2, numberTexts[1], R.raw.n_2));
        choices.add(new SizedResource(R.drawable.acal_3, numberTexts[2], R.raw.n_3));
        choices.add(new SizedResource(R.drawable.acal_4, numberTexts[3], R.raw.n_4));
        choices.add(new SizedResource(R.drawable.acal_5, numberTexts[4], R.raw.n_5));
        choices.add(new SizedResource(R.drawable.acal_6, numberTexts[5], R.raw.n_6));
        choices.add(new SizedResource(R.drawable.acal_7, numberTexts[6], R.raw.n_7));
        choices.add(new SizedResource(R.drawable.acal_8, numberTexts[7], R.raw.n_8));
        choices.add(new SizedResource(R.drawable.acal_9, numberTexts[8], R.raw.n_9));
        choices.add(new SizedResource(R.drawable.acal_10, numberTexts[9], R.raw.n_10));

        ((ConstraintLayout) num1Button.getParent()).setTag(numberTexts[0]);
        ((ConstraintLayout) num2Button.getParent()).setTag(numberTexts[1]);
        ((ConstraintLayout) num3Button.getParent()).setTag(numberTexts[2]);
        ((ConstraintLayout) num4Button.getParent()).setTag(numberTexts[3]);
        ((ConstraintLayout) num5Button.getParent()).setTag(numberTexts[4]);
        ((ConstraintLayout) num6Button.getParent()).setTag(numberTexts[5]);
        ((ConstraintLayout) num7Button.getParent()).setTag(numberTexts[6]);
        ((ConstraintLayout) num8Button.getParent()).setTag(numberTexts[7]);
        ((ConstraintLayout) num9Button.getParent()).setTag(numberTexts[8]);
        ((ConstraintLayout) num10Button.getParent()).setTag(numberTexts[9]);

        // Shuffling reorders only the list; the tags set on the key layouts above stay fixed to
        // their keys.
        Collections.shuffle(choices);
        // INVISIBLE, not GONE, keeps each hidden view's space in the layout, so showing it later
        // does not shift the other views.
        num1Bg.setVisibility(View.INVISIBLE);
        num2Bg.setVisibility(View.INVISIBLE);
        num3Bg.setVisibility(View.INVISIBLE);
        num4Bg.setVisibility(View.INVISIBLE);
        num5Bg.setVisibility(View.INVISIBLE);
        num6Bg.setVisibility(View.INVISIBLE);
        num7Bg.setVisibility(View.INVISIBLE);
        num8Bg.setVisibility(View.INVISIBLE);
        num9Bg.setVisibility(View.INVISIBLE);
        num10Bg.setVisibility(View.INVISIBLE);
        target1.setVisibility(View.INVISIBLE);
        target6.setVisibility(View.INVISIBLE);
        target8.setVisibility(View.INVISIBLE);
        tracedNum1.setVisibility(View.INVISIBLE);
        tracedNum2.setVisibility(View.INVISIBLE);
        tracedNum3.setVisibility(View.INVISIBLE);
        tracedNum4.setVisibility(View.INVISIBLE);
        tracedNum5.setVisibility(View.INVISIBLE);
        tracedNum6.setVisibility(View.INVISIBLE);
        tracedNum7.setVisibility(View.INVISIBLE);
        tracedNum8.setVisibility(View.INVISIBLE);
        tracedNum9.setVisibility(View.INVISIBLE);
        tracedNum10.setVisibility(View.INVISIBLE);
        tracedNum11.setVisibility(View.INVISIBLE);
        tracedNum12.setVisibility(View.INVISIBLE);
        // Steps start at zero with input off, before the timed steps below run.
        currentStep = 0;
        inputEnabled = false;

        // The four steps are posted together and timed from now: 1800, 2200, 2600 and 3800 ms, so
        // they run 400, 400 and 1200 ms apart, in order.
        handler.postDelayed(new CalculatorAnimRunnable(this, 0), 1800L);
        handler.postDelayed(new CalculatorAnimRunnable(this, 1), 2200L);
        handler.postDelayed(new CalculatorAnimRunnable(this, 2), 2600L);
        handler.postDelayed(new CalculatorAnimRunnable(this, 3), 3800L);

        // Paired with showInterstitialAd in onBackPressed.
        Analytics.loadInterstitial(ArrangeCalculatorActivity.this);

        new DiskCacheEditor(this);
    }


    /**
     * Removes the last character when input is enabled. Because the 10 key appends two characters,
     * one backspace after "3 10" leaves "3 1".
     */
    public void deleteText(final View view) {
        if (inputEnabled) {
            // Skips empty text, where substring(0, -1) would throw; the key still bounces.
            if (numberText.getText().length() > 0) {
                TextView textView = numberText;
                String text = textView.getText().toString();
                textView.setText(text.substring(0, text.length() - 1));
            }

            final Animation loadAnimation = AnimationUtils.loadAnimation(ArrangeCalculatorActivity.this, R.anim.bounce_low);
            loadAnimation.setDuration(100L);
            view.startAnimation(loadAnimation);
        }
    }

    /**
     * Appends the given text when input is enabled, bounces the key and dismisses the tap hint;
     * the caller plays the sound afterwards.
     */
    public final void appendDigit(final View view, final String numberText2) {
        if (inputEnabled) {
            // Keeps the scroll view at the bottom so the newest input
            // stays visible as the line grows.
            textScroll.fullScroll(View.FOCUS_DOWN);
            numberText.append(numberText2);
            final Animation loadAnimation = AnimationUtils.loadAnimation(ArrangeCalculatorActivity.this, R.anim.bounce_low);
            loadAnimation.setDuration(100L);
            view.startAnimation(loadAnimation);
            // The hint's animation is cleared before hiding it, so it does not keep running while
            // GONE.
            tapHand.clearAnimation();
            tapHand.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the enabled state of tracedNum1 to tracedNum10 together; tracedNum11 and tracedNum12
     * are left as they are.
     */
    public final void setTilesEnabled(final boolean enabled) {
        tracedNum1.setEnabled(enabled);
        tracedNum2.setEnabled(enabled);
        tracedNum3.setEnabled(enabled);
        tracedNum4.setEnabled(enabled);
        tracedNum5.setEnabled(enabled);
        tracedNum6.setEnabled(enabled);
        tracedNum7.setEnabled(enabled);
        tracedNum8.setEnabled(enabled);
        tracedNum9.setEnabled(enabled);
        tracedNum10.setEnabled(enabled);
    }

    @Override
    public final void onBackPressed() {
        // The activity is already finishing when the cleanup below runs.
        super.onBackPressed();
        // Saves the current level and score under the num_quiz label, with the final argument
        // false.
        scoreTracker.saveScore(this.level, this.score, getString(R.string.num_quiz), false);
        // Cancels the CalculatorAnimRunnable steps that have not run yet, so none of them acts on
        // the closing screen.
        handler.removeCallbacksAndMessages(null);
        this.soundPlayer.stop();
        audioHelper.stop();
        // The CaseRunner with case 15 is handed to the ad call to run with it.
        Analytics.showInterstitialAd(ArrangeCalculatorActivity.this, new CaseRunner(this, 15));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Kept true while the activity is in the background.
        this.paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
        // Full screen is applied again on each resume, since the system bars can come back while
        // the activity is away.
        ActivityUtils.hideSystemUi(this);
    }

    /**
     * Dispatches on view id; any other id is ignored. Each key case updates the text first, then
     * plays its sound only if input is enabled, so a disabled keypad stays silent.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            default:
                return;
            // Back bounces, runs the exit steps in onBackPressed, then plays the click and calls
            // finish.
            case R.id.back: {
                final Animation loadAnimation = AnimationUtils.loadAnimation(ArrangeCalculatorActivity.this, R.anim.bounce_low);
                loadAnimation.setDuration(100L);
                view.startAnimation(loadAnimation);
                this.onBackPressed();
                this.soundPlayer.play(R.raw.click);
                this.finish();
                return;
            }
            case R.id.num_backspace: {
                this.deleteText(view);
                if (inputEnabled) {
                    soundPlayer.play(R.raw.click);
                }
                return;
            }
            case R.id.num_space: {
                this.appendDigit(view, " ");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.click);
                }
                return;
            }
            // Number keys play that number's spoken clip; backspace and space play the plain click
            // instead.
            case R.id.num_10: {
                this.appendDigit(view, "10");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_10);
                }
                return;
            }
            case R.id.num_9: {
                this.appendDigit(view, "9");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_9);
                }
                return;
            }
            case R.id.num_8: {
                this.appendDigit(view, "8");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_8);
                }
                return;
            }
            case R.id.num_7: {
                this.appendDigit(view, "7");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_7);
                }
                return;
            }
            case R.id.num_6: {
                this.appendDigit(view, "6");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_6);
                }
                return;
            }
            case R.id.num_5: {
                this.appendDigit(view, "5");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_5);
                }
                return;
            }
            case R.id.num_4: {
                this.appendDigit(view, "4");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_4);
                }
                return;
            }
            case R.id.num_3: {
                this.appendDigit(view, "3");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_3);
                }
                return;
            }
            case R.id.num_2: {
                this.appendDigit(view, "2");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_2);
                }
                return;
            }
            case R.id.num_1: {
                this.appendDigit(view, "1");
                if (inputEnabled) {
                    soundPlayer.play(R.raw.n_1);
                }
                return;
            }
        }
    }

    /**
     * Hides the system bars again whenever focus changes, for example after a dialog or the ad
     * closes.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }
}

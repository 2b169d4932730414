/*
 * Guards parent-only actions behind a three-digit challenge. showDialog builds a full-screen,
 * non-cancelable dialog, picks three random digits and shows them spelled out, and each keypad tap
 * reaches enterDigit. The fields correctCode, enteredCode and enteredCount carry one attempt
 * across taps. A correct entry dismisses the dialog and opens the screen chosen by the callback's
 * kind, while a wrong one shakes num2's parent view and plays an error sound. Views exist only
 * after showDialog sets the content view, so bindViews, setButtonListeners and generateCode must
 * run after that.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.settings.SettingsActivity;

import java.util.Random;

public final class ParentLockDialog {

    public final Activity activity;
    public final ContentMarker action;
    public final Dialog dialog;

    public ImageView closeButton;
    public TextView txtNum1, txtNum2, txtNum3;
    public TextView num1, num2, num3;
    public TextView btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;

    /**
     * Target digits, each 0 to 9, rewritten by generateCode every time showDialog runs.
     */
    public final int[] correctCode = {0, 0, 0};
    /**
     * Digits typed in the current attempt; enteredCount says how many of the three slots are
     * filled and drops back to 0 once the third digit has been checked.
     */
    public final int[] enteredCode = {0, 0, 0};
    public int enteredCount = 0;

    public final SoundPlayer soundManager;

    /**
     * Only the sound player and the styled Dialog are made here, and no views exist yet; action is
     * stored as a ContentMarker, but enterDigit casts it back to MainActivityCallback, which holds
     * because this constructor accepts only that type.
     */
    public ParentLockDialog(MainActivity activity, MainActivityCallback action) {
        this.activity = activity;
        this.action = action;
        this.soundManager = SoundPlayer.getInstance(activity);
        this.dialog = new Dialog(activity, R.style.AlertDialogCustom);
    }


    /**
     * The dialog's findViewById finds these ids only once setContentView has inflated the layout,
     * so showDialog calls this right after setting it.
     */
    public final void bindViews() {
        Dialog d = this.dialog;
        closeButton = d.findViewById(R.id.close);
        txtNum1 = d.findViewById(R.id.txt_num1);
        txtNum2 = d.findViewById(R.id.txt_num2);
        txtNum3 = d.findViewById(R.id.txt_num3);
        num1 = d.findViewById(R.id.num1);
        num2 = d.findViewById(R.id.num2);
        num3 = d.findViewById(R.id.num3);
        btn0 = d.findViewById(R.id.btn0);
        btn1 = d.findViewById(R.id.btn1);
        btn2 = d.findViewById(R.id.btn2);
        btn3 = d.findViewById(R.id.btn3);
        btn4 = d.findViewById(R.id.btn4);
        btn5 = d.findViewById(R.id.btn5);
        btn6 = d.findViewById(R.id.btn6);
        btn7 = d.findViewById(R.id.btn7);
        btn8 = d.findViewById(R.id.btn8);
        btn9 = d.findViewById(R.id.btn9);
    }

    /**
     * Each listener tag is one more than the digit on its button, from 1 for btn0 to 10 for btn9;
     * showDialog gives the close button tag 0.
     */
    public final void setButtonListeners() {
        btn0.setOnClickListener(new DigitClickListener(this, 1));
        btn1.setOnClickListener(new DigitClickListener(this, 2));
        btn2.setOnClickListener(new DigitClickListener(this, 3));
        btn3.setOnClickListener(new DigitClickListener(this, 4));
        btn4.setOnClickListener(new DigitClickListener(this, 5));
        btn5.setOnClickListener(new DigitClickListener(this, 6));
        btn6.setOnClickListener(new DigitClickListener(this, 7));
        btn7.setOnClickListener(new DigitClickListener(this, 8));
        btn8.setOnClickListener(new DigitClickListener(this, 9));
        btn9.setOnClickListener(new DigitClickListener(this, 10));
    }

    /**
     * Maps a digit to its spelled-out string resource; any value outside 0 to 8, including 9,
     * negatives and larger numbers, falls to the default and yields the nine string.
     */
    public final String digitToString(int num) {
        switch (num) {
            case 0:
                return activity.getString(R.string.Nzero);
            case 1:
                return activity.getString(R.string.None);
            case 2:
                return activity.getString(R.string.Ntwo);
            case 3:
                return activity.getString(R.string.Nthree);
            case 4:
                return activity.getString(R.string.Nfour);
            case 5:
                return activity.getString(R.string.Nfive);
            case 6:
                return activity.getString(R.string.Nsix);
            case 7:
                return activity.getString(R.string.Nseven);
            case 8:
                return activity.getString(R.string.Neight);
            default:
                return activity.getString(R.string.Nnine);
        }
    }

    /**
     * Plays the click sound and runs the bounce animation, shortened to 100 ms, on the given view.
     */
    public final void animateClick(View view) {
        this.soundManager.play(R.raw.click);
        Animation down = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        down.setDuration(100);
        view.startAnimation(down);
    }

    /**
     * nextInt(10) gives 0 to 9 for each slot, so repeated digits such as 0 0 0 can occur; the
     * prompt shows the digits as words and the entry fields are cleared.
     */
    public final void generateCode() {
        Random rand = new Random();
        correctCode[0] = rand.nextInt(10);
        correctCode[1] = rand.nextInt(10);
        correctCode[2] = rand.nextInt(10);

        txtNum1.setText(digitToString(correctCode[0]));
        txtNum2.setText(digitToString(correctCode[1]));
        txtNum3.setText(digitToString(correctCode[2]));

        num1.setText("");
        num2.setText("");
        num3.setText("");
    }

    /**
     * The count is raised before use, so it runs from 1: the first tap is stored at index 0 and
     * shown in num1, the third at index 2 in num3.
     */
    public final void enterDigit(int value) {
        enteredCount++;
        if (enteredCount <= 3) {
            enteredCode[enteredCount - 1] = value;
            TextView targetField = enteredCount == 1 ? num1 : enteredCount == 2 ? num2 : num3;
            targetField.setText(String.valueOf(value));
        }

        // With three digits in, the count is reset before the check, so the next tap starts a
        // fresh attempt whatever the result; for example, code 4 0 7 against entry 4 1 7 stops at
        // index 1 and takes the wrong branch.
        if (enteredCount >= 3) {
            enteredCount = 0;
            boolean correct = true;
            for (int i = 0; i < 3; i++) {
                if (enteredCode[i] != correctCode[i]) {
                    correct = false;
                    break;
                }
            }

            // The dialog is dismissed before dispatch, and the callback's kind picks where to go:
            // 3 opens the subscription screen with a Game_Name_Source extra, 4 shows a promo
            // AdDialog, and 5 opens settings.
            if (correct) {
                dialog.dismiss();
                MainActivityCallback cb = (MainActivityCallback) this.action;
                int kindOfContentMarker = cb.kind;
                MainActivity activity = cb.activity;

                switch (kindOfContentMarker) {
                    case 3: {
                        Intent intent = new Intent(activity, SubscriptionActivity.class);
                        intent.putExtra("Game_Name_Source", "MainActivity");
                        activity.startActivity(intent);
                        break;
                    }
                    case 4: {
                        new AdDialog(activity,
                                new PromoMessage(activity.getString(R.string.motkamel_en), activity.getString(R.string.promo_txt)));
                        break;
                    }
                    case 5:
                        activity.startActivity(new Intent(activity, SettingsActivity.class));
                        break;
                    // Any other kind stores the current page's items in GameConfig2.sharedItems
                    // before ShowAndHideGame is started.
                    default: {
                        GameConfig2.sharedItems = activity.createPage(activity.currentPageIndex, false).items;
                        activity.startActivity(new Intent(activity, ShowAndHideGame.class));
                        break;
                    }
                }
            } else {
                // A wrong entry leaves correctCode unchanged; a one-second shake runs on num2's
                // parent, the error sound plays, and an ActivityAnimationListener is attached to
                // the shake.
                Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                shake.setDuration(1000);
                ((View) num2.getParent()).startAnimation(shake);
                soundManager.play(R.raw.wrong);
                shake.setAnimationListener(new ActivityAnimationListener(this, 1));
            }
        }
    }

    public final void showDialog() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);

            // The panel is as tall as the display and wider than that height by a sixth, using
            // integer division: a display 1080 px high gives a 1080 by 1260 panel.
            int screenWidth = metrics.heightPixels;
            int screenHeight = metrics.heightPixels + (metrics.heightPixels/6);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.height = screenWidth;
            layoutParams.width = screenHeight;
            layoutParams.gravity = Gravity.CENTER;

            Dialog d = this.dialog;
            // Not focusable while being shown so the immersive system UI flags are kept
            d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            d.getWindow().getDecorView().setSystemUiVisibility(d.getWindow().getDecorView().getSystemUiVisibility());
            // Immersive sticky full screen with hidden navigation
            d.getWindow().getDecorView().setSystemUiVisibility(5894);
            // Window features must be requested before setContentView, so this call has to stay
            // ahead of it.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses do not dismiss the dialog.
            d.setCancelable(false);
            d.setContentView(R.layout.dialog_parent_lock);

            ConstraintLayout mainLayout = d.findViewById(R.id.bg_dialog);
            mainLayout.setLayoutParams(layoutParams);

            // All three calls read views inflated by setContentView just above.
            bindViews();
            setButtonListeners();
            generateCode();
            closeButton.setOnClickListener(new DigitClickListener(this, 0));
            d.show();
            // Clears FLAG_NOT_FOCUSABLE, whose value is 8, after show so the visible dialog can
            // take input focus.
            d.getWindow().clearFlags(8);

            // new Handler() binds to the calling thread's Looper, so showDialog must run on a
            // looper thread such as the UI thread; the task runs 250 ms after the dialog is shown.
            new Handler().postDelayed(new TaskRunner2(this, 10), 250);
        } catch (Exception e) {
            Log.e("ParentLockDialog", "Parent lock dialog could not be shown", e);
        }
    }
}

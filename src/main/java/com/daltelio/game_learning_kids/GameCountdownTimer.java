/*
 * CountDownTimer shared by several game screens; its mode decides which activity the owner is cast
 * to and what tick and finish do. In mode 0, the single duck round shows seconds left on each tick
 * and speeds up at 20 seconds. Its finish resets timings, plays a random sound and shows a sized
 * retry dialog with the duck count. Mode 1 resets the cat bank round. Mode 2 and every other mode
 * pick one of three outcomes at random for the easy or hard mole game. The owner must match its
 * mode's activity type, or the cast throws.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Random;

public final class GameCountdownTimer extends CountDownTimer {
    public final int mode;
    public final BaseActivity owner;

    /**
     * The mode picks the branch in onFinish and onTick. baseActivity must match it: 0
     * SingleDuckActivity, 1 CatBankActivity, 2 MathMoleEasyActivity, anything else
     * MathMoleHardActivity.
     */
    public GameCountdownTimer(BaseActivity baseActivity, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
        this.owner = baseActivity;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        BaseActivity baseActivity = this.owner;
        switch (mode) {
            case 0:
                SingleDuckActivity singleDuckActivity = (SingleDuckActivity) baseActivity;
                CountDownTimer countDownTimerSingle = singleDuckActivity.countDownTimer;
                // Cancels the timer the activity holds before the round state is reset.
                countDownTimerSingle.cancel();
                singleDuckActivity.messageText.setText("0");
                // Restores the slow pace for the next game: a full 60 seconds, a 1500 ms initial
                // duration and stages of 10, 12 and 15 seconds. This undoes the faster values
                // onTick sets at 20 seconds.
                singleDuckActivity.timerMillis = 60000L;
                singleDuckActivity.initialDurationMillis = 1500;
                GameConfig2.stage1Millis = 10000;
                GameConfig2.stage2Millis = 12000;
                GameConfig2.stage3Millis = 15000;
                singleDuckActivity.tickPlayer.pause();
                singleDuckActivity.countAnimator.removeAllListeners();
                // The duck count is read before the dialog code sets spareInt15 back to zero, so
                // the dialog shows this round's total.
                int bugCountTotal = singleDuckActivity.spareInt15;
                // Shuffling and then taking index 0 plays a random sound; an empty soundIds list
                // would make get(0) throw here, outside the try.
                Collections.shuffle(singleDuckActivity.soundIds);
                singleDuckActivity.soundPlayer.play(singleDuckActivity.soundIds.get(0));
                int height = ScreenUtils.getScreenHeight(singleDuckActivity);
                int width1 = ScreenUtils.getScreenWidth(singleDuckActivity);
                // The dialog takes six sevenths of the height and four fifths of the width,
                // centred. Example: a 1920×1080 screen gives 1536×926.
                int height1 = height - (height / 7);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.height = height1;
                lp.width = width1 - (width1 / 5);
                lp.gravity = Gravity.CENTER;
                // Any exception while building or showing the dialog is only printed, and the
                // finish ends with no dialog, but the round values above stay reset.
                try {
                    singleDuckActivity.dialog = new Dialog(singleDuckActivity, R.style.AlertDialogCustom);
                    // The flag is cleared again right after show, so the
                    // dialog's buttons can take input.
                    singleDuckActivity.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    singleDuckActivity.dialog.setContentView(R.layout.retry_dialog);
                    AppInitializer.initDialog(singleDuckActivity.dialog);
                    ImageView tryButton = singleDuckActivity.dialog.findViewById(R.id.try_button);
                    TextView totalBugs = singleDuckActivity.dialog.findViewById(R.id.total_bugs);
                    TextView headingText = singleDuckActivity.dialog.findViewById(R.id.uramazing);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so text scales with the dialog height
                    // in whole pixels: 926 gives 51 px headings and a 77 px count.
                    headingText.setTextSize(0, height1 / 18);
                    ((TextView)singleDuckActivity.dialog.findViewById(R.id.try_again_text)).setTextSize(0, height1 / 18);
                    totalBugs.setTextSize(0, height1 / 12);
                    totalBugs.setText("عدد البط: " + bugCountTotal);
                    singleDuckActivity.dialog.findViewById(R.id.bg_dialog).setLayoutParams(lp);
                    // The count is zeroed only after it was copied into the dialog text, and the
                    // on-screen counter is updated to match.
                    singleDuckActivity.spareInt15 = 0;
                    GameConfig2.stage1Millis = 10000;
                    singleDuckActivity.countText.setText("" + singleDuckActivity.spareInt15);
                    // One listener class serves both buttons: code 0 goes to the close view and
                    // code 1 to the try button.
                    singleDuckActivity.dialog.findViewById(R.id.close).setOnClickListener(new DuckDialogClickListener(singleDuckActivity, tryButton, 0));
                    tryButton.setOnClickListener(new DuckDialogClickListener(singleDuckActivity, tryButton, 1));
                    singleDuckActivity.dialog.show();
                    singleDuckActivity.dialog.getWindow().clearFlags(8);
                    singleDuckActivity.dialog.setOnCancelListener(new DialogCancelListener(singleDuckActivity, 3));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                CatBankActivity catBankActivity = (CatBankActivity) baseActivity;
                // Sets up a new round, then clears retries and roundCount and shows vanishLayout,
                // returning the cat bank game to its start.
                catBankActivity.setupRound();
                catBankActivity.retries = 0;
                catBankActivity.roundCount = 0;
                catBankActivity.vanishLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                MathMoleEasyActivity mathMoleEasyActivity = (MathMoleEasyActivity) baseActivity;
                mathMoleEasyActivity.getClass();
                // nextInt(3) gives 0, 1 or 2 with equal odds: 1 opens the sticker book, 2 the
                // diamond reward screen, and 0 may start the balloon.
                int intAd = new Random().nextInt(3);
                if (intAd == 1) {
                    // The global nextIntent, a fresh easy mole game, is set before this activity
                    // finishes and the new screen starts.
                    GameConfig2.nextIntent = new Intent(mathMoleEasyActivity.getApplicationContext(), MathMoleEasyActivity.class);
                    mathMoleEasyActivity.finish();
                    mathMoleEasyActivity.startActivity(new Intent(mathMoleEasyActivity, StickerBookActivity.class));
                    return;
                } else if (intAd == 2) {
                    GameConfig2.nextIntent = new Intent(mathMoleEasyActivity.getApplicationContext(), MathMoleEasyActivity.class);
                    mathMoleEasyActivity.finish();
                    mathMoleEasyActivity.startActivity(new Intent(mathMoleEasyActivity, DiamonRewardActivity.class));
                    return;
                } else if (mathMoleEasyActivity.balloonView == null || !mathMoleEasyActivity.balloonView.isFinished()) {
                    return;
                } else {
                    AnimationHelper2.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                    mathMoleEasyActivity.balloonContainer.setVisibility(View.VISIBLE);
                    mathMoleEasyActivity.balloonView.begin(10);
                    return;
                }
            default:
                MathMoleHardActivity mathMoleHardActivity = (MathMoleHardActivity) baseActivity;
                mathMoleHardActivity.getClass();
                // Same three-way random choice as the easy game, with the hard activity stored as
                // nextIntent.
                int intAd2 = new Random().nextInt(3);
                if (intAd2 == 1) {
                    GameConfig2.nextIntent = new Intent(mathMoleHardActivity.getApplicationContext(), MathMoleHardActivity.class);
                    mathMoleHardActivity.finish();
                    mathMoleHardActivity.startActivity(new Intent(mathMoleHardActivity, StickerBookActivity.class));
                    return;
                } else if (intAd2 == 2) {
                    GameConfig2.nextIntent = new Intent(mathMoleHardActivity.getApplicationContext(), MathMoleHardActivity.class);
                    mathMoleHardActivity.finish();
                    mathMoleHardActivity.startActivity(new Intent(mathMoleHardActivity, DiamonRewardActivity.class));
                    return;
                } else if (mathMoleHardActivity.balloonView == null || !mathMoleHardActivity.balloonView.isFinished()) {
                    return;
                } else {
                    AnimationHelper2.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                    mathMoleHardActivity.balloonContainer.setVisibility(View.VISIBLE);
                    mathMoleHardActivity.balloonView.begin(10);
                    return;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                new DecimalFormat("00");
                long secondsOfMinute = (millisUntilFinished / 1000) % 60;
                SingleDuckActivity singleDuckActivity = (SingleDuckActivity) this.owner;
                int zeroValue = SingleDuckActivity.zeroValue;
                singleDuckActivity.timerMillis = millisUntilFinished;
                // timeLeft is truncated to whole seconds, so 20999 ms gives 20, and the block
                // below runs on each tick whose remaining time truncates to 20.
                singleDuckActivity.timeLeft = millisUntilFinished / 1000;
                singleDuckActivity.messageText.setText("" + singleDuckActivity.timeLeft);
                // At 20 seconds the bell rings and the game speeds up: stages drop to 6, 7 and 6.5
                // seconds and the initial duration to 600 ms, until onFinish restores them. The
                // animator's listeners are removed, and ActionRunnable3 code 5 runs 2.1 s later.
                if (singleDuckActivity.timeLeft == 20) {
                    singleDuckActivity.soundPlayer.play(R.raw.schoolbell);
                    singleDuckActivity.countAnimator.removeAllListeners();
                    singleDuckActivity.secondHandler.postDelayed(new ActionRunnable3(this, 5), 2100L);
                    GameConfig2.stage1Millis = 6000;
                    GameConfig2.stage2Millis = 7000;
                    GameConfig2.stage3Millis = 6500;
                    singleDuckActivity.initialDurationMillis = 600;
                    return;
                }
                return;
            // Other modes do nothing per tick; only their onFinish acts.
            default:
                return;
        }
    }
}

/*
 * Runs one of two steps of a two-choice owl game, chosen by the action code given at construction.
 * With code 0 it ends a round once the owl animation is done: it starts another round, or it saves
 * the score and shows a game-over dialog. Any other code sets up a round: it picks one of two
 * images at random as the correct answer, plays its sound and makes both images clickable. Both
 * branches stop the animation and reset the owl image. They read and write shared fields on the
 * activity, such as score, correctCount, resumeIndex and the image tags.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.environment.WhichOneActivity;

import java.util.Random;

public final class DiffGameOverRunnable implements Runnable {
    /**
     * A value of 0 selects the end-of-round branch. Every other value selects the round-setup
     * branch.
     */
    public final int action;
    public final WhichOneActivity activity;
    public final AnimationDrawable animation;

    @Override
    public final void run() {
        int action = this.action;
        AnimationDrawable animationDrawable = this.animation;
        WhichOneActivity whichOneActivity = this.activity;
        switch (action) {
            case 0:
                {
                    // Owl animation finished: start the next round or show the game-over dialog
                    whichOneActivity.getClass();
                    animationDrawable.stop();
                    whichOneActivity.owl.setImageResource(R.drawable.owl_tap2);
                    // The game goes on while correctCount is below the number of smilyIds. For
                    // example, with 5 entries, counts 0 to 4 start a new game and 5 ends it.
                    if (whichOneActivity.correctCount < whichOneActivity.smilyIds.length) {
                        whichOneActivity.startNewGame();
                    } else {
                        whichOneActivity.soundManager.playSound(R.raw.clap);
                        // The score is saved before the next line sets it to zero. Swapping these
                        // two steps would save 0.
                        whichOneActivity.ah.saveResult(1, whichOneActivity.score,
                                whichOneActivity.getString(R.string.mw_wise_owl), false);
                        whichOneActivity.score = 0;
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((WindowManager) whichOneActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                        int screenHeight = displayMetrics.heightPixels;
                        int screenWidth = displayMetrics.widthPixels;
                        // The dialog keeps 6/7 of the screen height and 4/5 of its width, using
                        // integer division. For example, a 1400x2000 screen gives 1400-200=1200
                        // high and 2000-400=1600 wide.
                        int dialogHeight = screenHeight - (screenHeight / 7);
                        int dialogWidth = screenWidth - (screenWidth / 5);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.height = dialogHeight;
                        layoutParams.width = dialogWidth;
                        layoutParams.gravity = Gravity.CENTER;
                        try {
                            Dialog dialog = new Dialog(whichOneActivity, R.style.AlertDialogCustom);
                            // The not-focusable flag is set before show() and cleared right after
                            // it, so the window does not take focus while it appears but accepts
                            // input afterwards.
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                            dialog.setContentView(R.layout.dialog_diff_game_over);
                            FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
                            ImageView replayButton = dialog.findViewById(R.id.replay);
                            replayButton.setImageResource(R.drawable.amazing);
                            frameLayout.setLayoutParams(layoutParams);
                            // The close button and the replay image get different handlers, built
                            // from the action codes 7 and 9. Only the close handler receives the
                            // dialog itself.
                            dialog.findViewById(R.id.close).setOnClickListener(new ClickActionListener(7, whichOneActivity, dialog));
                            replayButton.setOnClickListener(new ClickRouter(whichOneActivity, 9));
                            dialog.show();
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            // The cancel listener is attached after show(), so cancelling the
                            // dialog is routed to DialogBackListener with code 0.
                            dialog.setOnCancelListener(new DialogBackListener(whichOneActivity, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            default:
                {
                    // Randomly pick which of the two options is the correct one and play its sound
                    whichOneActivity.getClass();
                    View wrongOption;
                    // nextInt(2) yields 0 or 1 with equal odds. A 1 makes img1 correct and uses
                    // the "right" sound. A 0 makes img2 correct and uses the "bottom" sound.
                    if (new Random().nextInt(2) == 1) {
                        // Assumes data is non-empty; only the first entry is used.
                        whichOneActivity.resumeIndex = whichOneActivity.data.get(0).right;
                        if (!whichOneActivity.isPaused) {
                            whichOneActivity.soundManager.playSound(whichOneActivity.data.get(0).right);
                        }
                        whichOneActivity.img1.setTag("correct");
                        wrongOption = whichOneActivity.img2;
                    } else {
                        whichOneActivity.resumeIndex = whichOneActivity.data.get(0).bottom;
                        if (!whichOneActivity.isPaused) {
                            whichOneActivity.soundManager.playSound(whichOneActivity.data.get(0).bottom);
                        }
                        whichOneActivity.img2.setTag("correct");
                        wrongOption = whichOneActivity.img1;
                    }
                    // Clearing the other image's tag means only the chosen image carries
                    // "correct", even if an earlier round had tagged the other one.
                    wrongOption.setTag(null);
                    // Both images become clickable only after the tags are set, so a tap never
                    // sees stale tags.
                    whichOneActivity.img1.setClickable(true);
                    whichOneActivity.img2.setClickable(true);
                    animationDrawable.stop();
                    whichOneActivity.owl.setImageResource(R.drawable.owl_tap2);
                    return;
                }
        }
    }

    public DiffGameOverRunnable(WhichOneActivity whichOneActivity, AnimationDrawable animationDrawable, int action) {
        this.action = action;
        this.activity = whichOneActivity;
        this.animation = animationDrawable;
    }
}

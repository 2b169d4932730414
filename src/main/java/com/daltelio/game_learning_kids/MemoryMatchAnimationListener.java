/*
 * Animation callback for the memory-match game that works on state held by the activity: the two
 * selected cards, the card grid, the round counter, the score and the attempts. Mode 0 plays an
 * effect at start; at end it hides the selected pair, clears the selection and re-enables the
 * grid. When the grid has no visible cards left, it counts a finished round. Rounds before the
 * fifth schedule the next one; the fifth records the result and opens a full-screen next-game
 * dialog. Any other mode only re-enables the cards and clears the selection, leaving both cards
 * shown.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;

public final class MemoryMatchAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final MemoryMatchActivity activity;

    public MemoryMatchAnimationListener(MemoryMatchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                activity.soundPlayer.playEffect();
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                // Both firstCard and secondCard must be set before a mode-0 animation ends,
                // because they are dereferenced here without a check.
                activity.firstCard.setVisibility(View.INVISIBLE);
                activity.secondCard.setVisibility(View.INVISIBLE);

                activity.firstCard = null;
                activity.secondCard = null;

                // Every child is re-enabled, including the now-invisible ones, so the player can
                // pick again.
                for (int i = 0; i < activity.cardGrid.getChildCount(); i++) {
                    View card = activity.cardGrid.getChildAt(i);
                    card.setEnabled(true);
                }

                // Stays null when every card has been removed from the grid
                Integer foundVisible = null;
                // The scan stops at the first visible card. Only a fully cleared grid leaves
                // foundVisible null.
                for (int i = 0; i < activity.cardGrid.getChildCount(); i++) {
                    View card = activity.cardGrid.getChildAt(i);
                    if (card.getVisibility() == View.VISIBLE) {
                        foundVisible = 1;
                        break;
                    }
                }

                if (foundVisible == null) {
                    // For example, a count of 3 becomes 4 and schedules another round, while 4
                    // becomes 5 and ends the game.
                    activity.matchCount = activity.matchCount + 1;

                    if (activity.matchCount < 5) {
                        // The Handler is bound to the current thread's looper, and it runs
                        // ActionRunnable mode 5 after 500 ms.
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new ActionRunnable(activity, 5), 500);
                    }

                    // Only exactly 5 ends the game; counts above 5 take neither branch.
                    if (activity.matchCount == 5) {
                        activity.updateSmileys();
                        // The result is recorded before attempts and score are reset to 0, so it
                        // keeps this game's values.
                        activity.resultDialog.recordResult(activity.score, activity.attempts, activity.getString(R.string.pu_find_pair), false);
                        activity.attempts = 0;
                        activity.score = 0;
                        activity.soundPlayer.playSound(R.raw.clap);

                        // The layout params are sized to the screen's pixel height and width, so
                        // the dialog background fills the display.
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        WindowManager wm = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
                        wm.getDefaultDisplay().getMetrics(displaymetrics);
                        int screenHeight = displaymetrics.heightPixels;
                        int screenWidth = displaymetrics.widthPixels;
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        lp.height = screenHeight;
                        lp.width = screenWidth;
                        lp.gravity = Gravity.CENTER;

                        try {
                            final Dialog nextGameDialog = new Dialog(this.activity, R.style.AlertDialogCustom);
                            // The window stays non-focusable while the immersive flags are applied
                            // and the dialog is shown. Focus is restored right after show().
                            nextGameDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            nextGameDialog.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            nextGameDialog.setContentView(R.layout.dialog_next_game);

                            FrameLayout bgDialog = nextGameDialog.findViewById(R.id.bg_dialog);
                            bgDialog.setLayoutParams(lp);

                            // The close button uses click mode 0 and the next button uses mode 1
                            // of the same listener class.
                            nextGameDialog.findViewById(R.id.close).setOnClickListener(new MemoryMatchDialogClickListener(this.activity, nextGameDialog, 0));

                            nextGameDialog.findViewById(R.id.next).setOnClickListener(new MemoryMatchDialogClickListener(this.activity, nextGameDialog, 1));

                            nextGameDialog.show();
                            nextGameDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            // Cancelling the dialog, for example with back, is handled by
                            // DialogCancelListener mode 5.
                            nextGameDialog.setOnCancelListener(new DialogCancelListener(activity, 5));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                // In this case the selected pair stays visible; only the grid is unlocked and the
                // selection cleared.
                for (int i = 0; i < activity.cardGrid.getChildCount(); i++) {
                    View card = activity.cardGrid.getChildAt(i);
                    card.setEnabled(true);
                }

                activity.firstCard = null;
                activity.secondCard = null;
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No action needed for animation repeat.
    }
}

/*
 * Drives the arrow-and-balloon game screen from animation callbacks: the int given to the
 * constructor picks which branch of onAnimationEnd runs, and only branch 0 also acts in
 * onAnimationStart. Branch 0 is the pre-battle countdown, which lowers the activity's countdown
 * when an animation starts. When that animation ends, it shows the next number, shows the
 * battle-begin text, or ends the countdown and hands control to the bows and the opponent dialog.
 * Branch 2 resets both players' bows and scores and pops up the winner panel, and the other
 * branches hide or release views once their animation finishes. All state read or written lives on
 * the activity.
 */
package com.daltelio.game_learning_kids;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;

public final class ArrowBalloonAnimationListener implements Animation.AnimationListener {
    /**
     * Picks the branch: 0 runs the countdown, 1 hides the countdown text, 2 resets the round and
     * shows the winner popup, 3 and 4 release backgrounds, and any other value closes the winner
     * popup.
     */
    public final int caseId;
    public final ArrowBalloonActivity om;

    public ArrowBalloonAnimationListener(ArrowBalloonActivity arrowBalloonActivity, int caseId) {
        this.caseId = caseId;
        this.om = arrowBalloonActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        TextView textView;
        String string;
        int caseId = this.caseId;
        ArrowBalloonActivity arrowBalloonActivity = this.om;
        switch (caseId) {
            case 0:
                // onAnimationStart has already decremented countdown, so this sees the lowered
                // value. If textAnimation reports to a case 0 listener, a count starting at 3
                // shows 2, then 1, then the battle-begin text, and the next run reaches -1 and
                // ends the countdown.
                int countdown = arrowBalloonActivity.countdown;
                if (countdown == 0) {
                    // The size is in pixels, so the text is an eighth of the screen height.
                    arrowBalloonActivity.animText.setTextSize(TypedValue.COMPLEX_UNIT_PX, arrowBalloonActivity.screenHeight / 8);
                    textView = arrowBalloonActivity.animText;
                    string = arrowBalloonActivity.getString(R.string.battle_begin);
                } else if (countdown > 0) {
                    if (arrowBalloonActivity.soundEnabled) {
                        // The sound name is built from the number, so a countdown of 2 asks for
                        // "n_2".
                        arrowBalloonActivity.soundManager.playSound("n_" + arrowBalloonActivity.countdown);
                    }
                    textView = arrowBalloonActivity.animText;
                    string = RandomUtil.appendValue(new StringBuilder(), arrowBalloonActivity.countdown, "");
                } else {
                    // Reset to 3 so a later countdown starts over, and animText is removed from
                    // layout.
                    arrowBalloonActivity.countdown = 3;
                    arrowBalloonActivity.animText.setVisibility(View.GONE);
                    // This path does not attach click listeners to player 2's bows. It raises
                    // exitPending and, after 2000 ms, runs ArrowBalloonBowTask with case 3.
                    if (arrowBalloonActivity.player2Blocked) {
                        arrowBalloonActivity.player2Blocked = true;
                        arrowBalloonActivity.enableBows();
                        arrowBalloonActivity.gameView.showOpponentDialog();
                        arrowBalloonActivity.exitPending = true;
                        arrowBalloonActivity.handler.postDelayed(new ArrowBalloonBowTask(arrowBalloonActivity, 3), 2000L);
                        return;
                    }
                    arrowBalloonActivity.player2Blocked = false;
                    arrowBalloonActivity.exitPending = false;
                    arrowBalloonActivity.enableBows();
                    if (!arrowBalloonActivity.player2Blocked) {
                        arrowBalloonActivity.player2Bow1.setOnClickListener(arrowBalloonActivity);
                        arrowBalloonActivity.player2Bow2.setOnClickListener(arrowBalloonActivity);
                        arrowBalloonActivity.player2Bow3.setOnClickListener(arrowBalloonActivity);
                    }
                    arrowBalloonActivity.gameView.showOpponentDialog();
                    return;
                }
                textView.setText(string);
                arrowBalloonActivity.animText.startAnimation(arrowBalloonActivity.textAnimation);
                return;
            case 1:
                arrowBalloonActivity.animText.setVisibility(View.GONE);
                return;
            case 2:
                // Falls through to the shared round reset after the switch; every other case
                // returns before reaching it.
                break;
            case 3:
                // Clearing the background resource drops the view's reference to its drawable
                // before the collector is asked to run; case 4 does the same for the game view.
                arrowBalloonActivity.cpuDialog.setBackgroundResource(0);
                arrowBalloonActivity.cpuDialog.setVisibility(View.GONE);
                System.gc();
                return;
            case 4:
                arrowBalloonActivity.gameView.setBackgroundResource(0);
                System.gc();
                return;
            // Any id other than 0 to 4 undoes the winner popup: the rays stop spinning, the popup
            // hides, and the CPU dialog and both opponent frames become usable again.
            default:
                arrowBalloonActivity.raysTwo.clearAnimation();
                arrowBalloonActivity.winnerPopUp.setVisibility(View.GONE);
                arrowBalloonActivity.cpuDialog.setVisibility(View.VISIBLE);
                arrowBalloonActivity.opponentFrame.setEnabled(true);
                arrowBalloonActivity.roboFrame.setEnabled(true);
                arrowBalloonActivity.showOpponentDialog();
                return;
        }
        arrowBalloonActivity.player1Bow1.setImageResource(R.drawable.arr_bow1);
        arrowBalloonActivity.player1Bow2.setImageResource(R.drawable.arr_bow1);
        arrowBalloonActivity.player1Bow3.setImageResource(R.drawable.arr_bow1);
        arrowBalloonActivity.player2Bow1.setImageResource(R.drawable.arr_bow1);
        arrowBalloonActivity.player2Bow2.setImageResource(R.drawable.arr_bow1);
        arrowBalloonActivity.player2Bow3.setImageResource(R.drawable.arr_bow1);
        arrowBalloonActivity.player1Score = 0;
        // Both batteries go back to the first frame to match the zeroed scores.
        arrowBalloonActivity.battery1.setImageResource(DrawableIds.frames[0]);
        arrowBalloonActivity.player2Score = 0;
        arrowBalloonActivity.battery2.setImageResource(DrawableIds.frames[0]);
        arrowBalloonActivity.winnerPopUp.setVisibility(View.VISIBLE);
        arrowBalloonActivity.raysTwo.startAnimation(AnimationUtils.loadAnimation(arrowBalloonActivity, R.anim.rotate));
        // Grows from nothing to full size around its own centre over 500 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500L);
        arrowBalloonActivity.winnerPopUp.startAnimation(scaleAnimation);
        if (arrowBalloonActivity.soundEnabled) {
            arrowBalloonActivity.soundManager.play(R.raw.quest_complete);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.caseId) {
            case 0:
                // Decrementing at start rather than at end is what makes onAnimationEnd see the
                // count already lowered.
                this.om.countdown--;
                return;
            default:
                return;
        }
    }
}

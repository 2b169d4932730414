/*
 * A Runnable posted for a DuckGoActivity that does one of two things, chosen by the action code
 * given at construction. Action 0 ends a round and then picks a random follow-up, and any other
 * action starts the next round.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.shapes.DuckGoActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class DuckGoRunnable implements Runnable {
    public final int action;
    public final DuckGoActivity activity;

    @Override
    public final void run() {
        int action = this.action;
        DuckGoActivity activity = this.activity;
        // Only 0 has its own case, so every other value reaches setupRound.
        switch (action) {
            case 0:
                activity.exitDialogHelper.showResult(activity.score, activity.attempts, activity.getString(R.string.sh_matching), false);
                // Score and attempts are reset only after showResult has been given them, so the
                // dialog shows the finished round's numbers.
                activity.attempts = 0;
                activity.score = 0;
                // If this yields 1 the sticker book opens, if it yields 2 the diamond reward
                // opens, and any other value tries the balloon effect.
                int nextInt = RandomUtil.nextInt(3);
                if (nextInt == 1) {
                    Intent intent = new Intent(activity.getApplicationContext(), DuckGoActivity.class);
                    // Before this activity finishes, an intent back to DuckGoActivity is stored in
                    // GameConfig2.nextIntent, and the reward screen is started only after that.
                    GameConfig2.nextIntent = intent;
                    activity.finish();
                    Intent intent2 = new Intent(activity, StickerBookActivity.class);
                    activity.startActivity(intent2);
                } else if (nextInt != 2) {
                    // The balloons are shown and begun with 10 only when the effect view exists
                    // and its previous run has finished, so an effect that is still running is not
                    // restarted.
                    BalloonView audioTrack = activity.effectView;
                    if (audioTrack != null && audioTrack.isFinished()) {
                        AnimationHelper2.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "");
                        activity.balloonContainer.setVisibility(View.VISIBLE);
                        activity.effectView.begin(10);
                    }
                } else {
                    Intent intent3 = new Intent(activity.getApplicationContext(), DuckGoActivity.class);
                    GameConfig2.nextIntent = intent3;
                    activity.finish();
                    Intent intent4 = new Intent(activity, DiamonRewardActivity.class);
                    activity.startActivity(intent4);
                }
                return;
            default:
                int i = DuckGoActivity.ZERO;
                activity.setupRound();
                return;
        }
    }

    public DuckGoRunnable(DuckGoActivity duckGoActivity, int i) {
        this.action = i;
        this.activity = duckGoActivity;
    }
}

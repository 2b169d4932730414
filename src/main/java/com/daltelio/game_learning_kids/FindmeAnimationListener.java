/*
 * Drives the two animation phases of FindmeActivity, with one listener class whose behaviour is
 * chosen by phase. For phase 0, start shows both curtains and turns podium animation off. Its end
 * counts an attempt and then either resets the round or, every fifth attempt, saves the result and
 * may move to another screen. Any other phase plays a boing sound and turns podium animation on at
 * start. At its end it hides the curtains and shows the next card.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.environment.FindmeActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class FindmeAnimationListener implements Animation.AnimationListener {
    public final FindmeActivity activity;
    public final int phase;

    public FindmeAnimationListener(FindmeActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.phase;
        FindmeActivity findmeActivity = this.activity;
        switch (i) {
            case 0:
                findmeActivity.curtainLeft.setVisibility(View.VISIBLE);
                findmeActivity.curtainRight.setVisibility(View.VISIBLE);
                FindmeActivity.setPodiumsAnimating(findmeActivity, false);
                return;
            default:
                findmeActivity.soundManager.play(R.raw.random_anim_boing);
                FindmeActivity.setPodiumsAnimating(findmeActivity, true);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Class cls;
        int i = this.phase;
        FindmeActivity findmeActivity = this.activity;
        switch (i) {
            case 0:
                int attempts = findmeActivity.attempts + 1;
                findmeActivity.attempts = attempts;
                // On attempts 5, 10, 15 and so on, totalMatches and score are saved under the
                // mw_find_me label and then zeroed, so the next block of five starts from nothing.
                if (attempts % 5 == 0) {
                    findmeActivity.resultTracker.saveResult(findmeActivity.totalMatches, findmeActivity.score, findmeActivity.getString(R.string.mw_find_me), false);
                    findmeActivity.score = 0;
                    findmeActivity.totalMatches = 0;
                    // A randomInt(3) result of 1 opens the sticker book and 2 opens
                    // DiamonRewardActivity. Any other value only resets the round and stays on
                    // this screen.
                    int choice = GameUtils.randomInt(3);
                    if (choice == 1) {
                        // Before finishing, an intent back to FindmeActivity is stored in
                        // GameConfig2.nextIntent. The chosen activity is then started from this
                        // finishing activity.
                        GameConfig2.nextIntent = new Intent(findmeActivity.getApplicationContext(), FindmeActivity.class);
                        findmeActivity.finish();
                        cls = StickerBookActivity.class;
                    } else if (choice != 2) {
                        findmeActivity.resetRound();
                        return;
                    } else {
                        GameConfig2.nextIntent = new Intent(findmeActivity.getApplicationContext(), FindmeActivity.class);
                        findmeActivity.finish();
                        cls = DiamonRewardActivity.class;
                    }
                    findmeActivity.startActivity(new Intent(findmeActivity, cls));
                    return;
                }
                findmeActivity.resetRound();
                return;
            default:
                // For every phase other than 0, the curtains are hidden only once the animation
                // has ended, and then the next card is shown.
                findmeActivity.curtainLeft.setVisibility(View.GONE);
                findmeActivity.curtainRight.setVisibility(View.GONE);
                FindmeActivity.showNextCard(findmeActivity);
                return;
        }
    }
}

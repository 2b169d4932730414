package com.daltelio.game_learning_kids;

import android.view.animation.TranslateAnimation;

/**
 * One runnable class for several steps, chosen by caseId; target fields are read when it runs, not
 * when it is posted.
 */
public final class AnimationRunnable implements Runnable {
    public final int caseId;
    public final CardRevealController target;

    public AnimationRunnable(CardRevealController memoryMatchActivity, int i) {
        this.caseId = i;
        this.target = memoryMatchActivity;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        CardRevealController memoryMatchActivity = this.target;
        switch (caseId) {
            case 0:
                // The hint animation runs only while animationState is 0; otherwise nothing
                // happens.
                if (memoryMatchActivity.animationState == 0) {
                    memoryMatchActivity.hintView.setVisibility(0);
                    // Slides the hint 280 pixels down from its place; only Y changes.
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 280.0f);
                    AnimationHelper2.configure(animation, 1000L, -1, -1);
                    memoryMatchActivity.hintView.startAnimation(animation);
                    animation.setAnimationListener(new ImageSwitchAnimationListener(memoryMatchActivity, 3));
                    // The next step is posted at 600 ms, before the 1000 ms slide ends.
                    memoryMatchActivity.handler.postDelayed(new ActionRunnable(this, 23), 600L);
                    return;
                }
                return;
            case 1:
                // Value 4 is View.INVISIBLE, so the ten words are hidden but keep their layout
                // space.
                memoryMatchActivity.wordView1.setVisibility(4);
                memoryMatchActivity.wordView2.setVisibility(4);
                memoryMatchActivity.wordView3.setVisibility(4);
                memoryMatchActivity.wordView4.setVisibility(4);
                memoryMatchActivity.wordView5.setVisibility(4);
                memoryMatchActivity.wordView6.setVisibility(4);
                memoryMatchActivity.wordView7.setVisibility(4);
                memoryMatchActivity.wordView8.setVisibility(4);
                memoryMatchActivity.wordView9.setVisibility(4);
                memoryMatchActivity.wordView10.setVisibility(4);
                return;
            case 2:
                // Muting skips only the sound; the mode callback still runs.
                if (!memoryMatchActivity.soundMuted) {
                    memoryMatchActivity.soundPlayer.play(R.raw.one_more_time);
                }
                int i = memoryMatchActivity.gameMode;
                // Mode 1 starts and mode 2 pauses the callback; other modes or a null callback do
                // nothing.
                if (i == 1) {
                    GameCallback gameCallback = memoryMatchActivity.gameCallback;
                    if (gameCallback != null) {
                        gameCallback.onStart();
                        return;
                    }
                    return;
                } else if (i == 2) {
                    GameCallback gameCallback2 = memoryMatchActivity.gameCallback;
                    if (gameCallback2 != null) {
                        gameCallback2.onPause();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                int i2 = CardRevealController.sharedCounter;
                memoryMatchActivity.startNextStep();
                return;
            case 4:
                // Any playing sound is stopped before the pop, even when muted.
                memoryMatchActivity.soundPlayer.stop();
                if (!memoryMatchActivity.soundMuted) {
                    memoryMatchActivity.soundPlayer.play(R.raw.wordpop);
                }
                // Value 0 is View.VISIBLE.
                memoryMatchActivity.wordView8.setVisibility(0);
                return;
            case 5:
                memoryMatchActivity.soundPlayer.stop();
                if (!memoryMatchActivity.soundMuted) {
                    memoryMatchActivity.soundPlayer.play(R.raw.wordpop);
                }
                memoryMatchActivity.wordView9.setVisibility(0);
                return;
            // Any other caseId reveals the tenth word.
            default:
                memoryMatchActivity.soundPlayer.stop();
                if (!memoryMatchActivity.soundMuted) {
                    memoryMatchActivity.soundPlayer.play(R.raw.wordpop);
                }
                memoryMatchActivity.wordView10.setVisibility(0);
                return;
        }
    }
}

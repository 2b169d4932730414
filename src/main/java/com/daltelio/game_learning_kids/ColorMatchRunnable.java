/*
 * Delayed step for the sea animal colour matching game, reached through the host of a
 * MathMoleClickListener, which must be a SeaAnimalColorActivity or the casts fail. Mode 0 ends a
 * round: it saves the scores, clears them, and on every third round sends the player to a reward
 * instead of starting the next round. Any other mode plays the word-pop sound and shows the
 * draggable and bubble images for a new round.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class ColorMatchRunnable implements Runnable {
    public final int mode;
    public final MathMoleClickListener activity;

    public ColorMatchRunnable(MathMoleClickListener activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MathMoleClickListener listener = this.activity;
        switch (i) {
            case 0: {
                SeaAnimalColorActivity colorActivity = (SeaAnimalColorActivity) listener.host;
                // Progress is saved before the scores are zeroed below, so the stored values are
                // the ones from this round.
                colorActivity.progressTracker.saveProgress(colorActivity.sessionScore, colorActivity.roundScore, colorActivity.getString(R.string.col_match_up), false);
                SeaAnimalColorActivity matchActivity = (SeaAnimalColorActivity) listener.host;
                matchActivity.roundScore = 0;
                matchActivity.sessionScore = 0;
                matchActivity.selectedIndex = 0;
                matchActivity.pendingCount++;
                // pendingCount counts finished rounds; for example when it rises from 5 to 6, 6 %
                // 3 is 0 and a reward is chosen instead of calling startNewRound.
                if (matchActivity.pendingCount % 3 == 0) {
                    int choice = RandomUtils.nextInt(3);
                    if (choice == 1) {
                        // Stores an intent back to this activity in GameConfig2.nextIntent before leaving.
                        GameConfig2.nextIntent = new Intent(matchActivity.getApplicationContext(), SeaAnimalColorActivity.class);
                        matchActivity.finish();
                        matchActivity.startActivity(new Intent(matchActivity, StickerBookActivity.class));
                        return;
                    } else if (choice == 2) {
                        GameConfig2.nextIntent = new Intent(matchActivity.getApplicationContext(), SeaAnimalColorActivity.class);
                        matchActivity.finish();
                        matchActivity.startActivity(new Intent(matchActivity, DiamonRewardActivity.class));
                        return;
                    } else {
                        // Any choice other than 1 or 2 shows the balloon only if balloonView
                        // exists and has finished its previous run; otherwise nothing further
                        // happens and no new round is started here.
                        BalloonView balloonController = matchActivity.balloonView;
                        if (balloonController != null && balloonController.isFinished()) {
                            LogUtils.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                            matchActivity.balloonContainer.setVisibility(View.VISIBLE);
                            matchActivity.balloonView.begin(10);
                            return;
                        }
                        return;
                    }
                }
                matchActivity.startNewRound();
                return;
            }
            default: {
                SeaAnimalColorActivity animalColorActivity = (SeaAnimalColorActivity) listener.host;
                // The sound is skipped while paused, but the images are still shown and both flags
                // are still set.
                if (!animalColorActivity.isPaused) {
                    animalColorActivity.soundPlayer.play(R.raw.wordpop);
                }
                SeaAnimalColorActivity activity = (SeaAnimalColorActivity) listener.host;
                activity.dragImage.setVisibility(View.VISIBLE);
                activity.bubbleImage.setVisibility(View.VISIBLE);
                SeaAnimalColorActivity.startRotatingLayout(activity, (FrameLayout) activity.dragImage.getParent());
                activity.isRoundActive = false;
                activity.isSceneReady = true;
                return;
            }
        }
    }
}

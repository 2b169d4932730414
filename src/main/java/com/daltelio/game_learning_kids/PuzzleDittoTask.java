/*
 * Deferred step for the pixel puzzle screen, with the action chosen by a mode fixed at
 * construction. Mode 0 clears the static enabled flag, invalidates a helper, hides a layer and
 * plays a pop sound. Any other mode shows the next controls, animates the next button and
 * announces the "ditto" string, then either starts balloons or moves on to the sticker book.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public final class PuzzleDittoTask implements Runnable {

    public final int mode;
    public final PixelPuzzleActivity activity;

    public PuzzleDittoTask(PixelPuzzleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PixelPuzzleActivity.isEnabled = false;
                this.activity.auxHelper.invalidate();
                this.activity.layer.setVisibility(View.GONE);
                this.activity.soundPlayer.playSound(R.raw.random_squeaky_pop);
                return;
            }
            default: {
                this.activity.nextLayout.setVisibility(View.VISIBLE);
                this.activity.colorPalette.setVisibility(View.GONE);
                this.activity.nextButton.startAnimation(
                        AnimationUtils.loadAnimation(
                                this.activity,
                                R.anim.zoomin_zoomout_coloringbook
                        )
                );
                this.activity.activityHelper.announce(
                        1,
                        1,
                        this.activity.getString(R.string.pu_ditto),
                        false
                );
                // nextInt(3) yields 0, 1 or 2, so about two runs in three take the balloon branch
                // and one in three switches screens.
                if (new Random().nextInt(3) != 1) {
                    BalloonView balloonView = this.activity.pixelCanvas;
                    // Balloons start only when the canvas exists and reports it has finished, so a
                    // run still in progress is not restarted. Otherwise nothing more happens.
                    if (balloonView != null && balloonView.isFinished()) {
                        this.activity.balloonContainer.setVisibility(View.VISIBLE);
                        this.activity.pixelCanvas.begin(15);
                    }
                    return;
                }
                // Stores a fresh PixelPuzzleActivity intent in a static field before this activity
                // finishes and the sticker book starts.
                GameConfig2.nextIntent = new Intent(
                        this.activity.getApplicationContext(),
                        PixelPuzzleActivity.class
                );
                this.activity.finish();
                PixelPuzzleActivity pixelPuzzleActivity = this.activity;
                pixelPuzzleActivity.startActivity(new Intent(pixelPuzzleActivity, StickerBookActivity.class));
                return;
            }
        }
    }
}

/*
 * Runnable that acts only when built with correct set to true, and otherwise does nothing. It
 * plays an effect and then the drag_right clip, each unless the CannonBall_10s screen is paused.
 * It hides one image, shows two others with a bounce animation, and then either posts
 * CannonBallTask(ball, 2) after 1.5 seconds once correctCount is 10, or drops the head of ItemList
 * and schedules the next hint.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.CannonBall_10s;

public final class RevealAnimationTask implements Runnable {
    public final CannonBall_10s ball;
    public final boolean correct;
    public final View hiddenView;
    public final View secondRevealedView;
    public final View firstRevealedView;

    public RevealAnimationTask(CannonBall_10s b, boolean c, ImageView h, ImageView s, ImageView f) {
        ball = b;
        correct = c;
        hiddenView = h;
        secondRevealedView = s;
        firstRevealedView = f;
    }

    @Override
    public final void run() {
        if (correct) {
            // Stopping first keeps the new clip from overlapping whatever is still playing.
            ball.soundManager.stop();
            if (!ball.isPaused)
                ball.soundManager.playEffect();
            // The hidden view keeps its layout space.
            hiddenView.setVisibility(View.INVISIBLE);
            firstRevealedView.setVisibility(View.VISIBLE);
            secondRevealedView.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(ball, R.anim.bounce);
            // One Animation instance drives both views, so they bounce in step.
            firstRevealedView.startAnimation(anim);
            secondRevealedView.startAnimation(anim);
            ball.soundManager.stop();
            if (!ball.isPaused)
                ball.soundManager.play(R.raw.drag_right);
            // After ten correct answers, finish with a delayed task instead of the next item
            if (ball.correctCount == 10) {
                ball.mainHandler.postDelayed(new CannonBallTask(ball, 2), 1500L);
            } else {
                // The check stops remove(0) from throwing on an empty list.
                if (!ball.ItemList.isEmpty()) {
                    ball.ItemList.remove(0);
                }
                ball.scheduleHint();
            }
        }
    }
}

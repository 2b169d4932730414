package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.foods.PanCakeActivity;

/**
 * The pancake memory game's handler. Its delayed round steps are posted to it, and the timer that
 * starts after the second card of a turn is turned sends it a message: then the two cards are
 * compared. A pair leaves the board (the second card's listener counts it), two different cards
 * are turned face down again.
 */
public final class DelayHandler extends Handler {
    public final PanCakeActivity activity;

    public DelayHandler(PanCakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        synchronized (PanCakeActivity.syncLock) {
            checkCards();
            activity.pendingTask = null;
            activity.backgroundTask = null;
        }
    }

    /**
     * pendingTask and backgroundTask hold the first and second card turned: count is the card's
     * column and state its row in cardGrid, particles its view.
     */
    public final void checkCards() {
        ExplosionEmitter2 first = activity.pendingTask;
        ExplosionEmitter2 second = activity.backgroundTask;
        if (first == null || second == null) {
            return;
        }
        ImageView firstView = (ImageView) first.particles;
        ImageView secondView = (ImageView) second.particles;
        if (activity.cardGrid[first.count][first.state] == activity.cardGrid[second.count][second.state]) {
            if (!activity.paused) {
                activity.soundManager.play(R.raw.drag_right);
            }
            Animation firstOut = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
            firstOut.setAnimationListener(new PanCakeAnimationListener(activity, firstView, 2));
            firstView.startAnimation(firstOut);
            Animation secondOut = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
            secondOut.setAnimationListener(new PanCakeAnimationListener(activity, secondView, 1));
            secondView.startAnimation(secondOut);
        } else {
            PanCakeActivity.flipCard(activity, firstView);
            PanCakeActivity.flipCard(activity, secondView);
        }
    }
}

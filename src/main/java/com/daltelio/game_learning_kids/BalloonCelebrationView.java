package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Celebration view of the games that end with balloons: a full-size BalloonView that start runs.
 * When the last balloon is gone the listener continues the game.
 */
public class BalloonCelebrationView extends FrameLayout implements Action2 {
    /**
     * Balloon count asked for by the last start.
     */
    public static int particleCount;
    public final BalloonView balloonView;
    /**
     * Told when the balloons are gone: an Action2 (invoke, the next round), else an
     * ActivityEventListener (onFinished), else an ExitListener (onExit).
     */
    public Object listener;

    public BalloonCelebrationView(Context context) {
        super(context);
        balloonView = new BalloonView(context);
        balloonView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        balloonView.listener = this;
        addView(balloonView);
    }

    public final void start(int count) {
        particleCount = count;
        balloonView.begin(count);
    }

    public final void startBalloons(int count) {
        start(count);
    }

    /**
     * True when no round runs, so a new one may start.
     */
    public final boolean isFrameFinished() {
        return balloonView.isFinished();
    }

    public final boolean isReady() {
        return isFrameFinished();
    }

    @Override
    public final void invoke() {
        if (listener instanceof Action2) {
            ((Action2) listener).invoke();
        } else if (listener instanceof ActivityEventListener) {
            ((ActivityEventListener) listener).onFinished();
        } else if (listener instanceof ExitListener) {
            ((ExitListener) listener).onExit();
        }
    }
}

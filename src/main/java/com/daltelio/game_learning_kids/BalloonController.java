package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holder of the balloon celebration: a full-size BalloonView that begin or start runs. When the
 * last balloon is gone, every callback the screen has set is invoked.
 */
public class BalloonController extends FrameLayout implements Action2 {
    public final BalloonView balloonView;
    /**
     * Callbacks the screens set, each an Action2 (invoke) or an ExitListener (onExit).
     */
    public Object listener;
    public Object balloonListener;
    public Object completeListener;
    public Object finishListener;
    public Object balloonClickListener;

    public BalloonController(Context context) {
        super(context);
        balloonView = new BalloonView(context);
        balloonView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        balloonView.listener = this;
        addView(balloonView);
    }

    /**
     * Starts a round of balloons; a type above 2 falls back to 1.
     */
    public final void begin(int type) {
        balloonView.begin(type);
    }

    public final void start(int type) {
        begin(type);
    }

    /**
     * True when no round runs, so a new one may begin.
     */
    public final boolean isFinished() {
        return balloonView.isFinished();
    }

    public final boolean isReady() {
        return isFinished();
    }

    @Override
    public final void invoke() {
        Object[] callbacks = {listener, balloonListener, completeListener, finishListener, balloonClickListener};
        for (Object callback : callbacks) {
            if (callback instanceof Action2) {
                ((Action2) callback).invoke();
            } else if (callback instanceof ExitListener) {
                ((ExitListener) callback).onExit();
            }
        }
    }
}

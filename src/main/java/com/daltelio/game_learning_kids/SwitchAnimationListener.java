package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of a view animation of a game screen; kind picks the step. Kind 18 is the musical pinata's
 * ball dropping out of sight after a wrong note: once it has fallen it is hidden, keeping its
 * place, until showBall raises it again.
 */
public final class SwitchAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Object host;
    public final View view;

    public SwitchAnimationListener(int kind, Object host, View view) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 18:
            default:
                view.setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;

/**
 * Kind 0: the brick-wall dog's truck rolling in, the same as WallAnimationListener mode 0 (wheels
 * turn, then the number is asked for). Any other kind: the hide-and-seek door that was tapped
 * stays open once its opening animation ends.
 */
public final class SceneAnimationListener implements Animation.AnimationListener {
    public final Object target;
    public final int kind;
    private WallAnimationListener wallListener;

    public SceneAnimationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        if (kind == 0) {
            this.wallListener = new WallAnimationListener((Brick_Wall_1020) target, 0);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.kind == 0) {
            // The truck's layout is hidden while the wall is rebuilt; it shows as it rolls in.
            ((Brick_Wall_1020) this.target).dogLayout.setVisibility(View.VISIBLE);
            this.wallListener.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.kind == 0) {
            this.wallListener.onAnimationEnd(animation);
            return;
        }
        ((ParkRoomAndSnowSceneFragment) this.target).hideSpotFirst.setImageResource(R.drawable.hns_door_o);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

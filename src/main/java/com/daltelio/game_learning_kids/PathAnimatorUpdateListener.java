/*
 * Updates drawing targets on each frame of a ValueAnimator, with one class serving four cases
 * chosen by the constructor. Three cases walk a Path: the animated fraction scales the path
 * length, PathMeasure gives the point at that distance, and the point moves a balloon drawing, a
 * rocket hint or a hand hint. The fourth case invalidates the parent of an action bar's container
 * so it redraws. The Object fields are reused per case, so their real type depends on kind.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

public final class PathAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    public final int kind;
    public final Object target;

    /**
     * For path cases this is a two-float array reused each frame for the x, y position; for kind 0
     * it is the ActionBarUpdateListener.
     */
    public final Object buffer;

    public final Object path;

    public PathAnimatorUpdateListener(TracingDraw2Activity activity, Path path_) {
        this.kind = 3;
        this.target = activity;
        this.path = path_;
        this.buffer = new float[2];;
    }

    public PathAnimatorUpdateListener(RocketLaunchingActivity activity, Path path_) {
        this.kind = 2;
        this.target = activity;
        this.path = path_;
        this.buffer = new float[2];;
    }

    public PathAnimatorUpdateListener(BalloonDrawView balloonDrawView, Path path_) {
        this.kind = 1;
        this.target = balloonDrawView;
        this.path = path_;
        this.buffer = new float[2];;
    }

    /**
     * Here buffer holds the update listener and path holds the view.
     */
    public PathAnimatorUpdateListener(ViewAnimatorWrapper viewAnimatorWrapper, ActionBarUpdateListener updateListener, View view) {
        this.kind = 0;
        this.target = viewAnimatorWrapper ;
        this.buffer = updateListener;
        this.path = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((View) ((ActionBarHolder) ((ActionBarUpdateListener) this.buffer).actionBar).containerView.getParent()).invalidate();
                break;
            case 1:
                float value = (Float) valueAnimator.getAnimatedValue();
                // Rebuilt every frame with forceClosed false, so an open path is not joined back
                // to its start. With value 0.25 on a path 400 long, distance is 100.
                PathMeasure measure = new PathMeasure((Path) this.path, false);
                float distance = value * measure.getLength();
                float[] pos = (float[]) buffer;
                // A null tangent array asks only for the position, and getPosTan pins distance
                // between 0 and the path length.
                measure.getPosTan(distance, pos, null);
                BalloonDrawView balloonDrawView = ((BalloonDrawView) this.target);
                balloonDrawView.startX = pos[0];
                balloonDrawView.startY = pos[1];
                // The moving point is fed to the balloon view's tap handling as if tapped there,
                // and invalidate then schedules a redraw.
                balloonDrawView.handleBalloonTap(balloonDrawView.startX,balloonDrawView.startY);
                balloonDrawView.invalidate();
                break;
            case 2:
                value = (float) valueAnimator.getAnimatedValue();
                measure = new PathMeasure((Path) this.path, false);
                distance = value * measure.getLength();
                pos = (float[]) buffer;
                measure.getPosTan(distance, pos, null);
                RocketLaunchingActivity activity = ((RocketLaunchingActivity) this.target);
                // setX and setY place the view's top-left corner, not its centre, on the path
                // point.
                activity.rocketHintView.setX(pos[0]);
                activity.rocketHintView.setY(pos[1]);
                break;
            case 3:
                value = (float) valueAnimator.getAnimatedValue();
                measure = new PathMeasure((Path) this.path, false);
                distance = value * measure.getLength();
                float[] pos_ = (float[]) buffer;
                measure.getPosTan(distance, pos_, null);
                TracingDraw2Activity activity_ = ((TracingDraw2Activity) this.target);
                activity_.handHint.setX(pos_[0]);
                activity_.handHint.setY(pos_[1]);
                break;
        }
    }
}

/*
 * Animator update listener whose kind picks one of several per-frame actions. It can advance an
 * AnimatedDrawable's progress, move a rocket along its touch path, resize a view's height, move a
 * balloon hint along a drop path, or log another animator's play time. buffer holds each kind's
 * working object. The two typed constructors create a two-float array that getPosTan fills with
 * the path point.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.util.Log;
import android.view.View;

import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;

public final class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object buffer;
    /**
     * With the general constructor, 0, 2, 3 and 4 have their own cases, and any other value runs
     * the rocket code.
     */
    public final int kind;
    public final Object target;


    public PathUpdateListener(int kind, Object target, Object buffer) {
        this.kind = kind;
        this.target = target;
        this.buffer = buffer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object buffer = this.buffer;
        switch (kind) {
            case 0:
                ((AnimatedDrawable) buffer).setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // Kind 5, set by the RocketView constructor, also ends up here.
            case 1:
            default:
                // Moves the rocket along its path and turns it toward the direction of travel.
                float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RocketView rocketFuelView = (RocketView) this.target;
                PathMeasure pathMeasure = new PathMeasure(rocketFuelView.touchPath, false);
                // The animated value is used as a fraction of the path length: 0.5 on a 400 pixel
                // path asks for the point 200 pixels along.
                float length = pathMeasure.getLength() * fraction;
                float[] position = (float[]) buffer;
                pathMeasure.getPosTan(length, position, null);
                // While launchX is 0, the rocket only copies rocketX and rocketY into the launch
                // point; once it is nonzero, each frame takes the new path point.
                if (rocketFuelView.launchX != 0.0f) {
                    rocketFuelView.launchX = position[0];
                    rocketFuelView.launchY = position[1];
                    // pathLength and spareOffsetF hold the previous point, so the heading is the
                    // angle from that point to the new one.
                    float lastX = rocketFuelView.pathLength;
                    if (lastX != 0.0f) {
                        // atan2 gives -180 to 180 degrees, and negatives are folded up: moving
                        // from (100, 100) to (100, 50) gives -90, stored as 270.
                        float degrees = (float) Math.toDegrees(Math.atan2(rocketFuelView.launchY - rocketFuelView.spareOffsetF, rocketFuelView.launchX - lastX));
                        if (degrees < 0.0f) {
                            degrees += 360.0f;
                        }
                        rocketFuelView.rocketAngle = degrees;
                        if (degrees >= 360.0f) {
                            rocketFuelView.rocketAngle = degrees % 360.0f;
                        }
                    }
                    rocketFuelView.pathLength = rocketFuelView.launchX;
                    rocketFuelView.spareOffsetF = rocketFuelView.launchY;
                    // collectPart is tested first, so it runs on every frame even after the rocket
                    // is finished.
                    if (rocketFuelView.collectPart(rocketFuelView.pathLength, rocketFuelView.spareOffsetF) && !rocketFuelView.finished) {
                        rocketFuelView.getNewBattery();
                        rocketFuelView.soundPlayer.play(R.raw.colortouch9);
                    }
                } else {
                    rocketFuelView.launchX = rocketFuelView.rocketX;
                    rocketFuelView.launchY = rocketFuelView.rocketY;
                }
                rocketFuelView.invalidate();
                return;
            case 2:
                View view = (View) buffer;
                // The animated value is an Integer pixel height, and requestLayout makes the new
                // height take effect.
                view.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                view.requestLayout();
                return;
            case 3:
                BalanceBalloonActivity balanceBalloonActivity = (BalanceBalloonActivity) this.target;
                // 8 is View.GONE, so the hint moves only while the second part's background is
                // hidden.
                if (balanceBalloonActivity.partTwoBg.getVisibility() == 8) {
                    balanceBalloonActivity.hintImage.setVisibility(View.VISIBLE);
                    float dropFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    PathMeasure dropMeasure = new PathMeasure(balanceBalloonActivity.dropPath, false);
                    float[] dropPosition = (float[]) buffer;
                    dropMeasure.getPosTan(dropMeasure.getLength() * dropFraction, dropPosition, null);
                    balanceBalloonActivity.hintImage.setX(dropPosition[0]);
                    balanceBalloonActivity.hintImage.setY(dropPosition[1]);
                    return;
                }
                return;
            case 4:
                // Logs the watched animator's current play time under the tag "Duration" on every
                // update.
                Log.e("Duration", "  " + ((ValueAnimator) buffer).getCurrentPlayTime());
                return;
        }
    }

    public PathUpdateListener(RocketView rocketFuelView) {
        this.kind = 5;
        this.target = rocketFuelView;
        this.buffer = new float[2];
    }

    public PathUpdateListener(BalanceBalloonActivity balanceBalloonActivity) {
        this.kind = 3;
        this.target = balanceBalloonActivity;
        this.buffer = new float[2];
    }
}

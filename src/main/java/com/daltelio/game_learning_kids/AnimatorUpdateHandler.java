/*
 * Routes each frame of a ValueAnimator to one of several targets, chosen by the type given at
 * construction. The listener holds only that type and the target object, and each branch casts the
 * target to the class it expects. Most branches read getAnimatedValue and push it into a view
 * property, a particle emitter or game-screen fields, while branch 7 also starts a follow-up
 * animator. The animator must produce the value class a branch casts to, and the target must match
 * that branch, or the first frame throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;
import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

import java.util.Timer;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * type selects the branch in onAnimationUpdate, and target is cast inside that branch.
     */
    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Types 0 to 8 each have their own branch; any other value falls to default, which
        // animates a view's height.
        switch (this.type) {
            case 0:
                Drawable2 drawable = (Drawable2) this.target;
                ProgressLayer layer = drawable.layer;
                // With no layer there is nothing to drive, so the frame is ignored.
                if (layer != null) {
                    ProgressAnimator range = drawable.animator;
                    GameSession composition = range.session;
                    float progress;
                    // Progress is the frame's place within the session's span: with startFrame 10,
                    // endFrame 30 and frame 20, (20 - 10) / (30 - 10) = 0.5. Without a session the
                    // layer is set to 0.
                    if (composition == null) {
                        progress = 0.0f;
                    } else {
                        float frame = range.frame;
                        float startFrame = composition.startFrame;
                        progress = (frame - startFrame) / (composition.endFrame - startFrame);
                    }
                    layer.setProgress(progress);
                    return;
                }
                return;
            // The animated value must be an Integer; it becomes the scrim alpha.
            // setScrimAlpha is package-private in material 1.2.1: the nearest public call shows the scrims
            // (alpha 255) for any alpha above 0 and hides them at 0.
            case 1:
                ((CollapsingToolbarLayout) this.target).setScrimsShown(((Integer) valueAnimator.getAnimatedValue()).intValue() > 0, false);
                return;
            case 2:
                // The sheet's shape drawable is private to BottomSheetBehavior in material 1.2.1 (no getter),
                // so its corner interpolation cannot be set from here: the behaviour animates its own shape.
                return;
            case 3:
                ((ExposedDropdownEndIconDelegate) this.target).endIconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 4:
                // The hint's collapsing-text helper is private to TextInputLayout in material 1.2.1 (no public
                // expansion-fraction setter): the layout animates its hint itself, so nothing is set here.
                return;
            case 5:
                // The animator must produce Integer values, which are passed unchanged to the
                // emitter's static update.
                ParticleEmitter.update((ParticleEmitter) this.target, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 6:
                SingleDuckActivity SigleDuckActivity = (SingleDuckActivity) this.target;
                // While the screen is paused, later frames leave the text at its last value.
                if (!SigleDuckActivity.paused) {
                    SigleDuckActivity.startText.setText(valueAnimator.getAnimatedValue().toString());
                    return;
                }
                return;
            case 7:
                // The value is read through toString and parsed, so any animator whose values
                // print as whole numbers works. Only 1, 2 and 3 act; other values return at once.
                if (Integer.parseInt(valueAnimator.getAnimatedValue().toString()) == 1) {
                    MathIceCreamMatchActivity mathsActivity = (MathIceCreamMatchActivity) this.target;
                    // The pending flags make each reveal happen once: a value of 1 seen on several
                    // frames shows firstItem and plays the click only on the first of those
                    // frames.
                    if (mathsActivity.firstPending) {
                        Log.e("VA ", "" + Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
                        mathsActivity.firstPending = false;
                        mathsActivity.firstItem.setVisibility(View.VISIBLE);
                        // While muted the click sound is skipped, but the item is still shown.
                        if (!mathsActivity.isMuted) {
                            mathsActivity.soundPlayer.playSound(R.raw.click);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (Integer.parseInt(valueAnimator.getAnimatedValue().toString()) == 2) {
                    MathIceCreamMatchActivity mathsActivity1 = (MathIceCreamMatchActivity) this.target;
                    if (mathsActivity1.secondPending) {
                        Log.e("VA ", "" + Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
                        mathsActivity1.secondPending = false;
                        mathsActivity1.secondItem.setVisibility(View.VISIBLE);
                        if (!mathsActivity1.isMuted) {
                            mathsActivity1.soundPlayer.playSound(R.raw.click);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (Integer.parseInt(valueAnimator.getAnimatedValue().toString()) == 3) {
                    MathIceCreamMatchActivity mathsActivity2 = (MathIceCreamMatchActivity) this.target;
                    if (mathsActivity2.thirdPending) {
                        Log.e("VA ", "" + Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
                        mathsActivity2.thirdPending = false;
                        mathsActivity2.thirdItem.setVisibility(View.VISIBLE);
                        if (!mathsActivity2.isMuted) {
                            mathsActivity2.soundPlayer.playSound(R.raw.click);
                        }
                        Timer timer = new Timer();
                        timer.cancel();
                        Handler handler = new Handler(Looper.myLooper());
                        // Reaching 3 means all three items are shown. The target number is stored
                        // as firstItem's tag, and a 400 ms run from 1 to 5 starts on
                        // scoopAnimator, with a BarRevealAnimationListener of type 2 receiving its
                        // callbacks.
                        int number = mathsActivity2.targetNumber;
                        mathsActivity2.scoopAnimator = ValueAnimator.ofInt(1, 5);
                        mathsActivity2.scoopAnimator.setDuration(400);
                        mathsActivity2.scoopAnimator.start();
                        mathsActivity2.firstItem.setTag(Integer.valueOf(number));
                        mathsActivity2.scoopAnimator.addListener(new BarRevealAnimationListener(mathsActivity2, number, 2));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 8:
                // Stores the new progress as the scale the view draws the animating part with, and
                // invalidates so the next draw uses it.
                RocketView rocketView = (RocketView) this.target;
                rocketView.fuelScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                rocketView.invalidate();
                return;
            default:
                View view = (View) this.target;
                // The animator must produce Integer pixel heights. The new height is written into
                // the view's existing layout params, and requestLayout makes the parent measure
                // again so the change shows.
                view.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                view.requestLayout();
                return;
        }
    }
}

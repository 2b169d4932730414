/*
 * Animator listener whose behaviour is chosen by mode. Mode 0 drives a MathIceCreamMatchActivity,
 * and every other mode drives a Piano2Activity. In mode 0, the end callback builds a 2000 ms
 * integer animator, and a repeat reconfigures the animator held in payload. In other modes, each
 * end flips the activity's spareIndex, repaints the piano key named by the payload string, and
 * restarts the activity's noteAnimator. Because every end restarts noteAnimator and flips
 * spareIndex, successive ends alternate a key between its gradient and plain image. Target and
 * payload must have the types the mode expects, or the casts throw ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;
import com.daltelio.game_learning_kids.music.Piano2Activity;

public final class AnimatorStepListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in onAnimationEnd and onAnimationRepeat: 0 for the ice-cream match game,
     * any other value for the piano.
     */
    public final int mode;
    /**
     * Activity acted on; it is cast to MathIceCreamMatchActivity in mode 0 and to Piano2Activity
     * otherwise.
     */
    public final BaseActivity target;
    /**
     * Mode-dependent extra: in mode 0 the ValueAnimator reconfigured on repeat, otherwise the
     * String naming which piano key to repaint.
     */
    public final Object payload;

    public AnimatorStepListener(BaseActivity target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                MathIceCreamMatchActivity geometriAudyGameAnimation = (MathIceCreamMatchActivity) this.target;
                // Animates integer values from 1 to 3 over 2000 ms, with updates handled by an
                // AnimatorUpdateHandler in its mode 7 for this activity.
                ValueAnimator ofInt = AnimatorFactory.ofInt(new int[]{1, 3}, 2000);
                ofInt.addUpdateListener(new AnimatorUpdateHandler(geometriAudyGameAnimation, 7));
                return;
            default:
                Piano2Activity piano2Activity = (Piano2Activity) this.target;
                // Flips spareIndex: 0 becomes 1, and any non-zero value becomes 0. The new value
                // picks the branch below, 1 for the highlighted gradient and 0 for the plain
                // image.
                int i = 1;
                if (piano2Activity.spareIndex != 0) {
                    i = 0;
                }
                piano2Activity.spareIndex = i;
                String str = (String) this.payload;
                // Key index 0 to 8, found from the payload's hash code followed by an equals
                // check. It stays -1 when nothing matches; then no background changes, but
                // noteAnimator is still restarted.
                int identifierEnum = -1;
                switch (str.hashCode()) {
                    case 0:
                        if (str.equals("")) {
                            identifierEnum = 8;
                            break;
                        }
                        break;
                    case 3259:
                        if (str.equals("")) {
                            identifierEnum = 3;
                            break;
                        }
                        break;
                    case 3445:
                        if (str.equals("")) {
                            identifierEnum = 5;
                            break;
                        }
                        break;
                    case 3484:
                        if (str.equals("")) {
                            identifierEnum = 2;
                            break;
                        }
                        break;
                    case 3635:
                        if (str.equals("")) {
                            identifierEnum = 1;
                            break;
                        }
                        break;
                    case 3670:
                        if (str.equals("")) {
                            identifierEnum = 6;
                            break;
                        }
                        break;
                    case 3676:
                        if (str.equals("")) {
                            identifierEnum = 4;
                            break;
                        }
                        break;
                    case 99590:
                        if (str.equals("")) {
                            identifierEnum = 0;
                            break;
                        }
                        break;
                    case 99591:
                        if (str.equals("")) {
                            identifierEnum = 7;
                            break;
                        }
                        break;
                    default:
                        identifierEnum = -1;
                        break;
                }
                // Highlight branch: keys 0 to 7 get their gradient drawable. Index 8 resets all
                // eight keys to their plain piano images in both branches.
                if (i != 0) {
                    switch (identifierEnum) {
                        case 0:
                            piano2Activity.do1Key.setBackgroundResource(R.drawable.p_gradient1);
                            break;
                        case 1:
                            piano2Activity.reKey.setBackgroundResource(R.drawable.p_gradient2);
                            break;
                        case 2:
                            piano2Activity.miKey.setBackgroundResource(R.drawable.p_gradient3);
                            break;
                        case 3:
                            piano2Activity.faKey.setBackgroundResource(R.drawable.p_gradient4);
                            break;
                        case 4:
                            piano2Activity.soKey.setBackgroundResource(R.drawable.p_gradient5);
                            break;
                        case 5:
                            piano2Activity.laKey.setBackgroundResource(R.drawable.p_gradient6);
                            break;
                        case 6:
                            piano2Activity.siKey.setBackgroundResource(R.drawable.p_gradient7);
                            break;
                        case 7:
                            piano2Activity.do2Key.setBackgroundResource(R.drawable.p_gradient8);
                            break;
                        case 8:
                            piano2Activity.do1Key.setBackgroundResource(R.drawable.piano1);
                            piano2Activity.reKey.setBackgroundResource(R.drawable.piano2);
                            piano2Activity.miKey.setBackgroundResource(R.drawable.piano3);
                            piano2Activity.faKey.setBackgroundResource(R.drawable.piano4);
                            piano2Activity.soKey.setBackgroundResource(R.drawable.piano5);
                            piano2Activity.laKey.setBackgroundResource(R.drawable.piano6);
                            piano2Activity.siKey.setBackgroundResource(R.drawable.piano7);
                            piano2Activity.do2Key.setBackgroundResource(R.drawable.piano8);
                            break;
                    }
                } else {
                    // Plain branch: the chosen key goes back to its piano image, turning off a
                    // highlight set by the previous end.
                    switch (identifierEnum) {
                        case 0:
                            piano2Activity.do1Key.setBackgroundResource(R.drawable.piano1);
                            break;
                        case 1:
                            piano2Activity.reKey.setBackgroundResource(R.drawable.piano2);
                            break;
                        case 2:
                            piano2Activity.miKey.setBackgroundResource(R.drawable.piano3);
                            break;
                        case 3:
                            piano2Activity.faKey.setBackgroundResource(R.drawable.piano4);
                            break;
                        case 4:
                            piano2Activity.soKey.setBackgroundResource(R.drawable.piano5);
                            break;
                        case 5:
                            piano2Activity.laKey.setBackgroundResource(R.drawable.piano6);
                            break;
                        case 6:
                            piano2Activity.siKey.setBackgroundResource(R.drawable.piano7);
                            break;
                        case 7:
                            piano2Activity.do2Key.setBackgroundResource(R.drawable.piano8);
                            break;
                        case 8:
                            piano2Activity.do1Key.setBackgroundResource(R.drawable.piano1);
                            piano2Activity.reKey.setBackgroundResource(R.drawable.piano2);
                            piano2Activity.miKey.setBackgroundResource(R.drawable.piano3);
                            piano2Activity.faKey.setBackgroundResource(R.drawable.piano4);
                            piano2Activity.soKey.setBackgroundResource(R.drawable.piano5);
                            piano2Activity.laKey.setBackgroundResource(R.drawable.piano6);
                            piano2Activity.siKey.setBackgroundResource(R.drawable.piano7);
                            piano2Activity.do2Key.setBackgroundResource(R.drawable.piano8);
                            break;
                    }
                }
                // Restarting after every end keeps the blink cycle running; when noteAnimator is
                // null, the cycle stops here.
                ValueAnimator valueAnimator2 = piano2Activity.noteAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.start();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                // In mode 0 the payload must be a ValueAnimator; it is switched to a 3500 ms
                // duration with no further repeats.
                ValueAnimator valueAnimator = (ValueAnimator) this.payload;
                valueAnimator.setDuration(3500);
                valueAnimator.setRepeatCount(0);
                return;
            default:
                return;
        }
    }
}

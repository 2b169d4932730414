/*
 * Drives the three mole slots of the hard mole game from the ends of their animations. Types 0, 2
 * and 4 work on firstSlot, secondSlot and thirdSlot. When their animation ends, each either hides
 * that mole and its equation because the game has stopped, or schedules the slot's slide-out.
 * Types 1, 3 and the default branch check firstHit, secondHit and thirdHit, and for a mole that
 * was not hit they hide it and call the matching peek method. Only type 1 clears its flag, when
 * its animation starts.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;

public final class MathMoleHardAnimationListener implements Animation.AnimationListener {
    /**
     * 0 to 4 pick their own branch; any other value, 5 included, takes the default branch, which
     * works on the third slot.
     */
    public final int type;
    public final MathMoleHardActivity activity;

    public MathMoleHardAnimationListener(MathMoleHardActivity mathMoleHardActivity, int i) {
        this.type = i;
        this.activity = mathMoleHardActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int type = this.type;
        MathMoleHardActivity mathMoleHardActivity = this.activity;
        switch (type) {
            case 0:
                // Once the game has stopped, the mole is only hidden and no further animation is
                // scheduled for this slot.
                if (!mathMoleHardActivity.gameRunning) {
                    mathMoleHardActivity.moles[mathMoleHardActivity.firstSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.equationLayouts[mathMoleHardActivity.firstSlot].setVisibility(View.GONE);
                } else if (mathMoleHardActivity.firstSlot >= 0) {
                    mathMoleHardActivity.scheduleMoleAnimation(mathMoleHardActivity.slideOutA, mathMoleHardActivity.firstSlot);
                }
                return;
            case 1:
                Log.d("isFirstHamHit", String.valueOf(mathMoleHardActivity.firstHit));
                // Still false means no hit was recorded since onAnimationStart cleared the flag,
                // so the mole is removed and peekFirstMole brings one up again.
                if (!mathMoleHardActivity.firstHit) {
                    mathMoleHardActivity.moles[mathMoleHardActivity.firstSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.equationLayouts[mathMoleHardActivity.firstSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.peekFirstMole();
                }
                return;
            case 2:
                if (!mathMoleHardActivity.gameRunning) {
                    mathMoleHardActivity.moles[mathMoleHardActivity.secondSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.equationLayouts[mathMoleHardActivity.secondSlot].setVisibility(View.GONE);
                } else if (mathMoleHardActivity.secondSlot >= 0) {
                    mathMoleHardActivity.scheduleMoleAnimation(mathMoleHardActivity.slideOutB, mathMoleHardActivity.secondSlot);
                }
                return;
            case 3:
                // Unlike type 1, secondHit is not cleared when this animation starts, so it holds
                // whatever value the activity last set.
                if (!mathMoleHardActivity.secondHit) {
                    mathMoleHardActivity.moles[mathMoleHardActivity.secondSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.equationLayouts[mathMoleHardActivity.secondSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.peekSecondMole();
                }
                return;
            case 4:
                if (!mathMoleHardActivity.gameRunning) {
                    mathMoleHardActivity.moles[mathMoleHardActivity.thirdSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.equationLayouts[mathMoleHardActivity.thirdSlot].setVisibility(View.GONE);
                } else if (mathMoleHardActivity.thirdSlot >= 0) {
                    mathMoleHardActivity.scheduleMoleAnimation(mathMoleHardActivity.slideOutC, mathMoleHardActivity.thirdSlot);
                }
                return;
            default:
                // Same pattern for the third slot, reached by type 5 and by any value outside 0 to
                // 4.
                if (!mathMoleHardActivity.thirdHit) {
                    mathMoleHardActivity.moles[mathMoleHardActivity.thirdSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.equationLayouts[mathMoleHardActivity.thirdSlot].setVisibility(View.GONE);
                    mathMoleHardActivity.peekThirdMole();
                }
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 1:
                // Clearing the flag here means that only a hit during this animation keeps the
                // mole from being hidden and peeked again at its end.
                this.activity.firstHit = false;
                return;
            default:
                return;
        }
    }
}

package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;

/**
 * Delayed step of the hard mole game. Kind 0 starts a round with all three moles, 1 to 3 retry the
 * first, third and second mole after a taken slot, and 4 to 6 let the first, second or third mole
 * come up again after it was hit.
 */
public final class PeekRunnable implements Runnable {
    public final MathMoleHardActivity activity;
    public final int kind;

    public PeekRunnable(MathMoleHardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MathMoleHardActivity a = activity;
        switch (kind) {
            case 0:
                a.firstHit = false;
                a.secondHit = false;
                a.thirdHit = false;
                a.gameRunning = true;
                a.peekFirstMole();
                a.peekSecondMole();
                a.peekThirdMole();
                return;
            case 1:
                a.peekFirstMole();
                return;
            case 2:
                a.peekThirdMole();
                return;
            case 3:
                a.peekSecondMole();
                return;
            case 4:
                a.firstHit = false;
                a.peekFirstMole();
                return;
            case 5:
                a.secondHit = false;
                a.peekSecondMole();
                return;
            default:
                a.thirdHit = false;
                a.peekThirdMole();
        }
    }
}

package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;

/**
 * Posted game step of the easy mole game; kind is the step that DelayedTask runs for it (0 is the
 * opening step that pops the moles).
 */
public final class MathMoleStepTask implements Runnable {
    public final MathMoleEasyActivity activity;
    public final int kind;

    public MathMoleStepTask(MathMoleEasyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new DelayedTask(activity, kind).run();
    }
}

package com.daltelio.game_learning_kids;

/**
 * A posted step of several screens: run() takes ActionRunnable2's step of the same kind on the
 * same target (for example 3 and 4 on a WordBuilderStepListener, 11 on an AnimationStartTask, 15
 * on a LeafAnimationListener, 16 on AnimalFlashCardsActivity, 23 on a DispatchTask).
 */
public final class StageDelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public StageDelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new ActionRunnable2(target, kind).run();
    }
}

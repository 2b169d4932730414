/*
 * Runnable that hands its stored float to one of three ActionTarget methods, chosen by kind, when
 * it runs.
 */
package com.daltelio.game_learning_kids;

public final class FloatTask implements Runnable {
    public final int kind;
    public final ActionTarget target;
    public final float value;

    @Override
    public final void run() {
        int kind = this.kind;
        float f = this.value;
        ActionTarget target = this.target;
        switch (kind) {
            case 0:
                target.applyFirst(f);
                return;
            case 1:
                target.applySecond(f);
                return;
            // Any kind other than 0 or 1 goes to applyThird.
            default:
                target.applyThird(f);
                return;
        }
    }

    public FloatTask(ActionTarget target, float f, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = f;
    }
}

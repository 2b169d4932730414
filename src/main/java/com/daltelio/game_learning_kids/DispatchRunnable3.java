package com.daltelio.game_learning_kids;

/**
 * Constructor takes the argument before the mode. Modes 0 and 1 have their own handlers; every
 * other mode goes to handleDefaultValue.
 */
public final class DispatchRunnable3 implements VoidAction {
    public final int mode;
    public final ActionTarget target;
    public final int argument;

    public DispatchRunnable3(ActionTarget target, int i, int i2) {
        this.mode = i2;
        this.target = target;
        this.argument = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.argument;
        ActionTarget target = this.target;
        switch (i) {
            case 0:
                target.handleValue(i2);
                return;
            case 1:
                target.handleAlternateValue(i2);
                return;
            default:
                target.handleDefaultValue(i2);
                return;
        }
    }
}

/*
 * Runs one of three handlers on target with the stored argument, chosen by mode: 0 calls
 * handleValue, 1 calls handleAlternateValue and any other value calls handleDefaultValue. All
 * fields are final, so each instance dispatches the same way every time.
 */
package com.daltelio.game_learning_kids;

public final class DispatchRunnable3 implements VoidAction {
    public final int mode;
    public final ActionTarget target;
    public final int argument;

    public DispatchRunnable3(ActionTarget target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int argument = this.argument;
        ActionTarget target = this.target;
        switch (mode) {
            case 0:
                target.handleValue(argument);
                return;
            case 1:
                target.handleAlternateValue(argument);
                return;
            default:
                target.handleDefaultValue(argument);
                return;
        }
    }
}

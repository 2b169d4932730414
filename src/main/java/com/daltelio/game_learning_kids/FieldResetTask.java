/*
 * Runnable whose mode, fixed at construction, picks one field update on the given TaskRunner: mode
 * 0 copies lastTrackedScreen into lastAutoScreen, and any other value, negative ones included,
 * sets lastTrackedScreen to null.
 */
package com.daltelio.game_learning_kids;

public final class FieldResetTask implements Runnable {
    public final int mode;
    public final TaskRunner target;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                this.target.lastAutoScreen = this.target.lastTrackedScreen;
                return;
            }
            default: {
                this.target.lastTrackedScreen = null;
                return;
            }
        }
    }

    public FieldResetTask(TaskRunner taskRunner, int value) {
        this.mode = value;
        this.target = taskRunner;
    }
}

/*
 * Deferred callback that toggles a Drawable2. Mode 0 calls show() and any other mode calls hide(),
 * so one class serves both directions with the mode fixed at construction.
 */
package com.daltelio.game_learning_kids;

public final class DeferredAction implements VoidAction {
    public final int mode;
    public final Drawable2 target;

    public DeferredAction(Drawable2 drawable2, int mode) {
        this.mode = mode;
        this.target = drawable2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Drawable2 drawable2 = this.target;
        switch (mode) {
            case 0:
                drawable2.show();
                break;
            default:
                drawable2.hide();
                break;
        }
    }
}

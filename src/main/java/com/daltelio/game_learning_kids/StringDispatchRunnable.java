/*
 * Defers a call with a stored string to a Drawable2: mode 0 calls processToken, mode 1 calls
 * applyToken, and any other mode calls handleToken.
 */
package com.daltelio.game_learning_kids;

public final class StringDispatchRunnable implements VoidAction {
    public final int mode;
    public final Drawable2 target;
    public final String arg;

    public StringDispatchRunnable(Drawable2 target, String arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        String purchaseToken = this.arg;
        Drawable2 target = this.target;
        // The mode and the argument are fixed at construction, so every run repeats the same call.
        switch (mode) {
            case 0:
                target.processToken(purchaseToken);
                break;
            case 1:
                target.applyToken(purchaseToken);
                break;
            default:
                target.handleToken(purchaseToken);
                break;
        }
    }
}

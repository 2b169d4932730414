package com.daltelio.game_learning_kids;

import android.content.Intent;

/**
 * data is the only mutable field, so it can be attached after construction.
 */
public final class GameCardItem {
    public Intent data;
    public final boolean finished;
    public final String message;
    public final int resultCode;
    /** The card's picture, as the info dialog names resultCode. */
    public final int imageRes;
    /** Whether the game needs the subscription, as the info dialog names finished. */
    public final boolean requiresUnlock;
    public GameCardItem(int code, Intent data, String msg, boolean finished) {
        this.resultCode = code;
        this.imageRes = code;
        this.data = data;
        this.message = msg;
        this.finished = finished;
        this.requiresUnlock = finished;
    }
    /**
     * This form leaves data null until it is assigned.
     */
    public GameCardItem(boolean finished, int code, String msg)
    {
        this.resultCode = code;
        this.imageRes = code;
        this.message = msg;
        this.finished = finished;
        this.requiresUnlock = finished;
    }
}

package com.daltelio.game_learning_kids;

import android.app.PendingIntent;

/**
 * A review request's answer: the intent of the store's review screen, or none when the flow has
 * nothing to show (isNoOp).
 */
public final class ReviewInfoData extends AdHelper {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoData(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}

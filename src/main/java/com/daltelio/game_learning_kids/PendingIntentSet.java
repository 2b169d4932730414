package com.daltelio.game_learning_kids;

import android.app.PendingIntent;

public final class PendingIntentSet {

    public boolean used = false;

    public final int availability;

    public final int status;

    public final long requiredBytes;

    public final long availableBytes;

    public final PendingIntent type1Intent;

    public final PendingIntent type0Intent;

    public final PendingIntent type1FallbackIntent;

    public final PendingIntent type0FallbackIntent;

    /**
     * Argument order puts type 1 intents before type 0, each followed later by its fallback.
     */
    public PendingIntentSet(int i, int i2, long j, long j2, PendingIntent pendingIntent, PendingIntent pendingIntent2, PendingIntent pendingIntent3, PendingIntent pendingIntent4) {
        this.availability = i;
        this.status = i2;
        this.requiredBytes = j;
        this.availableBytes = j2;
        this.type1Intent = pendingIntent;
        this.type0Intent = pendingIntent2;
        this.type1FallbackIntent = pendingIntent3;
        this.type0FallbackIntent = pendingIntent4;
    }

    /** Returns the intent for the request type; the fallback is used only when allowed and the required size fits. */
    public final PendingIntent getIntent(UpdateRequest updateRequest) {
        long j = this.availableBytes;
        long j2 = this.requiredBytes;
        boolean z = updateRequest.allowFallback;
        int i = updateRequest.type;
        // Only types 0 and 1 are handled. Any other type yields null.
        if (i != 0) {
            if (i == 1) {
                PendingIntent pendingIntent = this.type1Intent;
                if (pendingIntent != null) {
                    return pendingIntent;
                }
                // The fallback needs allowFallback and requiredBytes <= availableBytes. For
                // example, 100 required with 100 available qualifies, but 101 does not.
                if (z && j2 <= j) {
                    return this.type1FallbackIntent;
                }
            }
            return null;
        }
        PendingIntent pendingIntent2 = this.type0Intent;
        if (pendingIntent2 != null) {
            return pendingIntent2;
        }
        if (z && j2 <= j) {
            return this.type0FallbackIntent;
        }
        return null;
    }
}

/*
 * Holds update availability, status and byte counts plus four PendingIntents, a direct one and a
 * fallback one for each of request types 0 and 1. getIntent chooses among them for an
 * UpdateRequest.
 */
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

    public PendingIntentSet(int availability, int status, long requiredBytes, long availableBytes, PendingIntent type1Intent, PendingIntent type0Intent, PendingIntent type1FallbackIntent, PendingIntent type0FallbackIntent) {
        this.availability = availability;
        this.status = status;
        this.requiredBytes = requiredBytes;
        this.availableBytes = availableBytes;
        this.type1Intent = type1Intent;
        this.type0Intent = type0Intent;
        this.type1FallbackIntent = type1FallbackIntent;
        this.type0FallbackIntent = type0FallbackIntent;
    }

    /** Returns the intent for the request type; the fallback is used only when allowed and the required size fits. */
    public final PendingIntent getIntent(UpdateRequest updateRequest) {
        long availableBytes = this.availableBytes;
        long requiredBytes = this.requiredBytes;
        boolean allowFallback = updateRequest.allowFallback;
        int type = updateRequest.type;
        // Types other than 0 and 1 get null. For example, type 1 with no direct intent,
        // allowFallback true, 50 bytes required and 100 available returns type1FallbackIntent.
        // With 150 bytes required, or with allowFallback false, the same request returns null.
        if (type != 0) {
            if (type == 1) {
                PendingIntent pendingIntent = this.type1Intent;
                if (pendingIntent != null) {
                    return pendingIntent;
                }
                if (allowFallback && requiredBytes <= availableBytes) {
                    return this.type1FallbackIntent;
                }
            }
            return null;
        }
        PendingIntent pendingIntent2 = this.type0Intent;
        if (pendingIntent2 != null) {
            return pendingIntent2;
        }
        if (allowFallback && requiredBytes <= availableBytes) {
            return this.type0FallbackIntent;
        }
        return null;
    }
}

/*
 * Abstract Play services lifecycle callback that also listens for dialog cancellation. Subclasses
 * must implement handleCancel, and the no-argument constructor passes null to the superclass.
 */
package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class CancelableLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected CancelableLifecycleCallback() {
        super(null);
    }

    public abstract void handleCancel();
}

/*
 * Receives a Bundle through a Binder transaction and lets another thread wait for it, then read
 * the Bundle's "r" entry. Transaction code 1 goes to dispatchTransaction, which reads the Bundle
 * and passes it to onBundleReceived. onBundleReceived stores it and notifies under the bundleRef
 * lock. waitForBundle waits on that same lock until the Bundle arrives or the timeout ends, and
 * asInterface casts the "r" value to String.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultReceiver extends InterfaceBinderStub implements BundleCallback {
    /**
     * Holds the delivered Bundle and also serves as the monitor shared by the receiving and
     * waiting threads.
     */
    public final AtomicReference bundleRef = new AtomicReference<>();

    public BundleResultReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Handles transaction code 1 by reading a Bundle from the request parcel and delivering it.
     *
     * @param code  transaction code
     * @param data  request parcel
     * @param reply reply parcel
     * @return true if the code was handled
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Any other transaction code is reported as not handled and leaves both parcels untouched.
        if (code != 1) return false;
        Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
        ParcelUtil.checkNoDataAvailable(data);
        onBundleReceived(bundle);
        reply.writeNoException();
        return true;
    }

    /**
     * Stores the received bundle and wakes any thread waiting for it.
     *
     * @param bundle the received bundle
     */
    @Override
    public final void onBundleReceived(Bundle bundle) {
        synchronized (this.bundleRef) {
            try {
                this.bundleRef.set(bundle);
                // Set under the same lock as the wait, so a Bundle delivered before waitForBundle
                // is called is not missed: the waiter sees the flag and skips waiting.
                this.bundleSet = true;
                return;
            } finally {
                // The finally block runs as the return completes, so the waiting thread is woken
                // only after the Bundle and flag are both stored; notify wakes a single waiter.
                this.bundleRef.notify();
            }
        }
    }

    /**
     * Gives null for a null Bundle or a missing "r" entry; a value of the wrong type is logged and
     * the ClassCastException is rethrown to the caller.
     */
    public static final Object getBundleValue(Bundle bundle, Class type) {
        if (bundle != null) {
            Object tmp = bundle.get("r");
            if (tmp != null) {
                try {
                    return type.cast(tmp);
                } catch (ClassCastException classCastException) {
                    Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", type.getCanonicalName(), tmp.getClass().getCanonicalName()), classCastException);
                    throw classCastException;
                }
            }
        }
        return null;
    }

    public final String asInterface(long timeoutMillis) {
        return (String) getBundleValue(waitForBundle(timeoutMillis), String.class);
    }

    /**
     * Waits at most once: after a timeout it returns whatever is stored, which may be null, and an
     * interrupt returns null. Per Object.wait, a timeout of 0 waits with no time limit.
     */
    public final Bundle waitForBundle(long timeoutMillis) {
        synchronized (this.bundleRef) {
            if (!this.bundleSet)
                try {
                    this.bundleRef.wait(timeoutMillis);
                } catch (InterruptedException interruptedException) {
                    return null;
                }
            return (Bundle) this.bundleRef.get();
        }
    }

    public boolean bundleSet;

}

/*
 * Future completed from outside by one of three setters. Each installs its outcome with a
 * compare-and-set from null on the value field, so only the first completion succeeds and then
 * runs postComplete. setFuture links this future to another: a finished source has its value
 * copied at once, otherwise a FutureForwarder placeholder is stored and registered as a listener
 * on the source.
 */
package com.daltelio.game_learning_kids;

import java.util.Objects;

public final class SettableFuture extends FeatureFlags {
    public final boolean setException(Throwable th) {
        Objects.requireNonNull(th);
        Failure failure = new Failure(th);
        if (!FeatureFlags.helper.casValue(this, null, failure)) {
            return false;
        }
        FeatureFlags.postComplete(this);
        return true;
    }

    public final boolean setFuture(ExtendedFuture extendedFuture) {
        extendedFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            if (((FeatureFlags) extendedFuture).isDone()) {
                Object futureValue = FeatureFlags.getFutureValue(extendedFuture);
                if (!FeatureFlags.helper.casValue(this, null, futureValue)) {
                    return false;
                }
                FeatureFlags.postComplete(this);
                return true;
            }
            FutureForwarder forwarder = new FutureForwarder(this, extendedFuture);
            if (FeatureFlags.helper.casValue(this, null, forwarder)) {
                try {
                    ((FeatureFlags) extendedFuture).addListener(forwarder, DirectExecutor.INSTANCE);
                } catch (Throwable th) {
                    Failure failure;
                    try {
                        failure = new Failure(th);
                    } catch (Throwable unused) {
                        // If even building the Failure throws, a shared fallback instance is used.
                        failure = Failure.FALLBACK_INSTANCE;
                    }
                    // The forwarder is replaced by the failure only while it is still the stored
                    // value.
                    FeatureFlags.helper.casValue(this, forwarder, failure);
                }
                return true;
            }
            obj = this.value;
        }
        // When this future already holds an Outcome, the given future is cancelled with that
        // Outcome's value.
        if (obj instanceof Outcome) {
            ((FeatureFlags) extendedFuture).cancel(((Outcome) obj).value);
        }
        return false;
    }

    public final boolean setValue(Object obj) {
        if (obj == null) {
            // null is stored as the NULL sentinel, because a null value field means not yet
            // completed.
            obj = FeatureFlags.NULL;
        }
        if (!FeatureFlags.helper.casValue(this, null, obj)) {
            return false;
        }
        FeatureFlags.postComplete(this);
        return true;
    }
}

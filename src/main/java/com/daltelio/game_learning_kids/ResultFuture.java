package com.daltelio.game_learning_kids;

/**
 * A future completed from outside, with a value or an exception; the first completion wins.
 */
public final class ResultFuture extends FeatureFlags implements ListenableResult {
    public final boolean setValue(Object result) {
        if (!helper.casValue(this, null, result == null ? NULL : result)) {
            return false;
        }
        postComplete(this);
        return true;
    }

    public final boolean setException(Throwable error) {
        if (!helper.casValue(this, null, new Failure(error))) {
            return false;
        }
        postComplete(this);
        return true;
    }
}

/*
 * WorkerResult marking a retry with no state: every RetryState equals every other, hashes by its
 * class name and prints as Retry.
 */
package com.daltelio.game_learning_kids;

public final class RetryState extends WorkerResult {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && RetryState.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryState.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}

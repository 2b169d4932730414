/*
 * Failed work result carrying output data, with value equality based on the exact class and that
 * data.
 */
package com.daltelio.game_learning_kids;

public final class FailureResult extends WorkResult {
    public final WorkData outputData = WorkData.EMPTY;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared instead of using instanceof, so only exact FailureResult instances
        // can be equal.
        if (o == null || FailureResult.class != o.getClass()) {
            return false;
        }
        return this.outputData.equals(((FailureResult) o).outputData);
    }

    @Override
    public final int hashCode() {
        // The class name hash is mixed in so equal data held by another result type hashes
        // differently.
        return (getClass().getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}

/*
 * Holds either a GameSession value or a Throwable, the other being null. Equality and hashing
 * compare errors by their toString text, not by identity.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class Result {
    public final Throwable error;
    public final Object value;

    public Result(GameSession gameSession) {
        this.value = gameSession;
        this.error = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        Object obj2 = this.value;
        // Equal non-null values are enough, since a value result never has an error.
        if (obj2 != null && obj2.equals(result.value)) {
            return true;
        }
        Throwable th = this.error;
        if (th == null || result.error == null) {
            return false;
        }
        // Two error results are equal when their toString texts match, even for different
        // exception objects.
        return th.toString().equals(result.error.toString());
    }

    public Result(Throwable th) {
        this.error = th;
        this.value = null;
    }

    @Override
    public final int hashCode() {
        // Hashes the error text, not the Throwable, so that hashCode stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }
}

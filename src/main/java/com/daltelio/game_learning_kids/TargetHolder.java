/*
 * Pairs a ConnectionOutcome, passed to Checks.checkNotNull before it is stored, with an int index.
 */
package com.daltelio.game_learning_kids;

public final class TargetHolder {
    public final ConnectionOutcome target;
    public final int index;

    public TargetHolder(ConnectionOutcome target, int index) {
        Checks.checkNotNull(target);
        this.target = target;
        this.index = index;
    }
}

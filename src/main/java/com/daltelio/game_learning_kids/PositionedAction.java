/*
 * Pairs a fixed rank and slot with an action that subclasses apply to a SqlDatabase2.
 */
package com.daltelio.game_learning_kids;

public abstract class PositionedAction {
    public final int rank;
    public final int slot;

    public PositionedAction(int rank, int slot) {
        this.rank = rank;
        this.slot = slot;
    }

    public abstract void apply(SqlDatabase2 gridView);
}

/*
 * A FontRequestCallback marker whose string form is the constant IN_PROGRESS.
 */
package com.daltelio.game_learning_kids;

public final class InProgressResult extends FontRequestCallback {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}

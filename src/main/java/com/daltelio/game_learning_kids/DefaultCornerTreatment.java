/*
 * Adds no state or behaviour of its own to SavedStateBase.
 */
package com.daltelio.game_learning_kids;

public final class DefaultCornerTreatment extends SavedStateBase {

    public DefaultCornerTreatment() {
    }
}

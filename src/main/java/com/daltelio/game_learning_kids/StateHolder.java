package com.daltelio.game_learning_kids;

/**
 * Holds one state reference, set once in the constructor and never reassigned.
 */
public final class StateHolder extends AbstractBase5 {
    public final StateSource state;

    public StateHolder(StateSource state) {
        this.state = state;
    }
}

package com.daltelio.game_learning_kids;

/**
 * Records which arm of a remote-config experiment this install was given (ActionTask kind 2): the
 * helper holds the analytics logger's provider and the assignments already recorded.
 */
public final class ExperimentAssigner {
    public final ActivityHelper helper;

    public ExperimentAssigner(ActivityHelper helper) {
        this.helper = helper;
    }
}

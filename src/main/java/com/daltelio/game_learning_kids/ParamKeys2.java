/*
 * Holds one shared AnswerTracker built from the four keys nm, ind, ks and hd.
 */
package com.daltelio.game_learning_kids;

public abstract class ParamKeys2 {
    public static final AnswerTracker keys = AnswerTracker.of("nm", "ind", "ks", "hd");
}

/*
 * Holds two shared constant instances, a LinearCurve and an InProgressResult.
 */
package com.daltelio.game_learning_kids;

public interface DefaultCurves {
    public static final LinearCurve linearCurve = new LinearCurve();
    public static final InProgressResult bounceCurve = new InProgressResult();
}

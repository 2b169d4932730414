package com.daltelio.game_learning_kids;

/**
 * The motion part of a GameState: the view it animates relative to, its easing, its stagger and
 * its path arc.
 */
public final class ParamsData {
    public int animateRelativeTo = -1;
    public String transitionEasing = null;
    public float motionStagger = Float.NaN;
    public int pathMotionArc = -1;
}

/*
 * Callback that turns an animation state and a float into some result object.
 */
package com.daltelio.game_learning_kids;

public interface FloatValueEvaluator {
    Object evaluate(AnimationState state, float value);
}

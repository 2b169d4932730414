package com.daltelio.game_learning_kids;

/**
 * A parsed animatable value: each call builds a fresh animation from its keyframes.
 */
public interface AnimatableValueBase {
    AnimationValue createAnimatable();

    default AnimationValue createAnimation() {
        return createAnimatable();
    }

    default AnimationValue getAnimationValue() {
        return createAnimatable();
    }

    default AnimationValue getValue() {
        return createAnimatable();
    }
}

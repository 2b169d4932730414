package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * A keyframe animation whose keyframes and values share the type T.
 */
public abstract class BaseKeyframeAnimation<T> extends AnimationValue<T, T> {
    public BaseKeyframeAnimation(List list) {
        super(list);
    }
}

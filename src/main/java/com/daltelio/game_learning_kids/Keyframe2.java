package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * The float animation built for a float value (position parts, trim start, end and offset).
 */
public final class Keyframe2 extends FloatAnimationValue {
    public Keyframe2(List list) {
        super(list);
    }
}

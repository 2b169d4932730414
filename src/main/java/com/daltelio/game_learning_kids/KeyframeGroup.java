/*
 * Wraps a keyframe list as a KeyframeSource. The kind of animation it builds depends on whether
 * the first keyframe is static.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

public final class KeyframeGroup implements KeyframeSource{
    public final List keyframes;

    public KeyframeGroup() {
        keyframes = new ArrayList<>();
    }

    public KeyframeGroup(ArrayList keyframes) {
        this.keyframes = keyframes;
    }


    @Override
    public final List getItems() {
        return keyframes;
    }

    @Override
    public final boolean hasSingleKeyframe() {
        // True only when there is exactly one keyframe and it is static.
        return keyframes.size() == 1 && ((Keyframe)keyframes.get(0)).isStatic();
    }

    @Override
    public final AnimationValue createAnimatable() {
        // Reads get(0), so the list must not be empty. Only the first keyframe decides the
        // animation type.
        return ((Keyframe) keyframes.get(0)).isStatic()
                ? new KeyframeAnimation(keyframes, 1)
                : new PathPointEvaluator(keyframes);
    }
}

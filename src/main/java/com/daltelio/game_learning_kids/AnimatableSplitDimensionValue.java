/*
 * Joins two keyframe sources into a single point animation. It reports a single keyframe only when
 * both parts do. createAnimatable builds each part's animation and pairs them in a
 * PointFAnimatorValue, while asking for the keyframe list always throws.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class AnimatableSplitDimensionValue implements KeyframeSource {
    public final SecondaryContentFactory first;
    public final SecondaryContentFactory second;

    public AnimatableSplitDimensionValue(SecondaryContentFactory animatableFloatValue, SecondaryContentFactory animatableFloatValue2) {
        this.first = animatableFloatValue;
        this.second = animatableFloatValue2;
    }

    @Override
    public final List getItems() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean hasSingleKeyframe() {
        return this.first.hasSingleKeyframe() && this.second.hasSingleKeyframe();
    }

    @Override
    public final AnimationValue createAnimatable() {
        AnimationValue animationValue = first.createAnimatable();
        AnimationValue animationValue2 = second.createAnimatable();

        // Each part must produce a Keyframe2, or these casts throw ClassCastException.
        Keyframe2 keyframe = (Keyframe2) animationValue;
        Keyframe2 keyframe2 = (Keyframe2) animationValue2;
        return new PointFAnimatorValue(keyframe, keyframe2);

    }
}

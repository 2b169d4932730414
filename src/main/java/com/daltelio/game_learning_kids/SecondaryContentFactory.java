/*
 * Holds a keyframe list, passing it to the base class with the code 3, and animates it as a
 * Keyframe2.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

public final class SecondaryContentFactory extends AbstractValueHolder {

    public SecondaryContentFactory(ArrayList keyframes) {
        super(keyframes, 3);
    }

    @Override
    public final AnimationValue createAnimatable() {
        return new Keyframe2((List) payload);
    }
}

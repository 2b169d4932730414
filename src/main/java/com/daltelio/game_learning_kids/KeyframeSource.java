/*
 * Declares access to a keyframe list, a single-keyframe check and creation of the matching
 * animation.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public interface KeyframeSource extends AnimatableValueBase {
     List getItems();
    boolean hasSingleKeyframe();
     AnimationValue createAnimatable();
}

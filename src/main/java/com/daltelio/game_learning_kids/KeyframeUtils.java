package com.daltelio.game_learning_kids;

import java.util.List;

/** Finishing of a parsed keyframe list. */
public final class KeyframeUtils {
    /**
     * Each keyframe ends where the next starts, and takes the next one's start value as its end
     * value when it has none. A last keyframe without both values is dropped when others remain.
     */
    public static void finishKeyframes(List keyframes) {
        int size = keyframes.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size - 1; i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            Keyframe next = (Keyframe) keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        Keyframe last = (Keyframe) keyframes.get(size - 1);
        if ((last.startValue == null || last.endValue == null) && size > 1) {
            keyframes.remove(last);
        }
    }
}

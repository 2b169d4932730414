/*
 * Shape content for merge paths: createContent builds a PathCombiner for this model only when the
 * drawable allows merge paths.
 */
package com.daltelio.game_learning_kids;

public final class MergePathsContent implements ShapeContentModel {
    public final int mode;
    public final boolean enabled;

    public MergePathsContent(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final DataMapper createContent(
            ActionTarget drawable, BaseLayer targetLayer) {
        // When merge paths are disabled, a warning is logged through warnOnce and null is returned
        // in place of a combiner.
        if (!drawable.mergePathsEnabled) {
            LottieLog.warnOnce("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new PathCombiner(this);
    }

    @Override
    public final String toString() {
        // Only the mode appears in the text, written through AnimationHelper2.modeName.
        return "MergePaths{"
                + "mode="
                + AnimationHelper2.modeName(mode)
                + '}';
    }
}

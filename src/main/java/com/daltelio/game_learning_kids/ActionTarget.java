package com.daltelio.game_learning_kids;

/**
 * A composition drawable whose play range and position can be set by progress or by frame; calls
 * made before the composition arrives are queued.
 */
public class ActionTarget extends Drawable2 {
    public boolean mergePathsEnabled;

    public final void enableMergePathsForKitKatAndAbove(boolean enable) {
        this.mergePathsEnabled = enable;
    }

    private float frameAt(float progress) {
        return composition.startFrame + (progress * (composition.endFrame - composition.startFrame));
    }

    /** Sets the start of the play range to a progress between 0 and 1. */
    public final void applyFirst(float progress) {
        if (composition == null) {
            pendingTasks.add(new FloatTask(this, progress, 0));
            return;
        }
        handleValue((int) frameAt(progress));
    }

    /** Sets the end of the play range to a progress between 0 and 1. */
    public final void applySecond(float progress) {
        if (composition == null) {
            pendingTasks.add(new FloatTask(this, progress, 1));
            return;
        }
        handleAlternateValue((int) frameAt(progress));
    }

    /** Moves to a progress between 0 and 1. */
    public final void applyThird(float progress) {
        if (composition == null) {
            pendingTasks.add(new FloatTask(this, progress, 2));
            return;
        }
        handleDefaultValue((int) frameAt(progress));
    }

    public final void handleValue(int minFrame) {
        if (composition == null) {
            pendingTasks.add(new DispatchRunnable3(this, minFrame, 0));
            return;
        }
        target.placeAt(minFrame, target.maxFrame);
    }

    public final void handleAlternateValue(int maxFrame) {
        if (composition == null) {
            pendingTasks.add(new DispatchRunnable3(this, maxFrame, 1));
            return;
        }
        target.placeAt((int) target.minFrame, maxFrame + 0.99f);
    }

    public final void handleDefaultValue(int frame) {
        if (composition == null) {
            pendingTasks.add(new DispatchRunnable3(this, frame, 2));
            return;
        }
        target.frame = frame;
        if (layer != null) {
            float span = composition.endFrame - composition.startFrame;
            layer.setProgress(span == 0.0f ? 0.0f : (frame - composition.startFrame) / span);
        }
        invalidateSelf();
    }
}

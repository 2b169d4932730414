/*
 * Cuts a path down to the stretch between two percentages of its length, shifted by an offset in
 * degrees. The three animated values are registered with the layer, and this object listens to
 * them. When one of them reports completion, the event is passed on to this object's own listeners
 * in the order they were added. apply reads the current values on each call and replaces the path
 * with the trimmed segment, wrapping past the end back to the start.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;

/**
 * Trims the paths of a shape to the part between start and end (percent of the length), shifted
 * by offset (degrees of a full turn). flags 1 trims each shape on its own.
 */
public final class TrimPathContent implements Content, CompletionListener {
    public final String name;
    public final boolean hidden;
    public final int flags;
    public final AnimationValue start;
    public final AnimationValue end;
    public final AnimationValue offset;
    public final ArrayList listeners = new ArrayList();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Path tempPath = new Path();

    public TrimPathContent(BaseLayer layer, String name, int flags, AnimatableValueBase start, AnimatableValueBase end, AnimatableValueBase offset, boolean hidden) {
        this.name = name;
        this.flags = flags;
        this.hidden = hidden;
        this.start = start.createAnimatable();
        this.end = end.createAnimatable();
        this.offset = offset.createAnimatable();
        // The layer drives the three animations, and this object hears of their completion through
        // the listeners added below.
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        this.start.addListener(this);
        this.end.addListener(this);
        this.offset.addListener(this);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setContents(java.util.List contentsBefore, java.util.List contentsAfter) {
    }

    public final void addListener(CompletionListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onComplete() {
        for (int i = 0; i < listeners.size(); i++) {
            ((CompletionListener) listeners.get(i)).onComplete();
        }
    }

    /** Cuts path down to the trimmed part; a full 0 to 100 range leaves it unchanged. */
    public final void apply(Path path) {
        // A hidden trim leaves the path as it is.
        if (hidden) {
            return;
        }
        // Start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
        float startValue = ((Number) start.getValue()).floatValue() / 100.0f;
        float endValue = ((Number) end.getValue()).floatValue() / 100.0f;
        float offsetValue = ((Number) offset.getValue()).floatValue() / 360.0f;
        // The full range returns before the path is measured at all.
        if (startValue == 0.0f && endValue == 1.0f) {
            return;
        }
        // The path is measured as drawn, without a closing segment, and only its first contour is
        // measured.
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Paths shorter than one unit, and ranges within 1% of the full length, are left
        // unchanged.
        if (length < 1.0f || Math.abs(endValue - startValue - 1.0f) < 0.01f) {
            return;
        }
        // The lower fraction is the start, whatever order start and end have. With length 200,
        // start 0.25, end 0.75 and offset 0.25, from is 100 and to is 200.
        float from = (Math.min(startValue, endValue) + offsetValue) * length;
        float to = (Math.max(startValue, endValue) + offsetValue) * length;
        tempPath.reset();
        // When both ends lie past the end they are pulled back one length: from 250 and to 350 on
        // length 200 become 50 and 150.
        if (from >= length && to >= length) {
            from -= length;
            to -= length;
        }
        // The segment starts with a moveTo and is capped at the path's end.
        pathMeasure.getSegment(from, Math.min(to, length), tempPath, true);
        // The overflow wraps to the start: from 150 and to 250 on length 200 give 150 to 200 plus
        // 0 to 50.
        if (to > length) {
            Path wrapped = new Path();
            pathMeasure.getSegment(0.0f, to - length, wrapped, true);
            tempPath.addPath(wrapped);
        }
        // The caller's path is overwritten with the trimmed result.
        path.set(tempPath);
    }
}

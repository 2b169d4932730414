package com.daltelio.game_learning_kids;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * A point keyframe that moves along a curve: path runs from the start point to the end point
 * through the keyframe's tangents, or is null when the move is a straight line.
 */
public final class PathKeyframe extends Keyframe<PointF> {
    public Path path;
    public final Keyframe<PointF> pointKeyframe;

    public PathKeyframe(GameSession composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.pointKeyframe = keyframe;
        createPath();
    }

    public final void createPath() {
        PointF start = startValue;
        PointF end = endValue;
        boolean equalPoints = start != null && end != null && start.equals(end.x, end.y);
        if (start == null || end == null || equalPoints) {
            path = null;
            return;
        }
        PointF cp1 = pointKeyframe.tangentOut;
        PointF cp2 = pointKeyframe.tangentIn;
        Path newPath = new Path();
        newPath.moveTo(start.x, start.y);
        if (cp1 != null && cp2 != null && (cp1.length() != 0.0f || cp2.length() != 0.0f)) {
            newPath.cubicTo(start.x + cp1.x, start.y + cp1.y, end.x + cp2.x, end.y + cp2.y, end.x, end.y);
        } else {
            newPath.lineTo(end.x, end.y);
        }
        path = newPath;
    }
}

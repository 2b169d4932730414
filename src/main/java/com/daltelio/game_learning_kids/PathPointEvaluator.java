/*
 * Maps an animation fraction to a point on a keyframe's path, letting an optional value callback
 * supply the point instead.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * Yields the point at a given fraction along a keyframe's path.
 */
public final class PathPointEvaluator extends ItemListBase {
    public PathKeyframe cachedNode;
    public final PointF resultPoint = new PointF();
    public final float[] posTan = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathPointEvaluator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
        Path path = pathKeyframe.path;
        // A keyframe without a path falls back to its start value, cast to PointF.
        if (path == null) {
            return (PointF)keyframe.startValue;
        }
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            pathKeyframe.endFrame.floatValue();
            getCurrentProgress();
            PointF pointF = (PointF)valueCallback.resolve(pathKeyframe.startValue, pathKeyframe.endValue);
            // A null result from the callback falls through to the path calculation.
            if (pointF != null) {
                return pointF;
            }
        }
        // PathMeasure is reset only when the keyframe object changes, so repeated frames on one
        // path reuse its measured length.
        if (cachedNode != pathKeyframe) {
            pathMeasure.setPath(path, false);
            cachedNode = pathKeyframe;
        }
        // The fraction scales the total length into a distance; e.g. length 200 and f 0.25 gives
        // 50.
        float length = pathMeasure.getLength() * f;
        float[] fArr = posTan;
        pathMeasure.getPosTan(length, fArr, null);
        resultPoint.set(fArr[0], fArr[1]);
        // The same PointF instance is returned on each call, so callers must copy it before the
        // next call overwrites it.
        return resultPoint;
    }
}

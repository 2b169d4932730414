/*
 * Supplies a path built from an animated shape source, cached until a listened value reports
 * completion. The constructor registers the source with the layer and listens to it. applyChanges
 * adds each TrackingCollector whose flags equal 1 as a path modifier and listens to it as well.
 * onComplete marks the cache stale and invalidates the drawable, so the next getPath copies the
 * source path, sets even-odd fill and applies the modifiers.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class TrimmedPathShape implements PathContent, CompletionListener {
    public final Drawable2 drawable;
    /**
     * Taken from shapePath.closed; when true, getPath always returns an empty path.
     */
    public final boolean isEmptyShape;
    public final AnimationValue shapeSource;
    public final Path cachedPath = new Path();
    public final Headers pathModifiers = new Headers(0);
    public boolean pathValid = false;

    @Override
    public final void onComplete() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void applyChanges(List newContents, List oldContentsIgnored) {
        int policyIndex = 0;
        while (true) {
            // newContents must be an ArrayList, or this cast throws ClassCastException.
            ArrayList arrayList = (ArrayList) newContents;
            if (policyIndex >= arrayList.size()) {
                return;
            }
            DataMapper policy = (DataMapper) arrayList.get(policyIndex);
            if ((policy instanceof TrackingCollector) && ((TrackingCollector) policy).flags == 1) {
                TrackingCollector animationValue = (TrackingCollector) policy;
                this.pathModifiers.namesAndValues.add(animationValue);
                animationValue.addListener(this);
            }
            policyIndex++;
        }
    }

    public TrimmedPathShape(Drawable2 drawable, BaseLayer layer, ShapePathKey shapePath) {
        this.isEmptyShape = shapePath.closed;
        this.drawable = drawable;
        AnimationValue animationValue = shapePath.shapeType.getAnimationValue();
        this.shapeSource = animationValue;
        layer.addAnimation(animationValue);
        animationValue.addListener(this);
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.cachedPath;
        }
        // Resetting before the empty check means an empty shape yields a cleared path rather than
        // stale contents.
        this.cachedPath.reset();
        if (this.isEmptyShape) {
            this.pathValid = true;
            return this.cachedPath;
        }
        this.cachedPath.set((Path) this.shapeSource.getValue());
        this.cachedPath.setFillType(Path.FillType.EVEN_ODD);
        this.pathModifiers.applyPathSegments(this.cachedPath);
        this.pathValid = true;
        return this.cachedPath;
    }
}

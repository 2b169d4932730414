/*
 * Fills a set of paths with an animated color and opacity as one content element of a layer. The
 * constructor creates the color and opacity animations from the fill data and registers them with
 * the layer and with this fill. applyChanges collects PathContent entries, which draw and
 * drawBounds merge under the given matrix. draw then paints the merged path with the current
 * color, an alpha combining parent alpha and opacity, and any color filter. onValueChanged swaps
 * in callbacks for color, opacity or color filter, and onComplete invalidates the drawable.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class PathFill implements ShapeRenderer, DrawableListener, KeyPathElement {
    public final AntiAliasPaint paint;
    public final Drawable2 drawable;
    public final boolean hidden;
    public final String contentName;
    public final BaseLayer baseLayer;
    public final Path path;
    public final ArrayList pathContents;
    public final AnimatableValue colorAnimation;
    public final AnimatableValue opacityAnimation;
    /**
     * Null until a color filter callback is set through onValueChanged; draw applies a filter only
     * when one is present.
     */
    public ColorFilterCallback colorFilterAnimation;

    public PathFill(Drawable2 drawable2, BaseLayer baseLayer, PathFillData pathFillData) {
        Path path = new Path();
        this.path = path;
        this.paint = new AntiAliasPaint(1);
        ArrayList pathContents = new ArrayList();
        this.pathContents = pathContents;
        this.baseLayer = baseLayer;
        this.contentName = pathFillData.name;
        this.hidden = pathFillData.hidden;
        this.drawable = drawable2;
        AnimatableValueFactory animatableValueFactory = pathFillData.color;
        AnimatableValue animatableValue = null;
        // Animations and the fill type are set only when both color and opacity are given;
        // otherwise both animation fields are null and the path keeps its default fill type.
        if (animatableValueFactory != null) {
            AnimatableValueFactory animatableValueFactory2 = pathFillData.opacity;
            if (animatableValueFactory2 != null) {
                path.setFillType(pathFillData.fillType);
                AnimatableValue createAnimatable = animatableValueFactory.createAnimatable();
                this.colorAnimation = createAnimatable;
                // Each animation is registered both with this fill as its update listener and with
                // the layer that owns it.
                createAnimatable.addUpdateListener(this);
                baseLayer.addAnimation(createAnimatable);
                AnimatableValue createAnimatable2 = animatableValueFactory2.createAnimatable();
                this.opacityAnimation = createAnimatable2;
                createAnimatable2.addUpdateListener(this);
                baseLayer.addAnimation(createAnimatable2);
                return;
            }
        }
        this.colorAnimation = animatableValue;
        this.opacityAnimation = animatableValue;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        IntegerAnimation integerAnimation = (IntegerAnimation) this.colorAnimation;
        // The color is evaluated directly from the start keyframe at the current progress rather
        // than through getValue.
        int intValue = integerAnimation.evaluateKeyframe(integerAnimation.getStartKeyframe(), integerAnimation.getProgress());
        AntiAliasPaint paint = this.paint;
        paint.setColor(intValue);
        int opacity = ((Integer) this.opacityAnimation.getValue()).intValue();
        // The parent alpha (0–255) is scaled by opacity (0–100). For example, alpha 255 and opacity
        // 50 give 1.0*50/100*255 = 127.5, which truncates to 127. The result is clamped to 0–255.
        float alphaFraction = parentAlpha / 255.0f;
        PointF pointF = MiscUtils.ZERO;
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alphaFraction * opacity / 100.0f * 255.0f))));
        ColorFilterCallback colorFilterCallback = this.colorFilterAnimation;
        if (colorFilterCallback != null) {
            paint.setColorFilter((ColorFilter) colorFilterCallback.getValue());
        }
        Path path = this.path;
        // The path is shared by draw and drawBounds, so it is reset on each call; without the
        // reset, paths from earlier frames would pile up.
        path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            // Each child path is transformed by the matrix as it is added, so the canvas draws the
            // result with no further transform.
            path.addPath(((PathContent) this.pathContents.get(i)).getPath(), matrix);
        }
        canvas.drawPath(path, paint);
        TempData.beginSection();
    }

    @Override
    public final void onValueChanged(ValueCallback valueCallback, Object property) {
        AnimatableValue animatableValue;
        // Properties are matched by identity against the ShapeConstants keys, and any other
        // property is ignored.
        if (property == ShapeConstants.INT_ONE) {
            animatableValue = this.colorAnimation;
        } else if (property == ShapeConstants.INT_FOUR) {
            animatableValue = this.opacityAnimation;
        } else if (property == ShapeConstants.COLOR_FILTER) {
            if (this.colorFilterAnimation != null) {
                // The previous filter animation is taken off the layer before it is replaced, so
                // the layer does not keep the old one.
                this.baseLayer.removeAnimation(this.colorFilterAnimation);
            }
            // A null callback removes the color filter from the layer and the paint.
            if (valueCallback == null) {
                this.colorFilterAnimation = null;
                this.paint.setColorFilter(null);
                return;
            }
            ColorFilterCallback colorFilterCallback = new ColorFilterCallback(valueCallback, null);
            this.colorFilterAnimation = colorFilterCallback;
            colorFilterCallback.addUpdateListener(this);
            this.baseLayer.addAnimation(this.colorFilterAnimation);
            return;
        } else {
            return;
        }
        // Color and opacity keep their existing animation objects and only take on the new value
        // callback.
        animatableValue.setValueCallback(valueCallback);
    }

    @Override
    public final String getKey() {
        return this.contentName;
    }

    @Override
    public final void visitNode(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Key path matching is delegated to MiscUtils, with this fill as the matched element.
        MiscUtils.appendMatch(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void drawBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            path.addPath(((PathContent) this.pathContents.get(i)).getPath(), matrix);
        }
        // With exact set to false, the bounds come from the path's control points, which can make
        // them larger than the drawn curve.
        path.computeBounds(rectF, false);
        // The bounds grow by one unit on each side; for example, a path spanning (0,0) to (10,10)
        // reports (-1,-1) to (11,11).
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void applyChanges(List list, List list2) {
        // Only PathContent entries from the second list are added, in order, onto the existing
        // list.
        for (int i = 0; i < list2.size(); i++) {
            Content content = (Content) list2.get(i);
            if (content instanceof PathContent) {
                this.pathContents.add((PathContent) content);
            }
        }
    }

    @Override
    public final void onComplete() {
        // Invalidates the host drawable so it redraws with the updated values.
        this.drawable.invalidateSelf();
    }
}

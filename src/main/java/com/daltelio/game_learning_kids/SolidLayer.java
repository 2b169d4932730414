/*
 * Draws a rectangle of the model's width and height filled with the model's solid colour.
 * drawLayer maps the four corners through the given matrix and fills the resulting path, with an
 * alpha that combines the colour's own alpha, the opacity animation as a percentage and the
 * incoming alpha. A colour filter can be attached through addValueCallback and is applied on each
 * draw, and getBounds reports the rectangle mapped through the layer transform.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class SolidLayer extends BaseLayer {
    public StaticValueFetcher colorFilter;
    public final LayerModel model;
    /**
     * Corner coordinates as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * reused on every draw.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final PorterDuffPaint paint = new PorterDuffPaint();

    public SolidLayer(Drawable2 drawable, LayerModel layerModel) {
        super(drawable, layerModel);
        this.model = layerModel;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layerModel.solidColor);
    }

    @Override
    public void addValueCallback(ValueCallback valueCallback, Object property) {
        super.addValueCallback(valueCallback, property);
        if (property == ShapeConstants.COLOR_FILTER) {
            // A null callback removes the filter and clears it from the paint at once, because
            // drawLayer only sets a filter when one is present.
            if (valueCallback == null) {
                this.colorFilter = null;
                this.paint.setColorFilter(null);
            } else {
                this.colorFilter = new StaticValueFetcher(valueCallback, null);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        this.bounds.set(0.0f, 0.0f, this.model.width, this.model.height);
        this.transform.mapRect(this.bounds);
        outBounds.set(this.bounds);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int alpha) {
        int alpha2 = Color.alpha(this.model.solidColor);
        // A solid colour with zero alpha draws nothing, whatever the opacity.
        if (alpha2 == 0) {
            return;
        }
        AnimationValue<Integer, Integer> indefinitePredicateAnimation = (AnimationValue<Integer, Integer>) this.animation.opacity;
        // Opacity counts as 100 when there is no animation; for example colour alpha 255, opacity
        // 50 and alpha 255 give 1 × 0.5 × 1 × 255 = 127.5, which the int cast truncates to 127.
        int intValue = (int) (((alpha2 / 255.0f) * (indefinitePredicateAnimation != null ? indefinitePredicateAnimation.getValue().intValue() : 100) / 100.0f) * (alpha / 255.0f) * 255.0f);
        this.paint.setAlpha(intValue);
        StaticValueFetcher staticValueFetcher = this.colorFilter;
        if (staticValueFetcher != null) {
            this.paint.setColorFilter((ColorFilter) staticValueFetcher.load());
        }
        if (intValue > 0) {
            this.points[0] = 0.0f;
            this.points[1] = 0.0f;
            float[] fArr = this.points;
            float width = this.model.width;
            fArr[2] = width;
            this.points[3] = 0.0f;
            this.points[4] = width;
            float[] fArr2 = this.points;
            float height = this.model.height;
            fArr2[5] = height;
            this.points[6] = 0.0f;
            this.points[7] = height;
            // Mapping the corners instead of the rectangle keeps the shape right under rotation or
            // skew, where it becomes a general quadrilateral.
            matrix.mapPoints(this.points);
            this.path.reset();
            Path path = this.path;
            float[] fArr3 = this.points;
            path.moveTo(fArr3[0], fArr3[1]);
            Path path2 = this.path;
            float[] fArr4 = this.points;
            path2.lineTo(fArr4[2], fArr4[3]);
            Path path3 = this.path;
            float[] fArr5 = this.points;
            path3.lineTo(fArr5[4], fArr5[5]);
            Path path4 = this.path;
            float[] fArr6 = this.points;
            path4.lineTo(fArr6[6], fArr6[7]);
            Path path5 = this.path;
            float[] fArr7 = this.points;
            path5.lineTo(fArr7[0], fArr7[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }
}

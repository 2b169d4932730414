package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Base of every composition layer: it owns the layer's transform animation and the animations its
 * contents register, moves them all with the layer's progress and draws the layer through its
 * transform and opacity.
 */
public abstract class BaseLayer implements CompletionListener {
    public final Drawable2 drawable;
    public final LayerModel layerModel;
    public final Matrix matrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public final Matrix transform = new Matrix();
    public final RectF rect = new RectF();
    public final TransformAnimation animation;
    public final ArrayList animations = new ArrayList();
    public boolean visible = true;

    public BaseLayer(Drawable2 drawable, LayerModel layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
        this.animation = new TransformAnimation(layerModel == null ? null : layerModel.transform);
        this.animation.addAnimationsToLayer(this);
        this.animation.addListener(this);
    }

    /** Registers an animation so it follows this layer's progress; null is ignored. */
    public void addAnimation(AnimatableValue value) {
        if (value != null) {
            animations.add(value);
        }
    }

    public void removeAnimation(AnimatableValue value) {
        animations.remove(value);
    }

    public void setProgress(float progress) {
        animation.setProgress(progress);
        for (int i = 0; i < animations.size(); i++) {
            Object value = animations.get(i);
            if (value instanceof AnimationValue) {
                ((AnimationValue) value).setFraction(progress);
            }
        }
    }

    @Override
    public void onComplete() {
        drawable.invalidateSelf();
    }

    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            drawable.invalidateSelf();
        }
    }

    /** Draws the layer with the parent matrix and alpha combined with its own transform and opacity. */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!visible) {
            return;
        }
        matrix.set(parentMatrix);
        matrix.preConcat(animation.getMatrix());
        int opacity = animation.opacity == null ? 100 : ((Number) animation.opacity.getValue()).intValue();
        int alpha = (int) ((((parentAlpha / 255.0f) * opacity) / 100.0f) * 255.0f);
        drawLayer(canvas, matrix, alpha);
    }

    public void drawLayer(Canvas canvas, Matrix matrix, int alpha) {
        drawContent(canvas, matrix, alpha);
    }

    public void drawContent(Canvas canvas, Matrix matrix, int alpha) {
        drawLayer(canvas, matrix, alpha);
    }

    /** Empties outBounds and sets transform to this layer's matrix, after the parent's if asked. */
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        baseMatrix.set(parentMatrix);
        transform.set(applyParents ? parentMatrix : new Matrix());
        transform.preConcat(animation.getMatrix());
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        computeBounds(outBounds, parentMatrix, applyParents);
    }

    /** Hands a value callback to the transform; an opacity callback goes to the opacity animation. */
    public void addValueCallback(ValueCallback valueCallback, Object property) {
        if (property == AnimationProperty.OPACITY && animation.opacity != null) {
            animation.opacity.setValueCallback(valueCallback);
        }
    }

    public void setValueCallback(ValueCallback valueCallback, Object property) {
        addValueCallback(valueCallback, property);
    }

    public String getName() {
        return layerModel.name;
    }
}

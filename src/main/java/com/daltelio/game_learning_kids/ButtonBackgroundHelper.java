/*
 * Builds and maintains the background of a MaterialButton from the values stored in its fields.
 * updateBackground builds a stack of a surface stroke layer, a filled shape layer with the
 * button's stroke, and a ripple mask, then installs it on the button and keeps it in
 * backgroundLayers. getShapeDrawable and getMaskShape find those layers by index, so they rely on
 * the layer order updateBackground builds and return null until it has run. setVerticalInsets,
 * setShapeAppearance and updateStroke change the stack afterwards; the last two change it in
 * place.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class ButtonBackgroundHelper {
    /**
     * Chooses the layer layout: on API 21 and above a RippleDrawable wraps the shapes, and below
     * it a plain LayerDrawable holds the mask as a third layer.
     */
    public static final boolean SUPPORTS_RIPPLE;
    public int insetLeft;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public Drawable maskDrawable;
    /**
     * With ripple support this is a RippleDrawable with the inset shape list as layer 0 and the
     * mask as layer 1. Otherwise it is the three-layer list without its inset.
     */
    public LayerDrawable backgroundLayers;
    public int insetRight;
    public ColorStateList strokeColor;
    public int insetTop;
    public ColorStateList rippleColor;
    public int insetBottom;
    public boolean cornerRadiusSet;
    public int strokeWidth;
    public int cornerRadius;
    public int elevation;
    public boolean drawSurfaceStroke = false;
    /**
     * When true, setVerticalInsets stores the new insets and shifts the padding but does not
     * rebuild the background.
     */
    public boolean backgroundOverwritten = false;
    public boolean checkable = false;
    public final MaterialButton button;
    public ShapeAppearanceModel shapeModel;


    public final void setVerticalInsets(int top, int bottom) {
        WeakHashMap map = ViewRegistry.viewMap;
        MaterialButton materialButton = this.button;
        // Padding is read before updateBackground because setBackground can replace the view's
        // padding with the drawable's; it is then set again from these values. Example: top
        // padding 10, old inset 4 and new inset 6 give 10 + 6 - 4 = 12.
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.backgroundOverwritten) {
            updateBackground();
        }
        // keep the content in place while the insets change
        materialButton.setPaddingRelative(paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
    }

    static {
        SUPPORTS_RIPPLE = Build.VERSION.SDK_INT >= 21;
    }

    public ButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearanceModel shapeModel) {
        this.button = materialButton;
        this.shapeModel = shapeModel;
    }

    // false: the filled shape layer, true: the surface stroke layer underneath it
    public final AnimatedDrawable getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.backgroundLayers;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // With ripple support the shapes sit in the ripple's layer 0 inside an InsetDrawable,
            // so both are unwrapped. Otherwise backgroundLayers is the shape list itself.
            LayerDrawable layerDrawable2 = SUPPORTS_RIPPLE ? (LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable() : this.backgroundLayers;
            // Layer 0 is the surface stroke and layer 1 the filled shape, the order in which
            // updateBackground adds them.
            return (AnimatedDrawable) layerDrawable2.getDrawable(!surface ? 1 : 0);
        }
        return null;
    }


    public final void setShapeAppearance(ShapeAppearanceModel shapeModel) {
        // Stored first so a later updateBackground uses it, then pushed to each existing layer;
        // before any background exists, only the field changes.
        this.shapeModel = shapeModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeModel);
        }
        if (getMaskShape() != null) {
            getMaskShape().setShapeAppearanceModel(shapeModel);
        }
    }

    public final ShapeAppearanceTarget getMaskShape() {
        LayerDrawable layerDrawable = this.backgroundLayers;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            ShapeAppearanceTarget drawable;
            // Only the list built without ripple support has three layers. There the mask is layer
            // 2, while in a RippleDrawable it is layer 1.
            if (this.backgroundLayers.getNumberOfLayers() > 2) {
                drawable = (ShapeAppearanceTarget) this.backgroundLayers.getDrawable(2);
            } else {
                drawable = (ShapeAppearanceTarget) this.backgroundLayers.getDrawable(1);
            }
            return drawable;
        }
        return null;
    }

    public final void updateBackground() {
        Drawable drawable;
        AnimatedDrawable materialShapeDrawable = new AnimatedDrawable(this.shapeModel);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.attachContext(materialButton.getContext());
        DisplayConfig.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DisplayConfig.setTintMode(materialShapeDrawable, mode);
        }
        // The stroke width is written straight into the drawable state and redrawn. The colour is
        // replaced, and the state change run, only when it differs from the current one.
        float strokeWidth = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        materialShapeDrawable.state.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ShapeDrawableState shapeDrawableState = materialShapeDrawable.state;
        if (shapeDrawableState.strokeColor != colorStateList) {
            shapeDrawableState.strokeColor = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        AnimatedDrawable materialShapeDrawable2 = new AnimatedDrawable(this.shapeModel);
        // The surface layer is tinted 0 so that only its stroke shows. The stroke uses
        // colorSurface when drawSurfaceStroke is set and colour 0 otherwise.
        materialShapeDrawable2.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        int surfaceColor = this.drawSurfaceStroke ? ColorResolver.getColor(materialButton, R.attr.colorSurface) : 0;
        materialShapeDrawable2.state.strokeWidth = surfaceStrokeWidth;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        ShapeDrawableState shapeDrawableState2 = materialShapeDrawable2.state;
        if (shapeDrawableState2.strokeColor != valueOf) {
            shapeDrawableState2.strokeColor = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        if (SUPPORTS_RIPPLE) {
            this.maskDrawable = new AnimatedDrawable(this.shapeModel);
            DisplayConfig.setTint(this.maskDrawable, -1);
            // Only the shape list is inset; the mask goes to the ripple without the insets, and
            // the ripple colour passes through ColorStateLists.sanitize first.
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateLists.sanitize(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
            drawable = rippleDrawable;
            this.backgroundLayers = rippleDrawable;
        } else {
            // Without ripples the mask is a tinted third layer on top. The inset wraps the whole
            // list, while backgroundLayers keeps the unwrapped list for the index lookups.
            this.maskDrawable = new WrappedDrawable(new ConstantDrawableState(new AnimatedDrawable(this.shapeModel)));
            DisplayConfig.setTintList(this.maskDrawable, ColorStateLists.sanitize(this.rippleColor));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable, this.maskDrawable});
            this.backgroundLayers = layerDrawable;
            drawable = new InsetDrawable((Drawable) layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        // setInternalBackground is package-private in material 1.2.1: the public setter installs the
        // background (the button then treats its own material background as replaced by this one).
        materialButton.setBackground(drawable);
        // Elevation goes on the filled shape layer, looked up in the stack that was just
        // installed.
        AnimatedDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
        }
    }


    public final void updateStroke() {
        // Updates the existing layers without rebuilding them. If no background has been built
        // nothing changes, and the surface layer is updated only when the shape layer exists.
        AnimatedDrawable shapeLayer = getShapeDrawable(false);
        AnimatedDrawable shapeLayer2 = getShapeDrawable(true);
        if (shapeLayer != null) {
            float strokeWidth = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            shapeLayer.state.strokeWidth = strokeWidth;
            shapeLayer.invalidateSelf();
            ShapeDrawableState shapeDrawableState = shapeLayer.state;
            if (shapeDrawableState.strokeColor != colorStateList) {
                shapeDrawableState.strokeColor = colorStateList;
                shapeLayer.onStateChange(shapeLayer.getState());
            }
            if (shapeLayer2 != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                int surfaceColor = this.drawSurfaceStroke ? ColorResolver.getColor(this.button, R.attr.colorSurface) : 0;
                shapeLayer2.state.strokeWidth = surfaceStrokeWidth;
                shapeLayer2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
                ShapeDrawableState shapeDrawableState2 = shapeLayer2.state;
                if (shapeDrawableState2.strokeColor != valueOf) {
                    shapeDrawableState2.strokeColor = valueOf;
                    shapeLayer2.onStateChange(shapeLayer2.getState());
                }
            }
        }
    }
}

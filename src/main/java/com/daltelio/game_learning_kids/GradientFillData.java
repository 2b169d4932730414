/*
 * Holds the settings of a gradient fill and builds the drawable content for it. The constructor
 * used sets kind, and createContent switches on it: the gradient-type and fill-type constructor
 * sets 0 and yields GradientFillContent, while the gradient-shape and keyframe constructor sets 1
 * and yields RadialGradientFillContent. Fields a form does not use stay null there, such as
 * secondaryFactory and contentFactory in the kind 0 form.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;

public final class GradientFillData implements ContentFactory {
    public final String name;
    public final SecondaryContentFactory contentFactory;
    public final boolean hidden;
    public final Object value;
    public final AnimatableValueBase startValue;
    public final AnimatableValueBase endValue;
    public final AnimatableValueBase highlightValue;
    public final SecondaryContentFactory secondaryFactory;
    public final AnimatableValueBase radiusValue;
    public final int kind;
    public final Enum content;

    public GradientFillData(String name, GradientShape gradientShape, SecondaryContentFactory secondaryFactory, KeyframeSource keyframeSource, SecondaryContentFactory contentFactory, SecondaryContentFactory startValue, SecondaryContentFactory endValue, SecondaryContentFactory highlightValue, SecondaryContentFactory radiusValue, boolean hidden) {
        // Selects the RadialGradientFillContent branch in createContent.
        this.kind = 1;
        this.name = name;
        this.content = gradientShape;
        this.secondaryFactory = secondaryFactory;
        // In this form value holds the keyframe source and content holds the gradient shape; the
        // other form puts a fill type and a gradient type in these same fields.
        this.value = keyframeSource;
        this.contentFactory = contentFactory;
        this.startValue = startValue;
        this.endValue = endValue;
        this.highlightValue = highlightValue;
        this.radiusValue = radiusValue;
        this.hidden = hidden;
    }

    @Override
    public final Content createContent(Drawable2 drawable, BaseLayer baseLayer) {
        switch (kind) {
            case 0:
                return new GradientFillContent(drawable, baseLayer, this);
            // Every kind other than 0, which here means only 1, takes this branch.
            default:
                return new RadialGradientFillContent(drawable, baseLayer, this);
        }
    }

    public GradientFillData(String name, GradientType gradientType, Path.FillType fillType, AnimatableValueFactory startValue, AnimatableValueFactory endValue, AnimatableValueFactory highlightValue, AnimatableValueFactory radiusValue, boolean hidden) {
        // Selects the GradientFillContent branch in createContent.
        this.kind = 0;
        this.content = gradientType;
        this.value = fillType;
        this.startValue = startValue;
        this.endValue = endValue;
        this.highlightValue = highlightValue;
        this.radiusValue = radiusValue;
        this.name = name;
        this.secondaryFactory = null;
        this.contentFactory = null;
        this.hidden = hidden;
    }
}

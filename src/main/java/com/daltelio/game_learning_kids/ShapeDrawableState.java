/*
 * Holds the shared drawing settings for AnimatedDrawable: shape and shadow models, colors, tint,
 * padding, scale, alpha, elevation, stroke and shadow offsets. One constructor starts from
 * defaults around a shape model. The copy constructor clones another state field by field.
 * newDrawable builds an AnimatedDrawable over this state and marks it as created from state.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShapeDrawableState extends Drawable.ConstantState {
  /**
   * Defaults are unit scale, alpha 255, no elevation, stroke, corner or shadow, and
   * FILL_AND_STROKE style. The shadow model and all color lists start null, and tintMode starts as
   * SRC_IN.
   */
  public ShapeDrawableState(ShapeAppearanceModel shapeModel) {
    this.scaleX = 1.0F;
    this.scaleY = 1.0F;
    this.alpha = 255;
    this.elevation = 0.0F;
    this.strokeWidth = 0.0F;
    this.cornerSize = 0.0F;
    this.shadowRadius = 0;
    this.shadowOffsetX = 0;
    this.shadowOffsetY = 0;
    this.shadowColorAlpha = 0;
    this.hasShadow = false;
    this.style = Paint.Style.FILL_AND_STROKE;

    this.shapeModel = shapeModel;
    shadowModel = null;
  }

  public ShapeAppearanceModel shapeModel;
  public ShadowModel shadowModel;
  public ElevationOverlay elevationOverlay;
  public float parentElevation;
  public ColorStateList fillColor = null;
  public ColorStateList strokeColor = null;
  public ColorStateList tintList = null;
  public ColorStateList backgroundTint = null;
  public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
  public Rect padding = null;
  public float interpolation;
  public float scaleX, scaleY;
  public int alpha;
  public float elevation;
  public float strokeWidth;
  public float cornerSize;
  public int shadowRadius;
  public int shadowOffsetX;
  public int shadowOffsetY;
  public int shadowColorAlpha;
  public boolean hasShadow;
  public Paint.Style style;

  /**
   * Models and color lists are shared by reference. Only padding gets a new Rect, so later changes
   * to one state's padding do not reach the other. elevationOverlay and parentElevation are not
   * copied and stay null and 0.
   */
  public ShapeDrawableState(ShapeDrawableState orig) {
    // Every default set here is overwritten below with the value from orig.
    scaleX = 1.0F;
    scaleY = 1.0F;
    alpha = 255;
    elevation = 0.0F;
    strokeWidth = 0.0F;
    cornerSize = 0.0F;
    shadowRadius = 0;
    shadowOffsetX = 0;
    shadowOffsetY = 0;
    shadowColorAlpha = 0;
    hasShadow = false;
    style = Paint.Style.FILL_AND_STROKE;
    shapeModel = orig.shapeModel;
    shadowModel = orig.shadowModel;
    interpolation = orig.interpolation;
    fillColor = orig.fillColor;
    strokeColor = orig.strokeColor;
    tintMode = orig.tintMode;
    backgroundTint = orig.backgroundTint;
    alpha = orig.alpha;
    scaleX = orig.scaleX;
    shadowOffsetY = orig.shadowOffsetY;
    shadowRadius = orig.shadowRadius;
    hasShadow = orig.hasShadow;
    scaleY = orig.scaleY;
    elevation = orig.elevation;
    strokeWidth = orig.strokeWidth;
    cornerSize = orig.cornerSize;
    shadowOffsetX = orig.shadowOffsetX;
    shadowColorAlpha = orig.shadowColorAlpha;
    tintList = orig.tintList;
    style = orig.style;

    if (orig.padding != null) {
      padding = new Rect(orig.padding);
    }
  }

  @Override
  public Drawable newDrawable() {
    // Passing this hands the drawable the same state object rather than a copy.
    AnimatedDrawable drawable = new AnimatedDrawable(this);
    drawable.createdFromState = true;
    return drawable;
  }

  @Override
  public int getChangingConfigurations() {
    // Returning 0 declares that no configuration change affects this state.
    return 0;
  }
}

/*
 * Fills the union of child paths with a linear or radial gradient whose colors, opacity and end
 * points are animated. The constructor creates four animatables from the fill data, registers this
 * object as their listener and hands them to the layer, so any value change reaches onComplete and
 * invalidates the drawable. applyChanges collects the path sources, and draw rebuilds one path
 * from them under the current matrix. draw then takes a shader from a cache keyed by a quantized
 * hash of the animation values and sets the optional color filter and the combined alpha.
 * onValueChanged swaps callbacks in or out for opacity, the color filter and the color-stop
 * override.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements ShapeRenderer,CompletionListener,KeyPathElement {

  /**
   * Linear shaders keyed by getGradientHash; an entry is built once per hash and then reused.
   */
  public final LongSparseCache linearGradientCache = new LongSparseCache();

  public final LongSparseCache radialGradientCache = new LongSparseCache();

  /**
   * Reused by draw and drawBounds, each of which resets it before rebuilding.
   */
  public final Path path = new Path();

  public final PorterDuffPaint fillPaint = new PorterDuffPaint(1);

  public final RectF bounds = new RectF();

  /**
   * PathProvider entries added by applyChanges, in the order they are received.
   */
  public final ArrayList contents = new ArrayList();

  public final BaseLayer layer;

  public final String name;

  public final boolean hidden;

  public final Drawable2 lottieDrawable;

  public final GradientType gradientType;

  /**
   * Number of quantization steps per unit of animation value; the composition size divided by 32
   * and truncated, so 100 gives 3, and any size under 32 gives 0, which makes every hash 17.
   */
  public final int cacheSteps;

  public final AnimationValue opacity;

  public final AnimationValue endPoint;

  public final AnimationValue gradientColor;

  public final AnimationValue startPoint;

  /**
   * Null until a color filter callback is set in onValueChanged.
   */
  public StaticValueFetcher colorFilterAnimation;

  /**
   * When non-null, its Integer array replaces the gradient's colors in getColors.
   */
  public StaticValueFetcher colorStopsAnimation;

  public GradientFillContent(Drawable2 drawable2, BaseLayer baseLayer, GradientFillData shapeFill) {
    layer = baseLayer;
    name = shapeFill.name;
    hidden = shapeFill.hidden;
    lottieDrawable = drawable2;
    gradientType = (GradientType) shapeFill.content;
    path.setFillType((Path.FillType) shapeFill.value);

    cacheSteps = (int) (drawable2.composition.getSize() / 32.0f);

    gradientColor = ((ChildContentFactory) shapeFill.startValue).createAnimatable();
    // Each animatable follows this pattern: listener first, then registration with the layer so it
    // advances with the layer.
    gradientColor.addUpdateListener(this);
    baseLayer.addAnimation(gradientColor);

    opacity = ((ChildContentFactory) shapeFill.endValue).createAnimatable();
    opacity.addUpdateListener(this);
    baseLayer.addAnimation(opacity);

    startPoint = ((ChildContentFactory) shapeFill.highlightValue).createAnimatable();
    startPoint.addUpdateListener(this);
    baseLayer.addAnimation(startPoint);

    endPoint = ((ChildContentFactory) shapeFill.radiusValue).createAnimatable();
    endPoint.addUpdateListener(this);
    baseLayer.addAnimation(endPoint);
  }

  @Override
  public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    Path path = this.path;
    // Without the reset, paths from earlier frames would pile up in the shared path.
    path.reset();
    for (int i = 0; i < contents.size(); i++) {
      path.addPath(((PathProvider) contents.get(i)).getPath(), matrix);
    }
    path.computeBounds(bounds, false);
    Shader linearGradient = gradientType == GradientType.LINEAR ? getLinearGradient() : getRadialGradient();
    // Set on every draw because the cached shader is shared across frames with different matrices.
    linearGradient.setLocalMatrix(matrix);
    Paint paint = fillPaint;
    paint.setShader(linearGradient);
    StaticValueFetcher staticValueFetcher = colorFilterAnimation;
    // The filter is only set here when present; removal is handled in onValueChanged.
    if (staticValueFetcher != null) {
      paint.setColorFilter((ColorFilter) staticValueFetcher.getValue());
    }
    // Opacity runs 0 to 100 and parentAlpha runs 0 to 255. For example, opacity 80 with parentAlpha 128 gives 80 ×
    // 0.502 / 100 × 255 ≈ 102. The result is clamped to 0 to 255.
    paint.setAlpha(
        Math.max(0, Math.min(255,
            (int)
                (((((Integer) opacity.getValue()).intValue()
                                * (parentAlpha / 255.0f))
                            / 100.0f)
                        * 255.0f))));
    canvas.drawPath(path, paint);
    TempData.endSection();
  }

  @Override
  public final void onValueChanged(ValueCallback valueCallback, Object obj) {
    // Keys are matched by identity against the ShapeConstants objects.
    if (obj == ShapeConstants.INT_FOUNTA) {
      opacity.setValueCallback(valueCallback);
      return;
    }
    BaseLayer baseLayer = layer;
    if (obj == ShapeConstants.COLOR_FILTER) {
      // The old fetcher is removed from the layer before a new one replaces it, so the layer keeps
      // at most one.
      if (colorFilterAnimation != null) {
        baseLayer.removeAnimation(colorFilterAnimation);
      }
      if (valueCallback == null) {
        colorFilterAnimation = null;
        // draw never clears the filter, so it must be removed from the paint here.
        fillPaint.setColorFilter(null);
        return;
      }
      StaticValueFetcher staticValueFetcher = new StaticValueFetcher(valueCallback, null);
      colorFilterAnimation = staticValueFetcher;
      staticValueFetcher.addUpdateListener(this);
      baseLayer.addAnimation(colorFilterAnimation);
      return;
    }
    if (obj == ShapeConstants.EMPTY_INTEGER_ARRAY) {
      // A null callback drops the color-stop override, and getColors goes back to the animation's
      // own colors.
      if (valueCallback == null) {
        StaticValueFetcher staticValueFetcher2 = colorStopsAnimation;
        if (staticValueFetcher2 != null) {
          baseLayer.removeAnimation(staticValueFetcher2);
        }
        colorStopsAnimation = null;
        return;
      }
      if (colorStopsAnimation != null) {
        baseLayer.removeAnimation(colorStopsAnimation);
      }
      StaticValueFetcher staticValueFetcher3 = new StaticValueFetcher(valueCallback, null);
      colorStopsAnimation = staticValueFetcher3;
      staticValueFetcher3.addUpdateListener(this);
      baseLayer.addAnimation(colorStopsAnimation);
    }
  }

  /**
   * Rounds each value times cacheSteps to an int, so nearby values share one cache entry. With
   * steps 10 and values 0.25, 0.5 and 0, this gives 3, 5 and 0, then 17×31×3 = 1581, times 31×5 =
   * 245055.
   */
  public final int getGradientHash() {
    float startValue = startPoint.value;
    int steps = this.cacheSteps;
    int round = Math.round(startValue * steps);
    int round2 = Math.round(endPoint.value * steps);
    int round3 = Math.round(gradientColor.value * steps);
    int hash = 17;
    // Zero components are skipped so that one zero does not zero the whole hash.
    if (round != 0) {
      hash = 17 * 31 * round;
    }
    if (round2 != 0) {
      hash *= 31 * round2;
    }
    return round3 != 0 ? hash * 31 * round3 : hash;
  }

  @Override
  public final String getKey() {
    return name;
  }

  @Override
  public final void visitNode(
      KeyPath keyPath, int depth, ArrayList arrayList, KeyPath keyPath2) {
    GeometryUtils.appendMatch(keyPath, depth, arrayList, keyPath2, this);
  }

  @Override
  public final void drawBounds(RectF rectF, Matrix matrix, boolean applyParents) {
    Path path = this.path;
    path.reset();
    for (int i = 0; i < contents.size(); i++) {
      path.addPath(((PathProvider) contents.get(i)).getPath(), matrix);
    }
    path.computeBounds(rectF, false);
    float left = rectF.left - 1.0f;
    float top = rectF.top - 1.0f;
    float right = rectF.right + 1.0f;
    float bottom = rectF.bottom + 1.0f;
    rectF.set(left, top, right, bottom);
  }

  @Override
  public final void applyChanges(List list, List list2) {
    // Only entries of the second list that are PathProviders are kept; repeated calls keep
    // appending.
    for (int i = 0; i < list2.size(); i++) {
      DataMapper dataMapper = (DataMapper) list2.get(i);
      if (dataMapper instanceof PathProvider) {
        contents.add((PathProvider) dataMapper);
      }
    }
  }

  private Shader getLinearGradient() {
    // Cache miss builds the shader from the current values; a hit reuses it even if values changed
    // within the same rounding step.
    long gradientHash = getGradientHash();
    LinearGradient linearGradient =
        (LinearGradient) linearGradientCache.get(gradientHash, null);
    if (linearGradient == null) {
      PointF pointF = (PointF) startPoint.getValue();
      PointF pointF2 = (PointF) endPoint.getValue();
      GradientColors gradientColor = (GradientColors) this.gradientColor.getValue();
      int[] colors = getColors(gradientColor.colors);
      float[] fArr = gradientColor.stops;
      linearGradient =
          new LinearGradient(
              pointF.x, pointF.y, pointF2.x, pointF2.y, colors, fArr, Shader.TileMode.CLAMP);
      linearGradientCache.put(gradientHash, linearGradient);
    }
    return linearGradient;
  }

  private Shader getRadialGradient() {
    long gradientHash = getGradientHash();
    RadialGradient radialGradient =
        (RadialGradient) radialGradientCache.get(gradientHash, null);
    if (radialGradient == null) {
      PointF pointF = (PointF) startPoint.getValue();
      PointF pointF2 = (PointF) endPoint.getValue();
      GradientColors gradientColor = (GradientColors) this.gradientColor.getValue();
      int[] colors = getColors(gradientColor.colors);
      float[] fArr = gradientColor.stops;
      float x = pointF.x;
      float y = pointF.y;
      // Radius is the distance from start to end point; start (0,0) and end (3,4) give 5.
      float radius = (float) Math.hypot(pointF2.x - x, pointF2.y - y);
      // RadialGradient needs a positive radius
      if (radius <= 0.0f) {
        radius = 0.001f;
      }
      RadialGradient radialGradient2 =
          new RadialGradient(
              x,
              y,
              radius,
              colors,
              fArr,
              Shader.TileMode.CLAMP);
      radialGradientCache.put(gradientHash, radialGradient2);
      radialGradient = radialGradient2;
    }
    return radialGradient;
  }

  /**
   * With an override, values are copied into the given array when the lengths match, so the
   * animation's own colors array is overwritten. Otherwise they go into a new array of the
   * override's length, for example 3 colors and 2 overrides give a new int[2].
   */
  public final int[] getColors(int[] iArr) {
    StaticValueFetcher staticValueFetcher = colorStopsAnimation;
    if (staticValueFetcher != null) {
      Integer[] numArr = (Integer[]) staticValueFetcher.getValue();
      int length = iArr.length;
      if (length != numArr.length) iArr = new int[numArr.length];
      for (int i = 0; i < iArr.length; i++) {
        iArr[i] = numArr[i];
      }
    }
    return iArr;
  }

  @Override
  public final void onComplete() {
    lottieDrawable.invalidateSelf();
  }
}

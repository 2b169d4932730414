/*
 * Builds an ellipse outline from animated size and position values and caches it until either
 * value or an attached trim path reports a change. The constructor subscribes to both animations,
 * setContents hooks earlier trim paths into the modifier, and getPath rebuilds the cached Path
 * only after onComplete has cleared the valid flag.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipsePathContent implements PathContent, DrawableListener, KeyPathElement {
  public final String name;
  public final Drawable2 drawable;
  public final AnimatableValue size;
  public final AnimatableValue position;
  public final ShapeData shapeData;

  public final Path path = new Path();
  public final PathModifier pathModifier = new PathModifier(0);

  /**
   * Cache flag for path: getPath sets it after building and onComplete clears it.
   */
  public boolean valid;

  public EllipsePathContent(Drawable2 drawable, com.daltelio.game_learning_kids.BaseLayer layer, com.daltelio.game_learning_kids.ShapeData ellipseData) {
    this.name = ellipseData.name;
    this.drawable = drawable;
    this.size = ellipseData.options.getValue();
    this.position = ellipseData.typeInfo.getValue();
    this.shapeData = ellipseData;

    layer.addAnimation(size);
    layer.addAnimation(position);

    size.addUpdateListener(this);
    position.addUpdateListener(this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override public void onComplete() {
    valid = false;
    drawable.invalidateSelf();
  }

  @Override public void setContents(List contentsBefore, List contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = (Content) contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        // Only trim paths whose flags equal 1 are applied to this ellipse, and only they are made
        // to invalidate it when they change.
        if (trimPath.flags == 1) {
          pathModifier.modifiers.add(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public Path getPath() {
    if (valid) {
      return path;
    }

    path.reset();

    // With visible set, the path just reset is returned empty and marked valid.
    if (shapeData.visible) {
      valid = true;
      return path;
    }

    PointF sizeValue = (PointF) size.getValue();
    float halfWidth = sizeValue.x / 2f;
    float halfHeight = sizeValue.y / 2f;
    // 0.55228 is the usual factor for approximating a quarter ellipse with one cubic Bézier curve;
    // for a size of 100 by 60, halfWidth 50 and halfHeight 30 give control offsets of about 27.6
    // and 16.6.
    float controlOffsetX = halfWidth * 0.55228f;
    float controlOffsetY = halfHeight * 0.55228f;

    path.reset();

    // Both branches start at the top point; enabled goes left, bottom, right, while the other goes
    // right, bottom, left, giving opposite winding.
    if (shapeData.enabled) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - controlOffsetX, -halfHeight, -halfWidth, 0 - controlOffsetY, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + controlOffsetY, 0 - controlOffsetX, halfHeight, 0, halfHeight);
      path.cubicTo(0 + controlOffsetX, halfHeight, halfWidth, 0 + controlOffsetY, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - controlOffsetY, 0 + controlOffsetX, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + controlOffsetX, -halfHeight, halfWidth, 0 - controlOffsetY, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + controlOffsetY, 0 + controlOffsetX, halfHeight, 0, halfHeight);
      path.cubicTo(0 - controlOffsetX, halfHeight, -halfWidth, 0 + controlOffsetY, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - controlOffsetY, 0 - controlOffsetX, -halfHeight, 0, -halfHeight);
    }

    // The outline is built around the origin and then shifted so its centre lands on the position
    // value.
    PointF positionValue = (PointF) position.getValue();
    path.offset(positionValue.x, positionValue.y);
    path.close();

    pathModifier.apply(path);

    valid = true;
    return path;
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.contract(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void addValueCallback(PropertyCallback callback, Object property) {
    // POINT_C overrides size and POINT_E overrides position; any other property is ignored.
    if (property == AnimationProperty.POINT_C) {
      size.setValueCallback(callback);
    } else if (property == AnimationProperty.POINT_E) {
      position.setValueCallback(callback);
    }
  }
}

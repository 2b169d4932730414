package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableResource implements Resource, CompletionListener2 {
  public final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    Preconditions.checkNotNull(drawable);
    this.drawable = drawable;
  }

  /**
   * A drawable the caller keeps owning; kind tells where it came from (0 for a decoded drawable).
   */
  public DrawableResource(Drawable drawable, int kind) {
    this(drawable);
  }

  /**
   * Shows a decoded bitmap resource as a drawable for the given resources' density.
   */
  public DrawableResource(Resources resources, Resource bitmapResource) {
    this(new BitmapDrawable(resources, (Bitmap) bitmapResource.get()));
  }

  @Override
  public final Object get() {
    Drawable drawable = this.drawable;
    Drawable.ConstantState constantState = drawable.getConstantState();
    return constantState != null ? constantState.newDrawable() : drawable;
  }

  @Override
  public Class getResourceClass() {
    return drawable.getClass();
  }

  @Override
  public int getSize() {
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  /**
   * The drawable is not owned here, so there is nothing to free.
   */
  @Override
  public void recycle() {
  }

  /**
   * Readies a bitmap drawable's pixels for drawing.
   */
  @Override
  public void onComplete() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    }
  }
}

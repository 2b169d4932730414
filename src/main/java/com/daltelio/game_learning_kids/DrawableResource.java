package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;

public abstract class DrawableResource implements Resource, CompletionListener2 {
  public final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    Preconditions.checkNotNull(drawable);
    this.drawable = drawable;
  }

  @Override
  public final Object get() {
    Drawable drawable = this.drawable;
    Drawable.ConstantState constantState = drawable.getConstantState();
    return constantState != null ? constantState.newDrawable() : drawable;
  }

}

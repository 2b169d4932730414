/*
 * Extends DataMapper with a single method returning an android.graphics.Path.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;

public abstract interface PathProvider
  extends DataMapper
{
  public abstract Path getPath();
}

/*
 * Declares a pool that stores, reuses and measures bitmaps, keyed by width, height and pixel
 * config.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

public interface BitmapPool {

  void put(Bitmap bitmap);

  Bitmap getOrCreate(int width, int height, Bitmap.Config config);

  Bitmap getDirty();

  String getKey(Bitmap bitmap);

  String keyFor(int width, int height, Bitmap.Config config);

  int getSizeOf(Bitmap bitmap);
}

/*
 * Holds two static load options whose default values apply when a load does not set them itself.
 */
package com.daltelio.game_learning_kids;

/** Glide options for configuring GIFs. */
public abstract class GifOptions {
  /**
   * Defaults to preferring ARGB_8888 bitmaps. The string is the key that identifies the option.
   */
  public static final LoadOption decodeFormat =
      LoadOption.of(
          PreferredBitmapFormat.PREFER_ARGB_8888, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

  /**
   * Defaults to false, so animation stays on unless a load sets this option.
   */
  public static final LoadOption disableAnimation =
      LoadOption.of(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}

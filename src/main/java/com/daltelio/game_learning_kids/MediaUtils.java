/*
 * Static helpers that return the ICU UTC time zone and reset a MediaCodec crypto pattern to zero
 * encrypted and zero skipped blocks.
 */
package com.daltelio.game_learning_kids;

import android.icu.util.TimeZone;
import android.media.MediaCodec;

public abstract class MediaUtils {
  public static TimeZone getUtcTimeZone() {
    return TimeZone.getTimeZone("UTC");
  }

  public static void clearPattern(MediaCodec.CryptoInfo.Pattern pattern) {
    pattern.set(0, 0);
  }
}

/*
 * Paint subclass whose constructors optionally pass paint flags to Paint and install a
 * PorterDuffXfermode built from the given mode, while text locale changes are dropped.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class AntiAliasPaint extends Paint {
  public AntiAliasPaint(int flags) {
    super(flags);
  }

  public AntiAliasPaint() {
  }

  public AntiAliasPaint(PorterDuff.Mode porterDuffMode) {
    // The implicit Paint() call leaves default flags, so only the transfer mode differs from a
    // plain paint.
    setXfermode(new PorterDuffXfermode(porterDuffMode));
  }

  public AntiAliasPaint(PorterDuff.Mode porterDuffMode, int flags) {
    super(flags);
    setXfermode(new PorterDuffXfermode(porterDuffMode));
  }

  // Ignores any change of the text locales.
  @Override
  public final void setTextLocales(LocaleList localeList) {
  }
}

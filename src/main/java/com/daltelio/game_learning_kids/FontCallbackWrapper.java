/*
 * Wraps a font-request callback so a retrieved typeface is applied to a given TextPaint through a
 * FontStyleUpdater before the delegate hears of it; failures go straight to the delegate with
 * their reason.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Typeface;
import android.text.TextPaint;

/** Applies a retrieved typeface to a paint, then forwards the callback to a given delegate. */
public final class FontCallbackWrapper extends FontRequestCallback {

  public final FontStyleUpdater fontUpdater;
  public final TextPaint paint;
  public final FontRequestCallback delegate;

  public FontCallbackWrapper(
      FontStyleUpdater fontUpdater, TextPaint paint, FontRequestCallback delegate) {
    this.fontUpdater = fontUpdater;
    this.paint = paint;
    this.delegate = delegate;
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    // No typeface arrived, so the paint is left unchanged.
    delegate.onFontRetrievalFailed(reason);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    // Applied before forwarding, so the delegate sees a paint already using the typeface.
    fontUpdater.applyTypeface(paint, typeface);
    delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
  }
}

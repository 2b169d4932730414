/*
 * Receives a typeface loaded asynchronously and applies it to a TextView that is held only weakly,
 * so the view can be collected while loading. On API 28 and above the requested weight and italic
 * bit are folded into the typeface first. The result is stored on the request, and the view is
 * updated only while request.active is true.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextViewTypefaceCallback extends FontLoadCallback {
  public final TypefaceTarget request;
  public final int weight;
  public final int style;
  public final WeakReference textViewRef;

  public TextViewTypefaceCallback(TypefaceTarget request, int weight, int style, WeakReference textViewRef) {
    this.request = request;
    this.weight = weight;
    this.style = style;
    this.textViewRef = textViewRef;
  }

  @Override
  public void onFontRetrievalFailed(int i) {}

  @Override
  public void onFontRetrieved(Typeface typeface) {
    if (Build.VERSION.SDK_INT >= 28) {
      // apply the requested weight unless it is -1
      if (weight != -1) {
        // Only the ITALIC bit counts: BOLD_ITALIC (3) & ITALIC (2) gives true, and boldness comes
        // from weight instead.
        boolean italic = (style & Typeface.ITALIC) != 0;
        typeface = Typeface.create(typeface, weight, italic);
      }
    }
    if (request.active) {
      // The typeface is stored even when the view has already been collected.
      request.typeface = typeface;
      TextView textView = (TextView) textViewRef.get();
      if (textView != null) {
        // when attached, apply through the view's message queue; otherwise set it right away
        if (textView.isAttachedToWindow()) {
          // Posting hands the same typeface and textStyle to TaskRunnable5 to run later on the
          // view's queue.
          textView.post(new TaskRunnable5(request, textView, typeface, request.textStyle));
        } else {
          textView.setTypeface(typeface, request.textStyle);
        }
      }
    }
  }
}

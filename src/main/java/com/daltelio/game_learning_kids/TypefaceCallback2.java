/*
 * Handles the outcome of a font load for one of two targets, chosen by type. Type 0 treats target
 * as a Chip: a retrieved font resets the chip's text and forces a new layout and redraw, while a
 * failure does nothing. Any other type treats target as a TextStyleHolder. A failure, or a
 * retrieval with z false, marks it enabled and asks the owning ChipDrawable to recompute its size
 * and redraw.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/*
 * 폰트 로딩 결과에 따라 Chip 또는 텍스트 스타일 정보를 갱신하는 콜백
 * */
public final class TypefaceCallback2 extends FontRequestCallback {
  public final int type;
  public final Object target;

  public TypefaceCallback2(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean z) {
    switch (this.type) {
    case 0:
      Chip chip = (Chip) this.target;
      ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
      // The chip takes the drawable's text only when the drawable draws text; otherwise it is
      // given its current text again.
      chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
      chip.requestLayout();
      chip.invalidate();
      return;
    default:
      // When z is true, nothing happens for this type.
      if (!z) {
        TextStyleHolder material = (TextStyleHolder) this.target;
        material.enabled = true;
        // ownerRef.get() can return null, and in that case only the enabled flag changes.
        ChipDelegate delegate = (ChipDelegate) material.ownerRef.get();
        if (delegate != null) {
          ChipDrawable chipDrawable1 = (ChipDrawable) delegate;
          chipDrawable1.onSizeChange();
          chipDrawable1.invalidateSelf();
          return;
        }
        return;
      }
    }
  }

  @Override
  public final void onFontRetrievalFailed(int error) {
    switch (this.type) {
      case 0:
        break;
      default:
        TextStyleHolder material = (TextStyleHolder) this.target;
        material.enabled = true;
        ChipDelegate delegate = (ChipDelegate) material.ownerRef.get();
        if (delegate != null) {
          ChipDrawable chipDrawable1 = (ChipDrawable) delegate;
          chipDrawable1.onSizeChange();
          chipDrawable1.invalidateSelf();
          break;
        }
        break;
    }
  }
}

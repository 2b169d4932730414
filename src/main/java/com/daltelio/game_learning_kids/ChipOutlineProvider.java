package com.daltelio.game_learning_kids;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Set the outline provider of the chip to align with the background's outline.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    // When the chip has no chip drawable, the outline comes from OutlineUtils.applyFallback instead
    // of from the chip.
    if (chip.getChipDrawable() != null) {
      chip.getChipDrawable().getOutline(outline);
    } else {
      OutlineUtils.applyFallback(outline);
    }
  }
}

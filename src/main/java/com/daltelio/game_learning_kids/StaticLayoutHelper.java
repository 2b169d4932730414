package com.daltelio.game_learning_kids;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Lets a StaticLayout builder and the horizontal-scroll check follow the TextView's own settings.
 */
public final class StaticLayoutHelper extends TextLayoutDirectionHelper {
  @Override
  public void configureBuilder(StaticLayout.Builder builder, TextView textView) {
    // The builder gets whatever text direction heuristic the TextView uses, so measured layout
    // matches drawn layout.
    LayoutBuilders.applyTextDirection(builder, textView.getTextDirectionHeuristic());
  }

  @Override
  public boolean isHorizontallyScrolling(TextView v) {
    return v.isHorizontallyScrollable();
  }
}

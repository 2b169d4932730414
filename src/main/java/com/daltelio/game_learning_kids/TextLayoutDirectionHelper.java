/*
 * Reads the TextView's text direction heuristic by reflection, with FIRSTSTRONG_LTR passed as the
 * default. It then applies that heuristic to the StaticLayout builder.
 */
package com.daltelio.game_learning_kids;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutDirectionHelper extends TextLayoutHelper {
  @Override
  public void configureBuilder(StaticLayout.Builder builder, TextView textView) {
    LayoutBuilderCompat.setTextDirection(
        builder,
        (TextDirectionHeuristic)
            ReflectiveInvoker.invokeMethod(
                textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
  }
}

/*
 * Holds a gradient's color stop positions and the colors at them, storing both arrays by reference
 * without copying or checking their lengths.
 */
package com.daltelio.game_learning_kids;

public final class GradientColors {
   public final float[] stops;
   public final int[] colors;

   public GradientColors(float[] stops, int[] colors) {
      this.stops = stops;
      this.colors = colors;
   }
}

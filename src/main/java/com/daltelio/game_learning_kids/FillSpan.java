/*
 * Bundles three int values into one object, set by the constructor in order as first, second and
 * third.
 */
package com.daltelio.game_learning_kids;

/**
 * Immutable holder for three ints.
 */
public final class FillSpan {
   public final int first;
   public final int second;
   public final int third;

   public FillSpan(int first, int second, int third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}

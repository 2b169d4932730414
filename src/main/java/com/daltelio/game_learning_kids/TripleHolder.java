/*
 * Holds three untyped values in final fields, stored exactly as given with no null checks or
 * copying.
 */
package com.daltelio.game_learning_kids;

public final class TripleHolder {
   public final Object first;
   public final Object second;
   public final Object third;

   public TripleHolder(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}

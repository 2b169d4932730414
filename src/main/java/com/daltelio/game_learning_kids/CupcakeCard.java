/*
 * Holds three int values, set once by the constructor and never changed afterwards.
 */
package com.daltelio.game_learning_kids;

public final class CupcakeCard {
   public final int first;
   public final int second;
   public final int third;

   public CupcakeCard(int first, int second, int third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}

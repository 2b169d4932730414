/*
 * Declares a test that accepts or rejects an integer value.
 */
package com.daltelio.game_learning_kids;

public abstract interface IndexPredicate
{
  public abstract boolean accepts(int paramInt);
}

/*
 * Immutable wrapper around a single int value set at construction.
 */
package com.daltelio.game_learning_kids;

public final class ResultCode {
  public final int value;
  public ResultCode(int value) {
    this.value = value;
  }

}

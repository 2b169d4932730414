package com.daltelio.game_learning_kids;

/**
 * Callback that receives a single {@link ResultPayload}.
 */
public interface ResultCallback7 {
  /**
   * The only abstract method, so a lambda can implement this interface.
   */
  void onResult(ResultPayload result);
}

/*
 * Empty interface with no methods; implementers take on no obligations.
 */
package com.daltelio.game_learning_kids;

public interface MarkerCallback {

  }

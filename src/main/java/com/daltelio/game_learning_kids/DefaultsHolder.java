/*
 * Exposes one shared AppHelper, built with a null argument, as a constant default.
 */
package com.daltelio.game_learning_kids;

public interface DefaultsHolder {
  AppHelper DEFAULT_VALUE = new AppHelper(null);
}

/*
 * Holds one shared ActionListener2 built once from five short names.
 */
package com.daltelio.game_learning_kids;

public abstract class ShapeJsonKeys {

  public static final ActionListener2 SHAPE_KEYS = ActionListener2.of("nm", "p", "s", "hd", "d");
}

package com.daltelio.game_learning_kids;

public abstract class Flags {

  public static final int DEFAULT_FLAGS;

  static {
    // The value is always zero, and the abstract class only holds this constant.
    DEFAULT_FLAGS = 0;
    // Class loader lookup during static initialization; the result is unused
    Flags.class.getClassLoader();
  }
}

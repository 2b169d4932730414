/*
 * Singleton supplier that reads FlagRegistry2.FLAGS and calls SingletonSupplier2 first, then
 * returns BooleanFlag2.FLAG's value, unboxed and boxed again as a Boolean.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier4 implements ValueProvider {

  public static final BooleanFlagSupplier4 INSTANCE = new BooleanFlagSupplier4();

  @Override
  public Object getValue() {
    List flags = FlagRegistry2.FLAGS;

    SingletonSupplier2.INSTANCE.getValue();
    return ((Boolean) BooleanFlag2.FLAG.get()).booleanValue();
  }
}

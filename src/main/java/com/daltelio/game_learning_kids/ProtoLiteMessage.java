/*
 * Holds a message with two int fields. Its default instance is created once, registered with
 * Message2 and returned by both static getters, and dispatchNewInstance answers the base class's
 * numbered requests.
 */
package com.daltelio.game_learning_kids;

public final class ProtoLiteMessage extends Message2 {
  private int bitFields;
  private int enumValue;

  /** Default instance for the type. */
  private static final ProtoLiteMessage DEFAULT_INSTANCE;
  static {
    ProtoLiteMessage defaultInstance = new ProtoLiteMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration sits in the static initializer, so it runs once, when the class is first
    // initialized.
    Message2.registerDefaultInstance(ProtoLiteMessage.class, defaultInstance);
  }

  /** Returns the default instance of this message. */
  public static ProtoLiteMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoLiteMessage getSharedInstance() {
    return DEFAULT_INSTANCE;
  }

  // 1: initialized flag, 3: message info, 4: new instance, 5: builder, 6: default instance.
  @Override
  public final Object dispatchNewInstance(
      int methodID) {
    switch (methodID) {
      case 1:
        return (byte) 1;

      case 3:
        Object[] objects = {"", "", ValidStatePredicate.INSTANCE};
        String info = "";
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);

      case 4:
        return new ProtoLiteMessage();

      case 5:
        return new DefaultDispatcherHolder2(0);

      case 6:
        return DEFAULT_INSTANCE;

    }

    // Any other id, including 2, yields null.
    return null;
  }

}

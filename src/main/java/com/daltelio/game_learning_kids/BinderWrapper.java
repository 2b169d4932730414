package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Wrapper of the {@link IBinder} interface type.
 */
public final class BinderWrapper implements IInterface {
  public final IBinder binder;

  /**
   * Creates an instance to wrap the given IBinder.
   * @param binder IBinder to be wrapped.
   */
  public BinderWrapper(IBinder binder) {
    this.binder = binder;
  }
  
  @Override
  public final IBinder asBinder() {
    return binder;
  }
}

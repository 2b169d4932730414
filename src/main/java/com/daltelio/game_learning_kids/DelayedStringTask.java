/*
 * Runs a storage query with three stored string arguments when invoked as a Callable, choosing the
 * query from an integer mode fixed at construction. Modes 0 and 1 call queryPrimary, while mode 2
 * and every other value call querySecondary. Each path first calls prepare on the owner's host,
 * then reads its storage service and passes it to a null check before querying.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Callable;

/**
 * Runs one of two three-string storage queries on the owner's host, chosen by {@code mode}.
 */
public final class DelayedStringTask implements Callable {
  public final int mode;
  public final String firstArg;
  public final String secondArg;
  public final String thirdArg;
  public final ConsentOwner owner;

  public DelayedStringTask(ConsentOwner owner, String firstArg, String secondArg, String thirdArg, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Object call() {
    // Example: mode 7 matches no case and falls through to the querySecondary call after the
    // switch.
    switch (this.mode) {
      case 0: {
        owner.host.prepare();
        StorageService storage = owner.host.storageService;
        ConsentManager.checkNotNull(storage);
        return storage.queryPrimary(this.firstArg, this.secondArg, this.thirdArg);
      }
      case 1: {
        owner.host.prepare();
        StorageService storage = owner.host.storageService;
        ConsentManager.checkNotNull(storage);
        return storage.queryPrimary(this.firstArg, this.secondArg, this.thirdArg);
      }
      case 2: {
        owner.host.prepare();
        StorageService storage = owner.host.storageService;
        ConsentManager.checkNotNull(storage);
        return storage.querySecondary(this.firstArg, this.secondArg, this.thirdArg);
      }
    }

    owner.host.prepare();
    StorageService storage = owner.host.storageService;
    ConsentManager.checkNotNull(storage);
    return storage.querySecondary(this.firstArg, this.secondArg, this.thirdArg);
  }
}

/*
 * When releaseCardResources runs, it replaces the static CallbackHolder.delegate with a new
 * CardViewDelegate built around this instance.
 */
package com.daltelio.game_learning_kids;

public final class CallbackInstaller extends CardViewDelegate {
  @Override
  public final void releaseCardResources() {
    CallbackHolder.delegate = new CardViewDelegate(this,1);
  }
}

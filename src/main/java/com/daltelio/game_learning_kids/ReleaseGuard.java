/*
 * Fails fast with IllegalStateException once the volatile released flag is set, so a release on
 * one thread is seen by checks on others.
 */
package com.daltelio.game_learning_kids;

public final class ReleaseGuard {
   public volatile boolean released;

   public final void ensureNotReleased() {
      if (this.released) {
         throw new IllegalStateException("Already released");
      }
   }
}

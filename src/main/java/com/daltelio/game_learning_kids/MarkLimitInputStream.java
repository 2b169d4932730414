/*
 * Wraps a PooledInputStream so that, after mark, callers can read or skip at most the mark's read
 * limit before reset. markLimit holds the bytes still allowed, and Integer.MIN_VALUE means no mark
 * is active. Every read and skip first asks clampToRemaining for the allowed count, then passes
 * the count actually used to consumeRemaining.
 */
package com.daltelio.game_learning_kids;

import java.io.FilterInputStream;
import java.io.IOException;

public final class MarkLimitInputStream extends FilterInputStream {
   /**
    * Integer.MIN_VALUE is the no-limit sentinel and is never treated as a real remaining count.
    */
   public int markLimit = Integer.MIN_VALUE;

   public MarkLimitInputStream(PooledInputStream source) {
      super(source);
   }

   // Returns -1 once the mark limit is used up, otherwise the count capped to what remains.
   public final long clampToRemaining(long count) {
      int remaining = this.markLimit;
      if (remaining == 0) {
         return -1L;
      }
      // Example: with 10 bytes left, a request for 25 becomes 10, and a request for 4 stays 4.
      return remaining != Integer.MIN_VALUE && count > (long)remaining ? (long)remaining : count;
   }

   public final void consumeRemaining(long count) {
      int remaining = this.markLimit;
      if (-2147483648 != remaining) {
         // A read that reached end of stream returns -1, which must not be subtracted from the
         // budget.
         if (-1L != count) {
            // Example: 10 remaining and 4 read leaves 6. Reaching 0 makes every later read report
            // end of stream.
            this.markLimit = (int)((long)remaining - count);
         }
      }
   }

   public final int available() throws IOException {
      int remaining = this.markLimit;
      // Never reports more bytes than the remaining limit allows.
      return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
   }

   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      // A new mark restarts the budget at the new read limit.
      this.markLimit = readLimit;
   }

   public final int read() throws IOException {
      if (this.clampToRemaining(1L) == -1L) {
         // Reports end of stream once the budget is spent, even if the source still has data.
         return -1;
      } else {
         int value = super.read();
         this.consumeRemaining(1L);
         return value;
      }
   }

   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int allowed = (int)this.clampToRemaining((long)length);
      if (allowed == -1) {
         return -1;
      } else {
         int count = super.read(buffer, offset, allowed);
         this.consumeRemaining((long)count);
         return count;
      }
   }

   public final synchronized void reset() throws IOException {
      super.reset();
      // Reset lifts the limit until the next mark.
      this.markLimit = Integer.MIN_VALUE;
   }

   public final long skip(long count) throws IOException {
      long allowed = this.clampToRemaining(count);
      if (allowed == -1L) {
         // Reports 0 rather than -1 when the budget is used up.
         return 0L;
      } else {
         long skipped = super.skip(allowed);
         this.consumeRemaining(skipped);
         return skipped;
      }
   }
}

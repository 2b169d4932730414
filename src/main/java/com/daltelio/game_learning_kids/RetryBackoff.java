/*
 * Tracks consecutive failed responses by HTTP status and derives when the next request may be
 * made. updateBackoff records each outcome, getBackoffDuration picks the wait, and isInBackoff
 * compares the current time with the stored nextRequestTime. Every method is synchronized on the
 * same instance.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.TimeUnit;

public final class RetryBackoff {
   public static final long MAX_BACKOFF_MILLIS;
   public static final long DEFAULT_BACKOFF_MILLIS;
   public final BackoffClock clock;
   public long nextRequestTime;
   public int failureCount;

   public final synchronized long getBackoffDuration(int statusCode) {
      long duration;
      // Only 429 and 500 to 599 get the growing wait; other failures wait 24 hours. Example with a
      // third failure counted: 2^3 = 8 ms plus a jitter of 0 to 999 ms, at most 1007 ms, far under
      // the 30-minute cap.
      if(statusCode != 429 && (statusCode < 500 || statusCode >= 600)) {
         duration = DEFAULT_BACKOFF_MILLIS;
         return duration;
      } else {
         // Exponential growth plus a random jitter, capped at the maximum.
         double exponential = Math.pow(2.0D, (double)this.failureCount);
         BackoffClock clock = this.clock;
         clock.getClass();
         double random = Math.random();
         random *= 1000.0D;
         long jitter = (long)random;
         double capped = Math.min(exponential + (double)0.0F + (double)((float)jitter), (double)MAX_BACKOFF_MILLIS);
         duration = (long)capped;
         return duration;
      }
   }

   static {
      DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24L);
      MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);
   }

   public RetryBackoff() {
      BackoffClock clock = BackoffClock.getInstance();
      this.clock = clock;
   }

   public final synchronized boolean isInBackoff() {
      // Returns true when no failure is recorded or the current time has passed nextRequestTime,
      // and false only while a recorded failure's wait is still running.
      if(this.failureCount != 0) {
         BackoffClock clock = this.clock;
         ( (BackoffClock) clock).timeSource.getClass();
         long now = System.currentTimeMillis();
         if(now <= this.nextRequestTime) {
            return false;
         }
      }

      return true;
   }

   public final synchronized void updateBackoff(int statusCode) {
      boolean success;
      // 2xx, 401 and 404 count as success and reset the counter; nextRequestTime keeps its old
      // value but is ignored once failureCount is 0.
      if((statusCode < 200 || statusCode >= 300) && statusCode != 401 && statusCode != 404) {
         success = false;
      } else {
         success = true;
      }

      if(success) {
         this.reset();
      } else {
         int failures = this.failureCount;
         // The counter is raised before getBackoffDuration reads it, so the first failure already
         // uses 2^1.
         ++failures;
         this.failureCount = failures;
         long backoff = this.getBackoffDuration(statusCode);
         BackoffClock clock = this.clock;
         ( (BackoffClock) clock).timeSource.getClass();
         long now = System.currentTimeMillis();
         long nextTime = backoff + now;
         this.nextRequestTime = nextTime;
      }
   }

   public final synchronized void reset() {
      this.failureCount = 0;
   }
}

/*
 * Two static load overloads that test their arguments one after another and finish by throwing
 * NullPointerException, with the message chosen by the first test that matches. The callback
 * argument is never inspected by either overload.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public abstract class AdLoadChecks {
   // Every path ends in an exception.
   public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdLoadCallback callback) {
      // Context is tested first in both overloads, so a null context is reported before any other
      // argument.
      if (context == null) {
         throw new NullPointerException("Context cannot be null.");
      } else if (adUnitId != null) {
         throw new NullPointerException("AdManagerAdRequest cannot be null.");
      } else {
         throw new NullPointerException("AdUnitId cannot be null.");
      }
   }

   // Every path ends in an exception.
   public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
      if (context == null) {
         throw new NullPointerException("Context cannot be null.");
      } else if (adUnitId == null) {
         throw new NullPointerException("AdUnitId cannot be null.");
      } else if (request != null) {
         throw new NullPointerException("LoadCallback cannot be null.");
      } else {
         throw new NullPointerException("AdRequest cannot be null.");
      }
   }
}

/*
 * Defines one boolean flag read under the measurement URI, defaulting to true, built once in the
 * static initializer when the class first loads.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class FeatureRolloutFlags implements FeatureRolloutFlagSource {
  public static final ConfigFlag enableFeatureRollout;

  static {
    Uri uri = PhenotypeUris.getMeasurementUri();
    enableFeatureRollout = new UriQuery(uri, false, true).putBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);
  }
}

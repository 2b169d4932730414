/*
 * A callback that takes a MediaMetadataRetriever and an arbitrary value and returns nothing.
 */
package com.daltelio.game_learning_kids;

import android.media.MediaMetadataRetriever;

public interface MetadataConsumer {
   public void apply(MediaMetadataRetriever metadata, Object value);
}

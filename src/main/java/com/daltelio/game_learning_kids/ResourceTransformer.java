package com.daltelio.game_learning_kids;

/**
 * Maps a decoded resource to another decoded resource under the load options.
 */
public interface ResourceTransformer {
   DecodedResource transform(DecodedResource resource, LoadOptions options);
}

/*
 * Contract for turning one Resource into another under the given load options.
 */
package com.daltelio.game_learning_kids;

public interface ResourceTransformer {
   Resource transform(Resource resource, LoadOptions options);
}

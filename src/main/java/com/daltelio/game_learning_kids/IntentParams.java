/*
 * Subclass of TypeUtils with a three-argument constructor.
 */
package com.daltelio.game_learning_kids;

public final class IntentParams extends TypeUtils {

    public IntentParams(boolean inheritContext, int importBehavior, int maxDepth) {
    }
}

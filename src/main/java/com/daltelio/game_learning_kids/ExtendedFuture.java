/*
 * A Future subtype that adds no methods of its own.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Future;

public interface ExtendedFuture extends Future {
}

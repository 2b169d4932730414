/*
 * Empty marker interface that declares no methods, so implementors take on no obligations.
 */
package com.daltelio.game_learning_kids;

public interface TracingEventListener {
}

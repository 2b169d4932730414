/*
 * Marker interface that adds no members to ListenerCallback.
 */
package com.daltelio.game_learning_kids;

public interface Marker5 extends ListenerCallback {
}

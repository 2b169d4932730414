/*
 * Marker interface extending ListenerBase without adding any methods of its own.
 */
package com.daltelio.game_learning_kids;

public interface SdkListener extends ListenerBase {
}

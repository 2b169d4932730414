/*
 * An empty marker interface with no members, so implementing it adds no behavior.
 */
package com.daltelio.game_learning_kids;

public interface ExtensionMarker {}

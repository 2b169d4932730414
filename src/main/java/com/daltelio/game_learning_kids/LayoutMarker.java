/*
 * Empty marker interface with no members, used only as a type.
 */
package com.daltelio.game_learning_kids;

public interface LayoutMarker {}

/*
 * Empty marker interface that declares no methods and only tags implementing types.
 */
package com.daltelio.game_learning_kids;

public interface ComponentMarker {}

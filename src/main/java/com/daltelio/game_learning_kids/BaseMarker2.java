/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseMarker2 {}

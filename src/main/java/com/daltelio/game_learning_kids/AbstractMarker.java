/*
 * Declares an abstract class with no members or behaviour of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractMarker {}

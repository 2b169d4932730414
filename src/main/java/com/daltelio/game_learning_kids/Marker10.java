/*
 * Declares an interface with no methods, constants or supertypes.
 */
package com.daltelio.game_learning_kids;

public interface Marker10 {}

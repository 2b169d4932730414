/*
 * Empty marker interface with no methods; it only tags the types that implement it.
 */
package com.daltelio.game_learning_kids;

public interface Marker30 {}

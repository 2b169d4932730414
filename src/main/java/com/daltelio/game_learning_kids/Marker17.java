/*
 * Declares a public interface with no members, so implementing it requires nothing.
 */
package com.daltelio.game_learning_kids;

public interface Marker17 {}

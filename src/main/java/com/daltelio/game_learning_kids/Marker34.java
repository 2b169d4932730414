/*
 * An empty interface declaring no methods, so implementing it adds no obligations.
 */
package com.daltelio.game_learning_kids;

public interface Marker34 {}

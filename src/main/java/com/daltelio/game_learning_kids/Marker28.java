/*
 * Empty interface; it declares no methods, so implementing it adds no behavior.
 */
package com.daltelio.game_learning_kids;

public interface Marker28 {
}

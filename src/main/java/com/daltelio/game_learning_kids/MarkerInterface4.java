/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.daltelio.game_learning_kids;

public interface MarkerInterface4 {
}

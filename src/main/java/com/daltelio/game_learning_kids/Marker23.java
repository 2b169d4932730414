/*
 * Empty marker interface that declares no methods.
 */
package com.daltelio.game_learning_kids;

public interface Marker23 {
}

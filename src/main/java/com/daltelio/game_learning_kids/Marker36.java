/*
 * An empty interface that declares no methods and serves only as a type.
 */
package com.daltelio.game_learning_kids;

public interface Marker36 {
}

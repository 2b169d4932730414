/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.daltelio.game_learning_kids;

public interface Marker8 {
}

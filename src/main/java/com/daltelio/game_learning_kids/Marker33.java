/*
 * Empty interface with no methods, declaring nothing for implementers.
 */
package com.daltelio.game_learning_kids;

public interface Marker33 {
}

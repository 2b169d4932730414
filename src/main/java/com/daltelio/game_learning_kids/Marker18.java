/*
 * Declares no methods; implementing it only tags a type.
 */
package com.daltelio.game_learning_kids;

public interface Marker18 {
}

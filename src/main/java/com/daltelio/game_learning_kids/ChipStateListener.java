/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.daltelio.game_learning_kids;

public interface ChipStateListener {
}

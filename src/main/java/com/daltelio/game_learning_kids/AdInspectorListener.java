package com.daltelio.game_learning_kids;

/**
 * The ad inspector's closed listener, as its binder stub implements it.
 */
public interface AdInspectorListener extends AdListener2 {
}

package com.daltelio.game_learning_kids;

/** Something in the layout graph that is told when a node it depends on resolves. */
public interface Dependency extends EventCallback2 {
}

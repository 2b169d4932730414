package com.daltelio.game_learning_kids;

import java.util.Set;

/**
 * The live key set of a small array map.
 */
public interface KeySetView extends Set {
}

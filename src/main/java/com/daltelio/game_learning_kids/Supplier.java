package com.daltelio.game_learning_kids;

/**
 * Supplies a value on demand, untyped, so callers must cast.
 */
public interface Supplier {
	Object getValue();
}

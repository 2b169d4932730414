package com.daltelio.game_learning_kids;

/**
 * Converts one ScriptValue into a ProgressTracker.
 */
public interface ValueConverter {
	ProgressTracker convert(ScriptValue value);
}

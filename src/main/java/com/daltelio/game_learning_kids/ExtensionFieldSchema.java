package com.daltelio.game_learning_kids;

/**
 * Finds the extensions of a message; the lite runtime's messages carry none.
 */
public abstract class ExtensionFieldSchema {
}

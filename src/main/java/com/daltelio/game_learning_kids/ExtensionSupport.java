package com.daltelio.game_learning_kids;

/**
 * The extension schema of the lite runtime.
 */
public class ExtensionSupport extends ExtensionFieldSchema {
}

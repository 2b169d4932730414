/*
 * Single-method interface yielding a parsed value as an untyped object.
 */
package com.daltelio.game_learning_kids;

public interface ParseResult {
    Object get();
}

/*
 * Abstract subclass of SparseArrayUtils that adds no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class SparseArrayUtilsBase extends SparseArrayUtils {
}

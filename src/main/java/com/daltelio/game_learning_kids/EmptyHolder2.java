/*
 * Declares a final class with no members.
 */
package com.daltelio.game_learning_kids;

public final class EmptyHolder2 {
}

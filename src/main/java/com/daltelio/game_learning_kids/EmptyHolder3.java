/*
 * Declares an empty final class with no fields, constructors or methods beyond defaults.
 */
package com.daltelio.game_learning_kids;

public final class EmptyHolder3 {
}

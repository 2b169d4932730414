/*
 * Declares a marker interface with no methods that classes implement only as a type.
 */
package com.daltelio.game_learning_kids;

public interface ActionListener {}

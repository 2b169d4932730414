/*
 * Empty marker interface with no methods or constants.
 */
package com.daltelio.game_learning_kids;

public interface Tag7 {
}

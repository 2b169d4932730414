/*
 * Function interface turning a ComponentContainer into an Object result.
 */
package com.daltelio.game_learning_kids;

public interface Transformer2 {
    Object transform(ComponentContainer componentContainer);
}

/*
 * An empty marker interface that declares no methods or constants.
 */
package com.daltelio.game_learning_kids;

public interface EmptyMarker3 {

}

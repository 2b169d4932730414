/*
 * An abstract base class with no members, usable only through subclasses.
 */
package com.daltelio.game_learning_kids;

public abstract class EmptyBase2 {
    
}

/*
 * Abstract base class with no state and only a public no-argument constructor.
 */
package com.daltelio.game_learning_kids;

public abstract class RecordBase {
    //Default Constructor
    public RecordBase() {
    }
}

/*
 * Abstract base that marks subclasses Cloneable so Object.clone will copy them.
 */
package com.daltelio.game_learning_kids;

public abstract class CloneableObject implements Cloneable {

}

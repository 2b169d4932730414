/*
 * Abstract subclass of Session2 that adds no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseSession extends Session2 {
}

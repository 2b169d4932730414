/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseModel {
}

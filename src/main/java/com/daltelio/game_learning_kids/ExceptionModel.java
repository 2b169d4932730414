/*
 * Empty abstract base with no members; subclasses share only this type.
 */
package com.daltelio.game_learning_kids;

public abstract class ExceptionModel {
}

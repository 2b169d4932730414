/*
 * Abstract ValueSource base that declares no members of its own.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseFieldSet implements ValueSource {
}

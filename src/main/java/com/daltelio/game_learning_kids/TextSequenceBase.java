/*
 * Abstract character sequence with no members, so subclasses supply every CharSequence method.
 */
package com.daltelio.game_learning_kids;

public abstract class TextSequenceBase implements CharSequence {
}

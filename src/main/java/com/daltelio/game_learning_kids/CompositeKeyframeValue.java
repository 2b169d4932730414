/*
 * Marker interface combining NodeVisitor and DataMapper, with no members of its own.
 */
package com.daltelio.game_learning_kids;

public interface CompositeKeyframeValue extends NodeVisitor, DataMapper {
}

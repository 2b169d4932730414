/*
 * Holds two shared key sets built with ActionListener2.of: six text-attribute keys and one shapes
 * key.
 */
package com.daltelio.game_learning_kids;

public abstract class TextJsonKeys {
    public static final ActionListener2 textNames = ActionListener2.of("ch", "size", "w", "style", "fFamily",  "data");
    public static final ActionListener2 shapeNames = ActionListener2.of("shapes");
}

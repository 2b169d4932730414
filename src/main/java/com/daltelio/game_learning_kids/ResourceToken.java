/*
 * Immutable record of a type code, an index and a text string. The constructor takes the index
 * before the text.
 */
package com.daltelio.game_learning_kids;

public final class ResourceToken {
    public final int typeCode;
    public final String text;
    public final int index;

    public ResourceToken(int typeCode, int index, String text) {
        this.typeCode = typeCode;
        this.text = text;
        this.index = index;
    }
}

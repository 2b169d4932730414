package com.daltelio.game_learning_kids;

/**
 * One card of the find-me screen: its picture (fieldNumber), the sound that names it (wireType)
 * and the name that becomes the card's tag (fieldName).
 */
public final class FieldInfo {
    public final int fieldNumber;
    public final int wireType;
    public final String fieldName;

    public FieldInfo(int fieldNumber, int wireType, String fieldName) {
        this.fieldNumber = fieldNumber;
        this.wireType = wireType;
        this.fieldName = fieldName;
    }
}

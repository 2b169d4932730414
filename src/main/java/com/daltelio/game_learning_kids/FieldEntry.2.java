package com.daltelio.game_learning_kids;

/**
 * Describes one message field by number, wire type and name.
 */
public final class FieldEntry {

    public FieldEntry(int fieldNumber, int wireType, String fieldName) {
        this.fieldNumber = fieldNumber;
        this.wireType = wireType;
        this.fieldName = fieldName;
    }

    /**
     * Argument order differs: the oneof index comes second and the wire type last. With the other
     * constructor, oneofIndex stays 0.
     */
    public FieldEntry(int fieldNumber, int oneofIndex, String fieldName, int wireType) {
        this.fieldNumber = fieldNumber;
        this.oneofIndex = oneofIndex;
        this.wireType = wireType;
        this.fieldName = fieldName;
    }

    public final int fieldNumber;
    public int oneofIndex;
    public final int wireType;
    public final String fieldName;
}

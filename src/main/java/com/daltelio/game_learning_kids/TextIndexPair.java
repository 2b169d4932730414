package com.daltelio.game_learning_kids;

/**
 * Simple data class holding a label and an associated index.
 * The final modifier prevents subclassing.
 * Fields are final, enforcing immutability.
 */
public final class TextIndexPair {

    // The text label
    public final String label;

    // The index value associated with the label
    public final int index;

    /**
     * Constructor, initializes immutable fields.
     */
    public TextIndexPair(String label, int index) {
        // Label is stored as given with no null check, so it may be null.
        this.label = label;
        this.index = index;
    }
}

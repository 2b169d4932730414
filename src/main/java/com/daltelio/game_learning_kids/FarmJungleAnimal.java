package com.daltelio.game_learning_kids;

public final class FarmJungleAnimal {
    public final int y;

    public final String label;
    public final int value;

    public final int x;
    // Read as index (the picture, x) and count (the sound, y) by the sorting game.
    public final int index;
    public final int count;

    /**
     * Arguments come in the order x, y, value, label, which differs from the field order.
     */
    public FarmJungleAnimal(int x, int y, int value, String label) {
        this.x = x;
        this.y = y;
        this.index = x;
        this.count = y;
        this.label = label;
        this.value = value;
    }
}

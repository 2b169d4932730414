package com.daltelio.game_learning_kids;

/**
 * Told when the colour game's celebration is over, so a new round starts.
 */
public interface ColorAnimals extends Action2 {
    void haoOnClose();

    @Override
    default void invoke() {
        haoOnClose();
    }
}

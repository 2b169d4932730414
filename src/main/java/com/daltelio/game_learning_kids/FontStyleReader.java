package com.daltelio.game_learning_kids;

/** Reads the weight and the italic flag of a font entry (ItemSelector's indexOf and contains). */
public interface FontStyleReader extends ItemSelector {
}

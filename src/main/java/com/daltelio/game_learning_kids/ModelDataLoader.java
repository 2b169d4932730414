package com.daltelio.game_learning_kids;

/**
 * A model loader that hands the model on to another loader for the data.
 */
public interface ModelDataLoader extends ModelLoader {
}

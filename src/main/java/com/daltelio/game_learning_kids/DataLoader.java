package com.daltelio.game_learning_kids;

/** Loader of one kind of model into fetchable data. */
public interface DataLoader extends ModelDataLoader {
}

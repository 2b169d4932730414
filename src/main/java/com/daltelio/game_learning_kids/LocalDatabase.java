package com.daltelio.game_learning_kids;

/** The app's work database (a RoomDatabase): transactions and statements run through it. */
public abstract class LocalDatabase extends RoomDatabase {
}

package com.daltelio.game_learning_kids;

import java.util.Set;

/** Watches tables of a database; onChanged gets the names of those that changed. */
public abstract class TableObserver {
    public final String[] tables;

    public TableObserver(String... tables) {
        this.tables = tables;
    }

    public abstract void onChanged(Set tables);
}

package com.daltelio.game_learning_kids;

/** What a joined text is made for (RequestQueue kind 2 keeps it with the text). */
public interface AppendTarget {
}

package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;

import java.util.ArrayList;

/**
 * The opposites board: the six pictures of a round, joined by drawing lines (LineMatchView2).
 */
public final class MatchView extends LineMatchView2 {
    public MatchView(AntoMatchActivity activity, ArrayList items) {
        super(activity, items);
    }
}

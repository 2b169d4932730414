package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;

import java.util.ArrayList;

/**
 * The opposites board: the six pictures of a round, joined by drawing lines
 * (OppositesLineMatchView).
 */
public final class MatchView extends OppositesLineMatchView {
    public MatchView(AntoMatchActivity activity, ArrayList items) {
        super(activity, items);
    }
}

package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/** The board nodes one search step produced from the same position. */
public final class BoardGroup {
    public final NodeState origin;
    public final ArrayList<BoardNode> nodes = new ArrayList<>();

    public BoardGroup(NodeState origin) {
        this.origin = origin;
    }

    public final BoardNode add(NodeState state) {
        BoardNode node = new BoardNode(this);
        node.state = state;
        this.nodes.add(node);
        return node;
    }
}

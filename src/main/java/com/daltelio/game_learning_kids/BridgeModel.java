package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Two models under one name. A loaded image: the source of its bytes and where it came from
 * (ImageRequestHandler.load). A round of the bridge-building maths game (ParaMathActivity): the
 * totals a round can ask for (choices: 4 up to 3 + maxSecondPiece, as the first piece is always 3),
 * the round's total, the pieces that make it up (parts) and the values offered (options).
 */
public final class BridgeModel {
    public final Object source;
    public final LoadedFrom loadedFrom;
    public Object choices;
    public int total;
    public Object parts;
    public final Object options = new ArrayList();

    public BridgeModel(Object source, LoadedFrom loadedFrom) {
        this.source = source;
        this.loadedFrom = loadedFrom;
    }

    public BridgeModel(int maxSecondPiece) {
        this.source = null;
        this.loadedFrom = null;
        int[] totals = new int[maxSecondPiece];
        for (int i = 0; i < maxSecondPiece; i++) {
            totals[i] = 4 + i;
        }
        this.choices = totals;
    }

    /** Drops the offered value at index, when there is one. */
    public final void removeOption(int index) {
        ArrayList list = (ArrayList) options;
        if (index < list.size()) {
            list.remove(index);
        }
    }
}

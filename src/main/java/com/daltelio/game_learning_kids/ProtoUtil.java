package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * The upload components' proto helper: it is started with the other upload components
 * (ConsentManager.protoUtil) and turns the builders' bit sets into the int lists the protos hold.
 */
public class ProtoUtil extends InitializableBase {
    public final int kind;

    public ProtoUtil(ConsentManager manager, int kind) {
        super(manager);
        this.kind = kind;
    }

    public final void init() {
        initialize();
    }

    @Override
    public void onInitialize() {
        // The helper keeps no state of its own: initializing only counts it among the started
        // upload components (InitializableBase.initialize).
    }

    /** The indices of the set bits, in ascending order. */
    public static ArrayList toIntList(BitSet bits) {
        ArrayList<Integer> list = new ArrayList<>(bits.cardinality());
        for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) {
            list.add(i);
        }
        return list;
    }
}

package com.daltelio.game_learning_kids;

/**
 * A fragment transaction begun on the manager a screen hands out as FragmentManagerCompat.
 */
public final class FragmentTransactionRecord extends FragmentTransaction {
    public FragmentTransactionRecord(FragmentManagerCompat fm) {
        super((FragmentManager) fm);
    }

    /** Adds fragment to the container with a tag and an operation code (1 add, 2 replace). */
    public final void addWithTag(int containerId, BaseFragment fragment, String tag, int opcode) {
        doAddOp(containerId, fragment, tag, opcode);
    }
}

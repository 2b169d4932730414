/*
 * Callback holding up to three value/list pairs. When begin runs, it passes each non-null value
 * and its list to the dispatcher's applyTargetsRecursive, in the order first, second, third, with
 * a null third argument. attach asks the given visitor to remove this callback rather than add it.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public final class MultiSink extends AbstractCallbacks {

    // Fields declarations
    public final Dispatcher target;
    /**
     * Each value is paired with the list declared after it, and that list is passed to the
     * dispatcher unchanged.
     */
    public final Object firstValue;
    public final ArrayList firstList;
    public final Object secondValue;
    public final ArrayList secondList;
    public final Object thirdValue;
    public final ArrayList thirdList;

    // Constructor
    public MultiSink(
            Dispatcher dispatcher,
            Object firstValue,
            ArrayList firstList,
            Object secondValue,
            ArrayList secondList,
            Object thirdValue,
            ArrayList thirdList
    ) {
        super();
        this.target = dispatcher;
        this.firstValue = firstValue;
        this.firstList = firstList;
        this.secondValue = secondValue;
        this.secondList = secondList;
        this.thirdValue = thirdValue;
        this.thirdList = thirdList;
    }

    // Method implementations
    @Override
    public final void begin() {
        Dispatcher t = this.target;
        Object o = this.firstValue;
        // A null value skips its whole pair, so its list is never used even when the list is
        // non-null.
        if (o != null) {
            t.applyTargetsRecursive(o, this.firstList, null);
        }
        Object o1 = this.secondValue;
        if (o1 != null) {
            t.applyTargetsRecursive(o1, this.secondList, null);
        }
        Object o2 = this.thirdValue;
        if (o2 != null) {
            t.applyTargetsRecursive(o2, this.thirdList, null);
        }
    }

    @Override
    public final void attach(Visitor visitor) {
        visitor.removeCallbacks(this);
    }
}

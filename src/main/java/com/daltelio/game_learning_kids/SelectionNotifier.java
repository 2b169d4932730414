package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.Set;

public final class SelectionNotifier {
    public final TableObserver callback;
    public final Set selectedNames;
    public final String[] names;
    public final int[] indices;

    public SelectionNotifier(TableObserver tableObserver, int[] iArr, String[] strArr) {
        Set set;
        this.callback = tableObserver;
        this.indices = iArr;
        this.names = strArr;
        // Prebuilds the one-name set that dispatchSelected reuses when there is a single index.
        if (!(strArr.length == 0)) {
            set = Collections.singleton(strArr[0]);
            Analytics.checkNotNullExpressionValue(set, "singleton(element)");
        } else {
            set = EmptySets.INSTANCE;
        }
        this.selectedNames = set;
        // Every index needs a matching name
        if (iArr.length != strArr.length) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    /**
     * Collects names whose index is in set, in the order of indices; the callback fires only if at
     * least one matched.
     */
    public final void dispatchSelected(Set set) {
        Set set2;
        int[] iArr = this.indices;
        if (iArr.length == 0) {
            set2 = EmptySets.INSTANCE;
        } else if (iArr.length != 1) {
            OrderedSet orderedSet = new OrderedSet();
            int i = 0;
            int i2 = 0;
            while (i < iArr.length) {
                int i3 = iArr[i];
                int i4 = i2 + 1;
                // i3 is boxed to Integer, so set must hold Integer values to match.
                if (set.contains(i3)) {
                    orderedSet.add(this.names[i2]);
                }
                i++;
                i2 = i4;
            }
            AppInitializer.build(orderedSet);
            set2 = orderedSet;
        } else {
            // With one index, reuses the prebuilt singleton instead of building a new set.
            set2 = set.contains(iArr[0]) ? this.selectedNames : EmptySets.INSTANCE;
        }
        if (!set2.isEmpty()) {
            this.callback.onChanged(set2);
        }
    }
}

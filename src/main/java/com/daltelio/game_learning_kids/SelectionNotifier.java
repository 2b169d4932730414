/*
 * Maps observed integer indices to names and reports the matching names to a TableObserver.
 * indices and names are parallel arrays, and the constructor checks that their lengths match.
 * dispatchSelected collects the name of every index found in the given set. The callback runs only
 * when at least one index matched.
 */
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
        // The one-element set is built once here and reused by dispatchSelected when only one
        // index exists.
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

    public final void dispatchSelected(Set set) {
        Set selected;
        int[] indices = this.indices;
        if (indices.length == 0) {
            selected = EmptySets.INSTANCE;
        } else if (indices.length != 1) {
            OrderedSet orderedSet = new OrderedSet();
            int i = 0;
            int nameIndex = 0;
            while (i < indices.length) {
                int index = indices[i];
                // nameIndex advances in step with i, so names[nameIndex] is always the name paired
                // with indices[i].
                int nextNameIndex = nameIndex + 1;
                // index is boxed to Integer, so set must hold Integer values to match.
                if (set.contains(index)) {
                    orderedSet.add(this.names[nameIndex]);
                }
                i++;
                nameIndex = nextNameIndex;
            }
            AppInitializer.build(orderedSet);
            selected = orderedSet;
        } else {
            // For a single index, either the prebuilt singleton or the empty set is used.
            selected = set.contains(indices[0]) ? this.selectedNames : EmptySets.INSTANCE;
        }
        // An empty result sends no callback.
        if (!selected.isEmpty()) {
            this.callback.onChanged(selected);
        }
    }
}

/*
 * Keeps three lists aligned by index, each entry being a name with a primary and a secondary key,
 * and insertSorted keeps them in order. The no-argument constructor starts all three lists empty.
 * The list constructor keeps the given list as primaryKeys and fills names and secondaryKeys from
 * each element's first and second values.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

public final class SortedEntryList {
    public final ArrayList names;
    public final ArrayList secondaryKeys;
    public final List primaryKeys;

    public SortedEntryList() {
        this.names = new ArrayList();
        this.secondaryKeys = new ArrayList();
        this.primaryKeys = new ArrayList();
    }

    public SortedEntryList(List list) {
        this.primaryKeys = list;
        this.names = new ArrayList(list.size());
        this.secondaryKeys = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            this.names.add(((PairWithFlag) list.get(i)).first.value());
            this.secondaryKeys.add(((PairWithFlag) list.get(i)).second.value());
        }
    }

    /**
     * Inserts before the first entry with a larger primary key, or an equal primary and a larger
     * secondary, so ties go after existing entries. Example: with primaries [1, 3] and secondaries
     * [5, 2], (3, 1) lands at index 1 and (3, 2) at index 2.
     */
    public final void insertSorted(String name, double primaryKey, double secondaryKey) {
        int i = 0;
        while (i < this.names.size()) {
            double existingPrimary = ((Double) this.primaryKeys.get(i)).doubleValue();
            double existingSecondary = ((Double) this.secondaryKeys.get(i)).doubleValue();
            if (primaryKey < existingPrimary || (existingPrimary == primaryKey && secondaryKey < existingSecondary)) {
                break;
            }
            i++;
        }
        // All three lists take the same index, which keeps them aligned.
        this.names.add(i, name);
        this.primaryKeys.add(i, Double.valueOf(primaryKey));
        this.secondaryKeys.add(i, Double.valueOf(secondaryKey));
    }
}

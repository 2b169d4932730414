/*
 * Collects a flags value (starting at 1) and an ordered set of entries. build turns them into a
 * Constraints with fixed false flags, -1 for both long values and a copied trigger set.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ConstraintsBuilder {

  public int flags;
  public final LinkedHashSet entries;

  public ConstraintsBuilder() {
    this.flags = 1;
    this.entries = new LinkedHashSet();
  }

  public final Constraints build() {
    Set contentUriTriggers;
    if (Build.VERSION.SDK_INT >= 24) {
      LinkedHashSet entries = this.entries;
      AppUtils.checkParameterNotNull(entries, "<this>");
      int size = entries.size();
      // Zero entries give EmptySets.EMPTY and one entry gives a singleton. More entries give a new
      // LinkedHashSet, sized by mapCapacity, that keeps insertion order.
      if (size == 0) {
        contentUriTriggers = EmptySets.EMPTY;
      } else if (size != 1) {
        contentUriTriggers = new LinkedHashSet(ScreenUtils.mapCapacity(entries.size()));
        ListUtilsKt.addAllTo(entries, contentUriTriggers);
      } else {
        Object element = entries instanceof List ? ((List) entries).get(0) : entries.iterator().next();
        contentUriTriggers = Collections.singleton(element);
        AppUtils.requireNotNull(contentUriTriggers, "singleton(element)");
      }
    } else {
      // Below API 24 the collected entries are ignored.
      contentUriTriggers = EmptySets.EMPTY;
    }
    return new Constraints(this.flags, false, false, false, false, -1L, -1L, contentUriTriggers);
  }
}

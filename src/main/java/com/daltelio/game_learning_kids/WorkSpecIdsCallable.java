/*
 * Callable that, for one work name, appends the matching id strings from the owner's WorkDatabase
 * to a list supplied by the caller. It then returns the result of a second database query for the
 * same name, so the caller gets two results from a single call.
 */
package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkSpecIdsCallable implements Callable {
    public final ForegroundTracker owner;
    public final ArrayList collectedIds;
    public final String workName;

    public WorkSpecIdsCallable(ForegroundTracker owner, ArrayList collectedIds, String workName) {
        this.owner = owner;
        this.collectedIds = collectedIds;
        this.workName = workName;
    }

    @Override
    public final Object call() {
        SetupHangListener setupHangListener = this.owner.workDatabase.OooOo0o();
        String str = this.workName;
        ArrayList stringsQuery = setupHangListener.queryIds(str);
        // The list is shared with whoever built this callable, so it is appended to rather than
        // replaced, and earlier entries stay.
        this.collectedIds.addAll(stringsQuery);
        return this.owner.workDatabase.OooOo0O().OooOOO0(str);
    }
}

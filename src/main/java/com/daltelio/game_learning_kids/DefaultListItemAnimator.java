package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * The list's default item animator: removals fade out, moves slide, changes cross-fade and
 * additions fade in. Pending work waits in the pending lists until the animations are run; the
 * *Lists hold the batches that are under way.
 */
public class DefaultListItemAnimator extends ItemAnimator {
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList movesLists = new ArrayList();
    public final ArrayList changesLists = new ArrayList();
    public final ArrayList additionsLists = new ArrayList();

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingMoves.isEmpty() || !pendingChanges.isEmpty()
                || !pendingAdditions.isEmpty() || !removeAnimations.isEmpty() || !movesLists.isEmpty()
                || !changesLists.isEmpty() || !additionsLists.isEmpty();
    }
}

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
    /** The add batches under way (additionsLists under the name the add step uses). */
    public final ArrayList pendingAdds = additionsLists;
    public final ArrayList movingHolders = new ArrayList();
    public final ArrayList changingHolders = new ArrayList();
    public final ArrayList addingHolders = new ArrayList();

    @Override
    public void onRemoveFinished(BaseViewHolder holder) {
        super.onRemoveFinished(holder);
        movingHolders.remove(holder);
        changingHolders.remove(holder);
        addingHolders.remove(holder);
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingMoves.isEmpty() || !pendingChanges.isEmpty()
                || !pendingAdditions.isEmpty() || !removeAnimations.isEmpty() || !movesLists.isEmpty()
                || !changesLists.isEmpty() || !additionsLists.isEmpty() || !movingHolders.isEmpty()
                || !changingHolders.isEmpty() || !addingHolders.isEmpty();
    }
}

/*
 * Each batch is a list that the animator also keeps in one of its pending lists. For each holder
 * in the batch, run adds it to the matching in-progress list (moving, changing or adding) and then
 * starts a ViewPropertyAnimator on its item view, with a listener that is given the animator, the
 * holder and the view. When every animation in the batch has started, the batch is emptied and
 * removed from its pending list.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/** Starts the move (mode 0), change (mode 1) or add (other modes) animations of one pending batch. */
public final class ItemAnimationRunnable implements Runnable {
    /**
     * Decides how the untyped items list is cast: 0 means ViewLayoutInfo, 1 means ChangeInfo, and
     * any other value means ViewHolderBase.
     */
    public final int mode;
    public final DefaultListItemAnimator target;
    public final ArrayList items;

    public ItemAnimationRunnable(DefaultListItemAnimator tracker, ArrayList list, int i) {
        this.mode = i;
        this.target = tracker;
        this.items = list;
    }

    public final void run() {
        int i = mode;
        DefaultListItemAnimator tracker = this.target;
        ArrayList list = this.items;
        switch (i) {
            case 0:
                // The two deltas are the distances between the recorded edges. For example, left
                // 10 and right 40 give deltaX 30, so translationX is animated back to 0, while an
                // unchanged top and bottom give deltaY 0 and leave the Y axis alone.
                for (ViewLayoutInfo info : (ArrayList<ViewLayoutInfo>) list) {
                    ViewHolderBase holder = info.anchor;
                    tracker.getClass();
                    View itemView = holder.itemView;
                    int deltaX = info.right - info.left;
                    int deltaY = info.bottom - info.top;
                    if (deltaX != 0) {
                        itemView.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        itemView.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = itemView.animate();
                    // The holder is recorded as moving before its animation starts, and it is the
                    // same holder that is passed to the cleanup listener along with both deltas.
                    tracker.movingHolders.add(holder);
                    animate.setDuration(((ItemAnimatorBase) tracker).moveDuration)
                            .setListener(new AnimationCleanupListener(tracker, holder, deltaX, itemView, deltaY, animate))
                            .start();
                }
                // The batch is emptied and then taken out of pendingMoves, so it is not run a
                // second time.
                list.clear();
                tracker.pendingMoves.remove(list);
                return;
            case 1:
                for (ChangeInfo changeInfo : (ArrayList<ChangeInfo>) list) {
                    tracker.getClass();
                    ViewHolderBase oldHolder = changeInfo.oldHolder;
                    // A change may lack its old or its new holder, and only the views that are
                    // present are animated.
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    ViewHolderBase newHolder = changeInfo.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    ArrayList list2 = tracker.changingHolders;
                    long duration = ((ItemAnimatorBase) tracker).changeDuration;
                    // The old view slides by the to-from offset and fades out. For example, fromX
                    // 0 and toX 50 give translationX 50 with alpha going to 0.
                    if (oldView != null) {
                        ViewPropertyAnimator animate2 = oldView.animate().setDuration(duration);
                        list2.add(changeInfo.oldHolder);
                        animate2.translationX((float) (changeInfo.toX - changeInfo.fromX));
                        animate2.translationY((float) (changeInfo.toY - changeInfo.fromY));
                        // The last argument, 0, marks this listener as the one for the old view.
                        animate2.alpha(0.0f).setListener(new ChangeAnimationListener(tracker, changeInfo, animate2, oldView, 0)).start();
                    }
                    // The new view returns to translation 0 and fades in to alpha 1 over the same
                    // change duration, and its listener is marked with 1.
                    if (newView != null) {
                        ViewPropertyAnimator animate3 = newView.animate();
                        list2.add(changeInfo.newHolder);
                        animate3.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimationListener(tracker, changeInfo, animate3, newView, 1)).start();
                    }
                }
                list.clear();
                tracker.pendingChanges.remove(list);
                return;
            default:
                // Each added item fades in to alpha 1 over fadeDuration. Its holder is recorded as
                // adding before its animation starts.
                for (ViewHolderBase addHolder : (ArrayList<ViewHolderBase>) list) {
                    tracker.getClass();
                    View addView = addHolder.itemView;
                    ViewPropertyAnimator animate4 = addView.animate();
                    tracker.addingHolders.add(addHolder);
                    animate4.alpha(1.0f).setDuration(tracker.fadeDuration).setListener(new HolderAnimationListener(tracker, addHolder, addView, animate4, 1)).start();
                }
                list.clear();
                tracker.pendingAdds.remove(list);
                return;
        }
    }
}

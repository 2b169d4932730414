/*
 * Runs one of two deferred RecyclerView tasks, chosen by the type given at construction. Type 0
 * handles a layout pass, but only when OooO0o0_2 is set and no layout is already requested. Any
 * other type starts the item animator's queued work in a fixed order: removals fade out at once,
 * moves and changes follow after the removal duration, and additions wait for removals plus the
 * longer of moves and changes. Each non-empty queue is copied into a batch list held by the
 * animator and then cleared, and OooOOOO is reset at the end.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecyclerAnimationRunnable implements Runnable {
    public final int type;
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        int selectedType = type;
        RecyclerView recyclerView = this.recyclerView;
        switch (selectedType) {
            case 0:
                if (recyclerView.OooO0o0_2 && !recyclerView.isLayoutRequested()) {
                    // When OooO0OO_2 is false, a normal layout request is made; otherwise
                    // OooO0oO_2 decides between only setting OooO0o and calling OooOOO0 straight
                    // away.
                    if (!recyclerView.OooO0OO_2) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.OooO0oO_2) {
                        recyclerView.OooO0o = true;
                    } else {
                        recyclerView.OooOOO0();
                    }
                }
                break;
            default:
                final RecyclerItemAnimator animator = recyclerView.OooO00o_24;
                if (animator != null) {
                    // Because of this cast, any animator that is not a DefaultListItemAnimator
                    // throws ClassCastException here.
                    DefaultListItemAnimator anim = (DefaultListItemAnimator) animator;
                    ArrayList pendingRemovals = anim.pendingRemovals;
                    // Each queue's emptiness is read before anything is cleared, because the later
                    // steps clear the queues yet still base their delays on what was pending.
                    final boolean removalsPending = !pendingRemovals.isEmpty();
                    ArrayList pendingMoves = anim.pendingMoves;
                    final boolean movesPending = !pendingMoves.isEmpty();
                    ArrayList pendingChanges = anim.pendingChanges;
                    final boolean changesPending = !pendingChanges.isEmpty();
                    ArrayList pendingAdditions = anim.pendingAdditions;
                    final boolean additionsPending = !pendingAdditions.isEmpty();
                    if (removalsPending || movesPending || additionsPending || changesPending) {
                        Iterator it = pendingRemovals.iterator();
                        final long removeDuration = ((RecyclerItemAnimator) anim).removeDuration;
                        while (it.hasNext()) {
                            // Each removed holder is recorded in removeAnimations before its fade
                            // starts, and RemoveListener receives the holder, the animator and the
                            // view.
                            final ViewHolderBase holder = (ViewHolderBase) it.next();
                            final View view = holder.itemView;
                            final ViewPropertyAnimator viewAnimator = view.animate();
                            anim.removeAnimations.add(holder);
                            viewAnimator.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveListener(anim, holder, viewAnimator, view)).start();
                        }
                        pendingRemovals.clear();
                        if (movesPending) {
                            // Copying into a fresh batch stored in movesLists lets the shared
                            // pending queue be cleared and refilled while this batch waits.
                            final ArrayList<ViewLayoutInfo> movesList = new ArrayList<ViewLayoutInfo>();
                            movesList.addAll(pendingMoves);
                            anim.movesLists.add(movesList);
                            pendingMoves.clear();
                            ItemAnimationRunnable item = new ItemAnimationRunnable(anim, movesList, 0);
                            if (removalsPending) {
                                // movesPending guarantees a first element, whose item view posts
                                // the batch to start once the removal fades have had
                                // removeDuration.
                                movesList.get(0).anchor.itemView.postOnAnimationDelayed(item, removeDuration);
                            } else {
                                item.run();
                            }
                        }
                        if (changesPending) {
                            final ArrayList<ChangeInfo> changesList = new ArrayList<ChangeInfo>();
                            changesList.addAll(pendingChanges);
                            anim.changesLists.add(changesList);
                            pendingChanges.clear();
                            // The third argument is 1 here, against 0 for the moves batch and 2
                            // for the additions batch.
                            ItemAnimationRunnable item = new ItemAnimationRunnable(anim, changesList, 1);
                            if (removalsPending) {
                                changesList.get(0).anchor.itemView.postOnAnimationDelayed(item, removeDuration);
                            } else {
                                item.run();
                            }
                        }

                        if (additionsPending) {
                            final ArrayList<ViewHolderBase> additionsList = new ArrayList<ViewHolderBase>();
                            additionsList.addAll(pendingAdditions);
                            anim.additionsLists.add(additionsList);
                            pendingAdditions.clear();
                            final ItemAnimationRunnable item = new ItemAnimationRunnable(anim, additionsList, 2);
                            if (removalsPending || movesPending || changesPending) {
                                // additions start after removals and after the longer of moves and changes
                                long removeDelay;
                                if (removalsPending) {
                                    removeDelay = removeDuration;
                                } else {
                                    removeDelay = 0L;
                                }
                                long moveDelay;
                                if (movesPending) {
                                    moveDelay = ((RecyclerItemAnimator) anim).moveDuration;
                                } else {
                                    moveDelay = 0L;
                                }
                                long changeDelay;
                                if (changesPending) {
                                    changeDelay = ((RecyclerItemAnimator) anim).changeDuration;
                                } else {
                                    changeDelay = 0L;
                                }
                                // For example, removeDuration 120, moveDuration 250 and
                                // changeDuration 300 give 120 + max(250, 300) = 420 ms; with no
                                // removals and only moves, the delay is 250.
                                additionsList.get(0).itemView.postOnAnimationDelayed(item, removeDelay + Math.max(moveDelay, changeDelay));
                            } else {
                                // With nothing else pending, additions start immediately on this
                                // call.
                                item.run();
                            }
                        }
                    }
                }
                // Reset even when the animator is null or nothing was pending.
                recyclerView.OooOOOO = false;
                break;
        }
    }

    /**
     * Type 0 selects the layout branch; every other value selects the animation branch.
     */
    public RecyclerAnimationRunnable(RecyclerView recyclerView, int type) {
        this.type = type;
        this.recyclerView = recyclerView;
    }
}

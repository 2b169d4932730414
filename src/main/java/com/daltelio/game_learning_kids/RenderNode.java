/*
 * Graph node that gathers LayoutConstraint children in a growable array, then hands itself to each
 * of them in resolve or updateChildren, both of which empty the list afterward. reset returns a
 * node to its starting state for reuse.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class RenderNode {
    public boolean resolved;
    public float weight;
    public int rank;
    public final float[] matrix;
    public final float[] matrixCache;
    public int lastPass;
    public int flags;
    public LayoutConstraint[] children;
    public int childCount;
    public int capacity;
    public int generation;
    public boolean dirty;

    /**
     * Rank and lastPass use -1 for unset; the child array starts at 16 slots.
     */
    public RenderNode(int capacity) {
        this.rank = -1;
        this.lastPass = -1;
        this.flags = 0x0;
        this.resolved = false;
        this.matrix = new float[9];
        this.matrixCache = new float[9];
        this.children = new LayoutConstraint[16];
        this.childCount = 0;
        this.generation = 0;
        this.capacity = capacity;
    }

    /**
     * Ignores a reference already present (identity check) and doubles the array when full, so the
     * 17th child grows it from 16 to 32 slots.
     */
    public final void addChild(LayoutConstraint ref) {
        for (int i = 0; i < childCount; i++) {
            if (children[i] == ref) return;
        }
        if (childCount >= children.length)
            children = Arrays.copyOf(children, children.length * 2);
        children[childCount++] = ref;
    }

    /**
     * Shifts later children down one to keep their order; an absent reference changes nothing.
     */
    public final void removeChild(LayoutConstraint ref) {
        for (int i = 0; i < childCount; i++) {
            if (children[i] == ref) {
                for (int j = i; j < childCount - 1; j++)
                    children[j] = children[j + 1];
                childCount--;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return "" + rank;
    }

    /**
     * Capacity goes to 5 rather than the constructor's value, and only matrixCache is zeroed, not
     * matrix.
     */
    public final void reset() {
        capacity = 5;
        flags = 0;
        rank = -1;
        lastPass = -1;
        resolved = false;
        weight = 0f;
        for (int i = 0; i < childCount; i++) {
            children[i] = null;
        }
        childCount = 0;
        generation = 0;
        dirty = false;
        Arrays.fill(matrixCache, 0);
    }

    public final void resolve(LayoutContext ctx, float weightTotal) {
        this.weight = weightTotal;
        resolved = true;
        // The count is read before the loop and the list is cleared after, so each queued child is
        // resolved once per call.
        int count = this.childCount;
        this.lastPass = -1;
        for (int i = 0; i < count; i++) {
            children[i].resolve(ctx, this, false);
        }
        childCount = 0;
    }

    public final void updateChildren(LayoutContext ctx, LayoutConstraint constraint) {
        int count = this.childCount;
        for (int i = 0; i < count; i++) {
            children[i].update(ctx, constraint, false);
        }
        childCount = 0;
    }
}

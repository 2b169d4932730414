/*
 * Collects fragment operations into ops in call order, and each builder call returns this so calls
 * chain. The whole list then goes to its FragmentManager once. Add and replace go through doAddOp,
 * which also stamps the fragment's tag and container; the other operations only append. commit,
 * commit(boolean) and commitAllowingStateLoss queue the transaction through manager.enqueue, while
 * commitNow runs it through manager.execute. All of them share the committed flag, so a second
 * commit of any kind throws.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * A set of fragment operations of one FragmentManager (add, replace, remove, hide, show, detach,
 * attach), run together when committed.
 */
public class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;
    public static final int OP_REMOVE = 3;
    public static final int OP_HIDE = 4;
    public static final int OP_SHOW = 5;
    public static final int OP_DETACH = 6;
    public static final int OP_ATTACH = 7;

    public final FragmentManager manager;
    /**
     * Operations in the order they were recorded; the same fragment may appear more than once.
     */
    public final ArrayList<FragmentOp> ops = new ArrayList<>();
    public boolean addToBackStack;
    public String name;
    /**
     * Set by the first commit of any kind and never cleared.
     */
    public boolean committed;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Records an add or replace of fragment into the container containerId, tagged tag; opcode is
     * OP_ADD or OP_REPLACE.
     */
    public final void doAddOp(int containerId, BaseFragment fragment, String tag, int opcode) {
        if (tag != null) {
            // A fragment keeps its first tag: tagging one already named "a" as "b" throws, while
            // passing "a" again, or a null tag, leaves it as it is.
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag
                        + " now " + tag);
            }
            fragment.tag = tag;
        }
        // A containerId of 0, as add(fragment, tag) passes, skips this block and leaves the
        // fragment's container as it was.
        if (containerId != 0) {
            // Moving to another container is refused only while the fragment is added: an added
            // fragment in container 5 given 7 throws, but one not yet added is simply moved to 7.
            if (fragment.containerId != 0 && fragment.containerId != containerId && fragment.added) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                        + fragment.containerId + " now " + containerId);
            }
            fragment.containerId = containerId;
        }
        ops.add(new FragmentOp(opcode, fragment));
    }

    public final FragmentTransaction add(int containerId, BaseFragment fragment) {
        doAddOp(containerId, fragment, null, OP_ADD);
        return this;
    }

    /**
     * Unlike replace, this form does not reject a zero containerId, whatever opcode it is given.
     */
    public final FragmentTransaction add(int containerId, BaseFragment fragment, String tag, int opcode) {
        doAddOp(containerId, fragment, tag, opcode);
        return this;
    }

    public final FragmentTransaction add(BaseFragment fragment, String tag) {
        doAddOp(0, fragment, tag, OP_ADD);
        return this;
    }

    public final FragmentTransaction replace(int containerId, BaseFragment fragment) {
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        doAddOp(containerId, fragment, null, OP_REPLACE);
        return this;
    }

    public final FragmentTransaction remove(BaseFragment fragment) {
        ops.add(new FragmentOp(OP_REMOVE, fragment));
        return this;
    }

    public final FragmentTransaction hide(BaseFragment fragment) {
        ops.add(new FragmentOp(OP_HIDE, fragment));
        return this;
    }

    public final FragmentTransaction show(BaseFragment fragment) {
        ops.add(new FragmentOp(OP_SHOW, fragment));
        return this;
    }

    public final FragmentTransaction detach(BaseFragment fragment) {
        ops.add(new FragmentOp(OP_DETACH, fragment));
        return this;
    }

    public final FragmentTransaction attach(BaseFragment fragment) {
        ops.add(new FragmentOp(OP_ATTACH, fragment));
        return this;
    }

    /**
     * Only records the flag and the name; nothing reaches the manager until a commit.
     */
    public final FragmentTransaction addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    /**
     * Queues the transaction to run on the main thread. With allowStateLoss it may be committed
     * after the host saved its state.
     */
    public final void commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        // Marked before handing over, so the flag is already set when the manager receives the
        // transaction.
        committed = true;
        manager.enqueue(this, allowStateLoss);
    }

    public final void commit(boolean allowStateLoss) {
        commitInternal(allowStateLoss);
    }

    public final void commit() {
        commitInternal(false);
    }

    public final void commitAllowingStateLoss() {
        commitInternal(true);
    }

    /** Runs the transaction at once. */
    public final void commitNow() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.execute(this);
    }
}

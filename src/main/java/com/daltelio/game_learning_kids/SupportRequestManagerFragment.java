/*
 * Fragment that links itself into a tree of such fragments and forwards start, stop and destroy to
 * its FragmentLifecycle. On attach it climbs outerFragment links to the top fragment, takes that
 * fragment's FragmentManager and registers with the root found there. Registering first unlinks it
 * from any earlier parent, then adds it to the root's childFragments unless it is the root.
 * Destroy and detach both unlink it again, so a fragment leaves its parent's child set.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;

public class SupportRequestManagerFragment extends BaseFragment {
    public SupportRequestManagerFragment parentFragment;
    public ImageLoader requestManager;
    public BaseFragment parentHint;
    public final TaggedHolder delayedTask = new TaggedHolder(this, 19);
    /**
     * Fragments that registered with this one as their root; it is a raw HashSet, so membership
     * uses equals and hashCode.
     */
    public final HashSet childFragments;
    public final FragmentLifecycle lifecycle;

    public SupportRequestManagerFragment() {
        FragmentLifecycle lifecycle = new FragmentLifecycle();
        this.childFragments = new HashSet();
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        BaseFragment supportRequestManagerFragment = this;
        // Walks outerFragment up to the top-most fragment, whose fragmentManager is the one
        // searched for the root.
        while (true) {
            BaseFragment fragment = supportRequestManagerFragment.outerFragment;
            if (fragment == null) {
                break;
            }
            supportRequestManagerFragment = fragment;
        }
        FragmentManager fragmentManager = supportRequestManagerFragment.fragmentManager;
        // A null manager means the top ancestor is detached. The fragment then stays unregistered,
        // with a warning logged only when level 5 (WARN) is loggable.
        if (fragmentManager == null) {
            if (Log.isLoggable("SupportRMFragment", 5)) {
                Log.w("SupportRMFragment", "Unable to register fragment with root, ancestor detached");
                return;
            }
            return;
        }
        // A failing registration is logged and swallowed, so attaching still completes.
        try {
            registerWithRoot(getContext(), fragmentManager);
        } catch (IllegalStateException e) {
            if (Log.isLoggable("SupportRMFragment", 5)) {
                Log.w("SupportRMFragment", "Unable to register fragment with root", e);
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        this.lifecycle.onDestroy();
        SupportRequestManagerFragment supportRequestManagerFragment = this.parentFragment;
        if (supportRequestManagerFragment != null) {
            supportRequestManagerFragment.childFragments.remove(this);
            this.parentFragment = null;
        }
    }

    @Override
    public final void onDetach() {
        this.called = true;
        this.parentHint = null;
        SupportRequestManagerFragment supportRequestManagerFragment = this.parentFragment;
        if (supportRequestManagerFragment != null) {
            supportRequestManagerFragment.childFragments.remove(this);
            this.parentFragment = null;
        }
    }

    public final void registerWithRoot(Context context, FragmentManager fragmentManager) {
        // Unlinks first, so re-registering does not leave this fragment in two parents' child
        // sets.
        SupportRequestManagerFragment supportRequestManagerFragment = this.parentFragment;
        if (supportRequestManagerFragment != null) {
            supportRequestManagerFragment.childFragments.remove(this);
            this.parentFragment = null;
        }
        // Glide 4.11 keeps the root fragment of each fragment manager in its private request-manager
        // retriever: the root is looked up in the fragment manager under Glide's tag instead, and a
        // fragment manager without one has this fragment as its root.
        BaseFragment tagged = fragmentManager.findFragmentByTag("com.bumptech.glide.manager");
        SupportRequestManagerFragment rootFragment = tagged instanceof SupportRequestManagerFragment ? (SupportRequestManagerFragment) tagged : this;
        this.parentFragment = rootFragment;
        // The root does not list itself as its own child.
        if (!equals(rootFragment)) {
            this.parentFragment.childFragments.add(this);
        }
    }

    @Override
    public final void onStart() {
        this.called = true;
        this.lifecycle.onStart();
    }

    @Override
    public final void onStop() {
        this.called = true;
        this.lifecycle.onStop();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{parent=");
        BaseFragment fragment = this.outerFragment;
        // Shows outerFragment when set, otherwise the parentHint, which onDetach clears.
        sb.append(fragment != null ? fragment : this.parentHint);
        sb.append("}");
        return sb.toString();
    }
}

package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;

public class SupportRequestManagerFragment extends BaseFragment {
    public SupportRequestManagerFragment parentFragment;
    public ImageLoader requestManager;
    public BaseFragment parentHint;
    public final TaggedHolder delayedTask = new TaggedHolder(this, 19);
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
        while (true) {
            BaseFragment fragment = supportRequestManagerFragment.outerFragment;
            if (fragment == null) {
                break;
            }
            supportRequestManagerFragment = fragment;
        }
        FragmentManager fragmentManager = supportRequestManagerFragment.fragmentManager;
        if (fragmentManager == null) {
            if (Log.isLoggable("SupportRMFragment", 5)) {
                Log.w("SupportRMFragment", "Unable to register fragment with root, ancestor detached");
                return;
            }
            return;
        }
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
        this.dirty = true;
        this.lifecycle.onDestroy();
        SupportRequestManagerFragment supportRequestManagerFragment = this.parentFragment;
        if (supportRequestManagerFragment != null) {
            supportRequestManagerFragment.childFragments.remove(this);
            this.parentFragment = null;
        }
    }

    @Override
    public final void onDetach() {
        this.dirty = true;
        this.parentHint = null;
        SupportRequestManagerFragment supportRequestManagerFragment = this.parentFragment;
        if (supportRequestManagerFragment != null) {
            supportRequestManagerFragment.childFragments.remove(this);
            this.parentFragment = null;
        }
    }

    public final void registerWithRoot(Context context, FragmentManager fragmentManager) {
        SupportRequestManagerFragment supportRequestManagerFragment = this.parentFragment;
        if (supportRequestManagerFragment != null) {
            supportRequestManagerFragment.childFragments.remove(this);
            this.parentFragment = null;
        }
        SupportRequestManagerFragment rootFragment = com.bumptech.glide.Glide.get(context).OooO00o_7.OooO0o0(fragmentManager);
        this.parentFragment = rootFragment;
        if (!equals(rootFragment)) {
            this.parentFragment.childFragments.add(this);
        }
    }

    @Override
    public final void onStart() {
        this.dirty = true;
        this.lifecycle.onStart();
    }

    @Override
    public final void onStop() {
        this.dirty = true;
        this.lifecycle.onStop();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{parent=");
        BaseFragment fragment = this.outerFragment;
        sb.append(fragment != null ? fragment : this.parentHint);
        sb.append("}");
        return sb.toString();
    }
}

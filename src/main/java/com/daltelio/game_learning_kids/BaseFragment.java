package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The app's fragment: a part of a screen with its own view and lifecycle, added to a container of
 * the hosting BaseActivity through a FragmentTransaction and driven by its FragmentManager.
 *
 * Subclasses build their view in onCreateView (or createView / buildView, the same step under
 * other names) and override the lifecycle callbacks; an override that does not call super marks
 * the step done itself through called (or its other names calledSuper, isFinished,
 * lifecycleFlag).
 */
public class BaseFragment {
    /** The arguments handed in by setArguments, under both names the subclasses read. */
    public Bundle arguments;
    public Bundle args;

    public boolean called;
    public boolean calledSuper;
    public boolean isFinished;
    public boolean lifecycleFlag;

    /** True from onPause until the next onResume. */
    public boolean paused;
    /** True once enableInteraction has run for the shown page. */
    public boolean interactive;

    /** The view built by onCreateView, while the fragment has one (rootView is the same view). */
    public View view;
    public View rootView;
    /** The container the view was added to. */
    public ViewGroup container;
    public int containerId;
    public String tag;

    public LifecycleState state = LifecycleState.INITIALIZED;
    public FragmentManager fragmentManager;
    /** The fragment this one is nested in, if any. */
    public BaseFragment outerFragment;
    public Activity hostActivity;
    public boolean added;
    public boolean removing;
    public boolean detached;
    public boolean hidden;
    public boolean userVisibleHint = true;
    public boolean menuVisible = true;
    public Bundle savedState;

    /** Animation state of the view, created on first use; transitionState is the same object. */
    public FragmentAnimationState animationState;
    public TransitionState transitionState;

    public BaseFragment() {
    }

    // ---- arguments ----

    public void setArguments(Bundle bundle) {
        if (fragmentManager != null && fragmentManager.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        this.arguments = bundle;
        this.args = bundle;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    // ---- host ----

    public final Activity getActivity() {
        return hostActivity;
    }

    public final Activity getHostActivity() {
        return hostActivity;
    }

    public final Activity onAttachActivity() {
        return hostActivity;
    }

    public final Context getContext() {
        return hostActivity;
    }

    public final Context getHostContext() {
        return hostActivity;
    }

    public final Context onAttachContext() {
        return hostActivity;
    }

    /** The application context of the host, or null while detached. */
    public final Context getAppContext() {
        return hostActivity == null ? null : hostActivity.getApplicationContext();
    }

    public final Activity requireActivity() {
        if (hostActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return hostActivity;
    }

    public final Context requireContext() {
        if (hostActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return hostActivity;
    }

    public final Resources requireResources() {
        return requireContext().getResources();
    }

    public final Resources getResources() {
        return requireResources();
    }

    public final String getString(int resId) {
        return requireResources().getString(resId);
    }

    public final View getView() {
        return view;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final boolean isAdded() {
        return hostActivity != null && added;
    }

    public final boolean isResumed() {
        return state == LifecycleState.RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getVisibility() == View.VISIBLE;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityForResult(intent, requestCode);
    }

    /** Shown pages become interactive; a page that leaves the screen stops taking taps. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public void setMenuVisibility(boolean menuVisible) {
        this.menuVisible = menuVisible;
    }

    // ---- animation state ----

    public final FragmentAnimationState getState() {
        if (animationState == null) {
            animationState = new FragmentAnimationState();
            transitionState = animationState;
        }
        return animationState;
    }

    public final TransitionState getAnimationState() {
        return getState();
    }

    // ---- lifecycle callbacks ----

    public void onAttach(Context context) {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    /** Builds the fragment's view; by default through createView. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return buildView(inflater, container);
    }

    /** No view by default. */
    public View buildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        called = true;
    }

    /** The fragment is on screen and takes taps: enableInteraction runs. */
    public void onResume() {
        called = true;
        paused = false;
        enableInteraction();
    }

    public void onPause() {
        called = true;
        paused = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    /** Everything the fragment held is let go: releaseResources runs. */
    public void onDestroy() {
        called = true;
        releaseResources();
    }

    public void onDetach() {
        called = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Lets the page take taps. */
    public void enableInteraction() {
        interactive = true;
    }

    /** The page stops taking taps; subclasses also free what they hold. */
    public void releaseResources() {
        interactive = false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("mContainerId=#");
        writer.print(Integer.toHexString(containerId));
        writer.print(" mTag=");
        writer.println(tag);
        writer.print(prefix);
        writer.print("mState=");
        writer.print(state);
        writer.print(" mAdded=");
        writer.print(added);
        writer.print(" mRemoving=");
        writer.print(removing);
        writer.print(" mHidden=");
        writer.println(hidden);
        if (arguments != null) {
            writer.print(prefix);
            writer.print("mArguments=");
            writer.println(arguments);
        }
        if (view != null) {
            writer.print(prefix);
            writer.print("mView=");
            writer.println(view);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(getClass().getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("}");
        if (containerId != 0) {
            sb.append(" id=0x");
            sb.append(Integer.toHexString(containerId));
        }
        if (tag != null) {
            sb.append(" tag=");
            sb.append(tag);
        }
        return sb.toString();
    }

    /** Marks every "step done" flag unset before the manager runs a lifecycle step. */
    public final void resetCalled() {
        called = false;
        calledSuper = false;
        isFinished = false;
        lifecycleFlag = false;
    }
}

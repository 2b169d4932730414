package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the app's screens. It hosts the screen's fragments: getSupportFragmentManager (and its
 * other names) gives the screen's FragmentManager, which follows the screen's lifecycle, so added
 * fragments are created, started, resumed, paused, stopped and destroyed with it. It also keeps
 * the screen's saved-state registry and its window decor delegate.
 */
public class BaseActivity extends HostActivity {
    public final FragmentManager fragments = new FragmentManager();
    public final SavedStateController savedStateRegistryController = new SavedStateController();
    public AppDelegateRegistry delegate;

    public BaseActivity() {
        fragments.attachHost(this);
        savedStateRegistryController.savedStateRegistry.registerProvider("androidx:appcompat",
                new ActivitySavedStateProvider(this));
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public final FragmentManager obtainFragmentManager() {
        return fragments;
    }

    public final FragmentManagerCompat getFragmentManagerCompat() {
        return fragments;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return fragments;
    }

    /** The window decor delegate, created on first use. */
    public AppDelegateRegistry getDelegate() {
        if (delegate == null) {
            delegate = new ActionBarDelegate(this, getWindow());
        }
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistryController.performRestore(savedInstanceState);
        super.onCreate(savedInstanceState);
        fragments.dispatchCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchStart();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle fragmentState = new Bundle();
        fragments.saveAllState(fragmentState);
        outState.putBundle("android:support:fragments", fragmentState);
        savedStateRegistryController.performSave(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragments.dispatchActivityResult(requestCode, resultCode, data);
    }
}

package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * A screen that hosts fragments: it gives its fragment manager, follows its own lifecycle in
 * lifecycleRegistry and reaches its fragments through fragmentController.
 */
public abstract class HostActivity extends Activity {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(null);
    public final HostCallbacksImpl fragmentController = new HostCallbacksImpl(this);

    public abstract FragmentManager getHostFragmentManager();

    /** Stops the manager's fragments; it reports whether another pass is needed, which it never is. */
    public static boolean markStopped(FragmentManager fragmentManager) {
        fragmentManager.dispatchStop();
        return false;
    }
}

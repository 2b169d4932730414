package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The link between a screen and its fragments: the controller's host is this object, and its
 * fragment-manager side saves the state of the screen's fragments.
 */
public final class HostCallbacksImpl {
    public final HostActivity activity;
    public final Object host;
    public final HostCallbacksImpl fragmentManager;

    public HostCallbacksImpl(HostActivity activity) {
        this.activity = activity;
        this.host = this;
        this.fragmentManager = this;
    }

    /** The saved state of the screen's fragments. */
    public final FragmentsSnapshot saveAllState() {
        Bundle state = new Bundle();
        activity.getHostFragmentManager().saveAllState(state);
        ArrayList states = new ArrayList();
        states.add(state);
        return new FragmentsSnapshot(states);
    }
}

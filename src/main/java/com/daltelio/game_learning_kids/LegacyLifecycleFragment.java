/*
 * Keeps LifecycleCallbacks keyed by tag on a platform fragment and forwards each lifecycle event,
 * activity result and state save to every one of them. Each lifecycle override records its stage
 * in state before forwarding, and addCallback uses that stage to replay the events a late callback
 * missed. Saved state is split per tag: onSaveInstanceState nests one bundle per callback under
 * its tag, and creation hands each callback the bundle stored under its own tag.
 */
package com.daltelio.game_learning_kids;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The headless lifecycle fragment of an activity that has no support fragment manager: a
 * platform fragment that holds LifecycleCallbacks by tag and hands each lifecycle event to all of
 * them. state is the last stage reached: 0 none, 1 created, 2 started, 3 resumed, 4 stopped,
 * 5 destroyed.
 */
public final class LegacyLifecycleFragment extends Fragment implements ActivityLifecycleHost {
    public static final WeakHashMap sFragments = new WeakHashMap();

    public final Map callbacks = Collections.synchronizedMap(new ArrayMap());
    public Bundle savedState;
    public int state;

    @Override
    public final void addCallback(String tag, LifecycleCallback callback) {
        // Tags are unique: a second callback under a tag already present is refused with
        // IllegalArgumentException before the map is changed.
        if (callbacks.containsKey(tag)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
        }
        callbacks.put(tag, callback);
        // A callback added after creation is brought up to date on the main thread.
        if (state > 0) {
            // catchUp reads state when the posted task runs, not when it is posted, so a stage
            // reached in between is replayed too.
            new Handler(Looper.getMainLooper()).post(() -> catchUp(tag, callback));
        }
    }

    /**
     * Replays, in lifecycle order, every event up to the recorded stage; for example, with state 4
     * the callback gets onCreate, onStart, onResume and onStop, but not onDestroy.
     */
    public final void catchUp(String tag, LifecycleCallback callback) {
        if (state > 0) {
            // The bundle comes from the key that onSaveInstanceState filled for this tag; with no
            // saved state the callback is created with null.
            callback.onCreate(savedState != null ? savedState.getBundle(tag) : null);
        }
        if (state >= 2) {
            callback.onStart();
        }
        if (state >= 3) {
            callback.onResume();
        }
        if (state >= 4) {
            callback.onStop();
        }
        if (state >= 5) {
            callback.onDestroy();
        }
    }

    @Override
    public final LifecycleCallback getOrCreateCallback(Class cls, String tag) {
        // Gives the callback stored under tag, cast to cls: null when the tag is absent,
        // ClassCastException when it holds another type; nothing is created here.
        return (LifecycleCallback) cls.cast(callbacks.get(tag));
    }

    @Override
    public final boolean isCreated() {
        return state > 0;
    }

    @Override
    public final boolean isStarted() {
        return state >= 2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // state and savedState are set before the loop, so a callback added from now on is caught
        // up with the same bundle.
        state = 1;
        savedState = savedInstanceState;
        for (Object entry : callbacks.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            ((LifecycleCallback) e.getValue()).onCreate(savedInstanceState != null ? savedInstanceState.getBundle((String) e.getKey()) : null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        state = 2;
        for (Object callback : callbacks.values()) {
            ((LifecycleCallback) callback).onStart();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        state = 3;
        for (Object callback : callbacks.values()) {
            ((LifecycleCallback) callback).onResume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        state = 4;
        for (Object callback : callbacks.values()) {
            ((LifecycleCallback) callback).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        state = 5;
        for (Object callback : callbacks.values()) {
            ((LifecycleCallback) callback).onDestroy();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Object callback : callbacks.values()) {
            ((LifecycleCallback) callback).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Each callback fills a fresh bundle, which is nested in out under its tag, the key that
        // onCreate and catchUp read back.
        for (Object entry : callbacks.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Bundle bundle = new Bundle();
            ((LifecycleCallback) e.getValue()).onSaveInstanceState(bundle);
            out.putBundle((String) e.getKey(), bundle);
        }
    }
}

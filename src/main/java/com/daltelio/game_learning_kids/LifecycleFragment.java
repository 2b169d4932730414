/*
 * Keeps a map from tag to LifecycleCallback and passes each fragment lifecycle event to every
 * registered callback: create, start, resume, stop, destroy, activity result and save state. The
 * field state records the last stage reached. Saved state is split by tag: onSaveInstanceState
 * gives each callback its own Bundle, stored under its tag, and onCreate hands each callback back
 * the Bundle found under its tag. A callback added after creation gets a DispatchTask posted to
 * the main looper so it can catch up.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends BaseFragment implements ActivityLifecycleHost
{
    /**
     * Registry of callbacks keyed by tag, read by every forwarding method. addCallback lets each
     * tag appear at most once.
     */
    public final Map callbacks = Collections.synchronizedMap(new ArrayMap());
    /**
     * Bundle passed to onCreate, kept as received; it is null on a first start.
     */
    public Bundle savedState;
    // Last lifecycle stage reached: 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed
    public int state;
    public static final WeakHashMap sFragments = new WeakHashMap();


    public LifecycleFragment()
    {
        super();
        state = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result goes to every callback after the base class has handled it. The loop body
        // sits in the update clause of the for header.
        for(Iterator iterator = callbacks.values().iterator(); iterator.hasNext(); ((LifecycleCallback)iterator.next()).onActivityResult(requestCode, resultCode, intent));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // State is set before the callbacks run, so any callback that queries isCreated already
        // sees true.
        state = 1;
        savedState = savedInstanceState;
        Iterator entryIterator = callbacks.entrySet().iterator();
        do
        {
            if(!entryIterator.hasNext())
                break;
            java.util.Map.Entry entry = (java.util.Map.Entry)entryIterator.next();
            Bundle entrySavedData;
            // On a first start each callback gets null. Otherwise each gets the sub-Bundle stored
            // under its own tag, or null if none was saved.
            if(savedInstanceState != null)
                entrySavedData = savedInstanceState.getBundle((String)entry.getKey());
            else
                entrySavedData = null;
            ((LifecycleCallback)entry.getValue()).onCreate(entrySavedData);
        } while(true);
    }

    @Override
    public final void onDestroy()
    {
        called = true;
        // Stage 5 is above every lower bound that isCreated and isStarted check, so both still
        // return true after destruction.
        state = 5;
        Iterator iterator = callbacks.values().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onDestroy();
        } while(true);
    }

    @Override
    public final void onResume()
    {
        called = true;
        state = 3;
        Iterator iterator = callbacks.values().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onResume();
        } while(true);
    }

    @Override
    public final void onStart()
    {
        called = true;
        state = 2;
        Iterator iterator = callbacks.values().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onStart();
        } while(true);
    }

    @Override
    public final void onStop()
    {
        called = true;
        // Stage 4 is numerically above started (2), so isStarted keeps returning true after
        // onStop.
        state = 4;
        Iterator iterator = callbacks.values().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.onStop();
        } while(true);
    }


    @Override
    public final void addCallback(String tag, LifecycleCallback callback)
    {
        // Duplicate tags throw IllegalArgumentException before anything is stored, so an existing
        // callback is never replaced. The 59 is only a starting capacity for the builder.
        if(callbacks.containsKey(tag))
            throw new IllegalArgumentException((new StringBuilder(59 + String.valueOf(tag).length())).append("LifecycleCallback with tag ").append(tag).append(" already added to this fragment.").toString());
        callbacks.put(tag, callback);
        // A callback added after creation is brought up to date on the main thread
        if(state > 0)
        {
            // The task is posted rather than run inline, so the catch-up happens on a later turn
            // of the main loop, even when addCallback runs on the main thread.
            MainHandler mainhandler = new MainHandler(Looper.getMainLooper(), 2);
            DispatchTask task = new DispatchTask(this, callback, tag, 8);
            mainhandler.post(task);
        }
    }


    @Override
    public final boolean isCreated()
    {
        // True from onCreate onward.
        return state > 0;
    }

    @Override
    public final boolean isStarted()
    {
        return state >= 2;
    }

    @Override
    public final LifecycleCallback getOrCreateCallback(Class callbackClass, String callbackName)
    {
        // Only looks up the tag; nothing is created. cast returns null when the tag is absent and
        // throws ClassCastException if the stored callback is another type.
        return (LifecycleCallback)callbackClass.cast(callbacks.get(callbackName));
    }

    @Override
    public final void dump(String s, FileDescriptor filedescriptor, PrintWriter printwriter, String args[])
    {
        super.dump(s, filedescriptor, printwriter, args);
        Iterator iterator = callbacks.values().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            LifecycleCallback callback = (LifecycleCallback)iterator.next();
            callback.getClass();
        } while(true);
    }

    @Override
    public final void onSaveInstanceState(Bundle out)
    {
        // Each callback writes into a fresh Bundle stored under its tag, which matches the lookup
        // by tag in onCreate.
        Iterator iterator = callbacks.entrySet().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            Bundle bundle = new Bundle();
            ((LifecycleCallback)entry.getValue()).onSaveInstanceState(bundle);
            out.putBundle((String)entry.getKey(), bundle);
        } while(true);
    }
}

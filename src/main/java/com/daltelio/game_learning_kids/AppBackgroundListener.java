/*
 * Passes a change in background state to the listener entries of each registered FirebaseApp whose
 * backgroundState flag is set. It walks a copy of the instance map while holding instancesLock,
 * then walks each app's listener list. A false argument asks the entry app's TaskRunner to refresh
 * if needed.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBackgroundListener implements BackgroundStateListener {
    public static final AtomicReference sharedRef = new AtomicReference();

    @Override // com.daltelio.game_learning_kids.BackgroundStateListener
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (FirebaseApp.instancesLock) {
            Iterator it = new ArrayList(FirebaseApp.instances.values()).iterator();
            while (it.hasNext()) {
                FirebaseApp firebaseApp = (FirebaseApp) it.next();
                if (firebaseApp.backgroundState.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = ((CopyOnWriteArrayList) firebaseApp.backgroundListeners).iterator();
                    while (it2.hasNext()) {
                        ListenerEntry listenerEntry = (ListenerEntry) it2.next();
                        FirebaseApp firebaseApp2 = listenerEntry.app;
                        // When z is true, only the getClass call runs, and it throws only if the
                        // entry's app is null.
                        if (z) {
                            firebaseApp2.getClass();
                        } else {
                            ((TaskRunner) firebaseApp2.taskRunnerRef.get()).refreshIfNeeded();
                        }
                    }
                }
            }
        }
    }
}

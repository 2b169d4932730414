/*
 * Plain holder of one session's mutable collections, bundles, indexes and flags. Nothing here
 * reads or changes them, so callers keep them consistent.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionState {
    public final Bundle extras = new Bundle();
    public Date lastUpdated;
    public boolean loaded;
    public final HashSet<String> keys = new HashSet();
    public final HashMap<String, String> values = new HashMap<>();
    public final HashSet seen = new HashSet();
    public final HashSet<String> tokens = new HashSet();
    public final ArrayList items = new ArrayList();
    /**
     * Both indexes start at -1, below every valid list position.
     */
    public int selectedIndex = -1;
    public int lastIndex = -1;
    /**
     * 60000 ms is one minute. The field is final, so every instance has this value.
     */
    public final int timeoutMillis = 60000;
    public final Bundle savedState = new Bundle();
    /** Set while a session is in progress; events are then not logged (DeferredTrackingTask). */
    public final AtomicBoolean inProgress = new AtomicBoolean();

    public SessionState() {
    }
}

package com.daltelio.game_learning_kids;

import java.util.WeakHashMap;

/**
 * A map that keeps its entries in insertion order as a linked list (head is the eldest, newest
 * the last) and tells its open iterators when an entry goes, so they can be walked safely while
 * entries are removed.
 */
public class LinkedEntryMap {
    public CallbackResult head;
    public CallbackResult newest;
    public int size;
    public final WeakHashMap iterators = new WeakHashMap();

    public CallbackResult get(Object key) {
        CallbackResult entry = head;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }

    /** The value already stored for key, or null after adding value under key. */
    public Object putIfAbsent(Object key, Object value) {
        CallbackResult entry = get(key);
        if (entry != null) {
            return entry.value;
        }
        append(key, value);
        return null;
    }

    public CallbackResult append(Object key, Object value) {
        CallbackResult entry = new CallbackResult(key, value);
        size++;
        if (newest == null) {
            head = entry;
            newest = entry;
            onHeadChanged();
            return entry;
        }
        newest.next = entry;
        entry.previous = newest;
        newest = entry;
        return entry;
    }

    /** Removes the entry for key and returns its value, or null when there was none. */
    public Object remove(Object key) {
        CallbackResult toRemove = get(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        for (Object iterator : iterators.keySet()) {
            ((ResultCallback8) iterator).onResult(toRemove);
        }
        if (toRemove.previous != null) {
            toRemove.previous.next = toRemove.next;
        } else {
            head = toRemove.next;
            onHeadChanged();
        }
        if (toRemove.next != null) {
            toRemove.next.previous = toRemove.previous;
        } else {
            newest = toRemove.previous;
        }
        toRemove.next = null;
        toRemove.previous = null;
        return toRemove.value;
    }

    /** Called whenever the eldest entry changes. */
    public void onHeadChanged() {
        // A plain linked map keeps no separate record of its eldest entry.
    }
}

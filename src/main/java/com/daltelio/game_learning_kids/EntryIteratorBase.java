package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks a map's entries in its iteration order. nextEntry gives each one as a Node, whose key and
 * value are read when it is reached; remove takes the last one out of the map.
 */
public abstract class EntryIteratorBase implements Iterator {
    public final Iterator entries;
    public Node lastReturned;

    public EntryIteratorBase(Map map) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    public final Node nextEntry() {
        if (!this.entries.hasNext()) {
            throw new NoSuchElementException();
        }
        Node node = new Node((Map.Entry) this.entries.next());
        this.lastReturned = node;
        return node;
    }

    @Override
    public final void remove() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        }
        this.entries.remove();
        this.lastReturned = null;
    }

    /** One entry; setValue writes through to the map. */
    public static final class Node implements Map.Entry {
        public final Object key;
        public final Map.Entry entry;

        public Node(Map.Entry entry) {
            this.entry = entry;
            this.key = entry.getKey();
        }

        @Override
        public final Object getKey() {
            return this.key;
        }

        @Override
        public final Object getValue() {
            return this.entry.getValue();
        }

        @Override
        public final Object setValue(Object value) {
            return this.entry.setValue(value);
        }

        @Override
        public final boolean equals(Object other) {
            return this.entry.equals(other);
        }

        @Override
        public final int hashCode() {
            return this.entry.hashCode();
        }

        @Override
        public final String toString() {
            return this.key + "=" + getValue();
        }
    }
}

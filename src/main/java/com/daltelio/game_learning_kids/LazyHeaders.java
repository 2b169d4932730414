/*
 * Turns a map of header names to lists of value factories into a name-to-string map, joining each
 * list's non-empty values with commas, built once on first use and then cached.
 */
package com.daltelio.game_learning_kids;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements MapProvider {
    public final Map<String, List<StringHeaderFactory>> headers;
    public volatile Map<String, String> cachedHeaders;

    /**
     * Wraps the given map in an unmodifiable view rather than copying it, so changes to the
     * caller's map are still seen until the cache is built.
     */
    public LazyHeaders(Map<String, List<StringHeaderFactory>> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public final Map<String, String> getMap() {
        // Double-checked locking: the volatile field publishes the built map to other threads, and
        // the second check inside the lock stops two threads from both building it.
        if (cachedHeaders == null) {
            synchronized (this) {
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }

        return cachedHeaders;
    }

    public final HashMap<String, String> buildHeaders() {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<StringHeaderFactory>> entry : headers.entrySet()) {
            StringBuilder sb = new StringBuilder();
            List<StringHeaderFactory> factories = entry.getValue();
            int size = factories.size();
            for (int i = 0; i < size; i++) {
                StringHeaderFactory factory = factories.get(i);
                String header = factory.value;
                if (!TextUtils.isEmpty(header)) {
                    sb.append(header);
                    // A comma follows each non-empty value except the one at the last index, so
                    // values a and b give a,b.
                    if (i != factories.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String value = sb.toString();
            // Names whose joined value is empty are left out of the result.
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }

        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            // Equality and hashing use only the source map, so the cache never affects them.
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{" + "headers=" + headers + '}';
    }
}

/*
 * Wraps a non-empty address string; equality, hash and text all come from that string alone, so
 * two models with the same address act as one map key.
 */
package com.daltelio.game_learning_kids;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A web address to load an image from.
 */
public final class UrlModel {
    public final String url;

    public UrlModel(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.url = url;
    }

    public URL toURL() throws MalformedURLException {
        // The string is parsed on each call, so a badly formed address fails here rather than in
        // the constructor.
        return new URL(this.url);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlModel && this.url.equals(((UrlModel) o).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url;
    }
}

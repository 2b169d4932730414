/*
 * Holds an image address as text and turns it into a URL only when toURL is called, so a malformed
 * address throws there rather than at construction.
 */
package com.daltelio.game_learning_kids;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The address of an image on the network; two are equal when their texts are.
 */
public final class ImageUrl {
    public final String stringUrl;

    public ImageUrl(String stringUrl) {
        Preconditions.checkNotNull(stringUrl);
        this.stringUrl = stringUrl;
    }

    public ImageUrl(URL url) {
        this(url.toString());
    }

    public final URL toURL() throws MalformedURLException {
        return new URL(stringUrl);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ImageUrl && stringUrl.equals(((ImageUrl) o).stringUrl);
    }

    @Override
    public final int hashCode() {
        return stringUrl.hashCode();
    }

    @Override
    public final String toString() {
        return stringUrl;
    }
}

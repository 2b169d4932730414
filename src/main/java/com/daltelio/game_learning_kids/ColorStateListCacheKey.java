/*
 * Equality key that pairs a Resources object with an optional theme, for hash maps of cached color
 * lists.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;

import java.util.Objects;

/**
 * The cache key of color lists: the resources and theme they were resolved with.
 */
public final class ColorStateListCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorStateListCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ColorStateListCacheKey)) {
            return false;
        }
        ColorStateListCacheKey other = (ColorStateListCacheKey) o;
        // resources must be non-null because its equals is called; a null theme matches only
        // another null theme.
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always hash alike.
        return Objects.hash(resources, theme);
    }
}

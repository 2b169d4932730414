/*
 * Value key pairing a Resources with a Theme for hash-based lookups. Equality needs equal
 * Resources and an equal or both-null theme, and the hash is built from the same two fields.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance never equals this key.
        if (obj == null || ResourcesThemeKey.class != obj.getClass()) {
            return false;
        }
        ResourcesThemeKey resourcesThemeKey = (ResourcesThemeKey) obj;
        // resources must be non-null, but theme may be null because Objects.equals accepts null.
        return this.resources.equals(resourcesThemeKey.resources) && Objects.equals(this.theme, resourcesThemeKey.theme);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same fields as equals, which keeps equal keys in the same bucket.
        return Objects.hash(this.resources, this.theme);
    }
}

/*
 * Extends WindowInsetsImpl with display cutout handling on top of the platform WindowInsets held
 * in platformInsets. Reading the cutout wraps it in a DisplayCutoutCompat, and consuming it
 * returns a new WindowInsetsCompat built over the platform result.
 */
package com.daltelio.game_learning_kids;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends WindowInsetsImpl {
    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.createFrom(null, platformInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout cutout = platformInsets.getDisplayCutout();
        // A screen without a cutout gives null, which is passed on as null rather than wrapped.
        return cutout == null ? null : new DisplayCutoutCompat(cutout);
    }

    public DisplayCutoutWindowInsets(WindowInsetsCompat ignored, WindowInsets windowInsets) {
        super(ignored, windowInsets);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        DisplayCutoutWindowInsets other = (DisplayCutoutWindowInsets) that;
        return Objects.equals(platformInsets, other.platformInsets)
                && Objects.equals(cachedCutout, other.cachedCutout);
    }

    @Override
    public int hashCode() {
        // Hashing platformInsets alone stays consistent with equals, since equal objects always
        // have equal platformInsets.
        return platformInsets.hashCode();
    }
}

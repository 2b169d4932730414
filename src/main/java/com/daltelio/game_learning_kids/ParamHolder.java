package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * The parameters of an event, kept in their own bundle.
 */
public final class ParamHolder {
    public final Bundle settings;

    public ParamHolder(Bundle settings) {
        this.settings = settings;
    }

    /** A copy, so the caller cannot change the held parameters. */
    public final Bundle toBundle() {
        return new Bundle(this.settings);
    }

    @Override
    public final String toString() {
        return this.settings.toString();
    }
}

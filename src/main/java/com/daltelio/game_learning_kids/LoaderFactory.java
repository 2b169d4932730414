/*
 * Builds a Loader for a given Context, key and ResourceResolver.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Loader factory
 */
public interface LoaderFactory {
    Loader createLoader(Context context, String key, ResourceResolver resolver);

}

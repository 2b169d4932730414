/*
 * Declares two lookups that map a context and a string to an int.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public interface ResourceResolver {
    int findResource(Context context, String str, boolean z);

    int findResourceOrDefault(Context context, String str);
}

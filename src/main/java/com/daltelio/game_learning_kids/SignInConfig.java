/*
 * Exposes one shared ApiVariant built with 2; the static block creates objects and discards them.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.common.api.Scope;

public abstract class SignInConfig {
    public static final ApiVariant DEFAULT_OPTIONS = new ApiVariant(2);

    static {
        new ApiVariant(3);
        new Scope("profile");
        new Scope("email");
    }
}

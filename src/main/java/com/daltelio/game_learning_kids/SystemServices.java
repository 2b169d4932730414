/*
 * Static holder for a cached UserManager and a disabled flag that starts out true below API 24.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.os.UserManager;

public abstract class SystemServices {
    public static UserManager userManager;
    public static volatile boolean userManagerDisabled = !(Build.VERSION.SDK_INT >= 24);
}

package com.google.firebase;

import com.daltelio.game_learning_kids.ComponentType;
import com.daltelio.game_learning_kids.InfoComponentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for firebase-common's FirebaseCommonRegistrar, which the served firebase-common 19.3.0
 * does not have: the library-version components the app's Firebase registers at start (target
 * SDK, minimum SDK, device type, installer), and the cleaning of a value for a version string.
 */
public final class FirebaseCommonRegistrar {
    /** Spaces and slashes would break the version string, so they become underscores. */
    public static String OooO00o(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }

    public static List getComponents() {
        List components = new ArrayList();
        components.add(new InfoComponentFactory("android-target-sdk", new ComponentType(12), 0));
        components.add(new InfoComponentFactory("android-min-sdk", new ComponentType(13), 0));
        components.add(new InfoComponentFactory("android-platform", new ComponentType(14), 0));
        components.add(new InfoComponentFactory("android-installer", new ComponentType(15), 0));
        return components;
    }
}

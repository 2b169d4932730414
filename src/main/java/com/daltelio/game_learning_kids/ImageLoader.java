package com.daltelio.game_learning_kids;

import java.lang.ref.ReferenceQueue;

/**
 * The app's image loader: load() names what to show and into() shows it in a view, through
 * Glide. Views are held weakly; cache is the queue their references are cleared into.
 */
public final class ImageLoader {
    public static volatile ImageLoader singleton;
    public final ReferenceQueue cache = new ReferenceQueue();

    public static ImageLoader get() {
        if (singleton == null) {
            synchronized (ImageLoader.class) {
                if (singleton == null) {
                    singleton = new ImageLoader();
                }
            }
        }
        return singleton;
    }

    /** A drawable resource of this app. */
    public final RequestSpec load(int resourceId) {
        if (resourceId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        return new RequestSpec(this, Integer.valueOf(resourceId), null);
    }
}

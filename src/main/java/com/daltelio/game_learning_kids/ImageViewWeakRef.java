/*
 * Weakly holds an ImageView while keeping its ImageRequest strongly, so the request is still
 * reachable from this reference after it is enqueued.
 */
package com.daltelio.game_learning_kids;

import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ImageViewWeakRef extends WeakReference {
    public final ImageRequest owner;

    public ImageViewWeakRef(ImageRequest owner, ImageView referent, ReferenceQueue queue) {
        super(referent, queue);
        this.owner = owner;
    }
}

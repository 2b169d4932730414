/*
 * Disk cache whose config gets the context and the name image_manager_disk_cache.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class ImageDiskCacheFactory extends DiskCache {
    public ImageDiskCacheFactory(final Context context) {
        super(new DiskCacheConfig(8, context, "image_manager_disk_cache"));
    }
}

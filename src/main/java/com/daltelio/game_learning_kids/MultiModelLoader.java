package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A loader made of others. Made from a list, it asks each loader that handles the model in turn
 * and gives the first result. Made from Resources, it takes resource ids, turns each into its
 * android.resource uri and asks the uri loader.
 */
public final class MultiModelLoader implements ModelLoader {
    public final List loaders;
    public final ObjectMatcher pool;
    public final Resources resources;
    public final ResourceLoader uriLoader;

    public MultiModelLoader(List loaders, ObjectMatcher pool) {
        this.loaders = loaders;
        this.pool = pool;
        this.resources = null;
        this.uriLoader = null;
    }

    public MultiModelLoader(Resources resources, ResourceLoader uriLoader) {
        ArrayList single = new ArrayList();
        single.add(uriLoader);
        this.loaders = single;
        this.pool = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    /** The android.resource uri of a resource id, or null when the id is unknown. */
    public final Uri getResourceUri(Integer id) {
        try {
            return Uri.parse("android.resource://" + resources.getResourcePackageName(id.intValue()) + '/'
                    + resources.getResourceTypeName(id.intValue()) + '/' + resources.getResourceEntryName(id.intValue()));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public final boolean canHandle(Object model) {
        if (resources != null) {
            return model instanceof Integer;
        }
        for (int i = 0; i < loaders.size(); i++) {
            if (((ResourceLoader) loaders.get(i)).canHandle(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        if (resources != null) {
            Uri uri = getResourceUri((Integer) model);
            return uri == null ? null : uriLoader.load(uri, width, height, options);
        }
        for (int i = 0; i < loaders.size(); i++) {
            ResourceLoader loader = (ResourceLoader) loaders.get(i);
            if (loader.canHandle(model)) {
                ResourceHolder holder = loader.load(model, width, height, options);
                if (holder != null) {
                    return holder;
                }
            }
        }
        return null;
    }
}

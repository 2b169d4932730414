/*
 * Weak reference to an ExecutionConfig, registered with a queue, that strongly keeps a listener
 * key and maybe that config's resource.
 */
package com.daltelio.game_learning_kids;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference<ExecutionConfig> {

    public final BaseListener key;
    public Resource resource;

    public final boolean cacheable;

    /**
     * The resource is kept only when both the config and isCacheEnabled allow it, and must then be
     * non-null; cacheable copies the config's flag either way.
     */
    public ResourceWeakReference(BaseListener mSpeechListener, ExecutionConfig incomingConfig, ReferenceQueue<ExecutionConfig> queue, boolean isCacheEnabled) {
        super(incomingConfig, queue);
        Preconditions.checkNotNull(mSpeechListener);
        key = mSpeechListener;
        Resource cachedResource;
        if (incomingConfig.cacheable && isCacheEnabled) {
            cachedResource = incomingConfig.resource;
            Preconditions.checkNotNull(cachedResource);
        } else {
            cachedResource = null;
        }
        resource = cachedResource;
        cacheable = incomingConfig.cacheable;

    }

}

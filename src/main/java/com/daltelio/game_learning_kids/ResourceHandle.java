package com.daltelio.game_learning_kids;

/**
 * A resource shared by several users: each acquire counts one more user and each release one
 * fewer; the wrapped resource is recycled when the last user releases it.
 */
public final class ResourceHandle implements Resource {
    public final Resource resource;
    public int acquired;

    public ResourceHandle(Resource resource) {
        this.resource = resource;
    }

    public final synchronized void acquire() {
        acquired++;
    }

    public final synchronized void release() {
        if (acquired <= 0) {
            throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
        }
        if (--acquired == 0) {
            resource.recycle();
        }
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        if (acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        resource.recycle();
    }
}

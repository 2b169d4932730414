package com.daltelio.game_learning_kids;

/**
 * What a loader gives for one model: the key the data is cached under and the fetcher of the data.
 */
public final class ResourceHolder {
    public final BaseListener sourceKey;
    public final Object fetcher;

    public ResourceHolder(BaseListener sourceKey, Object fetcher) {
        Preconditions.checkNotNull(sourceKey);
        Preconditions.checkNotNull(fetcher);
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}

package com.daltelio.game_learning_kids;

/** The directives of a Cache-Control header being built; -1 leaves a time out. */
public final class CacheControlBuilder {
    public boolean noCache;
    public boolean noStore;
    public int maxAgeSeconds = -1;
    public int maxStaleSeconds = -1;
    public int minFreshSeconds = -1;
    public boolean onlyIfCached;
    public boolean noTransform;
}

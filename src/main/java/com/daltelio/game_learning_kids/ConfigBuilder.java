package com.daltelio.game_learning_kids;

/**
 * Builder of the native ad options that ConfigSnapshot copies.
 */
public final class ConfigBuilder {
    public boolean enabled;
    public int maxCount;
    public boolean verbose;
    public int timeoutMs;
    public CacheConfig config;
    public boolean secure;
}

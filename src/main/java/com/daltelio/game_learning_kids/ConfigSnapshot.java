/*
 * Copies each setting of a ConfigBuilder into final fields, so later reassignment of builder
 * fields does not change an existing snapshot.
 */
package com.daltelio.game_learning_kids;

public final class ConfigSnapshot {
  public final boolean enabled;

  public final int maxCount;

  public final boolean verbose;

  public final int timeoutMs;

  public final CacheConfig config;

  public final boolean secure;

  /**
   * builder must be non-null; the CacheConfig reference is shared with the builder, not
   * duplicated.
   */
  public ConfigSnapshot(ConfigBuilder builder) {
    enabled = builder.enabled;
    maxCount = builder.maxCount;
    verbose = builder.verbose;
    timeoutMs = builder.timeoutMs;
    config = builder.config;
    secure = builder.secure;
  }
}

/*
 * Extends another listener's cache key with an int seed, so two keys that differ only in seed
 * produce different digests.
 */
package com.daltelio.game_learning_kids;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestSeedWrapper implements BaseListener {

  public final int seed;
  public final BaseListener wrapped;

  public DigestSeedWrapper(int i, BaseListener baseListener) {
    this.seed = i;
    this.wrapped = baseListener;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    this.wrapped.updateDiskCacheKey(messageDigest);
    // The wrapped key is fed first, then the seed as four big-endian bytes; e.g. seed 1 adds 00 00
    // 00 01.
    ByteBuffer allocate = ByteBuffer.allocate(4);
    allocate.putInt(this.seed);
    messageDigest.update(allocate.array());
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof DigestSeedWrapper)) {
      return false;
    }
    DigestSeedWrapper digestSeedWrapper = (DigestSeedWrapper) obj;
    // Equality needs both the same seed and equal wrapped listeners, matching what
    // updateDiskCacheKey writes.
    return digestSeedWrapper.seed == this.seed && this.wrapped.equals(digestSeedWrapper.wrapped);
  }

  public final int hashCode() {
    return CharTable.combineHash(this.seed, this.wrapped);
  }
}

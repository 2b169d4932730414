/*
 * Keeps entries in an access-ordered LinkedHashMap and evicts the least recently used ones once
 * their summed sizes pass maxSize. put stores each value in a CacheEntry with its sizeOf weight,
 * updates currentSize and then trims. get reads through the same map, so it also refreshes
 * recency. Subclasses can override sizeOf (1 per entry by default) and entryRemoved, which is
 * called for evicted, replaced or rejected values.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedLruCache {
   public long currentSize;
   /**
    * The third argument, true, orders entries by access, so the iterator's first entry is the
    * least recently used.
    */
   public final LinkedHashMap entries = new LinkedHashMap(100, 0.75F, true);
   public final long maxSize;

   public SizeLimitedLruCache(long maxSize) {
      this.maxSize = maxSize;
   }

   public final synchronized Object get(Object key) {
      CacheEntry entry = (CacheEntry)this.entries.get(key);
      return entry != null ? entry.value : null;
   }

   public void entryRemoved(Object key, Object value) {
   }

   public final synchronized Object put(Object key, Object value) {
      Object previousValue = null;
      int size = this.sizeOf(value);
      // A value as large as the whole cache is not stored; it goes to entryRemoved, and any old
      // entry under the key stays. Example: with maxSize 1 and the default size of 1, every put is
      // rejected.
      if ((long)size >= this.maxSize) {
         this.entryRemoved(key, value);
         return null;
      } else {
         if (value != null) {
            this.currentSize += (long)size;
         }

         CacheEntry previous = (CacheEntry)this.entries.put(key, value == null ? null : new CacheEntry(value, size));
         if (previous != null) {
            this.currentSize -= (long)previous.size;
            // Putting an equal value again does not count as a removal.
            boolean sameValue = previous.value.equals(value);
            if (!sameValue) {
               this.entryRemoved(key, previous.value);
            }
         }

         // Trimming runs after insertion. Example: with maxSize 3 and sizes of 1, the fourth put
         // raises currentSize to 4, and the eldest entry is evicted to bring it back to 3.
         this.trimToSize(this.maxSize);
         if (previous != null) {
            previousValue = previous.value;
         }

         return previousValue;
      }
   }

   public int sizeOf(Object value) {
      return 1;
   }

   // Evicts the least recently used entries until the total size fits the limit.
   public final synchronized void trimToSize(long limit) {
      // Each pass removes the current eldest entry, so the loop ends once the total fits the
      // limit.
      while (this.currentSize > limit) {
         Iterator iterator = this.entries.entrySet().iterator();
         Map.Entry eldest = (Map.Entry)iterator.next();
         CacheEntry entry = (CacheEntry)eldest.getValue();
         this.currentSize -= (long)entry.size;
         Object key = eldest.getKey();
         iterator.remove();
         this.entryRemoved(key, entry.value);
      }
   }
}

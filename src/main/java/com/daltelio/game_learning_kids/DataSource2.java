/*
 * Lists the places data can come from: local, remote, a data or resource disk cache, or memory.
 */
package com.daltelio.game_learning_kids;

public enum DataSource2 {
   LOCAL,
   REMOTE,
   DATA_DISK_CACHE,
   RESOURCE_DISK_CACHE,
   MEMORY_CACHE;
}

/*
 * Mutable counters of bytes and packets in and out, plus drops.
 */
package com.daltelio.game_learning_kids;

public final class StatsSnapshot {
    public long bytesIn;
    public long bytesOut;
    public long packetsIn;
    public long packetsOut;
    public long dropped;
}

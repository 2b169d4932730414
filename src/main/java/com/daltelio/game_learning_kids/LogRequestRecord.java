package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * One batch of log events as it is sent: the request times, the client, the log source (by
 * number or name), the events and the quality-of-service tier.
 */
public final class LogRequestRecord extends EmptyBase2 {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List logEvent;
    public final Object qosTier;

    public LogRequestRecord(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvent, Object qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvent = logEvent;
        this.qosTier = qosTier;
    }
}

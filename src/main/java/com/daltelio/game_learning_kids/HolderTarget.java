/*
 * Immutable value holder that bundles twelve fields set once in the constructor: a timestamp,
 * title, description, message and OS types, url, path, count, token, extra info, code and hash.
 */
package com.daltelio.game_learning_kids;

public final class HolderTarget {
    public final String code;
    public final com.daltelio.game_learning_kids.ExtraInfo extra;
    public final String hash;
    public final int count;
    public final MessageType messageType;
    public final OsType osType;
    public final String title;
    public final String token;
    public final long timestamp;
    public final String url;
    public final String path;
    public final String description;

    /**
     * Arguments are assigned with no checks, so nulls are stored as given; note that extraInfo is
     * stored in the field named extra.
     */
    public HolderTarget(long timestamp, String title, String description, com.daltelio.game_learning_kids.MessageType messageType, com.daltelio.game_learning_kids.OsType osType, String url, String path, int count, String token, com.daltelio.game_learning_kids.ExtraInfo extraInfo, String code, String hash) {
        this.timestamp = timestamp;
        this.title = title;
        this.description = description;
        this.messageType = messageType;
        this.osType = osType;
        this.url = url;
        this.path = path;
        this.count = count;
        this.token = token;
        this.extra = extraInfo;
        this.code = code;
        this.hash = hash;
    }
}

package com.daltelio.game_learning_kids;

/**
 * The kinds of storage a user consents to.
 */
public enum ConsentKey {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public final String key;

    ConsentKey(String key) {
        this.key = key;
    }
}

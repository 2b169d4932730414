/*
 * Declares operations for editing Bundle entries, reading a timestamp and app, platform and locale
 * details, setting a user id, and looking up entries by pattern as a list, int or map.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface EventBridge {

    void setBundleValue(Bundle bundle, String key, String value);

    void addToBundle(Bundle bundle, String key, String value);
    void removeEntry(String key);
    void clearBundle(Bundle bundle);

    long getTimestamp();

    String getAppId();
    String getAppVersion();
    String getPlatform();
    String getLocale();
    void setUserId(String id);

    List findEntries(String pattern, String context);
    int getIntValue(String key);

    Map collectEntries(String input, String pattern, boolean greedy);
}

package com.daltelio.game_learning_kids;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts from the default request headers: the User-Agent of the platform's http.agent property,
 * when it has one.
 */
public final class LazyHeadersBuilder {
    public static final Map<String, List<StringHeaderFactory>> DEFAULT_HEADERS;

    static {
        HashMap<String, List<StringHeaderFactory>> headers = new HashMap<>(2);
        String userAgent = getSanitizedUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", Collections.singletonList(new StringHeaderFactory(userAgent)));
        }
        DEFAULT_HEADERS = Collections.unmodifiableMap(headers);
    }

    public Map<String, List<StringHeaderFactory>> headers = DEFAULT_HEADERS;

    /**
     * The http.agent property with every character outside printable ASCII (and not a tab)
     * replaced by '?', since header values may hold no other characters.
     */
    public static String getSanitizedUserAgent() {
        String agent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(agent)) {
            return agent;
        }
        int length = agent.length();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = agent.charAt(i);
            if ((c > '\u001f' || c == '\t') && c < '\u007f') {
                sb.append(c);
            } else {
                sb.append('?');
            }
        }
        return sb.toString();
    }
}

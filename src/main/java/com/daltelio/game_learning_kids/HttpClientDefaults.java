package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The HTTP client's defaults: the protocols it offers and the connection kinds it allows. */
public final class HttpClientDefaults {
    public static final List PRIMARY_LIST = Collections.unmodifiableList(Arrays.asList("h2", "http/1.1"));
    public static final List SECONDARY_LIST = Collections.unmodifiableList(Arrays.asList("tls", "cleartext"));
}

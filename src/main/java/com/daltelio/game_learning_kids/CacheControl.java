/*
 * Models the directives of HTTP Cache-Control headers: parse reads them from a header list, the
 * builder constructor takes a subset from CacheControlBuilder, and toString writes them back as
 * one header value. Times are in seconds, with -1 meaning the directive is absent; flags are false
 * when absent. Every field is final, so an instance does not change once built.
 */
package com.daltelio.game_learning_kids;

/**
 * The directives of a Cache-Control header. FORCE_CACHE answers from the cache only, however
 * stale. toString gives the header value.
 */
public final class CacheControl {
    public static final CacheControl FORCE_CACHE;

    static {
        CacheControlBuilder builder = new CacheControlBuilder();
        builder.onlyIfCached = true;
        // Integer.MAX_VALUE stands for unbounded staleness; toString prints it as
        // max-stale=2147483647.
        builder.maxStaleSeconds = Integer.MAX_VALUE;
        FORCE_CACHE = new CacheControl(builder);
    }

    public final boolean noCache;
    public final boolean noStore;
    public final int maxAgeSeconds;
    public final int sMaxAgeSeconds;
    public final boolean isPrivate;
    public final boolean isPublic;
    public final boolean mustRevalidate;
    public final int maxStaleSeconds;
    public final int minFreshSeconds;
    public final boolean onlyIfCached;
    public final boolean noTransform;

    public CacheControl(CacheControlBuilder builder) {
        // The builder has no s-maxage, private, public or must-revalidate fields, so those take -1
        // or false here.
        this(builder.noCache, builder.noStore, builder.maxAgeSeconds, -1, false, false, false,
                builder.maxStaleSeconds, builder.minFreshSeconds, builder.onlyIfCached, builder.noTransform);
    }

    private CacheControl(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds,
                         boolean isPrivate, boolean isPublic, boolean mustRevalidate, int maxStaleSeconds,
                         int minFreshSeconds, boolean onlyIfCached, boolean noTransform) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
    }

    /** The directives of every Cache-Control (and Pragma: no-cache) header of headers. */
    public static CacheControl parse(Headers2 headers) {
        boolean noCache = false;
        boolean noStore = false;
        int maxAge = -1;
        int sMaxAge = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStale = -1;
        int minFresh = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        // namesAndValues holds names and values alternately, so half its length is the number of
        // headers.
        int count = headers.namesAndValues.length / 2;
        for (int i = 0; i < count; i++) {
            String name = headers.nameAt(i);
            String value = headers.valueAt(i);
            if (name.equalsIgnoreCase("Pragma")) {
                noCache |= value.toLowerCase().contains("no-cache");
                continue;
            }
            if (!name.equalsIgnoreCase("Cache-Control")) {
                continue;
            }
            // Each comma-separated part is one directive; with several Cache-Control headers all
            // are merged, and a repeated timed directive keeps its last value.
            for (String part : value.split(",")) {
                String directive = part.trim();
                String parameter = null;
                int equals = directive.indexOf('=');
                if (equals != -1) {
                    // The parameter after '=' is trimmed and stripped of quotes, so max-age="60"
                    // yields 60.
                    parameter = directive.substring(equals + 1).trim().replace("\"", "");
                    directive = directive.substring(0, equals).trim();
                }
                // Directive names match regardless of case; unknown ones are ignored.
                switch (directive.toLowerCase()) {
                    case "no-cache": noCache = true; break;
                    case "no-store": noStore = true; break;
                    case "max-age": maxAge = seconds(parameter, -1); break;
                    case "s-maxage": sMaxAge = seconds(parameter, -1); break;
                    case "private": isPrivate = true; break;
                    case "public": isPublic = true; break;
                    case "must-revalidate": mustRevalidate = true; break;
                    // max-stale with no value means any staleness, hence the Integer.MAX_VALUE
                    // default; a non-numeric value also falls to that default.
                    case "max-stale": maxStale = seconds(parameter, Integer.MAX_VALUE); break;
                    case "min-fresh": minFresh = seconds(parameter, -1); break;
                    case "only-if-cached": onlyIfCached = true; break;
                    case "no-transform": noTransform = true; break;
                    default: break;
                }
            }
        }
        return new CacheControl(noCache, noStore, maxAge, sMaxAge, isPrivate, isPublic, mustRevalidate,
                maxStale, minFresh, onlyIfCached, noTransform);
    }

    /**
     * Parses a whole number of seconds, clamping negatives to 0 and values above Integer.MAX_VALUE
     * to it; null or unparsable text gives defaultValue, e.g. "-5" gives 0, "abc" with default -1
     * gives -1.
     */
    private static int seconds(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            long seconds = Long.parseLong(value);
            return seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : seconds < 0 ? 0 : (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        if (noCache) result.append("no-cache, ");
        if (noStore) result.append("no-store, ");
        if (maxAgeSeconds != -1) result.append("max-age=").append(maxAgeSeconds).append(", ");
        if (sMaxAgeSeconds != -1) result.append("s-maxage=").append(sMaxAgeSeconds).append(", ");
        if (isPrivate) result.append("private, ");
        if (isPublic) result.append("public, ");
        if (mustRevalidate) result.append("must-revalidate, ");
        if (maxStaleSeconds != -1) result.append("max-stale=").append(maxStaleSeconds).append(", ");
        if (minFreshSeconds != -1) result.append("min-fresh=").append(minFreshSeconds).append(", ");
        if (onlyIfCached) result.append("only-if-cached, ");
        if (noTransform) result.append("no-transform, ");
        // With no directive set, the result is the empty string rather than an attempt to trim a
        // separator.
        if (result.length() == 0) {
            return "";
        }
        // Drops the trailing ", " left by the last directive appended; e.g. noCache and maxAge 60
        // give "no-cache, max-age=60".
        result.delete(result.length() - 2, result.length());
        return result.toString();
    }
}

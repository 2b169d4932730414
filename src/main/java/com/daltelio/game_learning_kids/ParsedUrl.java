/*
 * Holds an immutable snapshot of a URL's parts taken from a UrlBuilder, plus static helpers that
 * split, join, percent-encode and percent-decode those parts. The constructor copies the builder's
 * fields, fills in a default port for http and https, and wraps both lists so they cannot be
 * modified. The full text comes from the builder's toString and drives equality, hashing and URI
 * conversion. The query is kept as one flat list alternating names and values, which appendQuery
 * and queryStringToNamesAndValues turn into text and back.
 */
package com.daltelio.game_learning_kids;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An http or https URL as UrlBuilder parsed it: scheme, user info, canonical host, port (the
 * scheme's default when none was given), path segments, query and fragment, kept encoded.
 */
public final class ParsedUrl {
    /**
     * Uppercase digits, indexed by a 4-bit nibble when writing %XX escapes.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public final String scheme;
    public final String username;
    public final String password;
    public final String host;
    public final int port;
    public final List pathSegments;
    /**
     * Names sit at even indexes and values at odd ones. A value is null for a name with no '='.
     * The whole list is null when there is no query, which differs from an empty one.
     */
    public final List queryNamesAndValues;
    public final String fragment;
    /**
     * Full text from the builder's toString, the only basis for equals, hashCode, toString and
     * uri.
     */
    public final String url;

    public ParsedUrl(UrlBuilder builder) {
        this.scheme = (String) builder.scheme;
        this.username = (String) builder.username;
        this.password = (String) builder.password;
        this.host = (String) builder.host;
        // A builder port of -1 means none was given. For schemes other than http and https,
        // defaultPort also yields -1, so port stays -1.
        this.port = builder.port != -1 ? builder.port : defaultPort(this.scheme);
        // Copied, so later changes to the builder's list do not show through.
        this.pathSegments = Collections.unmodifiableList(new ArrayList(builder.pathSegments));
        this.queryNamesAndValues = builder.queryNamesAndValues != null
                ? Collections.unmodifiableList(new ArrayList(builder.queryNamesAndValues)) : null;
        this.fragment = (String) builder.fragment;
        this.url = builder.toString();
    }

    public final String encodedUsername() {
        return username;
    }

    public final String encodedPassword() {
        return password;
    }

    public final List encodedPathSegments() {
        return pathSegments;
    }

    /** The query as it appears after '?', or null when there is none. */
    public final String encodedQuery() {
        if (queryNamesAndValues == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        appendQuery(out, queryNamesAndValues);
        return out.toString();
    }

    public final URI uri() {
        try {
            // A syntax error surfaces as an unchecked IllegalStateException carrying the cause.
            return new URI(url);
        } catch (URISyntaxException e) {
            throw new IllegalStateException("not a valid URI: " + url, e);
        }
    }

    @Override
    public final String toString() {
        return url;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares only the url text, not the separate fields.
        return other instanceof ParsedUrl && ((ParsedUrl) other).url.equals(url);
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    public static int defaultPort(String scheme) {
        // The literal is the receiver, so a null scheme falls through to -1.
        if ("http".equals(scheme)) {
            return 80;
        }
        if ("https".equals(scheme)) {
            return 443;
        }
        return -1;
    }

    /** name=value pairs joined with '&'; a null value writes the name alone. */
    public static void appendQuery(StringBuilder out, List namesAndValues) {
        // Steps by two, so the list must have even size or get(i + 1) fails. For [a, 1, b, null]
        // this writes "a=1&b".
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            String name = (String) namesAndValues.get(i);
            String value = (String) namesAndValues.get(i + 1);
            if (i > 0) {
                out.append('&');
            }
            out.append(name);
            if (value != null) {
                out.append('=');
                out.append(value);
            }
        }
    }

    /** "a=1&b&c=" gives [a, 1, b, null, c, ""]. */
    public static List queryStringToNamesAndValues(String encodedQuery) {
        ArrayList result = new ArrayList();
        int pos = 0;
        // The <= keeps a final entry after a trailing '&' or for empty input. An empty string
        // gives ["", null], and "a&" gives [a, null, "", null].
        while (pos <= encodedQuery.length()) {
            int ampersand = encodedQuery.indexOf('&', pos);
            if (ampersand == -1) {
                ampersand = encodedQuery.length();
            }
            int equals = encodedQuery.indexOf('=', pos);
            // An '=' beyond the next '&' belongs to a later pair, so this pair has no value. Only
            // the first '=' splits, and any later ones stay in the value.
            if (equals == -1 || equals > ampersand) {
                result.add(encodedQuery.substring(pos, ampersand));
                result.add(null);
            } else {
                result.add(encodedQuery.substring(pos, equals));
                result.add(encodedQuery.substring(equals + 1, ampersand));
            }
            pos = ampersand + 1;
        }
        return result;
    }

    /** Re-encodes an already encoded string as canonicalizeRange does with alreadyEncoded set. */
    public static String canonicalize(String input, String encodeSet, boolean strict, boolean plusIsSpace,
                                      boolean asciiOnly) {
        return canonicalizeRange(input, 0, input.length(), encodeSet, true, strict, plusIsSpace, asciiOnly);
    }

    /**
     * input[pos, limit) with control characters, the characters of encodeSet, non-ASCII ones (when
     * asciiOnly) and '%' (unless alreadyEncoded, and in strict mode unless it starts an escape)
     * percent-encoded as UTF-8. With plusIsSpace a '+' stays '+' in encoded input, else becomes %2B.
     */
    public static String canonicalizeRange(String input, int pos, int limit, String encodeSet,
                                           boolean alreadyEncoded, boolean strict, boolean plusIsSpace,
                                           boolean asciiOnly) {
        StringBuilder out = new StringBuilder();
        int codePoint;
        for (int i = pos; i < limit; i += Character.charCount(codePoint)) {
            codePoint = input.codePointAt(i);
            // In already encoded input, tab, newline, form feed and carriage return are dropped
            // rather than escaped.
            if (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f' || codePoint == '\r')) {
                continue;
            }
            if (codePoint == '+' && plusIsSpace) {
                // Raw input escapes '+' as %2B so it is not later read as a space.
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%' && (!alreadyEncoded || (strict && !percentEncoded(input, i, limit))))) {
                // Each UTF-8 byte becomes one escape, so U+00E9 gives C3 A9 and is written
                // "%C3%A9". The & 0xf after the shift removes sign extension: 0xC3 is -61, -61 >>
                // 4 is -4, and & 0xf gives 0xC.
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
                for (byte b : bytes) {
                    out.append('%');
                    out.append(HEX_DIGITS[(b >> 4) & 0xf]);
                    out.append(HEX_DIGITS[b & 0xf]);
                }
            } else {
                out.appendCodePoint(codePoint);
            }
        }
        return out.toString();
    }

    private static boolean percentEncoded(String encoded, int pos, int limit) {
        return pos + 2 < limit && encoded.charAt(pos) == '%'
                && Character.digit(encoded.charAt(pos + 1), 16) != -1
                && Character.digit(encoded.charAt(pos + 2), 16) != -1;
    }

    /** encoded[pos, limit) with its %XX escapes (and '+' with plusIsSpace) decoded as UTF-8. */
    public static String percentDecode(int pos, int limit, String encoded, boolean plusIsSpace) {
        // Bytes are gathered and decoded once at the end, so a multi-byte run like %C3%A9 becomes
        // the single character é.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = pos;
        while (i < limit) {
            int c = encoded.codePointAt(i);
            if (c == '%' && percentEncoded(encoded, i, limit)) {
                // The high nibble comes from the first digit: %41 gives 4 * 16 + 1 = 65, which is
                // 'A'.
                bytes.write((Character.digit(encoded.charAt(i + 1), 16) << 4) + Character.digit(encoded.charAt(i + 2), 16));
                i += 3;
            } else if (c == '+' && plusIsSpace) {
                bytes.write(' ');
                i++;
            } else {
                // Plain characters are re-encoded to UTF-8 so they join the same byte stream as
                // the decoded escapes.
                byte[] utf8 = new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8);
                bytes.write(utf8, 0, utf8.length);
                i += Character.charCount(c);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}

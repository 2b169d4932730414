package com.daltelio.game_learning_kids;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** String scanning and list helpers of the URL parser and the route selector. */
public final class HttpUtils {
    /** The first index in [pos, limit) that is not ASCII whitespace, or limit. */
    public static int indexOfFirstNonWhitespace(int pos, int limit, String input) {
        for (int i = pos; i < limit; i++) {
            char c = input.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return limit;
    }

    /** One past the last index in [pos, limit) that is not ASCII whitespace, or pos. */
    public static int indexOfLastNonWhitespace(int pos, int limit, String input) {
        for (int i = limit - 1; i >= pos; i--) {
            char c = input.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return pos;
    }

    /** The first index in [pos, limit) holding one of delimiters, or limit. */
    public static int delimiterOffset(int pos, int limit, String input, String delimiters) {
        for (int i = pos; i < limit; i++) {
            if (delimiters.indexOf(input.charAt(i)) != -1) {
                return i;
            }
        }
        return limit;
    }

    /** The first index in [pos, limit) holding delimiter, or limit. */
    public static int charDelimiterOffset(String input, int pos, int limit, char delimiter) {
        for (int i = pos; i < limit; i++) {
            if (input.charAt(i) == delimiter) {
                return i;
            }
        }
        return limit;
    }

    /**
     * The host in canonical form: an IP literal as its address, a name lower-cased in ASCII. Null
     * when it is not a valid host.
     */
    public static String toCanonicalHost(String host) {
        if (host.contains(":")) {
            String literal = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
            if (literal.isEmpty() || !literal.matches("[0-9A-Fa-f:.]+")) {
                return null;
            }
            try {
                return InetAddress.getByName(literal).getHostAddress();
            } catch (UnknownHostException e) {
                return null;
            }
        }
        try {
            String result = IDN.toASCII(host).toLowerCase(Locale.US);
            if (result.isEmpty()) {
                return null;
            }
            for (int i = 0; i < result.length(); i++) {
                char c = result.charAt(i);
                if (c <= ' ' || c >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                    return null;
                }
            }
            return result;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static List immutableCopy(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }

    public static List immutableListOf(Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}

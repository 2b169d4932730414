package com.daltelio.game_learning_kids;

/** The major version of the Java runtime (8 for "1.8.0", 11 for "11.0.2"), 6 when unknown. */
public final class yc0 {
    public static final int OooO00o = majorVersion(System.getProperty("java.version"));

    private yc0() {
    }

    public static int majorVersion(String version) {
        if (version == null) {
            return 6;
        }
        String[] parts = version.split("[._-]");
        try {
            int first = Integer.parseInt(parts[0]);
            if (first == 1 && parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }
            return first;
        } catch (NumberFormatException e) {
            return 6;
        }
    }
}

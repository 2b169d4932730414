/*
 * Formats diagnostic messages and sends them to logcat and, for warnings and errors, to the
 * analytics core's worker. logInternal prints under the tag from getTag, which is resolved once
 * and cached. For level 5 and above it posts a DeferredCall when the worker exists and is
 * initialized, and otherwise prints a notice instead. formatMessage joins a message with up to
 * three arguments, each rendered by stringify, which can mask numbers and objects. logEvent passes
 * events straight to the core's event logger, and the getters expose the inherited log channels.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class AnalyticsLogger extends Logger3 implements AnalyticsConnector {
    /**
     * Set lazily inside getTag under this object's lock and never reset, so a later change to the
     * core's customTag is not picked up.
     */
    public String cachedTag;
    public char pendingSeparator;
    public long startTime;

    public AnalyticsLogger(AnalyticsCore AnalyticsCore) {
        super(AnalyticsCore);
        this.pendingSeparator = 0;
        this.startTime = -1L;
    }

    /**
     * Logs an event of another origin (remote config's "fp" personalization events) through the
     * core's event logger, at the current time. This is what the remote config code reaches as its
     * analytics connector (a AnalyticsConnector).
     */
    public final void logEvent(Bundle params, String origin, String name) {
        EventLogger eventLogger = this.analytics.eventLogger;
        AnalyticsCore.checkEventLoggerNotNull(eventLogger);
        eventLogger.logEvent(System.currentTimeMillis(), params, origin, name);
    }

    /**
     * Wraps text so stringify prints it as is even when masking; null stays null.
     */
    public static StringHolder redact(String str) {
        if (str == null) {
            return null;
        }
        return new StringHolder(str);
    }

    /**
     * A name as it is logged: a short internal event name gets its public name in front, e.g.
     * "_e" becomes "user_engagement(_e)"; other names and null pass through.
     */
    public final String sanitize(String name) {
        String publicName = name == null ? null : Checks.mapName(name, EventNames.toNames, EventNames.fromNames);
        return publicName == null ? name : publicName + "(" + name + ")";
    }

    /**
     * Applies the same public-name mapping as sanitize.
     */
    public final String sanitizeId(String id) {
        return sanitize(id);
    }

    /**
     * A null message counts as empty, and any part that renders empty is skipped along with its
     * separator. Example, unmasked: "Upload" with 5, null and "x" gives "Upload: 5, x"; an empty
     * message with 5 gives just "5".
     */
    public static String formatMessage(boolean masked, String message, Object arg1, Object arg2, Object arg3) {
        if (message == null) {
            message = "";
        }
        String text1 = stringify(arg1, masked);
        String text2 = stringify(arg2, masked);
        String text3 = stringify(arg3, masked);
        StringBuilder sb = new StringBuilder();
        String separator = "";
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            separator = ": ";
        }
        if (!TextUtils.isEmpty(text1)) {
            sb.append(separator);
            sb.append(text1);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(text2)) {
            sb.append(separator);
            sb.append(text2);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(text3)) {
            sb.append(separator);
            sb.append(text3);
        }
        return sb.toString();
    }

    // Writes to logcat unless suppressed, and hands warnings and errors to the scheduler.
    @Override
    public final void logInternal(int level, boolean skipLocal, boolean skipRemote, String message, Object arg1, Object arg2, Object arg3) {
        // Formatting happens only inside this branch, so a level the tag does not allow costs no
        // string building.
        if (!skipLocal && Log.isLoggable(getTag(), level)) {
            String text = formatMessage(false, message, arg1, arg2, arg3);
            Log.println(level, getTag(), text);
        }
        // Level 5 and up is Log.WARN and above; these go on to the worker unless skipRemote is
        // set.
        if (!skipRemote && level >= 5) {
            Checks.checkString(message);
            AnalyticsWorker scheduler = ((AnalyticsCore) this.analytics).worker;
            String tag;
            String warning;
            if (scheduler == null) {
                tag = getTag();
                warning = "Scheduler not set. Not logging error/warn";
            } else {
                if (((InitializableComponent2) scheduler).initialized) {
                    // Levels above 8 are posted as 8, e.g. 9 becomes 8, while 5 to 8 pass
                    // unchanged.
                    int cappedLevel = level >= 9 ? 8 : level;
                    scheduler.post(new DeferredCall(this, cappedLevel, message, arg1, arg2, arg3, 1));
                    // Returning here skips the fallback notice printed below.
                    return;
                }
                tag = getTag();
                warning = "Scheduler not initialized. Not logging error/warn";
            }
            // Without an initialized worker the message is not forwarded; only this notice is
            // printed, at level 6 (Log.ERROR).
            Log.println(6, tag, warning);
        }
    }

    /**
     * Each of these getters returns a LogChannel field held by the superclass.
     */
    public final LogChannel getErrorLogger() {
        return this.errorLogger;
    }

    public final LogChannel getWarnLogger() {
        return this.warnLogger;
    }

    public final LogChannel getWarnRawLogger() {
        return this.warnRawLogger;
    }

    public final LogChannel getVerboseLogger() {
        return this.verboseLogger;
    }

    public final LogChannel getDebugLogger() {
        return this.debugLogger;
    }

    @Override
    public final boolean isInitSkipped() {
        return false;
    }

    // With masked set, numbers are reduced to their order of magnitude and unknown objects to "-".
    public static String stringify(Object value, boolean masked) {
        String sign = "";
        if (value == null) {
            return sign;
        }
        // Integers are widened to Long so they share the masking below.
        if (value instanceof Integer) {
            value = Long.valueOf(((Integer) value).intValue());
        }
        if (value instanceof Long) {
            if (!masked) {
                return value.toString();
            }
            long abs = Math.abs(((Long) value).longValue());
            String text = value.toString();
            // Magnitudes under 100 are shown exactly; Long.MIN_VALUE also lands here because
            // Math.abs leaves it negative.
            if (abs < 100) {
                return text;
            }
            if (text.charAt(0) == '-') {
                sign = "-";
            }
            String digits = String.valueOf(Math.abs(((Long) value).longValue()));
            // The value is replaced by the range of its digit count, e.g. 4567 gives "1000...9999"
            // and -250 gives "-100...-999".
            return sign + Math.round(Math.pow(10.0d, digits.length() - 1)) + "..." + sign + Math.round(Math.pow(10.0d, digits.length()) - 1.0d);
        } else if (value instanceof Boolean) {
            return value.toString();
        } else {
            if (!(value instanceof Throwable)) {
                // A StringHolder's text bypasses masking; other objects become "-" when masked.
                return value instanceof StringHolder ? ((StringHolder) value).value : masked ? "-" : value.toString();
            }
            Throwable th = (Throwable) value;
            // A masked throwable shows only its class name, dropping the message.
            StringBuilder sb = new StringBuilder(masked ? th.getClass().getName() : th.toString());
            // Package of AnalyticsCore: its canonical name cut at the last '.', which is char code
            // 46.
            String canonicalName = AnalyticsCore.class.getCanonicalName();
            if (TextUtils.isEmpty(canonicalName)) {
                canonicalName = "";
            } else {
                int lastDot = canonicalName.lastIndexOf(46);
                if (lastDot != -1) {
                    canonicalName = canonicalName.substring(0, lastDot);
                }
            }
            // Appends the first non-native frame whose class sits in exactly that package, then
            // stops. With no such frame only the header is returned, e.g.
            // "java.lang.IllegalStateException: boom" instead of that text followed by ": " and
            // the frame.
            StackTraceElement[] stackTrace = th.getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    StackTraceElement stackTraceElement = stackTrace[i];
                    if (!stackTraceElement.isNativeMethod()) {
                        String className = stackTraceElement.getClassName();
                        if (className != null) {
                            if (TextUtils.isEmpty(className)) {
                                className = "";
                            } else {
                                int lastDot = className.lastIndexOf(46);
                                if (lastDot != -1) {
                                    className = className.substring(0, lastDot);
                                }
                            }
                            if (className.equals(canonicalName)) {
                                sb.append(": ");
                                sb.append(stackTraceElement);
                                break;
                            }
                        }
                    }
                    i++;
                } else {
                    break;
                }
            }
            return sb.toString();
        }
    }

    /**
     * A non-null customTag on the core wins; otherwise the tag is "FA".
     */
    public final String getTag() {
        String tag;
        // The lock makes concurrent first calls agree on one cached tag.
        synchronized (this) {
            if (this.cachedTag == null) {
                AnalyticsCore core = (AnalyticsCore) this.analytics;
                String resolved;
                if (core.customTag != null) {
                    resolved = core.customTag;
                } else {
                    ((AnalyticsCore) core.environment.owner).getClass();
                    resolved = "FA";
                }
                this.cachedTag = resolved;
            }
            Checks.checkString(this.cachedTag);
            tag = this.cachedTag;
        }
        return tag;
    }
}

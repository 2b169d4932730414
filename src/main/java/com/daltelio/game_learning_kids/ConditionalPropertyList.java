package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * The parameter checks of the measurement core: which values an event parameter may hold, and
 * how a checked value goes into a bundle.
 */
public final class ConditionalPropertyList extends ComponentChecks {
    public ConditionalPropertyList(AnalyticsCore core) {
        super(core);
    }

    /**
     * A string (cut to 100 characters), a whole number as a long, a decimal as a double, or a
     * bundle; any other value is refused with null.
     */
    public final Object checkValue(Object value, String name) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            String text = (String) value;
            return text.length() > 100 ? text.substring(0, 100) : text;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Boolean) {
            return Long.valueOf(((Boolean) value).booleanValue() ? 1L : 0L);
        }
        if (value instanceof Double || value instanceof Float) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        if (value instanceof Bundle) {
            return value;
        }
        this.owner.logger.warnLogger.log(name, "Param value of unsupported type dropped. name");
        return null;
    }

    public final void put(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, ((Long) value).longValue());
        } else if (value instanceof String) {
            bundle.putString(name, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, ((Double) value).doubleValue());
        } else if (value instanceof Bundle) {
            bundle.putBundle(name, (Bundle) value);
        } else if (name != null) {
            this.owner.logger.warnLogger.log(value == null ? null : value.getClass().getSimpleName(), "Not putting event parameter. Invalid value type. name, type");
        }
    }
}

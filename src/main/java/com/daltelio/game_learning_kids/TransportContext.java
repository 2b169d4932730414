/*
 * Value object holding a backend name, optional extras bytes and a priority, compared and hashed
 * by the contents of all three. withPriority derives another context through the builder, keeping
 * the name and extras and changing only the priority.
 */
package com.daltelio.game_learning_kids;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final QualityLevel priority;

    public TransportContext(String backendName, byte[] extras, QualityLevel priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public final TransportContext withPriority(QualityLevel newPriority) {
        ValueCallback builder = builder();
        builder.setBackendName(this.backendName);
        builder.setPriority(newPriority);
        builder.extras = this.extras;
        return builder.build();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) obj;
        // Arrays.equals compares the extras by content, so equal bytes in different arrays still
        // match. backendName and priority must be non-null here.
        return this.backendName.equals(other.backendName) && Arrays.equals(this.extras, other.extras) && this.priority.equals(other.priority);
    }

    public static ValueCallback builder() {
        // The priority starts at QualityLevel.DEFAULT, so callers set it only when it differs.
        ValueCallback builder = new ValueCallback(18);
        builder.setPriority(QualityLevel.DEFAULT);
        return builder;
    }

    public final String describe() {
        Object[] values = new Object[3];
        values[0] = this.backendName;
        values[1] = this.priority;
        byte[] bytes = this.extras;
        // Null extras print as an empty string. Otherwise the bytes are Base64-encoded with flag 2
        // (NO_WRAP), which keeps the output on one line.
        values[2] = bytes == null ? "" : Base64.encodeToString(bytes, 2);
        return String.format("TransportContext(%s, %s, %s)", values);
    }

    public final int hashCode() {
        // Combines the three hashes with the multiplier 1000003 over the same fields that equals
        // compares, using the array's content hash so it agrees with equals.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }

    public final String toString() {
        return describe();
    }
}

/*
 * Immutable pair of an Android Context and optional HermeticFileOverrides. equals, hashCode and
 * toString all use both fields, so instances compare by value and can serve as map keys.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class FlagsContext {
    @Override
    public final boolean equals(Object object) {
        boolean z;
        if(object == this) {
            return true;
        }
        if(object instanceof FlagsContext && this.context.equals(((FlagsContext)object).context)) {
            HermeticFileOverrides overrides0 = this.hermeticFileOverrides;
            HermeticFileOverrides overrides1 = ((FlagsContext)object).hermeticFileOverrides;
            // A null overrides field equals only another null.
            z = overrides0 == null ? overrides1 == null : overrides0.equals(overrides1);
        }
        else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Multiply-xor mixing in int arithmetic that wraps on overflow: a context hash of 0 with
        // null overrides gives 1000003 * 1000003, which wraps to -721379959.
        int v = (this.context.hashCode() ^ 1000003) * 1000003;
        HermeticFileOverrides overrides0 = this.hermeticFileOverrides;
        return (overrides0 == null ? 0 : overrides0.hashCode()) ^ v;
    }

    @Override
    public final String toString() {
        return "FlagsContext{context=" + this.context.toString() + ", hermeticFileOverrides=" + this.hermeticFileOverrides + "}";
    }

    public FlagsContext(Context context, HermeticFileOverrides hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    public final Context context;
    public final HermeticFileOverrides hermeticFileOverrides;
}

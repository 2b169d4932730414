package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * The registered measurement settings under the names the flag readers use, and the source of
 * the boolean flags: {@link FlagsHolder}.
 */
public final class FlagRegistry {
    public static final List flags = FlagRegistry2.flags;
    public static final List FLAGS = FlagRegistry2.flags;
    public static final List flagList = FlagRegistry2.flags;
    public static final List keys = FlagRegistry2.flags;
    public static final FlagRegistry INSTANCE = new FlagRegistry(FlagsHolder.INSTANCE);
    public static final FlagRegistry loadedFlags = INSTANCE;

    public final Supplier flagSource;

    public FlagRegistry(Supplier flagSource) {
        this.flagSource = flagSource;
    }

    /** The memoized holder of the boolean flags. */
    public final Object getBooleanFlag() {
        return this.flagSource.get();
    }
}

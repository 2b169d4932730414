package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * The registered measurement settings, as the ad flag readers name them; the list of {@link FlagRegistry2}.
 */
public abstract class AdFlagRegistry {
    public static final List flags = FlagRegistry2.flags;
}

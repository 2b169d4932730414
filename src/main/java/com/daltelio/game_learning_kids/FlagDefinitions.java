package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * The registered measurement settings, as the flag readers name them; the list of {@link FlagRegistry2}.
 */
public abstract class FlagDefinitions {
    public static final List ALL = FlagRegistry2.flags;
}

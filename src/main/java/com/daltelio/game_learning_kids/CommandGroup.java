package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of script commands; a subclass fills {@link #commands} with the ones it handles.
 */
public abstract class CommandGroup {
    public final List<ScriptFactory> commands = new ArrayList<>();

    public final boolean handles(ScriptFactory command) {
        return this.commands.contains(command);
    }
}

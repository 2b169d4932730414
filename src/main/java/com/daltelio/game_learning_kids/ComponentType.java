package com.daltelio.game_learning_kids;

/**
 * Small fixed behaviours picked by id. Ids 12 to 15 choose which app value a library-version
 * component reads (12 target SDK, 13 minimum SDK, 14 device type, any other the installer).
 * Id 17 is the task of a parse result that nothing waits on: running it has no effect.
 */
public final class ComponentType implements ValueExtractor, Task {
    public final int id;

    public ComponentType(int id) {
        this.id = id;
    }

    @Override
    public final void execute() {
        // Nothing waits on a parse result built with this task.
    }
}

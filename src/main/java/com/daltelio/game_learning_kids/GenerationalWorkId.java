/*
 * Identifies one scheduling of a unit of work as a value: ids are equal only when both the work id
 * and the generation match, so rescheduled work is a distinct key.
 */
package com.daltelio.game_learning_kids;

/**
 * A unit of work: its id and the generation of its schedule.
 */
public final class GenerationalWorkId {
    public final String workSpecId;
    public final int generation;

    public GenerationalWorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof GenerationalWorkId && ((GenerationalWorkId) other).workSpecId.equals(this.workSpecId) && ((GenerationalWorkId) other).generation == this.generation;
    }

    @Override
    public final int hashCode() {
        // For example, an id hashing to 100 at generation 2 gives 100 * 31 + 2 = 3102.
        return this.workSpecId.hashCode() * 31 + this.generation;
    }
}

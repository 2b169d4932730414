/*
 * Name and value pair compared by content; equal entries hash alike.
 */
package com.daltelio.game_learning_kids;

/** One name and value of an event's metadata (a row of event_metadata). */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry entry = (MetadataEntry) other;
        // Anything that is not a MetadataEntry, null included, is unequal.
        return TempData.objectsEqual(this.name, entry.name) && TempData.objectsEqual(this.value, entry.value);
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0. For example, two null fields give 0 * 31 + 0 = 0.
        return (this.name == null ? 0 : this.name.hashCode()) * 31 + (this.value == null ? 0 : this.value.hashCode());
    }
}

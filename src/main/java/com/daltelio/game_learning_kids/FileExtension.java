/*
 * Enumerates file suffixes; toString yields the dotted suffix, so concatenating a name with ZIP
 * appends ".zip".
 */
package com.daltelio.game_learning_kids;

public enum  FileExtension {
    JSON (".json"),
    ZIP (".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}

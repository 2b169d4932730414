/*
 * Builder subclass constructed from the default EntryListMessage instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultPlayerAdapter extends GeneratedBuilder {
    public DefaultPlayerAdapter() {
        super(EntryListMessage.getDefaultInstance());
    }
}

/*
 * An immutable key and value pair, which CustomAttributeEncoder writes as its key and value
 * fields.
 */
package com.daltelio.game_learning_kids;

/**
 * One custom key and its value.
 */
public final class CustomAttributeModelImpl extends CustomAttributeModel {
    public final String key;
    public final String value;

    public CustomAttributeModelImpl(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

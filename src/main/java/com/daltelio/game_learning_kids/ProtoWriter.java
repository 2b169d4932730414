package com.daltelio.game_learning_kids;

/**
 * The wire sizes of CodedOutputStream, under the name the unknown-field copy uses.
 */
public abstract class ProtoWriter extends CodedOutputStream {
}

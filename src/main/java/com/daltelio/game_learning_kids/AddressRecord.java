package com.daltelio.game_learning_kids;

/**
 * The signal of a native crash: name, code and fault address.
 */
public class AddressRecord extends AbstractBase2 {
    public final String name;
    public final String code;
    public final long address;

    public AddressRecord(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}

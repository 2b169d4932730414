package com.daltelio.game_learning_kids;

/**
 * The signal model the crash encoders register.
 */
public final class AddressModelImpl extends AddressRecord {
    public AddressModelImpl(String name, String code, long address) {
        super(name, code, address);
    }
}

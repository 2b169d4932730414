package com.daltelio.game_learning_kids;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Feeds a salt and a number's big-endian bytes into a digest; for example, Integer 1 adds 00 00 00
 * 01.
 */
public final class NumberFunnel implements DigestUpdater {

    /** 1 hashes Integer values; any other value hashes Long values. */
    public final int type;

    /**
     * 4 byte buffer for Integer values, 8 byte buffer for Long values.
     */
    public final ByteBuffer buffer;

    public NumberFunnel(int type) {
        this.type = type;
        // Every type except 1 gets an 8-byte buffer.
        if (type != 1) {
            buffer = ByteBuffer.allocate(8);
            return;
        }
        buffer = ByteBuffer.allocate(4);
    }

    private void hashInteger(byte[] salt, Object input, MessageDigest messageDigest) {
        Integer id = (Integer) input;
        // A null value leaves the digest untouched, and the salt is skipped as well.
        if (id != null) {
            messageDigest.update(salt);

            // The buffer is shared by all calls, so writing and reading its array must happen
            // under one lock.
            synchronized (buffer) {
                ((Buffer) buffer).position(0);
                byte[] data = buffer.putInt(id.intValue()).array();
                messageDigest.update(data);
            }
        }
    }

    @Override public final void updateDigest(byte[] messageSalt,
            Object input,
            MessageDigest messageDigest) {
        // Only type 0 is read as a Long; every other type goes through hashInteger.
        switch (type) {
            case 0: {
                /* Translates a Long to a byte array and updates the hash. */
                Long longToHash = (Long) input;
                messageDigest.update(messageSalt);
                synchronized (buffer) {
                    ((Buffer) buffer).position(0);
                    messageDigest.update(buffer.putLong(longToHash.longValue()).array());
                    return;
                }
            }
            default:
                /* Translates an Integer to a byte array and updates the hash. */
                hashInteger(messageSalt, input, messageDigest);
                return;
        }
    }
}

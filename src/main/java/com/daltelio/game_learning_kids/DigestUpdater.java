/*
 * Contract for feeding a paragraph's text bytes and a style object into a supplied MessageDigest.
 */
package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] paragraphText, Object paragraphStyle, MessageDigest messageDigest);
}

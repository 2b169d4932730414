/*
 * Fixed lookup table from integer keys to integer ids, filled once when the class loads and never
 * changed afterwards.
 */
package com.daltelio.game_learning_kids;

import android.util.SparseIntArray;

public abstract class KeyIdMap {
    /**
     * Call KEY_TO_ID.get(key) to look up an id. For example, get(64) yields 8 and get(0) yields 1.
     * A key that is not in the table yields SparseIntArray's default of 0, so 0 cannot be told
     * apart from a missing key.
     */
    public static final SparseIntArray KEY_TO_ID;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The field is assigned before the entries are added, but nothing outside the class can
        // read it until static initialization has finished.
        KEY_TO_ID = sparseIntArray;

        // The keys are not in ascending order. SparseIntArray.append only takes its fast path when
        // a key is larger than every key already stored, and otherwise falls back to put, which
        // keeps the table sorted. Each key appears once, so no entry overwrites another.
        sparseIntArray.append(64, 8);
        sparseIntArray.append(65, 9);
        sparseIntArray.append(67, 10);
        sparseIntArray.append(68, 11);
        sparseIntArray.append(74, 12);
        sparseIntArray.append(73, 13);
        sparseIntArray.append(46, 14);
        sparseIntArray.append(45, 15);
        sparseIntArray.append(43, 16);
        sparseIntArray.append(47, 2);
        sparseIntArray.append(49, 3);
        sparseIntArray.append(48, 4);
        sparseIntArray.append(82, 49);
        sparseIntArray.append(83, 50);
        sparseIntArray.append(53, 5);
        sparseIntArray.append(54, 6);
        sparseIntArray.append(55, 7);
        sparseIntArray.append(0, 1);
        sparseIntArray.append(69, 17);
        sparseIntArray.append(70, 18);
        sparseIntArray.append(52, 19);
        sparseIntArray.append(51, 20);
        sparseIntArray.append(86, 21);
        sparseIntArray.append(89, 22);
        sparseIntArray.append(87, 23);
        sparseIntArray.append(84, 24);
        sparseIntArray.append(88, 25);
        sparseIntArray.append(85, 26);
        sparseIntArray.append(60, 29);
        sparseIntArray.append(75, 30);
        sparseIntArray.append(50, 44);
        sparseIntArray.append(62, 45);
        sparseIntArray.append(77, 46);
        sparseIntArray.append(61, 47);
        sparseIntArray.append(76, 48);
        sparseIntArray.append(41, 27);
        sparseIntArray.append(40, 28);
        sparseIntArray.append(78, 31);
        sparseIntArray.append(56, 32);
        sparseIntArray.append(80, 33);
        sparseIntArray.append(79, 34);
        sparseIntArray.append(81, 35);
        sparseIntArray.append(58, 36);
        sparseIntArray.append(57, 37);
        sparseIntArray.append(59, 38);
        sparseIntArray.append(63, 39);
        sparseIntArray.append(72, 40);
        sparseIntArray.append(66, 41);
        sparseIntArray.append(44, 42);
        sparseIntArray.append(42, 43);
        sparseIntArray.append(71, 51);
    }
}

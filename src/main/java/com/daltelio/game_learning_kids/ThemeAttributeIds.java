/*
 * Exposes a single static array of five integer ids, shared by every reader of the class.
 */
package com.daltelio.game_learning_kids;

public abstract class ThemeAttributeIds {


    // Theme attribute resource ids
    public static final int[] attributeIds = new int[]{2130968998, 2130969257, 2130969272, 2130969309, 2130969314};



}

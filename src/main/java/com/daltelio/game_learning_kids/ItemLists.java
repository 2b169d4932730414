/*
 * Groups six untyped ArrayList fields, each null until some other code assigns it.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public final class ItemLists {
    public ArrayList selected;
    public ArrayList hidden;
    public ArrayList pending;
    public ArrayList removed;
    public ArrayList visible;
    public ArrayList matched;

}

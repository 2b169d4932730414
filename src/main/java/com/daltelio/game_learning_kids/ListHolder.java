/*
 * Plain holder for six raw ArrayList fields, each null until a caller assigns it.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public final class ListHolder {
    public ArrayList items1;
    public ArrayList items2;
    public ArrayList items3;
    public ArrayList items4;
    public ArrayList items5;
    public ArrayList items6;

    public ListHolder() {
    }
}

package com.daltelio.game_learning_kids;

/**
 * One tile of the odd-one-out grid: code is the tile's original position, level the drawable it
 * shows, message "correct" or "wrong" (the odd one out).
 */
public final class ItemInfo {
    public int code;
    public int level;
    public String message;
}

package com.daltelio.game_learning_kids;

/**
 * كائن بيانات يحمل مجموعة من القيم العددية والمنطقية.
 */
public final class ValueBundle {

    /**
     * Plain mutable fields with no checks. Every int starts at 0 and every boolean at false.
     */
    public int      score;
    public boolean  hasShield;
    public int      level;
    public boolean  soundOn;

    public int  speed;
    public int  bonus;
    public int  timer;

    public int  lives;
    public int  hits;
    public int  misses;
}

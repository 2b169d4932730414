/*
 * Plain mutable holder for game progress counters, the music and sound switches and a best-score
 * array, with no logic of its own.
 */
package com.daltelio.game_learning_kids;

public final class PlayState {
    public int levelIndex;
    public int timeLeft;
    public int lives;
    public int coins;
    public int bonus;
    public int stars;
    public int combo;
    public int speed;
    public boolean musicOn;
    public boolean soundOn;
    public int[] bestScores;
}

/*
 * Sprite parameters: fixed speed and duration, with a mutable position and an offset that starts
 * at 0.
 */
package com.daltelio.game_learning_kids;

public final class SpriteSpec {
    public final int duration;
    public final float speed;
    public int position;
    public int offset;


    public SpriteSpec(float speed,int position,int duration) {
        this.position = position;
        this.duration = duration;
        this.speed = speed;
    }



}

package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * One piece of a tap burst: a picture from CelebrationDrawables.resIds that flies from the tap point in a
 * straight line and fades out (alpha in the top byte of color); finished is 1 once it is gone.
 */
public final class DrawableParticle {
    public final Drawable drawable;
    public float posX;
    public float posY;
    public final float velocityX;
    public final float velocityY;
    public final int size;
    public int color;
    public int age;
    public final int lifetime;
    public int finished;

    public DrawableParticle(Context context, float x, float y) {
        Random random = new Random();
        this.drawable = context.getResources().getDrawable(CelebrationDrawables.resIds[random.nextInt(CelebrationDrawables.resIds.length)]).mutate();
        this.posX = x;
        this.posY = y;
        // Each velocity component is from -10 to 9; the fastest are slowed as Particle does.
        int randomX = random.nextInt(20) - 10;
        int randomY = random.nextInt(20) - 10;
        float factor = randomX * randomX + randomY * randomY > 100 ? 0.7f : 1.0f;
        this.velocityX = randomX * factor;
        this.velocityY = randomY * factor;
        // From one to three spread units of the screen.
        this.size = Math.max(1, DisplayConfig.defaultCellSize) * (1 + random.nextInt(3));
        this.color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));
        this.lifetime = 200;
        this.age = 0;
        this.finished = 0;
    }
}

/*
 * Animates three bitmap sprites drifting across a canvas, with one drawSprites call per frame.
 * Each frame first draws every live sprite, or recycles it once it is off screen. It then either
 * moves them all one step or, when finishedCount has reached the sprite count, records a completed
 * cycle and sets ready instead of moving them.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Random;

public final class FlyingSpriteField {
    public final FlyingObject[] sprites;
    public final Random random = new Random();
    public int finishedCount = 0;
    public boolean ready = true;
    public int completedCycles = 0;

    public FlyingSpriteField(Context context, int id, int height, int width) {
        sprites = new FlyingObject[3];

        for (int i = 0; i < sprites.length; i++) {
            // nextInt(4) yields 0 to 3, and both 1 and 2 pass height/2. So half the sprites get
            // that value and a quarter each get height/4 or height/6; for example, 1200 gives 600,
            // 300 or 200.
            int selector = this.random.nextInt(4);

            if (selector == 0) {
                sprites[i] = new FlyingObject(context, id, height / 4, width);
            } else if (selector == 1) {
                sprites[i] = new FlyingObject(context, id, height / 2, width);
            } else if (selector == 2) {
                sprites[i] = new FlyingObject(context, id, height / 2, width);
            } else if (selector == 3) {
                sprites[i] = new FlyingObject(context, id, height / 6, width);
            }

            // Each sprite gets an ActivityDispatcher built from this field and case 0.
            sprites[i].sharedRef = new ActivityDispatcher(this, 0);
        }

    }

    public final void drawSprites(Canvas canvas) {
        // Cleared at the start of each frame. It becomes true again only in the cycle-complete
        // branch below.
        ready = false;

        for (int i = 0; i < sprites.length; ++i) {
            FlyingObject sprite = sprites[i];
            if (sprite != null) {
                if (sprite.state == 0) {
                    if (sprite.state != 1) {
                        // A sprite counts as off screen when it is a full sprite height above the
                        // top, a height past the left edge, or beyond Analytics.pendingCount plus
                        // its height on the right.
                        if (sprite.y <= -sprite.height || sprite.x <= -sprite.height || sprite.x >= Analytics.pendingCount + sprite.height) {
                            sprite.recycle();
                        } else if (sprite.bitmap != null) {
                            canvas.drawBitmap(sprite.bitmap, sprite.x, (int) sprite.y, sprite.paint);
                        }
                    } else if (sprite.bitmap != null) {
                        sprite.bitmap.recycle();
                        sprite.bitmap = null;
                    }
                }
            }
        }

        if (finishedCount == sprites.length) {
            completedCycles = 1;
            finishedCount = 0;
            ready = true;
        } else {
            // Move each sprite and recycle it once its step count runs out
            for (int j = 0; j < sprites.length; ++j) {
                FlyingObject sprite = sprites[j];
                if (sprite != null) {
                    if (sprite.state == 0) {
                        if (sprite.state != 1) {
                            sprite.x += sprite.dx;
                            sprite.y -= sprite.dy;
                            // hits rises by one per moved frame, and the sprite is recycled once
                            // hits reaches initialValue plus height.
                            if (++sprite.hits >= sprite.initialValue + sprite.height) {
                                sprite.recycle();
                            }
                        }
                    }
                }
            }
        }

    }
}

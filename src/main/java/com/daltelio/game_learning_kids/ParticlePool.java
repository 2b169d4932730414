/*
 * Holds a fixed array of particles in one of two modes, set by the constructor used: mode 0 fills
 * ten ConfettiPiece objects and mode 1 fills count FloatingSprite objects. isReady and isDone read
 * phase in mode 0 and remaining in mode 1. Both fields are public, and this file sets them only in
 * the constructors, so right after construction isDone is true and isReady is false in both modes.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.Random;

public final class ParticlePool {
    // 0: confetti pieces, 1: explosion sprites
    public final int mode;
    public final Random random;
    public int remaining;
    /**
     * Declared as Object[] but holds a ConfettiPiece[] in mode 0 and a FloatingSprite[] in mode 1,
     * so any cast must match mode.
     */
    public final Object[] pool;
    public int phase;

    public ParticlePool(Context context, int size, int screenHeight, int screenWidth) {
        
        this.mode = 0;
        this.random = new Random();
        this.phase = 0;
        this.pool = new ConfettiPiece[10];
        
        for (int i = 0; i < pool.length; i++) {
            Random rng = this.random;
            // choice is 0 to 3 with equal odds. With a screenHeight of 1000, the third argument
            // becomes 100; or one of 1000, 500, 333 or 250; or 500; or 900.
            int choice = rng.nextInt(4);
            ConfettiPiece confettiPiece;
            if (choice == 0) {
                confettiPiece = new ConfettiPiece(context, size, screenHeight / 10, screenWidth);
            } else if (choice == 1) {
                confettiPiece = new ConfettiPiece(context, size, screenHeight / (rng.nextInt(4) + 1), screenWidth);
            } else if (choice == 2) {
                confettiPiece = new ConfettiPiece(context, size, screenHeight / 2, screenWidth);
            } else if (choice == 3) {
                confettiPiece = new ConfettiPiece(context, size, screenHeight - screenHeight / 10, screenWidth);
            } else {
                confettiPiece = null;
            }
            ((ConfettiPiece[]) (this.pool))[i] = confettiPiece;
        }

        this.remaining = 10;
    }

    public ParticlePool(Context context, int size, int count) {
        this.mode = 1;
        this.random = new Random();
        DebugLog.logWithValue(new StringBuilder("Explosion created at "), phase, "dsds");
        this.remaining = 0;
        this.pool = new FloatingSprite[count];
        for (int j = 0; j < this.pool.length; j++) {
            ((FloatingSprite[]) this.pool)[j] = new FloatingSprite(context, size);
        }
    }

    public final boolean isReady() {
        int i = mode;
        if (i == 0) {
            return phase == 1;
        }
        return remaining == 1;
    }

    public final boolean isDone() {
        int i = mode;
        if (i == 0) {
            return phase == 0;
        }
        return remaining == 0;
    }
}

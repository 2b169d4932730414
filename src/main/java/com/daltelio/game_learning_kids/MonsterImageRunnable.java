/*
 * Swaps the monster's images on the munching monster activity according to the action fixed at
 * construction.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;

public final class MonsterImageRunnable implements Runnable {
    public final int action;
    public final MunchingMonsterActivity activity;

    public MonsterImageRunnable(MunchingMonsterActivity munchingMonsterActivity, int i) {
        this.action = i;
        this.activity = munchingMonsterActivity;
    }

    @Override
    public final void run() {
        // Action 0 resets the body to white and the face to idle; any other value stops the face
        // animation first, then shows the happy face.
        switch (this.action) {
            case 0:
                this.activity.monsterBody1.setImageResource(R.drawable.monster_white);
                this.activity.monsterFace.setImageResource(R.drawable.monster_idle);
                return;
            default:
                this.activity.monsterFace.clearAnimation();
                this.activity.monsterFace.setImageResource(R.drawable.monster_happy);
                return;
        }
    }
}

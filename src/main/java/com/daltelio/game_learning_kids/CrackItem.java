package com.daltelio.game_learning_kids;

/**
 * The egg game's surprise under the name the game builds its list with: an EggItem.
 */
public final class CrackItem extends EggItem {
    public CrackItem(int picture, int animationResId, int soundResId, int nameSoundResId, int animationType) {
        super(picture, animationResId, soundResId, nameSoundResId, animationType);
    }
}

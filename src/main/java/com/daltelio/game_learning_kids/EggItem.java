package com.daltelio.game_learning_kids;

/**
 * One surprise of the egg game: its picture, its reveal (an animation-list drawable for type 1,
 * an animation resource for type 2, none for type 3, which shows the picture and pops it), the
 * sound of the reveal, the sound that names it, and the reveal type. The game builds its list
 * as CrackItem, the same item; its picture is also read as drawable and drawableRes.
 */
public class EggItem {
    public final int imageResId;
    public final int drawable;
    public final int drawableRes;
    public final int animationResId;
    public final int soundResId;
    public final int nameSoundResId;
    public final int animationType;

    public EggItem(int imageResId, int animationResId, int soundResId, int nameSoundResId, int animationType) {
        this.imageResId = imageResId;
        this.drawable = imageResId;
        this.drawableRes = imageResId;
        this.animationResId = animationResId;
        this.soundResId = soundResId;
        this.nameSoundResId = nameSoundResId;
        this.animationType = animationType;
    }
}

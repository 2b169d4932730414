package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * A tap on one cell of the animal grid: the cell spins with its own animation while the animal's
 * sound plays (its name when it has no sound). The stop first lets a new tap restart the sound.
 */
public final class ClickListener implements View.OnClickListener {
    public final AnimalAdapter adapter;
    public final ImageView image;
    public final Animation animation;
    public final int index;

    public ClickListener(AnimalAdapter adapter, ImageView image, Animation animation, int index) {
        this.adapter = adapter;
        this.image = image;
        this.animation = animation;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ItemInfo2 animal = (ItemInfo2) AnimalAdapter.ANIMALS.get(index);
        image.startAnimation(animation);
        adapter.configStore.stop();
        adapter.configStore.play(animal.flag ? animal.labelRes : animal.soundRes);
    }
}

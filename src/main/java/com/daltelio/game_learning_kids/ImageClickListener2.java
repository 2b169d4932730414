package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

/**
 * A tapped picture of a list; kind fixes what owner is:
 * <ul>
 * <li>1: a collected toy on the toy store's collection page (ToysAdapter, value is the toy's
 * drawable): the store's click handler reacts.</li>
 * <li>2: a sticker of the scene designer's bottom list (SceneAdapter, value is its position): it
 * goes onto the scene.</li>
 * <li>3: a collected sticker of the sticker book's grid (StickerBookActivity, value is its
 * position): it is shown large over the rays.</li>
 * </ul>
 */
public final class ImageClickListener2 implements View.OnClickListener {
    public final int value;
    public final int kind;
    public final Object owner;

    public ImageClickListener2(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                ToysAdapter adapter = (ToysAdapter) owner;
                bounce(view);
                if (adapter.clickHandler != null) {
                    adapter.clickHandler.onClick(value, 0);
                }
                return;
            }
            case 2: {
                SceneAdapter adapter = (SceneAdapter) owner;
                bounce(view);
                if (adapter.clickListener != null) {
                    adapter.clickListener.onItemClick(value);
                }
                return;
            }
            default: {
                StickerBookActivity activity = (StickerBookActivity) owner;
                // A reveal still shrinking away, or a sticker already shown, keeps the tap.
                if (activity.revealing || activity.resultLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                activity.soundPlayer.play(R.raw.wordpop);
                String name = activity.currentCategoryNames[value];
                activity.chosenImage.setImageResource(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
                activity.resultLayout.setVisibility(View.VISIBLE);
                activity.scaleView(activity.raysView);
                activity.scaleView(activity.chosenImage);
                return;
            }
        }
    }

    public static void bounce(View view) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce_low);
        animation.setDuration(100L);
        view.startAnimation(animation);
    }
}

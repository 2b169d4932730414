/*
 * Holds the image, the animation overlay and the card view for one card of CardAdapter. It sizes
 * both images from the screen height read through the adapter's context, and wires the tap and
 * long-press listeners on the card.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MakePairViewHolder extends BaseViewHolder {
    
    public final CardAdapter adapter;
    public final ImageView imageView;
    public final ImageView animView;
    /**
     * The card that takes the taps and drags; its tag is the drawable id it shows.
     */
    public final View clickView;
    
    public MakePairViewHolder(final CardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.img);
        this.animView = view.findViewById(R.id.anim);
        this.clickView = view;

        final DisplayMetrics displayMetrics = new DisplayMetrics();

        ((WindowManager) this.adapter.context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);

        // The width keeps WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // The height is four ninths of the screen height, with the division done first: a
        // 1920-pixel screen gives 1920 / 9 = 213, and 4 × 213 = 852 pixels.
        layoutParams.height = 4 * (displayMetrics.heightPixels / 9);
        this.imageView.setLayoutParams(layoutParams);

        // Both views share one LayoutParams object, so the overlay always gets the image's size.
        this.animView.setLayoutParams(layoutParams);

        // The overlay starts hidden until something makes it visible.
        this.animView.setVisibility(View.INVISIBLE);

        // Taps go to ClickRouter2 with this holder, and long presses go to BlinkLongClickListener
        // with the card view.
        view.setOnClickListener(new ClickRouter2(this));
        view.setOnLongClickListener(new BlinkLongClickListener(this, view));
    }
    
}

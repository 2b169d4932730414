/*
 * Holds one song row for a StoryAdapter list. The constructor finds the row's views, applies an
 * asset font when the adapter has a context, and registers the holder as the row's click listener.
 * A click first plays the "button_click" raw sound, but only if the adapter has a SoundPlayer and
 * the resource resolves. It then bounces the image for 100 ms and, 300 ms later, posts a
 * SwitchRunnable2 with code 10 that carries this holder and the clicked view.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MusicViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final StoryAdapter owner;
    public final TextView titleView;
    public final RelativeLayout titleContainer;
    public final ImageView musicImageView;

    public MusicViewHolder(StoryAdapter adapter, View container) {
        super(container);
        this.owner = adapter;
        titleView = container.findViewById(R.id.musicTitle);
        titleContainer = container.findViewById(R.id.parentTitle);
        musicImageView = container.findViewById(R.id.musicImage);

        Context ctx = adapter.context;
        // With a null context the title keeps its default typeface.
        if (ctx != null) {
            titleView.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "mothanna.ttf"));
        }

        container.setOnClickListener(this);
    }

    /** The position of the song this holder shows, or -1 while it is not bound. */
    public final int getSelectedPosition() {
        return getAdapterPosition();
    }

    @Override
    public final void onClick(View v) {
        StoryAdapter adapter = this.owner;
        SoundPlayer player = adapter.settings;
        if (player != null) {
            String soundName = "button_click";
            Context context = player.context;
            Resources res = context.getResources();
            String packageName = context.getPackageName();
            String name = soundName.toLowerCase();
            // getIdentifier returns 0 when no raw resource has that name, and the check below
            // skips playback in that case.
            int sound = res.getIdentifier(name, "raw", packageName);

            if (sound != 0) {
                player.play(sound);
            }
        }
        Animation bounceAnim = AnimationUtils.loadAnimation(this.owner.context, R.anim.bounce_low);
        bounceAnim.setDuration(100);

        ImageView musicImage = this.musicImageView;
        musicImage.startAnimation(bounceAnim);
        // The 300 ms delay is longer than the 100 ms bounce, so the bounce finishes first. The
        // Handler posts to the looper of the thread that handles the click.
        new Handler().postDelayed(new SwitchRunnable2(10, this, v), 300);
    }
}

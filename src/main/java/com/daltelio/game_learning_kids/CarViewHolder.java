/*
 * Handles a tap on one card in the cupcake game's list of plate decorations. Each card is a
 * clickable view that holds its own adapter. A tap shows the decoration stored at the card's
 * position on the plate, reveals the ready button, plays a sound and then fades the button in and
 * out.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;

public final class CarViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final CardAdapter adapter;
    public final ImageView carImage;

    public CarViewHolder(CardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.carImage = view.findViewById(R.id.carImg);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's items field is cast first to Listener and then to CupCakeGameActivity, so
        // it must hold that activity or be null; when it is null, the tap does nothing.
        Listener listener = (Listener) this.adapter.items;
        if (listener != null) {
            int position = getAdapterPosition();
            CupCakeGameActivity cupCakeGameActivity = (CupCakeGameActivity) listener;
            Object drawable = ((ImageView) ((LinearLayout) view).getChildAt(0)).getDrawable();
            // The adapter position indexes pendingList directly, so the list order must match the
            // card order: a tap on card 2 shows pendingList entry 2.
            cupCakeGameActivity.plateDeco.setImageResource(((Integer) cupCakeGameActivity.pendingList.get(position)).intValue());
            cupCakeGameActivity.readyButton.setVisibility(View.VISIBLE);
            Integer num = (Integer) cupCakeGameActivity.pendingList.get(position);
            cupCakeGameActivity.soundManager.playSound(R.raw.drag_right);
            cupCakeGameActivity.readyButton.startAnimation(AnimationUtils.loadAnimation(cupCakeGameActivity, R.anim.fade_in_out));
        }
    }
}

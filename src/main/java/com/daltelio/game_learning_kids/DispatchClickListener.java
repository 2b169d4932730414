package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * A tap on the kid of an CommunityHelperImageFragment page (kind 14): the kid shakes and says the
 * animal's name. The player is stopped first so taps never layer the name.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final CommunityHelperImageFragment fragment;
    public final int kind;

    public DispatchClickListener(CommunityHelperImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.audioPlayer.stop();
        fragment.kidImageView.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.shake1));
        fragment.audioPlayer.play(fragment.nameSoundResId);
    }
}

/*
 * Handles a tap on one avatar option in the settings profile form. It bounces the tapped view,
 * moves the selection marker to this option, shows the chosen avatar in the preview, stores the
 * index in the shared profile state and swaps the hint for the next step. The index and the marker
 * view are fixed when the listener is built, so each instance always selects the same avatar.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.settings.SettingsActivity;

public final class AvatarSelectListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final LinearLayout optionsContainer;
    public final ImageView avatarPreview;
    public final int selectedIndex;
    public final ImageView selectedMarker;
    public final ExplosionEmitter2 profileState;
    public final LinearLayout hintLayout;
    public final ConstraintLayout nextLayout;

    public AvatarSelectListener(SettingsActivity activity, LinearLayout optionsContainer,
                                ImageView avatarPreview, int selectedIndex, ImageView selectedMarker,
                                ExplosionEmitter2 profileState, LinearLayout hintLayout,
                                ConstraintLayout nextLayout) {
        this.activity = activity;
        this.optionsContainer = optionsContainer;
        this.avatarPreview = avatarPreview;
        this.selectedIndex = selectedIndex;
        this.selectedMarker = selectedMarker;
        this.profileState = profileState;
        this.hintLayout = hintLayout;
        this.nextLayout = nextLayout;
    }

    @Override
    public void onClick(View v) {
        int defaultIndex = SettingsActivity.DEFAULT_INDEX;

        Animation bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        // The 100 ms override replaces the duration loaded from the animation resource.
        bounceAnimation.setDuration(100L);
        v.startAnimation(bounceAnimation);

        activity.soundPlayer.play(R.raw.click);

        // Clear the selection marker on every option
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) optionsContainer.getChildAt(i);
            ImageView imageView = (ImageView) frameLayout.getChildAt(1);
            imageView.setImageResource(0);
        }

        // selectedIndex must lie within avatarDrawables, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        int avatarResId = GameConfig2.avatarDrawables[selectedIndex];
        avatarPreview.setImageResource(avatarResId);
        selectedMarker.setImageResource(R.drawable.selected_pic);

        // The same index that picked the drawable is stored, so the preview and the saved choice
        // always match.
        profileState.state = selectedIndex;
        hintLayout.setVisibility(View.GONE);
        nextLayout.setVisibility(View.VISIBLE);

        // Whatever is playing is stopped before the spoken prompt starts.
        activity.soundPlayer.stop();
        activity.soundPlayer.play(R.raw.nice_now_type_a_name_and_select_an_age);
    }
}

/*
 * Handles clicks for two screens with one listener type, and the action code decides how target
 * and payload are cast. Action 0 treats them as an AppHelper and an Activity and starts a rewarded
 * ad request for the clicked item. Any other code treats them as a scene design adapter and its
 * view holder and opens the scene designer. In both cases the position is the clicked item's
 * index.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;

import java.util.ArrayList;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public final int position;

    public ViewClickHandler(Object target, Object payload, int position, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0:
                {
                    // The clicked position travels with the lock overlay view in a ViewIndexPair,
                    // which is handed to the loader.
                    int adIndex = position;
                    AppHelper helper = (AppHelper) target;
                    // Get the activity reference
                    Activity ctx = (Activity) payload;

                    // 1. Play the bounce animation
                    helper.playBounceAnimation(ctx, v);

                    // 2. Setup the UI state
                    View lockOverlay = ctx.findViewById(R.id.lock);

                    // Create the result wrapper to pass to the loader
                    ViewIndexPair stateWrapper = new ViewIndexPair(lockOverlay, adIndex);

                    // Initialize the loader with the activity and the completion callback
                    RewardedAdLoader loader = new RewardedAdLoader(ctx, v, stateWrapper);

                    // 3. Check network and trigger the ad request chain
                    if (AppHelper.isNetworkAvailable(ctx)) {
                        // Disable button immediately to prevent double-clicks
                        v.setEnabled(false);

                        // Show loading indicators
                        ctx.findViewById(R.id.seeAdTransColorId).setVisibility(View.VISIBLE);
                        // The overlay and progress indicator are shown only on the online path;
                        // the offline path leaves them as they were.
                        ctx.findViewById(R.id.adProgressId).setVisibility(View.VISIBLE);

                        // loadRewardedAd is passed as a callback, so the rewarded ad loads only
                        // when AdRequestHelper invokes it.
                        AdRequestHelper.requestAd(ctx, loader::loadRewardedAd);
                    } else {
                        // Handle No Internet
                        Toast.makeText(ctx, ctx.getString(R.string.noInternet), Toast.LENGTH_LONG).show();
                        // Offline, the button is re-enabled, so the user can tap again once a
                        // network is available.
                        v.setEnabled(true);
                    }

                    break;
                }
            default:
                {
                    final SceneDesignAdapter adapter = (SceneDesignAdapter) target;
                    final SceneDesignViewHolder holder = (SceneDesignViewHolder) payload;
                    View parentView = holder.parent;
                    Context context = adapter.context;
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_low);
                    // The 100 ms set here replaces whatever duration the bounce_low resource
                    // defines.
                    animation.setDuration(100);
                    parentView.startAnimation(animation);
                    // Without itemKeys the click only animates and navigates nowhere.
                    if (adapter.itemKeys != null) {
                        // The scene index wraps the position around the answers list, so position
                        // 7 with 5 answers gives 2. An empty list makes the modulo throw
                        // ArithmeticException.
                        int sceneIndex = position % ((ArrayList<?>) adapter.itemKeys.answers).size();
                        Intent intent = new Intent((MainActivity) adapter.itemKeys.hostActivity, SceneDesignerActivity.class);
                        // The extra carries the unwrapped position, while handleNavigation also
                        // receives the wrapped scene index.
                        intent.putExtra("scenePos", position);
                        MainActivity mainActivity = (MainActivity) adapter.itemKeys.hostActivity;
                        mainActivity.handleNavigation(intent, position, sceneIndex);
                    }
                }
                break;
        }
    }
}

/*
 * A final-field holder bundling an anchor View, a title, an AnimationHolder2, a placement strategy
 * and ViewCallbacks, all set once by the constructor.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class ViewHolderInfo {
    public final View anchorView;
    public final ViewCallbacks callbacks;
    public final AnimationHolder2 fragmentViewHolder;
    public final PlacementStrategy placementStrategy;
    public final String title;

    public ViewHolderInfo(View view, String str, AnimationHolder2 animationHolder2, WindowTokenProvider windowTokenProvider, ViewCallbacks viewCallbacks) {
        this.anchorView = view;
        this.title = str;
        // The WindowTokenProvider argument is stored in the PlacementStrategy field, which
        // compiles only because it is assignable to that type.
        this.placementStrategy = windowTokenProvider;
        this.callbacks = viewCallbacks;
        this.fragmentViewHolder = animationHolder2;
    }
}

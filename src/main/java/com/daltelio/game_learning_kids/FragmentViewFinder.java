/*
 * Finds views inside a fragment's view for callers that work through the Preconditions type.
 * Callers should check hasView first, because findViewById throws when the fragment has no view.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class FragmentViewFinder extends Preconditions {
    public final BaseFragment fragment;

    public FragmentViewFinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int i) {
        Object obj = this.fragment;
        if (((BaseFragment) obj).view != null) {
            return ((BaseFragment) obj).view.findViewById(i);
        }
        StringBuilder stringBuilder = new StringBuilder("Fragment ");
        stringBuilder.append(obj);
        stringBuilder.append(" does not have a view");
        // The lookup fails loudly instead of returning null, so a missing view cannot be mistaken
        // for a missing id.
        throw new IllegalStateException(stringBuilder.toString());
    }

    @Override
    public final boolean hasView() {
        return this.fragment.view != null;
    }
}

/*
 * Attach listener with two modes, chosen by which constructor is used. The constructor taking a
 * FragmentViewFactory builds mode 0: on each attach it calls OooOO0O on the state manager, then
 * calls forceCompleteAll on the EffectsController for the parent of that manager's fragment root
 * view. The constructor taking a View builds mode 1, which requests insets for that view once it
 * is attached.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;

public final class FragmentAttachListener implements View.OnAttachStateChangeListener {

    /** 0 completes pending effects for the fragment, 1 requests insets for the view. */
    public final int type;

    public final androidx.fragment.app.OooO00o stateManager;

    public final Object target;

    public FragmentAttachListener(FragmentViewFactory fragmentViewFactory, androidx.fragment.app.OooO00o stateManager) {
        this.type = 0;
        this.target = fragmentViewFactory;
        this.stateManager = stateManager;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                androidx.fragment.app.OooO00o manager = this.stateManager;
                BaseFragment baseFragment = manager.OooO00o_6;
                manager.OooOO0O();
                EffectsController.getOrCreate((ViewGroup) baseFragment.rootView.getParent(), ((FragmentViewFactory) obj).fragmentManager.getControllerFactory()).forceCompleteAll();
                return;
            default:
                View view2 = (View) obj;
                // Removing itself first makes mode 1 run a single time, while mode 0 stays
                // registered and runs on every attach.
                view2.removeOnAttachStateChangeListener(this);
                ViewSupport.requestApplyInsets(view2);
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }

    public FragmentAttachListener(androidx.fragment.app.OooO00o stateManager, View view) {
        this.type = 1;
        this.stateManager = stateManager;
        this.target = view;
    }
}

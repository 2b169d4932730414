/*
 * Keeps a bottom sheet settling frame by frame: while the behavior's drag helper reports it is
 * still settling, run reposts itself on the view's animation timeline, and once settling stops or
 * there is no helper it passes targetState to the behavior.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

public final class SettleRunnable implements Runnable {
    public final BottomSheetBehavior sheetBehavior;

    public final View view;
    public int targetState;
    public boolean isPosted;

    public SettleRunnable(BottomSheetBehavior sheetBehavior, View view, int state) {
        this.sheetBehavior = sheetBehavior;
        this.view = view;
        targetState = state;
    }

    @Override
    public final void run() {
        DragHelper helper = sheetBehavior.OooO00o_2;
        if (helper != null && helper.continueSettling()) {
            WeakHashMap viewTags = ViewCompat.viewPropertyAnimatorMap;
            this.view.postOnAnimation(this);
        } else {
            sheetBehavior.OooOoo(targetState);
        }

        // isPosted is cleared on every run, including the run that reposts itself.
        isPosted = false;
    }
}

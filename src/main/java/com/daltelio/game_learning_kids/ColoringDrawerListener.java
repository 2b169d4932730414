/*
 * Drawer listener for the coloring book. It plays open and close sounds and shows or hides one
 * drawer panel: mode 0 targets brushDrawer and any other mode targets colorDrawer.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;

public final class ColoringDrawerListener extends ActionBarDrawerDelegate {
    public final int mode;
    public final DrawActivityColoringBook book;

    public ColoringDrawerListener(DrawActivityColoringBook drawActivityColoringBook, Activity activity, int n) {
        super(activity);
        this.mode = n;
        this.book = drawActivityColoringBook;
    }

    @Override
    public final void onDrawerOpened(View view) {
        switch (this.mode) {
            default: {
                super.onDrawerOpened(view);
                this.book.soundPlayer.play(R.raw.drawer);
                // 0 is View.VISIBLE, while closing passes 8, which is View.GONE.
                AnimationHelper2.applyVisibility(this.book.colorDrawer, 0, true, true, true);
                return;
            }
            // Case 0 has no statements, so it leaves the switch and runs the brush-drawer code
            // below. Every other mode returns from default before reaching that code.
            case 0: 
        }
        super.onDrawerOpened(view);
        this.book.soundPlayer.play(R.raw.drawer);
        AnimationHelper2.applyVisibility(this.book.brushDrawer, 0, true, true, true);
    }

    @Override
    public final void onDrawerClosed(View view) {

        switch (this.mode) {
            default: {
                super.onDrawerClosed(view);

                this.book.soundPlayer.play(R.raw.drawer_close);

                AnimationHelper2.applyVisibility(this.book.colorDrawer, 8, false, false, false);
                return;
            }
            case 0: {
                super.onDrawerClosed(view);

                this.book.soundPlayer.play(R.raw.drawer_close);

                AnimationHelper2.applyVisibility(this.book.brushDrawer, 8, false, false, false);
                return;
            }


        }
    }

}

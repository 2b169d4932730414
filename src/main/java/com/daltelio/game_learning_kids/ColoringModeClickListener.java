/*
 * Runs one of seven branches of the coloring book screen, chosen by the mode fixed at
 * construction. Brush branches pass a size to the activity's static selectBrushSize; color
 * branches set colorEnabled on the static drawing picture, play a matching sound and call the
 * static selectColorType with the color drawer.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;

public final class ColoringModeClickListener implements View.OnClickListener {
    public final DrawActivityColoringBook activity;
    public final int mode;

    public ColoringModeClickListener(DrawActivityColoringBook drawActivityColoringBook, int i) {
        this.mode = i;
        this.activity = drawActivityColoringBook;
    }

    // Modes 1-3 pick a brush size; the others switch the color drawer tab.
    @Override
    public final void onClick(View view) {
        // Mode to result: 1, 2 and 3 give brush sizes 20, 40 and 80; 0 gives color type 3; 4 gives
        // type 0; 5 gives type 1; any other value, such as 6 or -1, reaches default and gives type
        // 2.
        switch (this.mode) {
            case 0:
                // Sticker mode is the only branch that turns colorEnabled off, and each other
                // color branch turns it back on.
                DrawActivityColoringBook drawActivityColoringBook = this.activity;
                // drawingPicture is static, so this flag is shared by every instance of the activity.
                DrawActivityColoringBook.drawingPicture.colorEnabled = false;
                drawActivityColoringBook.soundPlayer.playSound(R.raw.stickers);
                DrawActivityColoringBook.selectColorType(drawActivityColoringBook, drawActivityColoringBook.colorDrawer, drawActivityColoringBook.colorDrawerView, 3, true);
                return;
            case 1:
                DrawActivityColoringBook.selectBrushSize(this.activity, this.activity.brushDrawer, this.activity.brushDrawerView, 20);
                return;
            case 2:
                DrawActivityColoringBook.selectBrushSize(this.activity, this.activity.brushDrawer, this.activity.brushDrawerView, 40);
                return;
            case 3:
                DrawActivityColoringBook.selectBrushSize(this.activity, this.activity.brushDrawer, this.activity.brushDrawerView, 80);
                return;
            case 4:
                DrawActivityColoringBook drawActivityColoringBook2 = this.activity;
                DrawActivityColoringBook.drawingPicture.colorEnabled = true;
                drawActivityColoringBook2.soundPlayer.playSound(R.raw.colors);
                // Only this branch passes false as the last argument to selectColorType; the other
                // color branches pass true.
                DrawActivityColoringBook.selectColorType(drawActivityColoringBook2, drawActivityColoringBook2.colorDrawer, drawActivityColoringBook2.colorDrawerView, 0, false);
                return;
            case 5:
                DrawActivityColoringBook drawActivityColoringBook3 = this.activity;
                DrawActivityColoringBook.drawingPicture.colorEnabled = true;
                drawActivityColoringBook3.soundPlayer.playSound(R.raw.patterns);
                DrawActivityColoringBook.selectColorType(drawActivityColoringBook3, drawActivityColoringBook3.colorDrawer, drawActivityColoringBook3.colorDrawerView, 1, true);
                return;
            // Every unlisted mode lands here, so an unexpected value selects glitter instead of
            // doing nothing.
            default:
                DrawActivityColoringBook drawActivityColoringBook4 = this.activity;
                DrawActivityColoringBook.drawingPicture.colorEnabled = true;
                drawActivityColoringBook4.soundPlayer.playSound(R.raw.glitters);
                DrawActivityColoringBook.selectColorType(drawActivityColoringBook4, drawActivityColoringBook4.colorDrawer, drawActivityColoringBook4.colorDrawerView, 2, true);
                return;
        }
    }
}

package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

/**
 * Inset drawable that is shifted horizontally by a fraction of its width
 * and takes the window's layout direction into account.
 */
public final class DirectionalInsetDrawable extends InsetDrawable implements Drawable.Callback {
    public final ActionBarDrawerDelegate owner;
    public final boolean keepOrientation;
    public float offsetRatio;
    public float scale;
    public final Rect boundsRect;

    public DirectionalInsetDrawable(ActionBarDrawerDelegate owner, Drawable inset) {
        super(inset, 0);
        this.owner = owner;
        this.keepOrientation = true;
        boundsRect = new Rect();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Copies the bounds into a Rect reused on every draw, so no Rect is allocated per frame.
        copyBounds(boundsRect);
        canvas.save();

        final View decorView = owner.activity.getWindow().getDecorView();
        boolean isRtl = (decorView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);

        final int flipRtl = (isRtl ? -1 : 1);
        // The shift direction flips in RTL: offsetRatio 0.5, width 100 and scale 1 move the canvas
        // 50 px left in LTR and 50 px right in RTL.
        canvas.translate((-offsetRatio * boundsRect.width()) * scale * flipRtl, 0);

        // mirror in right-to-left layouts unless the orientation is kept
        if (isRtl && !keepOrientation) {
            // The canvas is shifted one width right before the flip, so the mirrored image lands
            // back inside the bounds.
            canvas.translate(boundsRect.width(), 0);
            canvas.scale(-1, 1);
        }

        super.draw(canvas);
        // Restoring the canvas undoes the translate and scale, so later drawing on the same canvas
        // is not shifted.
        canvas.restore();
    }
}

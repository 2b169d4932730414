/*
 * SeekBar that delegates an extra drawable to a TintHelper. The constructor runs a theme check and
 * loads the helper's attributes with the seekBarStyle default. onDraw lets the helper draw its
 * tick after the normal bar is painted. State changes and state jumps are forwarded so the
 * helper's drawable follows the view's drawable state.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class TintableSeekBar
        extends SeekBar {

    public final TintHelper helper;

    public TintableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        TintInitializer.checkTheme(getContext(), this);
        this.helper = new TintHelper(this);
        this.helper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper tintHelper = this.helper;
        Drawable drawable = tintHelper.drawable;
        if (drawable != null && drawable.isStateful()) {
            View view = tintHelper.view;
            // setState returns true only when the drawable's appearance changed, so a redraw is
            // requested only then.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TintHelper tintHelper = this.helper;
        tintHelper.drawTick(canvas);
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.drawable;
        if (drawable != null) {
            // Skips any state-change animation so the drawable shows its final state at once.
            drawable.jumpToCurrentState();
        }
    }
}

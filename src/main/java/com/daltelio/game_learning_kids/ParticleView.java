package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the live particles of an emitter; the emitter changes the list under its lock and asks
 * this view to redraw.
 */
public final class ParticleView extends View {
    public ArrayList particles;

    public ParticleView(Context context) {
        super(context);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList list = this.particles;
        if (list == null) {
            return;
        }
        synchronized (list) {
            for (int i = 0; i < list.size(); i++) {
                ((BitmapParticle) list.get(i)).draw(canvas);
            }
        }
    }
}

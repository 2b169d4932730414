/*
 * Runnable that sets one of three outline images of a sea-animal color activity to a stored
 * drawable resource. Kinds 0 and 1 pick the first and second image, and any other kind picks the
 * third; because it touches views, it must run on the main thread.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;

public final class SeaAnimalImageUpdater implements Runnable {
    public final int kind;
    public final SeaAnimalColorActivity activity;
    public final int imageRes;

    public SeaAnimalImageUpdater(SeaAnimalColorActivity seaAnimalColorActivity, int imageRes, int kind) {
        this.kind = kind;
        this.activity = seaAnimalColorActivity;
        this.imageRes = imageRes;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.outlineImage1.setImageResource(this.imageRes);
                return;
            case 1:
                this.activity.outlineImage2.setImageResource(this.imageRes);
                return;
            default:
                this.activity.outlineImage3.setImageResource(this.imageRes);
                return;
        }
    }
}

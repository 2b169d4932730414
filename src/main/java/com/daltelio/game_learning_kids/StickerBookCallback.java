/*
 * Responds to status events on the sticker book screen. When started, it shows the sticker reward:
 * it hides the hint, dims the sticker window, clears one side, starts the rays, saves the sticker
 * on the first draw, plays the reward sound, shows the collect button and locks the screen. onStop
 * only hides the hint.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class StickerBookCallback implements StatusListener {

    /**
     * 0 clears the left child. Any other value clears the right child; the two paths are otherwise
     * the same.
     */
    public final int actionIndex;
    public final StickerBookActivity activity;

    public StickerBookCallback(StickerBookActivity activity, int i) {
        this.actionIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (this.actionIndex) {
            case 0:
                StickerBookActivity activity = this.activity;
                activity.setHintVisible(false);
                activity.stickerWindow.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
                activity.clearLeftChild();
                activity.startRaysAnimation();
                // The selected sticker is saved only when firstDraw is set.
                if (activity.firstDraw) {
                    activity.saveSelectedSticker();
                }
                activity.soundPlayer.playSound(R.raw.you_got_a_sticker);
                StickerBookActivity.showCollectButton(activity);
                // locked is set last, after the collect button is shown.
                activity.locked = true;
                break;
            default:
                StickerBookActivity activity2 = this.activity;
                activity2.setHintVisible(false);
                activity2.stickerWindow.setBackgroundColor(activity2.getResources().getColor(R.color.transparent_black));
                activity2.clearRightChild();
                activity2.startRaysAnimation();
                if (activity2.firstDraw) {
                    activity2.saveSelectedSticker();
                }
                activity2.soundPlayer.playSound(R.raw.you_got_a_sticker);
                StickerBookActivity.showCollectButton(activity2);
                activity2.locked = true;
                break;
        }
    }

    @Override
    public final void onStop() {
        // Both cases do the same thing: the hint is hidden whatever the index.
        switch (this.actionIndex) {
            default:
                StickerBookActivity activity = this.activity;
                activity.setHintVisible(false);
                break;
            case 0:
                StickerBookActivity activity2 = this.activity;
                activity2.setHintVisible(false);
                break;
        }
    }
}

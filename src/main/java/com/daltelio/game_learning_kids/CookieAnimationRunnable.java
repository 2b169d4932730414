/*
 * Delayed step for CookieFragment's letter-hint game, chosen by mode. Mode 0 reveals one more
 * hint: it plays a sound from the first alphabet entry, advances hintIndex, redraws the cookie,
 * hides the matching letter, and on the fourth hint plays the finish sequence and schedules mode 1
 * two seconds later. Any other mode advances GameConfig2.currentIndex and stops through the helper
 * callback.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

public final class CookieAnimationRunnable implements Runnable {
    public final int mode;
    public final CookieFragment host;

    public CookieAnimationRunnable(CookieFragment cookieFragment, int mode) {
        this.mode = mode;
        this.host = cookieFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CookieFragment cookieFragment = this.host;
        switch (mode) {
            case 0:
                cookieFragment.soundPlayer.play(((LevelProgress) cookieFragment.alphabetList.get(0)).score);
                cookieFragment.hintIndex++;
                int i = 0;
                // The loop sets the cookie image for every index below hintIndex, so the last one
                // wins; with hintIndex 2 it sets drawable 0, then drawable 1, and drawable 1 stays
                // shown.
                while (true) {
                    int[] iArr = cookieFragment.cookieDrawables;
                    if (i >= iArr.length) {
                        try {
                            int hintIndex = cookieFragment.hintIndex;
                            if (hintIndex == 1) {
                                cookieFragment.letterText1.setVisibility(View.INVISIBLE);
                            } else if (hintIndex == 2) {
                                cookieFragment.letterText2.setVisibility(View.INVISIBLE);
                            } else if (hintIndex == 3) {
                                cookieFragment.letterText3.setVisibility(View.INVISIBLE);
                            }
                            // This is a separate if, so hintIndex 4 hides letterText4 here rather
                            // than in the chain above; values past 4 hide no letter at all.
                            if (cookieFragment.hintIndex == 4) {
                                cookieFragment.letterText4.setVisibility(View.INVISIBLE);
                                cookieFragment.cookieView.setVisibility(View.INVISIBLE);
                                cookieFragment.objCookieView.startAnimation(AnimationUtils.loadAnimation(cookieFragment.requireContext(), R.anim.shake_zoom));
                                cookieFragment.soundPlayer.play(((LevelProgress) cookieFragment.alphabetList.get(0)).attempts);
                                cookieFragment.dogView.setClickable(false);
                                cookieFragment.dogView.setImageResource(R.drawable.cookie_happy_t);
                                cookieFragment.handler.postDelayed(new CookieAnimationRunnable(cookieFragment, 1), 2000L);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        cookieFragment.updateProgressViews();
                        return;
                    }
                    if (i < cookieFragment.hintIndex) {
                        cookieFragment.cookieView.setImageResource(iArr[i]);
                    }
                    i++;
                }
            default:
                GameCallback gameCallback = cookieFragment.helper;
                if (gameCallback != null) {
                    // The index advances only when a helper is attached, so with no helper
                    // GameConfig2.currentIndex stays unchanged.
                    GameConfig2.currentIndex++;
                    gameCallback.onStop2();
                }
        }
    }
}

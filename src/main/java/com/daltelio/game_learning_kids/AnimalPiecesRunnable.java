/*
 * Carries out one delayed step of the animal pieces puzzle on its activity, with the step chosen
 * by the mode given at construction. The default mode breaks the picture apart by sliding each
 * piece's animation view toward a corner. It then posts the voice prompt (mode 2) 1.5 s later, and
 * the prompt is skipped if the game is paused. Mode 0 clears the four slots and the tint and fills
 * a smiley, showing a new scratch card while fewer than five are filled. Mode 1 picks a random
 * reward screen or balloons.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

public final class AnimalPiecesRunnable
implements Runnable {
    public final AnimalPiecesActivity activity;
    /**
     * Selects the branch in run; any value other than 0, 1 and 2 runs the default break-apart
     * branch.
     */
    public final int mode;

    public AnimalPiecesRunnable(AnimalPiecesActivity animalPiecesActivity, int n) {
        this.mode = n;
        this.activity = animalPiecesActivity;
    }

    @Override
    public final void run() {
        switch (this.mode){
            case 2: {
                // No prompt is played while the activity's paused flag is set, even though the
                // post was already queued.
                if (this.activity.paused) return;
                this.activity.soundPlayer.play(R.raw.join_the_pieces_to_complete_the_picture);
                return;
            }

            case 1: {
                // 1 opens the sticker book, 2 the diamond reward, otherwise balloons are shown
                int n = new Random().nextInt(3);
                if (n == 1) {
                    // Before finishing, an intent for this activity is stored in
                    // GameConfig2.nextIntent; the sticker and diamond branches differ only in the
                    // screen they start.
                    GameConfig2.nextIntent =  new Intent(this.activity.getApplicationContext(), AnimalPiecesActivity.class);
                    this.activity.finish();
                    Intent intent = new Intent(this.activity, StickerBookActivity.class);
                    this.activity.startActivity(intent);
                    return;
                }
                if (n == 2) {
                    GameConfig2.nextIntent =  new Intent(this.activity.getApplicationContext(), AnimalPiecesActivity.class);
                    this.activity.finish();
                    Intent intent = new Intent(this.activity, DiamonRewardActivity.class);
                    this.activity.startActivity(intent);
                    return;
                }
                else{
                    // Balloons start only when the view exists and its previous run has finished;
                    // otherwise this roll does nothing.
                    if (this.activity.balloonView != null && this.activity.balloonView.isFinished()) {
                        LogHelper.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                        this.activity.balloonContainer.setVisibility(View.VISIBLE);
                        this.activity.balloonView.begin(10);
                    }
                    return;
                }
            }
            case 0: {
                this.activity.slot1Image.setImageResource(0);
                this.activity.slot2Image.setImageResource(0);
                this.activity.slot3Image.setImageResource(0);
                this.activity.slot4Image.setImageResource(0);
                this.activity.backgroundImage.setColorFilter(0);
                // Both counters advance on every call, whether or not a new card follows.
                ++this.activity.currentIndex;
                ++this.activity.filledSmileys;
                this.activity.updateSmileys();
                // Example: on the fifth call filledSmileys becomes 5, so no child is removed from
                // scratchMain and no new scratch card is shown.
                if (this.activity.filledSmileys < 5) {
                    this.activity.scratchMain.removeViewAt(this.activity.scratchMain.getChildCount() - 1);
                    this.activity.showScratchCard();
                }
                return;
            }
            default: {
                this.activity.backgroundImage.clearAnimation();
                this.activity.soundPlayer.play(R.raw.wood_crack);
				int counter = 0;
                do {
                    int n;
                    // This is the only exit from the loop: once every pair has been handled, mode
                    // 2 is posted on the UI handler.
                    if (counter >= this.activity.pieceViewPairs.size()){
						this.activity.uiHandler.postDelayed(new AnimalPiecesRunnable(this.activity, 2), 1500L);
						return;
					}
                    Animation animation = null;
                    FrameLayout frameLayout = ((PieceViews)this.activity.pieceViewPairs.get(counter)).frame;
                    // The frame's tag must be an integer string; surrounding spaces are trimmed
                    // before parsing.
                    int tileIndex = Integer.parseInt(frameLayout.getTag().toString().trim());
                    ImageView imageView = null;
                    int i = 0;
                    // The last animViews entry whose tag matches wins. If none matches, imageView stays
                    // null and startAnimation fails for a known frame id.
                    while (i < this.activity.animViews.size()) {
                        n = Integer.valueOf(((ImageView)this.activity.animViews.get(i)).getTag().toString().trim());
                        if (n == tileIndex) {
                            imageView = (ImageView)this.activity.animViews.get(i);
                        }
                        ++i;
                    }
                    // Both offsets come from the screen height. With a 1000 px height, n is 200
                    // and i is 500, so frame 1 slides by (-500, -200) and frame 4 by (500, 200).
                    n = this.activity.screenHeight / 5;
                    i = this.activity.screenHeight / 2;
                    // each piece flies out towards its own corner
                    switch (frameLayout.getId()) {
                        case R.id.iv_piece_frame1:
                            animation = new TranslateAnimation(0.0f, (float)(- i), 0.0f, (float)(- n));
                            break;
                        case R.id.iv_piece_frame2:
                            animation = new TranslateAnimation(0.0f, (float)i, 0.0f, (float)(- n));
                            break;
                        case R.id.iv_piece_frame3:
                            animation = new TranslateAnimation(0.0f, (float)(- i), 0.0f, (float)n);
                            break;
                        case R.id.iv_piece_frame4:
                            // Only the fourth frame tints the background. Mode 0 clears it.
                            this.activity.backgroundImage.setColorFilter(-7829368);
                            animation = new TranslateAnimation(0.0f, (float)i, 0.0f, (float)n);
                            break;
                        default:
                            break;
                    }
                    // Frames with any other id get no animation, and their views are left as they
                    // are.
                    if (animation != null) {
                        animation.setDuration(100);
                        imageView.startAnimation(animation);
                        animation.setAnimationListener( new AnimationEndStartListener(this.activity, imageView, frameLayout, 10));
                    }
                    ++counter;
                } while (true);
            }
        }
    }
}

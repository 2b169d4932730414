/*
 * Drives the egg game's reveal sequence through the game's state and views. Action 0 breaks the
 * egg, 1 plays the item's sound and animation, and 2 moves the item into the collection slot
 * chosen by roundCount. Any other action shows the end-of-game dialog or schedules the next egg.
 * Steps chain through game.handler by posting EggGameStepTask and AnimationEndTask with fixed
 * delays. Every sound is skipped while game.isPaused is true, but the view changes still happen.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.environment.EggCrackGame;

/**
 * Runs one step of the egg-cracking sequence, chosen by action, on whatever thread the owning
 * handler uses. The current item is always the head of crackItems, so every branch but the default
 * needs that list to be non-empty.
 */
public final class EggCrackTask implements Runnable {
    /**
     * Chooses the branch in run: 0, 1 and 2 have their own steps, and any other value runs the
     * default branch.
     */
    public final int action;
    public final EggCrackGame game;

    @Override
    public final void run() {
        int action = this.action;
        EggCrackGame game = this.game;
        switch (action) {
            case 0:
                // The egg has been cracked: hide the egg and play the item's name sound
                game.hintHand.clearAnimation();
                // The views are hidden but keep their layout space, so the
                // reveal view below stays in place.
                game.hintHand.setVisibility(View.INVISIBLE);
                if (!game.isPaused) {
                    game.soundPlayer.play(R.raw.drag_right);
                }
                // The particle starts on crack1 before it is hidden, so the effect shows where the
                // crack was.
                game.startOneShotParticle(game.crack1);
                // Disabling crack1 stops further taps from running the crack step again.
                game.crack1.setEnabled(false);
                game.egg.setImageResource(R.drawable.egg_crack5);
                game.crack2.setVisibility(View.INVISIBLE);
                game.crack1.setVisibility(View.INVISIBLE);
                game.eggOutline.setVisibility(View.INVISIBLE);
                if (!game.isPaused) {
                    game.soundPlayer.play(((EggItem) game.crackItems.get(0)).nameSoundResId);
                }
                return;
            case 1:
                {
                    if (!game.isPaused) {
                        game.soundPlayer.play(((EggItem) game.crackItems.get(0)).soundResId);
                    }
                    // Types 1, 2 and 3 each pick an animation style; any other type only plays the
                    // sound.
                    int animationType = ((EggItem) game.crackItems.get(0)).animationType;
                    Handler handler = game.handler;
                    if (animationType == 1) {
                        ImageView view = game.objectView;
                        view.setImageResource(((EggItem) game.crackItems.get(0)).animationResId);
                        // For type 1, animationResId must be an animation-list drawable; any other
                        // drawable makes this cast throw ClassCastException.
                        AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
                        drawable.start();
                        AnimationEndTask endTask = new AnimationEndTask(game, drawable, view, 4);
                        // With a null handler the frame animation still runs, but no
                        // AnimationEndTask is scheduled.
                        if (handler != null) {
                            handler.postDelayed(endTask, 2000L);
                        }
                    } else if (((EggItem) game.crackItems.get(0)).animationType == 2) {
                        Animation animation = AnimationUtils.loadAnimation(game.getApplicationContext(),
                                ((EggItem) game.crackItems.get(0)).animationResId);
                        // The loaded animation's own duration is replaced with 100 ms.
                        animation.setDuration(100L);
                        game.objectView.startAnimation(animation);
                    } else if (((EggItem) game.crackItems.get(0)).animationType == 3) {
                        game.objectView.setImageResource(((EggItem) game.crackItems.get(0)).imageResId);
                        // This posts with no null check, unlike the type 1 branch, so type 3 items
                        // need game.handler to be set.
                        handler.postDelayed(new EggGameStepTask(game, 0), 250L);
                    }
                    return;
                }
            case 2:
                {
                    // Put the revealed item into the next collection slot
                    game.objectView.setImageResource(0);
                    ImageView view;
                    // roundCount picks the slot: 1 fills image1, up to 10 for
                    // image10. Any other count returns without showing the item.
                    switch (game.roundCount) {
                        case 1:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image1);
                            view = game.image1;
                            break;
                        case 2:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image2);
                            view = game.image2;
                            break;
                        case 3:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image3);
                            view = game.image3;
                            break;
                        case 4:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image4);
                            view = game.image4;
                            break;
                        case 5:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image5);
                            view = game.image5;
                            break;
                        case 6:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image6);
                            view = game.image6;
                            break;
                        case 7:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image7);
                            view = game.image7;
                            break;
                        case 8:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image8);
                            view = game.image8;
                            break;
                        case 9:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image9);
                            view = game.image9;
                            break;
                        case 10:
                            if (!game.isPaused) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.image10);
                            view = game.image10;
                            break;
                        default:
                            return;
                    }
                    // Reached only for roundCount 1 to 10; the slot then shows the item's still
                    // image.
                    view.setImageResource(((EggItem) game.crackItems.get(0)).imageResId);
                    return;
                }
            default:
                // After the tenth item show the replay dialog, otherwise continue with the next egg
                if (game.roundCount == 10) {
                    if (!game.isPaused) {
                        game.soundPlayer.play(R.raw.clap);
                    }
                    // A new dialog is built each time round 10 finishes, with game as its context.
                    Dialog dialog = new Dialog(game, R.style.AlertDialogCustom);
                    dialog.setContentView(R.layout.popupdilog);
                    // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    // With cancelling off, neither back press nor an outside touch can close it,
                    // so the player must press one of its two buttons.
                    dialog.setCancelable(false);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    View replayView = dialog.findViewById(R.id.replay);
                    View noReplayView = dialog.findViewById(R.id.noreplay);
                    replayView.setOnClickListener(new ReplayClickListener(game, dialog, replayView, 0));
                    noReplayView.setOnClickListener(new ClickRouter2(game, 9));
                    dialog.show();
                } else if (!game.crackItems.isEmpty()) {
                    game.handler.postDelayed(new EggGameStepTask(game, 1), 1500L);
                }
                return;
        }
    }

    /**
     * game must be non-null, since every branch of run dereferences it.
     */
    public EggCrackTask(EggCrackGame game, int action) {
        this.action = action;
        this.game = game;
    }
}

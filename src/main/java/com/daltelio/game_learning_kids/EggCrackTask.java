package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.environment.EggCrackGame;

/**
 * Runs one step of the egg-cracking sequence, chosen by action, on whatever thread the owning
 * handler uses. The current item is always the head of eggItems, so every branch but the default
 * needs that list to be non-empty.
 */
public final class EggCrackTask implements Runnable {
    public final int action;
    public final EggCrackGame game;

    @Override
    public final void run() {
        int action = this.action;
        EggCrackGame game = this.game;
        switch (action) {
            case 0:
                // The egg has been cracked: hide the egg and play the item's name sound
                game.hintAnimationView.clearAnimation();
                // 4 is View.INVISIBLE: the views are hidden but keep their layout space, so the
                // reveal view below stays in place.
                game.hintLayout.setVisibility(4);
                if (!game.soundMuted) {
                    game.soundPlayer.play(R.raw.drag_right);
                }
                game.startOneShotParticle(game.eggView);
                // Disabled before hiding, so a tap that is already queued cannot crack the same
                // egg twice.
                game.eggView.setEnabled(false);
                game.eggImageView.setImageResource(R.drawable.egg_crack5);
                game.crackView.setVisibility(4);
                game.eggView.setVisibility(4);
                game.eggShadowView.setVisibility(4);
                if (!game.soundMuted) {
                    game.soundPlayer.play(((EggItem) game.eggItems.get(0)).nameSoundResId);
                }
                return;
            case 1:
                {
                    if (!game.soundMuted) {
                        game.soundPlayer.play(((EggItem) game.eggItems.get(0)).soundResId);
                    }
                    // Types 1, 2 and 3 each pick a reveal style; any other value plays only the
                    // item sound and reveals nothing.
                    int animationType = ((EggItem) game.eggItems.get(0)).animationType;
                    Handler handler = game.handler;
                    if (animationType == 1) {
                        ImageView view = game.revealImageView;
                        view.setImageResource(((EggItem) game.eggItems.get(0)).animationResId);
                        // The cast holds only when animationResId names an animation-list
                        // drawable; any other drawable throws ClassCastException here.
                        AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
                        drawable.start();
                        // The frame animation is stopped by this task 2000 ms later; when handler
                        // is null nothing is posted and no stop is scheduled.
                        AnimationEndTask endTask = new AnimationEndTask(game, drawable, view, 4);
                        if (handler != null) {
                            handler.postDelayed(endTask, 2000L);
                        }
                    } else if (((EggItem) game.eggItems.get(0)).animationType == 2) {
                        Animation animation = AnimationUtils.loadAnimation(game.getApplicationContext(),
                                ((EggItem) game.eggItems.get(0)).animationResId);
                        // Overrides whatever duration the animation resource declares, so every
                        // type-2 reveal runs for 100 ms.
                        animation.setDuration(100L);
                        game.revealImageView.startAnimation(animation);
                    } else if (((EggItem) game.eggItems.get(0)).animationType == 3) {
                        game.revealImageView.setImageResource(((EggItem) game.eggItems.get(0)).imageResId);
                        // Type 3 has no animation, so it moves straight on to the next step after
                        // 250 ms.
                        handler.postDelayed(new EggGameStepTask(game, 0), 250L);
                    }
                    return;
                }
            case 2:
                {
                    // Put the revealed item into the next collection slot
                    game.revealImageView.setImageResource(0);
                    ImageView view;
                    // collectedCount picks the slot: 1 fills collectedView1, up to 10 for
                    // collectedView10. Any other count returns without showing the item.
                    switch (game.collectedCount) {
                        case 1:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView1);
                            view = game.collectedView1;
                            break;
                        case 2:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView2);
                            view = game.collectedView2;
                            break;
                        case 3:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView3);
                            view = game.collectedView3;
                            break;
                        case 4:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView4);
                            view = game.collectedView4;
                            break;
                        case 5:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView5);
                            view = game.collectedView5;
                            break;
                        case 6:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView6);
                            view = game.collectedView6;
                            break;
                        case 7:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView7);
                            view = game.collectedView7;
                            break;
                        case 8:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView8);
                            view = game.collectedView8;
                            break;
                        case 9:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView9);
                            view = game.collectedView9;
                            break;
                        case 10:
                            if (!game.soundMuted) {
                                game.soundPlayer.play(R.raw.drag_right);
                            }
                            game.startOneShotParticle(game.collectedView10);
                            view = game.collectedView10;
                            break;
                        default:
                            return;
                    }
                    view.setImageResource(((EggItem) game.eggItems.get(0)).imageResId);
                    return;
                }
            default:
                // After the tenth item show the replay dialog, otherwise continue with the next egg
                if (game.collectedCount == 10) {
                    if (!game.soundMuted) {
                        game.soundPlayer.play(R.raw.clap);
                    }
                    Dialog dialog = new Dialog(game, R.style.AlertDialogCustom);
                    dialog.setContentView(R.layout.popupdilog);
                    dialog.getWindow().setFlags(8, 8);
                    // Not cancelable, so back or an outside tap cannot close it; only the replay
                    // or no-replay buttons lead on.
                    dialog.setCancelable(false);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(2);
                    View replayView = (ImageView) dialog.findViewById(R.id.replay);
                    View noReplayView = (ImageView) dialog.findViewById(R.id.noreplay);
                    replayView.setOnClickListener(new ReplayClickListener(game, dialog, replayView, 0));
                    noReplayView.setOnClickListener(new GameClickListener(game, 9));
                    dialog.show();
                } else if (!game.eggItems.isEmpty()) {
                    // The next egg starts 1500 ms later, through step 1 of EggGameStepTask.
                    game.handler.postDelayed(new EggGameStepTask(game, 1), 1500L);
                }
                return;
        }
    }

    public EggCrackTask(EggCrackGame game, int action) {
        this.action = action;
        this.game = game;
    }
}

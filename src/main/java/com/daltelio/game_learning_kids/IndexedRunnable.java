/*
 * Runs one timed step of the ant counting round on its fragment, chosen by kind, so that
 * Handler.postDelayed calls can queue the round's steps in sequence. Steps chain: kind 4 queues
 * kind 5, and kind 7 compares the red and black counts and queues either kinds 8, 9 and 10 or
 * kinds 11, 12 and 13. Every play call is skipped while the fragment is paused, but stop calls and
 * view changes still run. Any kind outside 0 to 15 shows the replay dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class IndexedRunnable implements Runnable
{
    // Selects which step of the ant counting screen this runnable performs.
    public final int kind;
    public final AntCountingFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 2 only speak a colour name, red or black.
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.color_red);
                }
                break;
            }
            case 1: {
                // Kinds 1 and 3 mark the first or second answer as checked: the tick and colour
                // labels hide, hints stop, and revealBoards runs.
                fragment.check1.setVisibility(View.VISIBLE);
                fragment.tick1Tv.setVisibility(View.INVISIBLE);
                fragment.redTv.setVisibility(View.INVISIBLE);
                fragment.blackTv.setVisibility(View.INVISIBLE);
                fragment.stopHints();
                fragment.revealBoards();
                break;
            }
            case 2: {
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.color_black);
                }
                break;
            }
            case 3: {
                fragment.stopHints();
                fragment.tick2Tv.setVisibility(View.INVISIBLE);
                fragment.redTv.setVisibility(View.INVISIBLE);
                fragment.blackTv.setVisibility(View.INVISIBLE);
                fragment.check2.setVisibility(View.VISIBLE);
                fragment.revealBoards();
                break;
            }
            case 4: {
                // The two hint hands get separate animations loaded from the same resource, each
                // shortened to 500 ms; kind 5 follows 3000 ms later.
                final Animation loadAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.hand_anim);
                loadAnimation.setDuration(500L);
                fragment.hintHand1.startAnimation(loadAnimation);
                final Animation loadAnimation2 = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.hand_anim);
                loadAnimation2.setDuration(500L);
                fragment.hintHand2.startAnimation(loadAnimation2);
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.do_you_think_there_are_more);
                }
                fragment.handler.postDelayed(new IndexedRunnable(fragment, 5), 3000L);
                break;
            }
            case 5: {
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.red_ants_or_black_ants);
                }
                // The question fades in over 1500 ms. loadAnimation4 is passed to the
                // ViewAnimationListener with kind 4, and its own listener,
                // IndexedAnimationListener kind 0, re-enables both tick controls when it ends.
                final View questionView = fragment.questionTv;
                final Animation loadAnimation3 = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_in);
                final Animation loadAnimation4 = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_in);
                loadAnimation3.setDuration(1500L);
                questionView.startAnimation(loadAnimation3);
                loadAnimation3.setAnimationListener(new ViewAnimationListener(fragment, loadAnimation3, questionView, loadAnimation4, 4));
                loadAnimation4.setAnimationListener(new IndexedAnimationListener(fragment, 0));
                break;
            }
            case 6: {
                fragment.hintHand.setVisibility(View.VISIBLE);
                final View pointerHand = fragment.hintHand;
                // The hand moves 400 px right and 220 px up from its place in each 1000 ms cycle,
                // repeating without end; ChainedAnimationListener kind 24 receives its events.
                final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 400.0f, 0.0f, -220.0f);
                Utils.setupAnimation(translateAnimation, 1000L, -1, -1);
                pointerHand.startAnimation(translateAnimation);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                translateAnimation.setAnimationListener(new ChainedAnimationListener(24, fragment, pointerHand));
                break;
            }
            case 7: {
                // Kind 7 switches to the comparison layout: the ant rows and middle boards hide,
                // the side boards, colour labels and operator show, and then the shown counts are
                // compared.
                fragment.leftAntLayout.setVisibility(View.INVISIBLE);
                fragment.rightAntLayout.setVisibility(View.INVISIBLE);
                fragment.board1.setVisibility(View.VISIBLE);
                fragment.board2.setVisibility(View.VISIBLE);
                fragment.midBoard1.setVisibility(View.INVISIBLE);
                fragment.midBoard2.setVisibility(View.INVISIBLE);
                fragment.check2.setVisibility(View.INVISIBLE);
                fragment.check1.setVisibility(View.INVISIBLE);
                fragment.redTv.setVisibility(View.VISIBLE);
                fragment.blackTv.setVisibility(View.VISIBLE);
                fragment.operatorImg.setVisibility(View.VISIBLE);
                fragment.tick1Tv.setVisibility(View.INVISIBLE);
                fragment.tick2Tv.setVisibility(View.INVISIBLE);
                final int redCount = fragment.redAntsShown;
                final int blackCount = fragment.blackAntsShown;
                final Handler handler = fragment.handler;
                // With more red ants (for example 5 red against 3 black), red is spoken now. "is
                // greater than" with an operator pulse follows at 1 s, the black colour name at 2
                // s, and scheduleResultFeedback at 3.6 s.
                if (redCount > blackCount) {
                    Log.e("Winn", "red");
                    fragment.soundPlayer.stop();
                    if (!fragment.paused) {
                        fragment.soundPlayer.play(R.raw.color_red);
                    }
                    handler.postDelayed(new IndexedRunnable(fragment, 8), 1000L);
                    handler.postDelayed(new IndexedRunnable(fragment, 9), 2000L);
                    handler.postDelayed(new IndexedRunnable(fragment, 10), 3600L);
                    break;
                }
                if (redCount < blackCount) {
                    // With fewer red ants, the operator image is mirrored horizontally, then kinds
                    // 11, 12 and 13 follow on the same 1 s, 2 s and 3.6 s timings with "is less
                    // than". Equal counts schedule nothing more.
                    fragment.operatorImg.setScaleX(-1.0f);
                    fragment.soundPlayer.stop();
                    if (!fragment.paused) {
                        fragment.soundPlayer.play(R.raw.color_red);
                    }
                    handler.postDelayed(new IndexedRunnable(fragment, 11), 1000L);
                    handler.postDelayed(new IndexedRunnable(fragment, 12), 2000L);
                    handler.postDelayed(new IndexedRunnable(fragment, 13), 3600L);
                    Log.e("Winn", "black");
                    break;
                }
                break;
            }
            case 8: {
                // Kinds 8 and 11 stop any playing sound before speaking the relation, and they
                // pulse the operator with fade_in_out.
                fragment.soundPlayer.stop();
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.is_greater_than);
                }
                fragment.operatorImg.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_in_out));
                break;
            }
            case 9: {
                fragment.soundPlayer.stop();
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.color_black);
                    break;
                }
                break;
            }
            case 10: {
                // Kinds 10 and 13 end both comparison sequences in the same way.
                fragment.scheduleResultFeedback();
                break;
            }
            case 11: {
                fragment.soundPlayer.stop();
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.is_less_than);
                }
                fragment.operatorImg.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_in_out));
                break;
            }
            case 12: {
                fragment.soundPlayer.stop();
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.color_black);
                    break;
                }
                break;
            }
            case 13: {
                fragment.scheduleResultFeedback();
                break;
            }
            case 14: {
                // Kinds 14 and 15 both call reportToActivity with false.
                fragment.reportToActivity(false);
                break;
            }
            case 15: {
                fragment.reportToActivity(false);
                break;
            }
            default: {
                // Any kind not matched above, negatives included, plays the fail sound and builds
                // the replay dialog.
                if (!fragment.paused) {
                    fragment.soundPlayer.play(R.raw.fail_trumpet);
                }
                final Dialog dialog = new Dialog(fragment.requireContext(), R.style.AlertDialogCustom);
                dialog.setContentView(R.layout.replay);
                // FLAG_NOT_FOCUSABLE is set before show and cleared afterwards.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // Back presses and outside touches can't close the dialog; only its buttons act.
                // Replay uses ActionClickListener kind 14 with this dialog, and no-replay uses
                // DialogCloseListener kind 25.
                dialog.setCancelable(false);
                dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                final ImageView imageView = dialog.findViewById(R.id.replay);
                final ImageView imageView2 = dialog.findViewById(R.id.noreplay);
                imageView.setOnClickListener(new ActionClickListener(fragment, dialog, imageView, 14));
                imageView2.setOnClickListener(new DialogCloseListener(fragment, 25));
                // While paused, the dialog is built but not shown, and the flag is still cleared
                // afterwards.
                if (!fragment.paused) {
                    dialog.show();
                }
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                break;
            }
        }
    }

    public IndexedRunnable(final AntCountingFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

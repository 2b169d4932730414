package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankIntro;
import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;

/**
 * Animator listener whose kind picks the owner it acts on when the animator ends: 6 the exposed
 * dropdown end icon (its hide fade is over), 8 the count-the-dots screen (the second group comes
 * in), 9 the cat bank (the choices take taps), 10 the cat bank intro (the game opens), 11 the
 * football screen (the ball is back), 12 the practice train (the engine pulses as it arrives).
 */
public final class MathFootballHolderB extends AnimatorListenerAdapter {
    public final int kind;
    public final Object activity;

    public MathFootballHolderB(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 6: {
                ExposedDropdownEndIconDelegate delegate = (ExposedDropdownEndIconDelegate) activity;
                // The icon flips while it is invisible, then fades back in.
                delegate.endIconView.setChecked(delegate.isDropdownPopupShowing);
                delegate.showAnimator.start();
                return;
            }
            case 8: {
                MathCountDotsActivity dots = (MathCountDotsActivity) activity;
                dots.animalComes(dots.dotLayout2);
                dots.animalComes(dots.leoLottie);
                dots.animalComes(dots.dot2);
                return;
            }
            case 9: {
                CatBankActivity bank = (CatBankActivity) activity;
                bank.slotLayout1.setOnClickListener(bank);
                bank.slotLayout2.setOnClickListener(bank);
                bank.slotLayout3.setOnClickListener(bank);
                // The hand shows only until the first right answer.
                if (bank.correctCount == 0) {
                    bank.handButton.setVisibility(View.VISIBLE);
                    bank.showHand(bank.handButton);
                }
                return;
            }
            case 10: {
                CatBankIntro intro = (CatBankIntro) activity;
                intro.startActivity(new Intent(intro, CatBankActivity.class));
                intro.finish();
                return;
            }
            case 11:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask2(this, 24), 500L);
                return;
            default: {
                TrainPraAnimationListener listener = (TrainPraAnimationListener) activity;
                listener.activity.zoomInOut(listener.activity.engineImage);
            }
        }
    }
}

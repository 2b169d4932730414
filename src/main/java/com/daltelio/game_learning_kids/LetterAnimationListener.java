/*
 * Drives one letter's animation in LowerCaseActivity's alphabet song. When the animation starts,
 * the listener marks that letter's slot in the activity's animationFlags as running, records in
 * isStopped whether the song is playing, and plays the voice named by the letter's string
 * resource. When it ends, it clears the flag and, if the song is still playing, starts the next
 * letter's view animation, handing the sequence on from a towards z. Each instance keeps only its
 * step and activity, and reads and writes the activity's fields directly.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.alphabets.LowerCaseActivity;

import java.util.List;

public final class LetterAnimationListener implements Animation.AnimationListener {
    /**
     * Selects the letter: steps 0 to 9 map to j through s, 10 to a, 11 to 17 to t through z, 18 to
     * 24 to b through h, and any other value, such as 25 or a negative number, falls to the
     * default branch for i. The flag index is the letter's alphabet position, a = 0 to z = 25, so
     * step 18 (b) sets flag 1 and step 0 (j) sets flag 9.
     */
    public final int step;
    /**
     * animationFlags, songPlaying, isStopped, the letter views and their animations all live on
     * this activity, so listeners built with the same activity work on the same values.
     */
    public final LowerCaseActivity activity;

    public LetterAnimationListener(LowerCaseActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        LowerCaseActivity activity = this.activity;
        List animationFlags = activity.animationFlags;
        // Each case takes the same three steps, with only the flag index and string resource
        // differing, apart from step 10's extra console line.
        switch (this.step) {
            case 0:
                // Flag 9 is j's slot; setting it marks j as animating until onAnimationEnd clears
                // it.
                animationFlags.set(9, true);
                // Records whether the song was playing when this letter began; onAnimationEnd
                // needs both this value and songPlaying to be true before it starts the next
                // letter.
                activity.isStopped = activity.songPlaying;
                // The resource text is looked up through the activity's resources on every start
                // and handed to playVoiceByName.
                activity.playVoiceByName(activity.resources.getString(R.string.j));
                return;

            case 1:
                animationFlags.set(10, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.k));
                return;

            case 2:
                animationFlags.set(11, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.l));
                return;

            case 3:
                animationFlags.set(12, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.m));
                return;

            case 4:
                animationFlags.set(13, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.n));
                return;

            case 5:
                animationFlags.set(14, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.o));
                return;

            case 6:
                animationFlags.set(15, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.p));
                return;

            case 7:
                animationFlags.set(16, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.q));
                return;

            case 8:
                animationFlags.set(17, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.r));
                return;

            case 9:
                animationFlags.set(18, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.s));
                return;

            case 10:
                // Step 10 is the letter a, the first of the alphabet, and the only case that also
                // prints to the console when its animation starts.
                System.out.println("anim start");
                // a is alphabet position 0, so step 10 sets flag 0 even though its step number is
                // 10.
                animationFlags.set(0, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.a));
                return;

            case 11:
                // After s at step 9, step 10 is taken by a, so t through z use steps 11 to 17 and
                // flags 19 to 25.
                animationFlags.set(19, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.t));
                return;

            case 12:
                animationFlags.set(20, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.u));
                return;

            case 13:
                animationFlags.set(21, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.v));
                return;

            case 14:
                animationFlags.set(22, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.w));
                return;

            case 15:
                animationFlags.set(23, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.x));
                return;

            case 16:
                animationFlags.set(24, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.y));
                return;

            case 17:
                animationFlags.set(25, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.z));
                return;

            case 18:
                // Steps 18 to 24 cover b through h, using flags 1 to 7.
                animationFlags.set(1, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.b));
                return;

            case 19:
                animationFlags.set(2, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.c));
                return;

            case 20:
                animationFlags.set(3, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.d));
                return;

            case 21:
                animationFlags.set(4, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.e));
                return;

            case 22:
                animationFlags.set(5, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.f));
                return;

            case 23:
                animationFlags.set(6, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.g));
                return;

            case 24:
                animationFlags.set(7, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.h));
                return;

            default:
                // Every step not matched above lands here and is treated as i, flag 8, including
                // values outside 0 to 24.
                animationFlags.set(8, true);
                activity.isStopped = activity.songPlaying;
                activity.playVoiceByName(activity.resources.getString(R.string.i));
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        LowerCaseActivity activity = this.activity;
        List animationFlags = activity.animationFlags;
        // Each case clears the flag its step set in onAnimationStart, then, while the song plays,
        // starts the animation of the letter that follows alphabetically.
        switch (this.step) {
            case 0:
                animationFlags.set(9, false);
                // Continues only if the song is playing now and was playing when j started;
                // otherwise the chain stops at j and k stays idle.
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterKView.startAnimation(activity.animK);
                    return;
                }
                return;

            case 1:
                animationFlags.set(10, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterLView.startAnimation(activity.animL);
                    return;
                }
                return;

            case 2:
                animationFlags.set(11, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterMView.startAnimation(activity.animM);
                    return;
                }
                return;

            case 3:
                animationFlags.set(12, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterNView.startAnimation(activity.animN);
                    return;
                }
                return;

            case 4:
                animationFlags.set(13, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterOView.startAnimation(activity.animO);
                    return;
                }
                return;

            case 5:
                animationFlags.set(14, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterPView.startAnimation(activity.animP);
                    return;
                }
                return;

            case 6:
                animationFlags.set(15, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterQView.startAnimation(activity.animQ);
                    return;
                }
                return;

            case 7:
                animationFlags.set(16, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterRView.startAnimation(activity.animR);
                    return;
                }
                return;

            case 8:
                animationFlags.set(17, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterSView.startAnimation(activity.animS);
                    return;
                }
                return;

            case 9:
                animationFlags.set(18, false);
                if (activity.songPlaying && activity.isStopped) {
                    // s at step 9 hands off to t, which is step 11 because step 10 belongs to a.
                    activity.letterTView.startAnimation(activity.animT);
                    return;
                }
                return;

            case 10:
                // a's end starts b, whose step is 18, not 11: the order comes from which view and
                // animation each case starts, not from the step numbers.
                animationFlags.set(0, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterBView.startAnimation(activity.animB);
                    return;
                }
                return;

            case 11:
                animationFlags.set(19, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterUView.startAnimation(activity.animU);
                    return;
                }
                return;

            case 12:
                animationFlags.set(20, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterVView.startAnimation(activity.animV);
                    return;
                }
                return;

            case 13:
                animationFlags.set(21, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterWView.startAnimation(activity.animW);
                    return;
                }
                return;

            case 14:
                animationFlags.set(22, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterXView.startAnimation(activity.animX);
                    return;
                }
                return;

            case 15:
                animationFlags.set(23, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterYView.startAnimation(activity.animY);
                    return;
                }
                return;

            case 16:
                animationFlags.set(24, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterZView.startAnimation(activity.animZ);
                    return;
                }
                return;

            case 17:
                animationFlags.set(25, false);
                // z is last, so instead of chaining, this case ends the song by clearing
                // songPlaying and calls enableAllLetters; it checks neither songPlaying nor
                // isStopped first, so it runs whether or not the song was still playing.
                activity.songPlaying = false;
                activity.enableAllLetters();
                return;

            case 18:
                animationFlags.set(1, false);
                if (activity.songPlaying && activity.isStopped) {
                    // b hands off to c, and c through h chain the same way up to i.
                    activity.letterCView.startAnimation(activity.animC);
                    return;
                }
                return;

            case 19:
                animationFlags.set(2, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterDView.startAnimation(activity.animD);
                    return;
                }
                return;

            case 20:
                animationFlags.set(3, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterEView.startAnimation(activity.animE);
                    return;
                }
                return;

            case 21:
                animationFlags.set(4, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterFView.startAnimation(activity.animF);
                    return;
                }
                return;

            case 22:
                animationFlags.set(5, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterGView.startAnimation(activity.animG);
                    return;
                }
                return;

            case 23:
                animationFlags.set(6, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterHView.startAnimation(activity.animH);
                    return;
                }
                return;

            case 24:
                animationFlags.set(7, false);
                if (activity.songPlaying && activity.isStopped) {
                    // h, step 24, hands off to i, which is served by the default branch.
                    activity.letterIView.startAnimation(activity.animI);
                    return;
                }
                return;

            default:
                // i clears flag 8 and hands off to j, whose step 0 starts the numbered block that
                // runs to s and then on to t.
                animationFlags.set(8, false);
                if (activity.songPlaying && activity.isStopped) {
                    activity.letterJView.startAnimation(activity.animJ);
                }
        }
    }

    /**
     * Repeats are ignored; flags and the voice are handled only on start and end.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

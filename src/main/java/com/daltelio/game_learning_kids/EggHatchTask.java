/*
 * Runs one timed step of the egg fragment's hatching, chosen by mode. Mode 0 advances
 * hatchProgress, redraws the crack and star images up to it and, on the fourth step, hides the egg
 * parts and posts modes 1 and 2 on the fragment's handler. Mode 1 plays the sound in the first
 * entry's attempts field. Any other mode moves GameConfig2.currentIndex on by one and calls the
 * helper's onStart2.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public final class EggHatchTask implements Runnable {
    @Override
    public final void run() {
        int progress;
        int crackIndex;
        switch(this.mode) {
            case 0:
                // Sounds play only when alphabetList has an entry; a null or empty list skips
                // them.
                if(activity.alphabetList != null && activity.alphabetList.size() > 0) {
                    activity.soundPlayer.playSound(((LevelProgress)activity.alphabetList.get(0)).score);
                }

                progress = activity.hatchProgress;
                progress += 1;
                activity.hatchProgress = progress;
                crackIndex = 0;

                // Shows each crack image whose index is below the progress, so crack1Image ends on
                // the last one. With progress 3 and at least three images, it ends on
                // crackImages[2]. The star loop runs only after every index has been passed.
                do {
                    int length = activity.crackImages.length;
                    if(crackIndex >= length) {
                        int starIndex = 0;

                        // Same walk for the stars: the crack sound starts once for every index
                        // below the progress, so at progress 3 it starts three times, and
                        // crack2Image keeps the last star reached.
                        do {
                            int starCount = activity.starImages.length;
                            if(starIndex >= starCount) {
                                break;
                            }

                            if(starIndex < activity.hatchProgress) {
                                activity.soundPlayer.playSound(R.raw.egg_crack);

                                ImageView crack2 = activity.crack2Image;
                                crack2.setImageResource(activity.starImages[starIndex]);
                            }

                            ++starIndex;
                        } while(true);
                        break;
                    }

                    if(crackIndex < activity.hatchProgress) {
                        try {
                            ImageView crack1 = activity.crack1Image;
                            crack1.setImageResource(activity.crackImages[crackIndex]);
                            ImageView tinted = activity.eggOutlineImage;
                            tinted.setColorFilter(activity.getHostActivity().getResources().getColor(R.color.colorSide));
                            tinted = activity.crack1Image;
                            tinted.setColorFilter(activity.getResources().getColor(R.color.colorSide));
                            tinted = activity.eggImage;
                            tinted.setColorFilter(activity.getResources().getColor(R.color.colorPink));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure while setting or tinting leaves the crack loop here, which
                            // also skips the star loop.
                            break;
                        }
                    }

                    ++crackIndex;
                } while(true);

                ((ImageView) activity.bunnyImage).setImageResource(R.drawable.bunnyalpha);
                // The bunny image must now hold an animation-list drawable, or this cast throws.
                AnimationDrawable bunnyAnimation = (AnimationDrawable)((ImageView)activity.bunnyImage).getDrawable();
                bunnyAnimation.start();
                // The bunny animation is stopped 1500 ms later; with no handler it keeps running.
                Runnable stopper = new AnimationStopper(bunnyAnimation, 0);
                Handler handler = activity.handler;
                if(handler != null) {
                    handler.postDelayed(stopper, 1500L);
                }

                // The egg is fully hatched after the fourth crack
                if(activity.hatchProgress == 4) {
                    ((ImageView) activity.eggImage).setImageResource(R.drawable.egg_crack5);
                    ((View) activity.p1Image).setVisibility(View.INVISIBLE);
                    ((View) activity.p2Image).setVisibility(View.INVISIBLE);
                    ((View) activity.p3Image).setVisibility(View.INVISIBLE);
                    ((View) activity.p4Image).setVisibility(View.INVISIBLE);
                    ((View)activity.crack1Image).setVisibility(View.INVISIBLE);
                    activity.alphaText.setVisibility(View.INVISIBLE);
                    activity.crack2Image.setVisibility(View.INVISIBLE);
                    ((View) activity.eggOutlineImage).setVisibility(View.INVISIBLE);
                    activity.bunnyImage.setClickable(false);
                    activity.hopBunny();
                    Animation shake = AnimationUtils.loadAnimation(activity.getHostContext(), R.anim.shake_zoom);
                    ((ImageView)activity.objectImage).startAnimation(shake);
                    // Mode 1 plays the attempts sound 100 ms after the shake starts, and mode 2
                    // moves to the next item 2 s later.
                    handler.postDelayed(new EggHatchTask(activity, 1), 100L);
                    handler.postDelayed(new EggHatchTask(activity, 2), 2000L);
                }
                break;
            case 1:
                if(activity.alphabetList != null && activity.alphabetList.size() > 0) {
                    activity.soundPlayer.playSound(((LevelProgress)activity.alphabetList.get(0)).attempts);
                }
                break;
            default:
                // With no helper, the index stays unchanged and nothing is started.
                if(activity.helper != null) {
                    int updated = GameConfig2.currentIndex + 1;
                    GameConfig2.currentIndex = updated;
                    activity.helper.onStart2();
                }

        }
    }


    public EggHatchTask(EggFragment activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }
    public final EggFragment activity;

    public final int mode;




}

/*
 * Runs the timed steps of one round of the odd-one-out puzzle on the activity's handler. Case 3
 * builds the round: it fills and shuffles three picture lists and chooses one of six layouts in
 * which three option images share a kind and one differs. It then tags the odd option with 2,
 * copies the odd picture into pickItem and the four small views, and posts the other steps. Those
 * steps reveal the four options one by one with a pop sound, show the pointing hand and the
 * instruction sound, and finally make all four options clickable. Sounds play only while isPaused
 * is false.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class WhichDoesNotBelongTask implements Runnable {
    /**
     * Step selector: 3 sets up the round, 4, 5, 6 and 0 reveal options 1 to 4, 1 gives the hint,
     * and 2 enables taps; any unlisted id also reveals option 3.
     */
    public final int caseId;
    /**
     * The activity whose views, lists, handler and sound manager every step reads and writes.
     */
    public final WhichDoesNotBelongActivity om;

    /**
     * One instance is created per step, and its id stays fixed for its life.
     */
    public WhichDoesNotBelongTask(WhichDoesNotBelongActivity whichDoesNotBelongActivity, int caseId) {
        this.caseId = caseId;
        this.om = whichDoesNotBelongActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        WhichDoesNotBelongActivity whichDoesNotBelongActivity = this.om;
        switch (caseId) {
            // Fourth reveal, posted at 3600 ms, for option 4.
            case 0:
                whichDoesNotBelongActivity.option4.setVisibility(View.VISIBLE);
                // Stopping before playing keeps the pops, which run 800 ms apart, from
                // overlapping.
                whichDoesNotBelongActivity.soundManager.stop();
                if (!whichDoesNotBelongActivity.isPaused) {
                    whichDoesNotBelongActivity.soundManager.play(R.raw.wordpop);
                    return;
                }
                return;
            case 1:
                // pendingCount works as a once-only flag: the hand hint starts only while it is 0
                // and is then set to 1, so later runs skip the hand until something sets it back
                // to 0.
                if (whichDoesNotBelongActivity.pendingCount == 0) {
                    whichDoesNotBelongActivity.hand.setVisibility(View.VISIBLE);
                    // The hand pulses through the zoom_in_out_low animation, loaded from resources
                    // each time it is shown.
                    whichDoesNotBelongActivity.hand.startAnimation(AnimationUtils.loadAnimation(whichDoesNotBelongActivity, R.anim.zoom_in_out_low));
                    whichDoesNotBelongActivity.pendingCount = 1;
                }
                // The instruction sound plays every time this step runs, even when the hand is
                // skipped.
                whichDoesNotBelongActivity.soundManager.stop();
                if (!whichDoesNotBelongActivity.isPaused) {
                    whichDoesNotBelongActivity.soundManager.play(R.raw.find_the_odd_one);
                    return;
                }
                return;
            case 2:
                // Posted last, at 6400 ms, so clicks are turned on after all four options are
                // revealed and the instruction has begun.
                whichDoesNotBelongActivity.option1.setClickable(true);
                whichDoesNotBelongActivity.option2.setClickable(true);
                whichDoesNotBelongActivity.option3.setClickable(true);
                whichDoesNotBelongActivity.option4.setClickable(true);
                return;
            case 3:
                // Each setup replaces the list, so the previous round's order is discarded.
                ArrayList arrayList = new ArrayList();
                whichDoesNotBelongActivity.itemList = arrayList;
                arrayList.clear();
                whichDoesNotBelongActivity.itemList.add(Integer.valueOf(R.drawable.toy_10));
                whichDoesNotBelongActivity.itemList.add(Integer.valueOf(R.drawable.toy_12));
                whichDoesNotBelongActivity.itemList.add(Integer.valueOf(R.drawable.toy_13));
                whichDoesNotBelongActivity.itemList.add(Integer.valueOf(R.drawable.toy_14));
                whichDoesNotBelongActivity.itemList.add(Integer.valueOf(R.drawable.toy_15));
                whichDoesNotBelongActivity.itemList.add(Integer.valueOf(R.drawable.toy_16));
                whichDoesNotBelongActivity.itemList.add(Integer.valueOf(R.drawable.toy_17));
                // Shuffling decides which toys land at the fixed indices read below (0, 1, 2 and
                // 4), so the pictures vary while the layout code stays the same.
                Collections.shuffle(whichDoesNotBelongActivity.itemList);
                ArrayList arrayList2 = new ArrayList();
                whichDoesNotBelongActivity.alienList = arrayList2;
                arrayList2.clear();
                // Seven fruit pictures form the fruit kind; after shuffling, the layouts read only
                // indices 0 to 3.
                whichDoesNotBelongActivity.alienList.add(Integer.valueOf(R.drawable.s_fruit2));
                whichDoesNotBelongActivity.alienList.add(Integer.valueOf(R.drawable.s_fruit3));
                whichDoesNotBelongActivity.alienList.add(Integer.valueOf(R.drawable.s_fruit4));
                whichDoesNotBelongActivity.alienList.add(Integer.valueOf(R.drawable.s_fruit9));
                whichDoesNotBelongActivity.alienList.add(Integer.valueOf(R.drawable.s_fruit14));
                whichDoesNotBelongActivity.alienList.add(Integer.valueOf(R.drawable.s_fruit15));
                whichDoesNotBelongActivity.alienList.add(Integer.valueOf(R.drawable.s_fruit10));
                Collections.shuffle(whichDoesNotBelongActivity.alienList);
                ArrayList arrayList3 = new ArrayList();
                whichDoesNotBelongActivity.itemsCache = arrayList3;
                arrayList3.clear();
                // nextInt(3) + 1 gives 1, 2 or 3 with equal chance; for example, a draw of 0
                // becomes 1 and leads to the fish set in the final else branch.
                int nextInt = new Random().nextInt(3) + 1;
                Integer valueOf = Integer.valueOf(R.drawable.fish7);
                Integer valueOf2 = Integer.valueOf(R.drawable.fish6);
                Integer valueOf3 = Integer.valueOf(R.drawable.fish5);
                Integer valueOf4 = Integer.valueOf(R.drawable.fish4);
                Integer valueOf5 = Integer.valueOf(R.drawable.fish3);
                Integer valueOf6 = Integer.valueOf(R.drawable.fish2);
                Integer valueOf7 = Integer.valueOf(R.drawable.fish1);
                // num2, value 1, tags the three options of the shared kind.
                Integer num = 2;
                Integer num2 = 1;
                // The third picture set is hats, gems or fish
                if (nextInt == 2) {
                    // Hats, gems and fish each bring seven pictures, so the later reads of
                    // itemsCache indices 0 to 3 stay in range whichever set is chosen.
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ropeway_hat_1));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ropeway_hat_2));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ropeway_hat_3));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ropeway_hat_4));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ropeway_hat_5));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ropeway_hat_6));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ropeway_hat_7));
                } else if (nextInt == 3) {
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ship_building_gem1));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ship_building_gem2));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ship_building_gem3));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ship_building_gem4));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ship_building_gem5));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ship_building_gem6));
                    whichDoesNotBelongActivity.itemsCache.add(Integer.valueOf(R.drawable.ship_building_gem7));
                } else {
                    // The fish set is added in ascending order from the locals declared above; the
                    // shuffle below discards that order.
                    whichDoesNotBelongActivity.itemsCache.add(valueOf7);
                    whichDoesNotBelongActivity.itemsCache.add(valueOf6);
                    whichDoesNotBelongActivity.itemsCache.add(valueOf5);
                    whichDoesNotBelongActivity.itemsCache.add(valueOf4);
                    whichDoesNotBelongActivity.itemsCache.add(valueOf3);
                    whichDoesNotBelongActivity.itemsCache.add(valueOf2);
                    whichDoesNotBelongActivity.itemsCache.add(valueOf);
                }
                // Shuffled after filling, so the first four set pictures differ from round to
                // round.
                Collections.shuffle(whichDoesNotBelongActivity.itemsCache);
                // A second draw of 1, 2 or 3 picks which two picture kinds meet. Each branch then
                // asks RandomUtil.nextInRange(2, 1) for a choice and acts only on results 1 and 2;
                // any other result leaves the option images and tags as they were.
                int nextInt2 = new Random().nextInt(3) + 1;
                // Tag 2 marks the odd one out
                if (nextInt2 != 1) {
                    if (nextInt2 != 2) {
                        if (nextInt2 == 3) {
                            // Draw 3 uses the chosen set as the shared kind: options 1, 2 and 4
                            // take set pictures 0 to 2, and fruit alienList[2] sits in option 3 as
                            // the odd one.
                            int nextInRange = RandomUtil.nextInRange(2, 1);
                            if (nextInRange == 1) {
                                whichDoesNotBelongActivity.option1.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(0)).intValue());
                                whichDoesNotBelongActivity.option2.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                                whichDoesNotBelongActivity.option3.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                                whichDoesNotBelongActivity.option4.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(2)).intValue());
                                // In every layout, the odd picture is mirrored into pickItem and
                                // all four small views.
                                whichDoesNotBelongActivity.pickItem.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                                whichDoesNotBelongActivity.small1.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                                whichDoesNotBelongActivity.small2.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                                whichDoesNotBelongActivity.small3.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                                whichDoesNotBelongActivity.small4.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                                // Traced here, options 1, 2 and 4 get tag 1, while the fruit in
                                // option 3 and pickItem get 2.
                                whichDoesNotBelongActivity.option1.setTag(num2);
                                whichDoesNotBelongActivity.option2.setTag(num2);
                                whichDoesNotBelongActivity.option3.setTag(num);
                                whichDoesNotBelongActivity.option4.setTag(num2);
                                whichDoesNotBelongActivity.pickItem.setTag(num);
                            } else if (nextInRange == 2) {
                                whichDoesNotBelongActivity.option1.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                                whichDoesNotBelongActivity.option2.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                                whichDoesNotBelongActivity.option3.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(2)).intValue());
                                whichDoesNotBelongActivity.option4.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(3)).intValue());
                                whichDoesNotBelongActivity.pickItem.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                                whichDoesNotBelongActivity.small1.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                                whichDoesNotBelongActivity.small2.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                                whichDoesNotBelongActivity.small3.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                                whichDoesNotBelongActivity.small4.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                                whichDoesNotBelongActivity.option1.setTag(num);
                                whichDoesNotBelongActivity.option2.setTag(num2);
                                whichDoesNotBelongActivity.option3.setTag(num2);
                                whichDoesNotBelongActivity.option4.setTag(num2);
                                whichDoesNotBelongActivity.pickItem.setTag(num);
                            }
                        }
                    } else {
                        // Draw 2 uses fruits as the shared kind: either three fruits with toy
                        // itemList[4] odd in option 4, or fruits 0, 1 and 3 around set picture
                        // itemsCache[1], odd in option 2.
                        int nextInRange2 = RandomUtil.nextInRange(2, 1);
                        if (nextInRange2 == 1) {
                            whichDoesNotBelongActivity.option1.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(0)).intValue());
                            whichDoesNotBelongActivity.option2.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(1)).intValue());
                            whichDoesNotBelongActivity.option3.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                            // Index 4 is the highest read anywhere in this setup, and each list
                            // holds seven entries, so every read stays in range.
                            whichDoesNotBelongActivity.option4.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(4)).intValue());
                            whichDoesNotBelongActivity.pickItem.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(4)).intValue());
                            whichDoesNotBelongActivity.small1.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(4)).intValue());
                            whichDoesNotBelongActivity.small2.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(4)).intValue());
                            whichDoesNotBelongActivity.small3.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(4)).intValue());
                            whichDoesNotBelongActivity.small4.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(4)).intValue());
                            whichDoesNotBelongActivity.option1.setTag(num2);
                            whichDoesNotBelongActivity.option2.setTag(num2);
                            whichDoesNotBelongActivity.option3.setTag(num2);
                            whichDoesNotBelongActivity.option4.setTag(num);
                            whichDoesNotBelongActivity.pickItem.setTag(num);
                        } else if (nextInRange2 == 2) {
                            whichDoesNotBelongActivity.option1.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(0)).intValue());
                            whichDoesNotBelongActivity.option2.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                            whichDoesNotBelongActivity.option3.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(1)).intValue());
                            whichDoesNotBelongActivity.option4.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(3)).intValue());
                            whichDoesNotBelongActivity.pickItem.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                            whichDoesNotBelongActivity.small1.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                            whichDoesNotBelongActivity.small2.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                            whichDoesNotBelongActivity.small3.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                            whichDoesNotBelongActivity.small4.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(1)).intValue());
                            whichDoesNotBelongActivity.option1.setTag(num2);
                            whichDoesNotBelongActivity.option2.setTag(num);
                            whichDoesNotBelongActivity.option3.setTag(num2);
                            whichDoesNotBelongActivity.option4.setTag(num2);
                            whichDoesNotBelongActivity.pickItem.setTag(num);
                        }
                    }
                } else {
                    // Draw 1 uses toys as the shared kind: either toys 0 to 2 with fruit
                    // alienList[2] odd in option 4, or set picture itemsCache[0] odd in option 1
                    // ahead of toys 0 to 2.
                    int nextInRange3 = RandomUtil.nextInRange(2, 1);
                    if (nextInRange3 == 1) {
                        whichDoesNotBelongActivity.option1.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                        whichDoesNotBelongActivity.option2.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(1)).intValue());
                        whichDoesNotBelongActivity.option3.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(2)).intValue());
                        whichDoesNotBelongActivity.option4.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                        whichDoesNotBelongActivity.pickItem.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                        whichDoesNotBelongActivity.small1.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                        whichDoesNotBelongActivity.small2.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                        whichDoesNotBelongActivity.small3.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                        whichDoesNotBelongActivity.small4.setImageResource(((Integer) whichDoesNotBelongActivity.alienList.get(2)).intValue());
                        whichDoesNotBelongActivity.option1.setTag(num2);
                        whichDoesNotBelongActivity.option2.setTag(num2);
                        whichDoesNotBelongActivity.option3.setTag(num2);
                        whichDoesNotBelongActivity.option4.setTag(num);
                        whichDoesNotBelongActivity.pickItem.setTag(num);
                    } else if (nextInRange3 == 2) {
                        // Across the six layouts the odd picture lands in option 4, 1, 4, 2, 3 or
                        // 1, so every slot can hold it.
                        whichDoesNotBelongActivity.option1.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(0)).intValue());
                        whichDoesNotBelongActivity.option2.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(0)).intValue());
                        whichDoesNotBelongActivity.option3.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(1)).intValue());
                        whichDoesNotBelongActivity.option4.setImageResource(((Integer) whichDoesNotBelongActivity.itemList.get(2)).intValue());
                        whichDoesNotBelongActivity.pickItem.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(0)).intValue());
                        whichDoesNotBelongActivity.small1.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(0)).intValue());
                        whichDoesNotBelongActivity.small2.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(0)).intValue());
                        whichDoesNotBelongActivity.small3.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(0)).intValue());
                        whichDoesNotBelongActivity.small4.setImageResource(((Integer) whichDoesNotBelongActivity.itemsCache.get(0)).intValue());
                        whichDoesNotBelongActivity.option1.setTag(num);
                        whichDoesNotBelongActivity.option2.setTag(num2);
                        whichDoesNotBelongActivity.option3.setTag(num2);
                        whichDoesNotBelongActivity.option4.setTag(num2);
                        whichDoesNotBelongActivity.pickItem.setTag(num);
                    }
                }
                // Options 1, 2, 3 and 4 appear at 1200, 2000, 2800 and 3600 ms, the hint comes at
                // 4500 ms, and taps are enabled at 6400 ms.
                Handler handler = whichDoesNotBelongActivity.handler;
                // All delays count from this setup call, not from each other, so changing one
                // delay does not shift the others.
                handler.postDelayed(new WhichDoesNotBelongTask(whichDoesNotBelongActivity, 4), 1200L);
                handler.postDelayed(new WhichDoesNotBelongTask(whichDoesNotBelongActivity, 5), 2000L);
                handler.postDelayed(new WhichDoesNotBelongTask(whichDoesNotBelongActivity, 6), 2800L);
                // Case 0 reveals option 4, which is why it is posted fourth despite its id.
                handler.postDelayed(new WhichDoesNotBelongTask(whichDoesNotBelongActivity, 0), 3600L);
                handler.postDelayed(new WhichDoesNotBelongTask(whichDoesNotBelongActivity, 1), 4500L);
                // Clicks are turned on 1900 ms after the hint step, the last of the six posts.
                handler.postDelayed(new WhichDoesNotBelongTask(whichDoesNotBelongActivity, 2), 6400L);
                return;
            case 4:
                // All four reveal steps follow the same pattern: one option becomes visible, then
                // the pop plays only when not paused, so a paused activity still shows options,
                // silently.
                whichDoesNotBelongActivity.option1.setVisibility(View.VISIBLE);
                whichDoesNotBelongActivity.soundManager.stop();
                if (!whichDoesNotBelongActivity.isPaused) {
                    whichDoesNotBelongActivity.soundManager.play(R.raw.wordpop);
                    return;
                }
                return;
            case 5:
                whichDoesNotBelongActivity.option2.setVisibility(View.VISIBLE);
                whichDoesNotBelongActivity.soundManager.stop();
                if (!whichDoesNotBelongActivity.isPaused) {
                    whichDoesNotBelongActivity.soundManager.play(R.raw.wordpop);
                    return;
                }
                return;
            default:
                // The default branch is reached by case 6, the third reveal, and by any unlisted
                // id.
                whichDoesNotBelongActivity.option3.setVisibility(View.VISIBLE);
                whichDoesNotBelongActivity.soundManager.stop();
                if (!whichDoesNotBelongActivity.isPaused) {
                    whichDoesNotBelongActivity.soundManager.play(R.raw.wordpop);
                    return;
                }
                return;
        }
    }
}

/*
 * Runs one of many deferred UI steps for the game activities, chosen by the integer type given to
 * the constructor. target holds the listener, activity or runnable that step needs. run casts
 * target to the class each case expects, so a type paired with a target of another class fails
 * with ClassCastException. Several cases chain more work by posting new runnables or attaching
 * animation listeners that carry their own type codes, so one drop or tap can unfold as a sequence
 * of timed steps.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;
import com.daltelio.game_learning_kids.environment.CommunityHelperActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;
import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;
import com.daltelio.game_learning_kids.foods.FruitPlayActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;
import com.daltelio.game_learning_kids.foods.FruitsFlashCardsActivity;
import com.daltelio.game_learning_kids.foods.FruitsQuizActivity;
import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.foods.PanCakeActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;

public final class DispatchRunnable extends DelayedTask {
    /**
     * Picks the branch in run: 0 to 28 have their own cases, and any other value takes the default
     * branch.
     */
    public final int type;

    @Override
    public final void run() {
        int type = this.type;
        // target is declared in the superclass and filled by the super call in the constructor.
        Object target = this.target;

        switch (type) {
            // Cases 0 to 2 restart the drop-down animation on hollow 1, 2 or 3, but only while
            // that hollow's status is still 0. Each passes the same view to a new listener of type
            // 4, 5 or 6, so every hollow keeps its own loop running until its status changes.
            case 0: {
                ColorMatchingHollowAnimationListener da = (ColorMatchingHollowAnimationListener) target;
                ObjectColorMatchingActivity obj = da.activity;
                if (obj.hollow1Status == 0) {
                    Animation animation = AnimationUtils.loadAnimation(obj.getApplicationContext(), R.anim.animaldown);
                    // Sets a fixed 1.5 second duration, replacing whatever the animation resource
                    // specifies.
                    animation.setDuration(1500L);
                    ImageView v = da.view;
                    v.startAnimation(animation);
                    animation.setAnimationListener(new ColorMatchingHollowAnimationListener(obj, v, 4));
                }
                break;
            }

            case 1: {
                ColorMatchingHollowAnimationListener da = (ColorMatchingHollowAnimationListener) target;
                ObjectColorMatchingActivity obj = da.activity;
                if (obj.hollow2Status == 0) {
                    Animation animation = AnimationUtils.loadAnimation(obj.getApplicationContext(), R.anim.animaldown);
                    animation.setDuration(1500L);
                    ImageView v = da.view;
                    v.startAnimation(animation);
                    animation.setAnimationListener(new ColorMatchingHollowAnimationListener(obj, v, 5));
                }
                break;
            }

            case 2: {
                ColorMatchingHollowAnimationListener da = (ColorMatchingHollowAnimationListener) target;
                ObjectColorMatchingActivity obj = da.activity;
                if (obj.hollow3Status == 0) {
                    Animation animation = AnimationUtils.loadAnimation(obj.getApplicationContext(), R.anim.animaldown);
                    animation.setDuration(1500L);
                    ImageView v = da.view;
                    v.startAnimation(animation);
                    animation.setAnimationListener(new ColorMatchingHollowAnimationListener(obj, v, 6));
                }
                break;
            }

            // The activity is reached through the drag listener's target, not through target
            // itself.
            case 3:
                ObjectColorMatchingActivity.enableOptionButtons((ObjectColorMatchingActivity) ((DragTouchListener3) target).target);
                break;

            case 4: {
                CommunityHelperActivity ef = (CommunityHelperActivity) target;
                // Calls the page listener for the page already showing, so its per-page setup runs
                // as if the user had just selected that page.
                ef.pageChangeListener.onPageSelected(ef.viewPager.getCurrentItem());
                break;
            }

            case 5:
                ((ImageView) ((GameClickListener) target).holder).setClickable(true);
                break;

            // Finishes a pair drop: isDrop is cleared and the matched key leaves pairMap. While
            // pairs remain, the board and drop target are rebuilt. Once the map is empty, the
            // success sound plays and the popup shows.
            case 6: {
                GameDragListener host = (GameDragListener) target;
                MakePairActivity ef = (MakePairActivity) host.host;
                ef.isDrop = false;
                ef.pairMap.remove(ef.selectedKey);
                if (ef.pairMap.size() != 0) {
                    ef.setupBoard();
                    ef.setupDropTarget();
                } else {
                    ((MakePairActivity) host.host).soundManager.play(R.raw.awesome_you_did_it);
                    ((MakePairActivity) host.host).popupFrame.setVisibility(View.VISIBLE);
                }
                break;
            }

            // Cases 7 and 8 hide the animation view of the pair holder reached through the router;
            // they differ only in the listener class that wraps the router.
            case 7:
                ((MakePairViewHolder) ((ClickRouter2) ((ChainedAnimationListener) target).target).target)
                        .animView.setVisibility(View.INVISIBLE);
                break;

            case 8:
                ((MakePairViewHolder) ((ClickRouter2) ((ListenerAdapter) target).target).target)
                        .animView.setVisibility(View.INVISIBLE);
                break;

            case 9:
                ((RoomCleaningTask) target).activity.soundManager.play(R.raw.oh_dear_what_a_mess);
                break;

            // Handles one toy dropped in the room-cleaning game. It shows the toy in a basket,
            // queues UI work and the bunny animation, plays that drop's sound, advances
            // spareCounter and checks whether the room is done.
            case 10: {
                GameDragListener gcl = (GameDragListener) target;
                RoomCleaningActivity ba = (RoomCleaningActivity) gcl.host;
                ImageView v = (ImageView) ba.draggedItem;
                // The dropped toy goes into one of three baskets
                switch (v.getId()) {
                    // Toy n shows toyItems entry n-1. Baskets cycle 1, 2, 3 for toys 1 to 8, then
                    // toy 9 goes to basket 1 and toy 10 to basket 3. Any other id leaves all
                    // baskets unchanged.
                    case R.id.toy_1: {
                        ba.basketToy1.setImageResource(((ToyItem) ba.toyItems.get(0)).drawableId);
                        break;
                    }
                    case R.id.toy_2: {
                        ba.basketToy2.setImageResource(((ToyItem) ba.toyItems.get(1)).drawableId);
                        break;
                    }
                    case R.id.toy_3: {
                        ba.basketToy3.setImageResource(((ToyItem) ba.toyItems.get(2)).drawableId);
                        break;
                    }
                    case R.id.toy_4: {
                        ba.basketToy1.setImageResource(((ToyItem) ba.toyItems.get(3)).drawableId);
                        break;
                    }
                    case R.id.toy_5: {
                        ba.basketToy2.setImageResource(((ToyItem) ba.toyItems.get(4)).drawableId);
                        break;
                    }
                    case R.id.toy_6: {
                        ba.basketToy3.setImageResource(((ToyItem) ba.toyItems.get(5)).drawableId);
                        break;
                    }
                    case R.id.toy_7: {
                        ba.basketToy1.setImageResource(((ToyItem) ba.toyItems.get(6)).drawableId);
                        break;
                    }
                    case R.id.toy_8: {
                        ba.basketToy2.setImageResource(((ToyItem) ba.toyItems.get(7)).drawableId);
                        break;
                    }
                    case R.id.toy_9: {
                        ba.basketToy1.setImageResource(((ToyItem) ba.toyItems.get(8)).drawableId);
                        break;
                    }
                    case R.id.toy_10: {
                        ba.basketToy3.setImageResource(((ToyItem) ba.toyItems.get(9)).drawableId);
                        break;
                    }
                    default:
                        break;
                }

                final RoomCleaningActivity host = (RoomCleaningActivity) gcl.host;
                // Runs RoomCleaningTask2 type 0 on the UI thread; type 1 of the same task is only
                // posted when the last toy is cleared.
                host.runOnUiThread(new RoomCleaningTask2(this, 0));

                final RoomCleaningActivity host2 = (RoomCleaningActivity) gcl.host;
                host2.playBunnyAnimation();

                RoomCleaningActivity ba2 = (RoomCleaningActivity) gcl.host;
                // The sound is chosen before spareCounter is incremented, so the first drop plays
                // soundItems entry 0, the second entry 1, and so on.
                ba2.soundManager.play(((IntBox) ba2.soundItems.get(ba2.spareCounter)).value);

                ba2.spareCounter = ba2.spareCounter + 1;
                // When counter is 5 or 6, the sound stops on the fourth drop; when it is 7, 8 or
                // 9, on the fifth. For example, counter 6 with spareCounter going from 3 to 4
                // stops it. Other counter values never stop it here.
                boolean shouldStopSound = false;
                int firstField = ba2.counter;
                if (firstField == 5 || firstField == 6) {
                    shouldStopSound = ba2.spareCounter == 4;
                } else if (firstField == 7 || firstField == 8 || firstField == 9) {
                    if (ba2.spareCounter == 5)
                        shouldStopSound = true;
                }
                if (shouldStopSound)
                    ba2.soundManager.stop();

                ba2 = (RoomCleaningActivity) gcl.host;
                // Once the number of drops equals counter, praise plays and RoomCleaningTask2 type
                // 1 runs 3 seconds later.
                if (ba2.counter == ba2.spareCounter) {
                    ba2.soundManager.play(R.raw.wow_you_are_such_a_good_kid);
                    ((RoomCleaningActivity) gcl.host).handler.postDelayed(new RoomCleaningTask2(this, 1), 3000L);
                }

                break;
            }

            // Cases 11, 14 and 17 each start the next round of their game once the preceding
            // animation has handed control here.
            case 11:
                ((FoodsShoppingActivity) ((ChainedAnimationListener) target).target).setupRound();
                break;

            case 12: {
                // Shows all four top rows and their images in one step.
                FruitPlayActivity ef = (FruitPlayActivity) target;
                ef.topLinear1.setVisibility(View.VISIBLE);
                ef.topLinear2.setVisibility(View.VISIBLE);
                ef.topLinear3.setVisibility(View.VISIBLE);
                ef.topLinear4.setVisibility(View.VISIBLE);
                ef.topImage1.setVisibility(View.VISIBLE);
                ef.topImage2.setVisibility(View.VISIBLE);
                ef.topImage3.setVisibility(View.VISIBLE);
                ef.topImage4.setVisibility(View.VISIBLE);
                break;
            }

            // Detaches the dragged view from its parent. A null item, or a view with no parent, is
            // left alone.
            case 13: {
                FruitPlayActivity fpc = ((FruitPlayActivity) ((GameDragListener) target).host);
                if (fpc.draggedItem != null) {
                    ViewParent parent = fpc.draggedItem.getParent();
                    if (parent != null)
                        ((ViewGroup) parent).removeView(fpc.draggedItem);
                }
                break;
            }

            case 14:
                ((FruitTruckFollowUpListener) target).activity.setupRound();
                break;

            // Ends a fruit-truck game. moveCount and counterView are recorded under the quiz
            // title, all three counters are reset, the drag item is hidden and the slide-down is
            // scheduled.
            case 15: {
                GameDragListener fd = (GameDragListener) target;
                FruitTruckActivity ew = (FruitTruckActivity) fd.host;
                ew.resultTracker.recordResult(ew.moveCount, ew.counterView, ew.getString(R.string.f_quiz), false);

                ew = (FruitTruckActivity) fd.host;
                ew.counterView = 0;
                ew.moveCount = 0;
                ew.counterIndex = 0;
                ew.dragItem.setVisibility(View.INVISIBLE);
                Animation animation = AnimationUtils.loadAnimation(ew, R.anim.slide_down);
                animation.setDuration(1000L);
                Handler handler = new Handler();
                // AnimationStarter starts the animation a second from now. The listener set on the
                // next statement is attached well before that start.
                handler.postDelayed(new AnimationStarter(ew, animation, 0), 1000L);

                animation.setAnimationListener(new FruitTruckAnimationListener(ew, 1));
                break;
            }

            case 16: {
                FruitsFlashCardsActivity ec = (FruitsFlashCardsActivity) target;
                ec.pageListener.onPageSelected(ec.pager.getCurrentItem());
                break;
            }

            case 17:
                ((FruitsQuizActivity) ((ListenerAdapter) target).target).setupRound();
                break;

            case 18: {
                // Resets the scene first, then shows the menu for the current layerIndex, then
                // brings on the next kid.
                IceCreamShopAnimationListener iceCreamShopAnimationListener = (IceCreamShopAnimationListener) target;
                IceCreamShopActivity ingLoader = iceCreamShopAnimationListener.activity;
                ingLoader.resetScene();
                ingLoader = iceCreamShopAnimationListener.activity;
                ingLoader.showMenuForLayer(ingLoader.layerIndex);
                ingLoader.showNextKid();
                break;
            }

            // Cases 19 to 21 jump a strip to a fixed horizontal offset in pixels: 2000 for
            // toppings, 3000 for scoops and cones.
            case 19:
                ((ScrollAnimationListener) target).activity.toppingScroll.scrollTo(2000, 0);
                break;

            case 20:
                ((ScrollAnimationListener) target).activity.scoopScroll.scrollTo(3000, 0);
                break;

            case 21:
                ((ScrollAnimationListener) target).activity.coneScroll.scrollTo(3000, 0);
                break;

            case 22:
                ((MunchingMonsterActivity) ((ChainedAnimationListener) target).target).monsterLayout
                        .startAnimation((Animation) ((ChainedAnimationListener) target).payload);
                break;

            case 23: {
                // Here target is the type 24 runnable posted below, so the drag listener sits one
                // level deeper than in case 24.
                final GameDragListener fd = ((GameDragListener) ((DispatchRunnable) target).target);
                MunchingMonsterActivity mmi = (MunchingMonsterActivity) fd.host;
                // Records the game's wins and mistakes before the counts, and monsterScale, are
                // reset below.
                mmi.resultDialog.recordResult(mmi.roundWinCount, mmi.mistakeCount, mmi.getString(R.string.f_munch_monster), false);

                mmi = (MunchingMonsterActivity) fd.host;
                mmi.mistakeCount = 0;
                mmi.roundWinCount = 0;
                mmi.monsterLayout.setEnabled(false);
                mmi.door.startAnimation(AnimationUtils.loadAnimation(mmi, R.anim.door_close));
                mmi.door.setEnabled(false);
                mmi.door.setVisibility(View.VISIBLE);
                mmi.monsterScale = 0;

                // Shrinks to 85% around the layout's centre, given in pixels with integer halving.
                // It lasts 2 seconds and repeats 3 times, so it plays 4 times in all.
                Animation animation = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,
                        mmi.monsterLayout.getWidth() / 2, mmi.monsterLayout.getHeight() / 2);
                animation.setDuration(2000L);
                animation.setRepeatCount(3);

                mmi.monsterFace.setImageResource(R.drawable.monster_burp_anim);
                ((AnimationDrawable) mmi.monsterFace.getDrawable()).start();
                mmi.soundManager.play(R.raw.burp);
                // RunnableDispatcher type 21 receives the scale animation and runs 1.5 seconds
                // later, after the burp animation and sound begin. The listener set on the next
                // line is attached before then.
                mmi.handler.postDelayed(
                        new RunnableDispatcher(21, mmi, animation), 1500L);
                animation.setAnimationListener(new MonsterAnimationListener(mmi, 7));
                break;
            }

            case 24: {
                GameDragListener fd = (GameDragListener) target;
                final MunchingMonsterActivity mmi = (MunchingMonsterActivity) fd.host;
                // Counts one more feeding. Below 6 the door animates again. The sixth call takes
                // monsterScale from 5 to 6 and, a second later, posts type 23 with this runnable
                // as its target.
                mmi.monsterScale = mmi.monsterScale + 1;
                if (mmi.monsterScale < 6) {
                    mmi.animateDoor(false);
                    return;
                } else {
                    mmi.handler.postDelayed(new DispatchRunnable(this, 23), 1000L);
                    break;
                }
            }

            case 25: {
                // The board's last pair is gone: the round earns a star, and updateStars deals the
                // next board or, at three stars, ends the game.
                PanCakeActivity pc = ((PanCakeAnimationListener) target).activity;
                pc.isActive = false;
                pc.starCount++;
                pc.updateStars();
                break;
            }

            // Cases 26 and 27 both dismiss the CPU dialog with a zoom-out and re-enable restart.
            // Case 26 clears gameOver; case 27 sets it.
            case 26: {
                AntSmasherModeClickListener modeClickListener = (AntSmasherModeClickListener) target;
                ((AntSmasherDualActivity) modeClickListener.activity).gameOver = false;
                ((AntSmasherDualActivity) modeClickListener.activity).cpuDialog
                        .startAnimation(((AntSmasherDualActivity) modeClickListener.activity).createZoomOut());
                ((AntSmasherDualActivity) modeClickListener.activity).restartButton.setEnabled(true);
                break;
            }

            case 27: {
                AntSmasherModeClickListener modeClickListener = (AntSmasherModeClickListener) target;
                ((AntSmasherDualActivity) modeClickListener.activity).gameOver = true;
                ((AntSmasherDualActivity) modeClickListener.activity).cpuDialog
                        .startAnimation(((AntSmasherDualActivity) modeClickListener.activity).createZoomOut());
                ((AntSmasherDualActivity) modeClickListener.activity).restartButton.setEnabled(true);
                break;
            }

            case 28:
                ((AntRacingAnimationListener) target).activity.blackAntLayout.setEnabled(true);
                // Type 28 enables the black ant's layout. Every other type, including unknown ones,
                // falls to default and casts target to AntRacingAnimationListener.
                return;

            default:
                ((AntRacingAnimationListener) target).activity.redAntLayout.setEnabled(true);
                return;
        }
    }

    /**
     * type goes to the superclass too; run reads this class's own copy.
     */
    public DispatchRunnable(Object target, int type) {
        super(target, type);
        this.type = type;
    }
}

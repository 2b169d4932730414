/*
 * Routes touch events from draggable pieces on many game screens to per-screen handling, picking
 * the branch by the integer mode fixed at construction and casting the shared target object back
 * to the screen type that branch expects. Most branches follow one pattern. On ACTION_DOWN they
 * build text/plain ClipData from the view's tag, start a system drag with the touched view as
 * local state, and often play a sound or hide hint hands. On ACTION_UP they make the view visible
 * again and re-enable sibling controls. The mode and the target's type must agree, or the first
 * touch throws ClassCastException inside onTouch. The boolean each branch returns decides whether
 * the listener consumes the event or lets the view's own onTouchEvent see it.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.zzaoc;
import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;
import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.colors.ColorTreatActivity;
import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;
import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;
import com.daltelio.game_learning_kids.foods.FruitPlayActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;
import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;
import com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;
import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;
import com.daltelio.game_learning_kids.numbers.NumEquationActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;

/**
 * Touch listener shared by several screens; {@code mode} selects which screen's
 * drag handling runs against {@code target}.
 */
public final class DragTouchListener3 implements View.OnTouchListener {
    /**
     * Selects the switch case in onTouch. Values with no typed constructor (0, 1, 3, 8, 10, 11,
     * 14, 16, 17, 18, 23, 25, 26, 27) come only through the two-argument constructor. Any value
     * without a case falls to the default branch, which treats target as NumFishingActivity.
     */
    public int mode;
    /**
     * Screen or helper object that the selected case casts and reads from or writes to. Several
     * cases also hand this listener to posted runnables, which receive it together with the
     * touched view.
     */
    public final Object target;

    /**
     * Case 2 casts target back to AlphabetsWordBuilder to play letter sounds and re-enable the
     * drag container.
     */
    public DragTouchListener3(AlphabetsWordBuilder activity) {
        this.mode = 2;
        this.target = activity;
    }

    /**
     * Case 4 calls AnimalMatchActivity.enableButtons with this target when the finger lifts.
     */
    public DragTouchListener3(AnimalMatchActivity activity) {
        this.mode = 4;
        this.target = activity;
    }

    /**
     * Case 5 uses this target's four choice layouts, its soundPlayer and the static animalList.
     */
    public DragTouchListener3(AnimalPracticeActivity activity) {
        this.mode = 5;
        this.target = activity;
    }

    /**
     * Case 6 only starts drags and posts a delayed runnable; the target is kept for that runnable
     * through this listener.
     */
    public DragTouchListener3(FarmGameActivity gameActivity) {
        this.mode = 6;
        this.target = gameActivity;
    }

    /**
     * Case 7 reads soundManager, farmAnimals, jungleAnimals and fenceImageIndex from this target.
     */
    public DragTouchListener3(FarmvsjungleActivity activity) {
        this.mode = 7;
        this.target = activity;
    }

    /**
     * Case 9 never reads the target; it only starts the drag and restores the view.
     */
    public DragTouchListener3(ColorTreatActivity activity) {
        this.mode = 9;
        this.target = activity;
    }

    /**
     * Case 12 checks isSceneReady and isRoundActive on this target before handling anything.
     */
    public DragTouchListener3(SeaAnimalColorActivity activity) {
        this.mode = 12;
        this.target = activity;
    }

    /**
     * Case 15 stores the dragged view into this target's draggedImage.
     */
    public DragTouchListener3(MakePairActivity wordsActivity) {
        this.mode = 15;
        this.target = wordsActivity;
    }

    /**
     * Case 19 disables this target's four top layouts and plays from the static fruits list.
     */
    public DragTouchListener3(FruitPlayActivity activity) {
        this.mode = 19;
        this.target = activity;
    }

    /**
     * Case 20 searches this target's fruitItems for a label matching the tag.
     */
    public DragTouchListener3(FruitTruckActivity activity) {
        this.mode = 20;
        this.target = activity;
    }

    /**
     * Case 21 plays a click through this target's soundPlayer.
     */
    public DragTouchListener3(MunchingMonsterActivity monsterActivity) {
        this.mode = 21;
        this.target = monsterActivity;
    }

    /**
     * Case 22 never reads the target; only the drag itself is started.
     */
    public DragTouchListener3(BalanceBalloonActivity activity) {
        this.mode = 22;
        this.target = activity;
    }

    /**
     * Case 24 plays a button click through this target's soundPlayer.
     */
    public DragTouchListener3(ArrangeCalculatorActivity activity) {
        this.mode = 24;
        this.target = activity;
    }

    /**
     * Case 28 uses this target's symbolItems, soundManager, isPaused flag and its three drag
     * number views.
     */
    public DragTouchListener3(NumEquationActivity activity) {
        this.mode = 28;
        this.target = activity;
    }

    /**
     * Mode 29 has no case of its own, so it runs the default branch, which is written for
     * NumFishingActivity.
     */
    public DragTouchListener3(NumFishingActivity numberActivity) {
        this.mode = 29;
        this.target = numberActivity;
    }

    /**
     * The cast runs here at construction, so a context that does not implement ViewStateListener
     * fails immediately rather than on the first touch. Case 13 then calls its onViewDetached,
     * onViewUpdated and onViewAttached callbacks.
     */
    public DragTouchListener3(Context context) {
        this.mode = 13;
        this.target = (ViewStateListener) context;
    }

    /**
     * Returning true consumes the event. Returning false lets the view's own onTouchEvent handle
     * it, which affects whether later events of the same gesture keep coming here. Every
     * ACTION_DOWN branch except those of modes 0, 1, 3, 14, 16 and 17 calls v.getTag().toString(),
     * so those views must carry a non-null tag. Case 13 catches the resulting exception; mode 21
     * reads a keyed tag instead.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final Object host = this.target;
        // Starts at 1 and is set to 0 in several cases when the action is neither DOWN, UP nor
        // MOVE, for example ACTION_CANCEL. Those cases then return false for such actions and true
        // for DOWN, UP and MOVE.
        int clickAds = 1;
        // Read only by case 17, where a multi-pointer event clears it.
        boolean handled = true;
        switch (this.mode) {
            case 0:
                // Coordinates come from the event relative to the touched view, and are compared
                // against the popup's size as if they shared the same origin.
                int scrollX = (int) event.getX();
                int scrollY = (int) event.getY();
                PopupWindow popupWindow;
                // A press inside a showing popup schedules dismissRunnable 250 ms later. Pressing
                // at 0 ms and lifting at 100 ms removes it before it runs; lifting at 300 ms is
                // too late, because it has already run.
                if (event.getAction() == MotionEvent.ACTION_DOWN &&
                        (popupWindow = ((PopupPresenter) host).popupWindow) != null && popupWindow.isShowing() &&
                        scrollX >= 0 && scrollX < popupWindow.getWidth() && scrollY >= 0 && scrollY < popupWindow.getHeight()) {
                    ((PopupPresenter) host).handler.postDelayed(((PopupPresenter) host).dismissRunnable, 250);
                }
                // Removal happens on every UP, even when nothing was posted; removeCallbacks on an
                // unposted runnable does nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((PopupPresenter) host).handler.removeCallbacks(((PopupPresenter) host).dismissRunnable);
                    return false;
                }
                return false;
            case 1:
                // Every event is forwarded to the ad view when one exists, and false is always
                // returned so normal view handling still sees the touch.
                final zzaoc adView = ((AdHolder) host).adView;
                if (adView != null) {
                    adView.zzd(event);
                }
                return false;
            case 2:
                final int action = event.getAction();
                // The nested tests split actions into DOWN (start drag), UP (restore), MOVE (no
                // work, still consumed) and anything else (clickAds cleared, returns false).
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        // Drag started from here hides nothing in this case, but the view is made
                        // visible again in case the drop handling hid it.
                        v.setVisibility(View.VISIBLE);
                        final AlphabetsWordBuilder wordsActivity = (AlphabetsWordBuilder) host;
                        // Re-enables every child of dragContainer, including ones other code
                        // disabled while the drag was in flight.
                        for (int i = 0; i < wordsActivity.dragContainer.getChildCount(); ++i) {
                            wordsActivity.dragContainer.getChildAt(i).setEnabled(true);
                        }
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item = new ClipData.Item(v.getTag().toString());
                    final AlphabetsWordBuilder wordsActivity2 = (AlphabetsWordBuilder) host;
                    // The sound lookup uses the trimmed tag, while the clip label and item below
                    // use the untrimmed tag string.
                    AlphabetsWordBuilder.playLetterSound(wordsActivity2, v.getTag().toString().trim());
                    // The view itself is passed as local state, so drop listeners in this process
                    // can identify which piece was dragged.
                    v.startDrag(new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item), new View.DragShadowBuilder(v), v, 0);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 3:
                return false;
            case 4:
                final int action2 = event.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP) {
                        if (action2 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                        // Same DOWN/UP/MOVE split as case 2, but the drag goes through
                        // AnimationHelper2.startDrag and the screen re-enables its own buttons.
                        AnimalMatchActivity.enableButtons((AnimalMatchActivity) host);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item2 = new ClipData.Item(v.getTag().toString());
                    Log.d("DRAG_TEST", "onTouch: " + v.getTag().toString().trim());
                    AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item2), v, 0);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 5:
                final int action3 = event.getAction();
                if (action3 != MotionEvent.ACTION_DOWN) {
                    if (action3 != MotionEvent.ACTION_UP) {
                        if (action3 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        // Recovery on release is delayed 100 ms through RunnableDispatcher with
                        // code 10, while enableChoices runs at once.
                        new Handler().postDelayed(new RunnableDispatcher(10, this, v), 100);
                        AnimalPracticeActivity.enableChoices((AnimalPracticeActivity) host);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final AnimalPracticeActivity animalPracticeActivity = (AnimalPracticeActivity) host;
                    // All four choices are disabled first, then the touched view is re-enabled.
                    // That order keeps the dragged piece enabled even when it is one of the four
                    // layouts.
                    animalPracticeActivity.choiceLayout1.setEnabled(false);
                    animalPracticeActivity.choiceLayout2.setEnabled(false);
                    animalPracticeActivity.choiceLayout3.setEnabled(false);
                    animalPracticeActivity.choiceLayout4.setEnabled(false);
                    v.setEnabled(true);
                    final ClipData.Item item3 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData3 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item3);
                    final View.DragShadowBuilder myShadow3 = new View.DragShadowBuilder(v);
                    v.startDrag(dragData3, myShadow3, v, 0);
                    v.clearAnimation();
                    // The original view is hidden after the drag starts, so only the drag shadow
                    // appears to move.
                    v.setVisibility(View.INVISIBLE);
                    // The tag is unboxed as an Integer here, although toString was used above, so
                    // these views must be tagged with an Integer index into animalList.
                    final int nextAnimalIndex = (int) v.getTag();
                    // soundPlayer.stop runs twice before play, so any sound still going is cut off
                    // before the animal's sound starts.
                    animalPracticeActivity.soundPlayer.stop();
                    animalPracticeActivity.soundPlayer.stop();
                    animalPracticeActivity.soundPlayer.play(((ItemInfo2) AnimalPracticeActivity.animalList.get(nextAnimalIndex)).soundRes);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 6:
                final int action4 = event.getAction();
                if (action4 != MotionEvent.ACTION_DOWN) {
                    if (action4 != MotionEvent.ACTION_UP) {
                        if (action4 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item4 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData4 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item4);
                    final View.DragShadowBuilder myShadow4 = new View.DragShadowBuilder(v);
                    v.startDrag(dragData4, myShadow4, v, 0);
                    // Code 12 work on the view is posted 700 ms after the drag starts, regardless
                    // of when the finger lifts.
                    new Handler().postDelayed(new RunnableDispatcher(12, this, v), 700);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 7:
                final int action5 = event.getAction();
                if (action5 != MotionEvent.ACTION_DOWN) {
                    if (action5 != MotionEvent.ACTION_UP) {
                        if (action5 != MotionEvent.ACTION_MOVE) {
                            return false;
                        }
                        return false;
                    } else {
                        v.setVisibility(View.VISIBLE);
                        return false;
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item5 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData5 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item5);
                    final View.DragShadowBuilder myShadow5 = new View.DragShadowBuilder(v);
                    // The drag starts before the tag test, so tags other than "1" and "2" still
                    // drag.
                    v.startDrag(dragData5, myShadow5, v, 0);
                    // Mode 7 returns false for every action. Tag "1" plays the farmAnimals sound
                    // at fenceImageIndex and "2" the jungleAnimals one; any other tag drags silently.
                    if (v.getTag().toString().equals("1")) {
                        final FarmvsjungleActivity farmvsjungleActivity = (FarmvsjungleActivity) host;
                        // fenceImageIndex must be a valid index into farmAnimals; the item's count
                        // field is passed to soundManager.play as the sound to play.
                        farmvsjungleActivity.soundManager.play(farmvsjungleActivity.farmAnimals.get(farmvsjungleActivity.fenceImageIndex).count);
                        return false;
                    } else if (v.getTag().toString().equals("2")) {
                        final FarmvsjungleActivity farmvsjungleActivity2 = (FarmvsjungleActivity) host;
                        farmvsjungleActivity2.soundManager.play(farmvsjungleActivity2.jungleAnimals.get(farmvsjungleActivity2.fenceImageIndex).count);
                        return false;
                    } else {
                        return false;
                    }
                }
            case 8:
                final int action6 = event.getAction();
                if (action6 != MotionEvent.ACTION_DOWN) {
                    if (action6 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                    }
                    // Every action of mode 8 returns false, including DOWN after starting the
                    // drag.
                    return false;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item6 = new ClipData.Item(v.getTag().toString());
                final FishTrashGameActivity gameActivity = (FishTrashGameActivity) host;
                AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item6), v, 0);
                // Both hint hands are hidden and their animations cleared as soon as a piece is
                // picked up, so the hint stops competing with the drag.
                gameActivity.hintsHand1.setVisibility(View.GONE);
                gameActivity.hintsHand1.clearAnimation();
                gameActivity.hintsHand2.setVisibility(View.GONE);
                gameActivity.hintsHand2.clearAnimation();
                return false;
            case 9:
                final int action7 = event.getAction();
                if (action7 != MotionEvent.ACTION_DOWN) {
                    if (action7 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                        v.setEnabled(true);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item7 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData6 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item7);
                    final View.DragShadowBuilder myShadow6 = new View.DragShadowBuilder(v);
                    Log.d("TOUCH_TEST", "onTouch: " + v.getTag().toString().trim());
                    v.startDrag(dragData6, myShadow6, v, 0);
                }
                // Mode 9 returns true for every action, including cancel; UP restores visibility
                // and re-enables the view.
                return true;
            case 10:
                final int action8 = event.getAction();
                if (action8 != MotionEvent.ACTION_DOWN) {
                    if (action8 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item8 = new ClipData.Item(v.getTag().toString());
                final CupCakeGameActivity cupCakeGameActivity = (CupCakeGameActivity) host;
                // Mode 10 is set through the two-argument constructor with a CupCakeGameActivity
                // target.
                AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item8), v, 0);
                cupCakeGameActivity.hintHand.clearAnimation();
                cupCakeGameActivity.hintHand.setVisibility(View.INVISIBLE);
                cupCakeGameActivity.cakeEatHand.clearAnimation();
                cupCakeGameActivity.cakeEatHand.setVisibility(View.INVISIBLE);
                // answered picks the sound source: spareList's third field after an answer,
                // plateChoices' style field before one. opt1 to opt4 map to indices 0 to 3. For
                // example, opt3 with answered true and not paused plays spareList.get(2).third;
                // while paused nothing plays, but the drag has already started.
                if (cupCakeGameActivity.answered) {
                    switch (v.getId()) {
                        case R.id.opt1:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.spareList.get(0).third);
                                return false;
                            }
                            return false;
                        case R.id.opt2:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.spareList.get(1).third);
                                return false;
                            }
                            return false;
                        case R.id.opt3:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.spareList.get(2).third);
                                return false;
                            }
                            return false;
                        case R.id.opt4:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.spareList.get(3).third);
                                return false;
                            }
                            return false;
                        default:
                            return false;
                    }
                } else {
                    switch (v.getId()) {
                        case R.id.opt1:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.plateChoices.get(0).style);
                                return false;
                            }
                            return false;
                        case R.id.opt2:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.plateChoices.get(1).style);
                                return false;
                            }
                            return false;
                        case R.id.opt3:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.plateChoices.get(2).style);
                                return false;
                            }
                            return false;
                        case R.id.opt4:
                            if (!cupCakeGameActivity.paused) {
                                cupCakeGameActivity.soundManager.play(cupCakeGameActivity.plateChoices.get(3).style);
                                return false;
                            }
                            return false;
                        default:
                            return false;
                    }
                }
            case 11:
                final int action9 = event.getAction();
                if (action9 != MotionEvent.ACTION_DOWN) {
                    if (action9 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item9 = new ClipData.Item(v.getTag().toString());
                final ObjectColorMatchingActivity objectColorMatchingActivity = (ObjectColorMatchingActivity) host;
                final ImageView imageView = (ImageView) v;
                AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item9), v, 0);
                // Options opt1 to opt10 map to soundIds indices 0 to 9. A view with any other id
                // plays nothing but still runs the disabling, delayed runnable and hint hiding
                // below.
                int click_detector_id = ObjectColorMatchingActivity.DEFAULT_VALUE;
                switch (imageView.getId()) {
                    case R.id.opt1:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(0));
                        break;
                    case R.id.opt2:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(1));
                        break;
                    case R.id.opt3:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(2));
                        break;
                    case R.id.opt4:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(3));
                        break;
                    case R.id.opt5:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(4));
                        break;
                    case R.id.opt6:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(5));
                        break;
                    case R.id.opt7:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(6));
                        break;
                    case R.id.opt8:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(7));
                        break;
                    case R.id.opt9:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(8));
                        break;
                    case R.id.opt10:
                        objectColorMatchingActivity.soundPlayer.play(objectColorMatchingActivity.soundIds.get(9));
                        break;
                }
                // Options stay disabled until DispatchRunnable with code 3 runs on the activity
                // handler 700 ms later.
                objectColorMatchingActivity.disableOptionButtons();
                objectColorMatchingActivity.handler.postDelayed(new DispatchRunnable(this, 3), 700);
                objectColorMatchingActivity.hintHand.setVisibility(View.GONE);
                objectColorMatchingActivity.hintHand.clearAnimation();
                return false;
            case 12:
                final SeaAnimalColorActivity seaAnimalColorActivity = (SeaAnimalColorActivity) host;
                // While the scene is not ready or no round is active, the block is skipped and
                // clickAds is still 1, so the touch is consumed (true) with no drag or sound.
                if (seaAnimalColorActivity.isSceneReady && seaAnimalColorActivity.isRoundActive) {

                    final int action10 = event.getAction();
                    if (action10 != MotionEvent.ACTION_DOWN) {
                        if (action10 != MotionEvent.ACTION_UP) {
                            if (action10 != MotionEvent.ACTION_MOVE) {
                                clickAds = 0;
                            }
                        } else {
                            v.setVisibility(View.VISIBLE);
                        }
                    } else {
                        System.out.println("ACTION_DOWN");
                        int choiceIndex = 0;
                        int soundFile = 0;
                        final ImageView img = (ImageView) v;
                        // Linear search for the first choice item whose id, as a trimmed string,
                        // equals the trimmed tag. For example, tag " 7" matches id 7. If none
                        // matches, soundFile stays 0 and no sound is played.
                        while (true) {
                            if (choiceIndex >= seaAnimalColorActivity.choiceItems.size()) {
                                break;
                            } else if (String.valueOf(seaAnimalColorActivity.choiceItems.get(choiceIndex).id).trim().equals(img.getTag().toString().trim())) {
                                soundFile = seaAnimalColorActivity.choiceItems.get(choiceIndex).soundRes;
                                break;
                            } else {
                                ++choiceIndex;
                            }
                        }
                        if (soundFile != 0) {
                            seaAnimalColorActivity.soundPlayer.play(soundFile);
                        }
                        final ClipData.Item item10 = new ClipData.Item(v.getTag().toString());
                        AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item10), v, 0);
                    }
                    if (clickAds != 0) {
                        return true;
                    }
                }
                // Reached only when the guard above was false or clickAds was cleared. A cancel
                // during an active round ends here with false.
                return clickAds != 0;
            case 13:
                final int action11 = event.getAction();
                if (action11 != MotionEvent.ACTION_DOWN) {
                    if (action11 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                        // Alpha is reset to fully opaque on release, undoing any fade applied
                        // elsewhere during the drag.
                        v.setAlpha(1F);
                        ((ViewStateListener) host).onViewAttached(v);
                        Log.e("ACTION_UP", "---");
                    } else if (action11 == MotionEvent.ACTION_MOVE) {
                        ((ViewStateListener) host).onViewUpdated(v);
                    }
                } else {
                    // Any exception while starting this drag, such as a null tag, is caught, so
                    // that touch only logs and returns false.
                    try {
                        final CharSequence data = v.getTag().toString();
                        if (data != null) {
                            final ClipData.Item item11 = new ClipData.Item(data);
                            final ClipData dragData7 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item11);
                            final View.DragShadowBuilder myShadow7 = new View.DragShadowBuilder(v);
                            // The click sound plays before the drag starts. DRAG_FLAG_OPAQUE
                            // requests an opaque drag shadow.
                            SoundPlayer.getInstance(v.getContext()).play(R.raw.click);
                            v.startDrag(dragData7, myShadow7, v, View.DRAG_FLAG_OPAQUE);
                            ((ViewStateListener) host).onViewDetached(v);
                        }
                    } catch (Exception ignored) {
                    }
                    Log.e("ACTION_DOWN", "---");
                }
                // Mode 13 returns false for every action, after the host callbacks have run.
                return false;
            case 14:
                // Modes 14, 16 and 3 ignore all events. Case 15 installs mode 14 on a view after
                // release so its touches no longer start drags.
                return false;
            case 15:
                final int action12 = event.getAction();
                if (action12 != MotionEvent.ACTION_DOWN) {
                    if (action12 != MotionEvent.ACTION_UP) {
                        if (action12 != MotionEvent.ACTION_MOVE) {
                            // Actions other than DOWN, UP and MOVE, such as cancel, return false
                            // with no change.
                            return false;
                        }
                        // A MOVE repeats the whole drag start on every MOVE event: draggedImage is
                        // set to v, a new drag begins and v is hidden below.
                        System.out.println("ACTION_Move");
                        System.out.println("ACTION_DOWN");
                        final MakePairActivity wordsActivity3 = (MakePairActivity) host;
                        v.setEnabled(true);
                        final ClipData.Item item12 = new ClipData.Item(v.getTag().toString());
                        final ClipData dragData8 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item12);
                        final View.DragShadowBuilder myShadow8 = new View.DragShadowBuilder(v);
                        Log.i("tag", " checking view status" + v);
                        wordsActivity3.draggedImage = v;
                        // startDragAndDrop replaces the deprecated startDrag from API 24, so the
                        // drag is started through DragCompat there and through startDrag on older
                        // devices.
                        if (Build.VERSION.SDK_INT >= 24) {
                            DragCompat.startDragAndDrop(v, dragData8, myShadow8, v);
                        } else {
                            v.startDrag(dragData8, myShadow8, v, 0);
                        }
                    } else {
                        Log.i("tag", "action up is being called");
                        v.setVisibility(View.VISIBLE);
                        // Once released, this view's touches are no longer handled.
                        v.setOnTouchListener(new DragTouchListener3(this, 14));
                        return true;
                    }
                    v.clearAnimation();
                    v.setVisibility(View.INVISIBLE);
                    return true;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item13 = new ClipData.Item(v.getTag().toString());
                final ClipData dragData9 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item13);
                final View.DragShadowBuilder myShadow9 = new View.DragShadowBuilder(v);
                Log.i("tag", "getting view" + v);
                ((MakePairActivity) host).draggedImage = v;
                Log.i("tag", " checking view status" + v);
                if (Build.VERSION.SDK_INT >= 24) {
                    DragCompat.startDragAndDrop(v, dragData9, myShadow9, v);
                } else {
                    v.startDrag(dragData9, myShadow9, v, 0);
                }
                // The view is hidden only after the drag starts, so the shadow is built from the
                // visible view.
                v.clearAnimation();
                v.setVisibility(View.INVISIBLE);
                return true;
            case 16:
                return false;
            case 17:
                // A touch with more than one pointer is refused (false) and leaves imageView as
                // is. A single-pointer event of any action hides owner.imageView and is
                // consumed.
                if (event.getPointerCount() > 1) {
                    System.out.println("Multitouch detected!");
                    handled = false;
                } else {
                    ((BlinkLongClickListener) host).owner.imageView.setVisibility(View.INVISIBLE);
                }
                // Returns true for a single pointer and false when two or more fingers are down.
                return handled;
            case 18:
                final int action13 = event.getAction();
                if (action13 != MotionEvent.ACTION_DOWN) {
                    if (action13 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item14 = new ClipData.Item(v.getTag().toString());
                final RoomCleaningActivity roomCleaningActivity = (RoomCleaningActivity) host;
                // Mode 18 expects a RoomCleaningActivity target and returns false for every
                // action.
                AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item14), v, 0);
                roomCleaningActivity.hintHand.setVisibility(View.GONE);
                roomCleaningActivity.hintHand.clearAnimation();
                return false;
            case 19:
                final int action14 = event.getAction();
                if (action14 != MotionEvent.ACTION_DOWN) {
                    if (action14 != MotionEvent.ACTION_UP) {
                        if (action14 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        // No visibility restore is done here on release; the work for code 19 is
                        // posted through RunnableDispatcher 100 ms later.
                        new Handler().postDelayed(new RunnableDispatcher(19, this, v), 100);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final FruitPlayActivity fruitPlayActivity = (FruitPlayActivity) host;
                    // As in case 5, the four top layouts are disabled and then the touched view is
                    // re-enabled, so the dragged piece stays enabled even if it is one of them.
                    fruitPlayActivity.topLinear1.setEnabled(false);
                    fruitPlayActivity.topLinear2.setEnabled(false);
                    fruitPlayActivity.topLinear3.setEnabled(false);
                    fruitPlayActivity.topLinear4.setEnabled(false);
                    v.setEnabled(true);
                    final ClipData.Item item15 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData10 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item15);
                    final View.DragShadowBuilder myShadow10 = new View.DragShadowBuilder(v);
                    v.startDrag(dragData10, myShadow10, v, 0);
                    v.clearAnimation();
                    v.setVisibility(View.INVISIBLE);
                    // The tag must be an Integer index into the static fruits list, because it is
                    // unboxed directly.
                    final int tag = (int) v.getTag();
                    fruitPlayActivity.soundPlayer.stop();
                    // The string is fetched but its value is not used by this branch.
                    fruitPlayActivity.getResources().getString(R.string.choose);
                    fruitPlayActivity.soundPlayer.stop();
                    fruitPlayActivity.soundPlayer.play(FruitPlayActivity.fruits.get(tag).soundRes);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 20:
                final int action15 = event.getAction();
                if (action15 != MotionEvent.ACTION_DOWN) {
                    if (action15 != MotionEvent.ACTION_UP) {
                        if (action15 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item16 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData11 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item16);
                    final View.DragShadowBuilder myShadow11 = new View.DragShadowBuilder(v);
                    final FruitTruckActivity fruitTruckActivity = (FruitTruckActivity) host;
                    final String tappedMunchText = v.getTag().toString().trim();
                    // Plays the count of the first fruit item whose label equals the trimmed tag
                    // and stops searching there. With no match the drag still starts, silently.
                    for (int j = 0; j < fruitTruckActivity.fruitItems.size(); ++j) {
                        if (((IndexedValue) fruitTruckActivity.fruitItems.get(j)).label.equals(tappedMunchText)) {
                            fruitTruckActivity.soundPlayer.play(((IndexedValue) fruitTruckActivity.fruitItems.get(j)).count);
                            Log.d("ANIMATION_TEST", "playing...");
                            break;
                        }
                    }
                    v.startDrag(dragData11, myShadow11, v, 0);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 21:
                final int action16 = event.getAction();
                if (action16 != MotionEvent.ACTION_DOWN) {
                    if (action16 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                        v.setEnabled(true);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    // Mode 21 reads the keyed tag stored under R.id.text_9 rather than the plain
                    // tag, so these views must be tagged with that key.
                    final ClipData.Item item17 = new ClipData.Item(v.getTag(R.id.text_9).toString());
                    final ClipData dragData12 = new ClipData(v.getTag(R.id.text_9).toString(), new String[]{"text/plain"}, item17);
                    final View.DragShadowBuilder myShadow12 = new View.DragShadowBuilder(v);
                    final MunchingMonsterActivity monsterActivity = (MunchingMonsterActivity) host;
                    monsterActivity.soundPlayer.play(R.raw.click);
                    Log.d("TOUCH_TEST", "onTouch: " + v.getTag(R.id.text_9).toString().trim());
                    v.startDrag(dragData12, myShadow12, v, 0);
                }
                // Mode 21 returns true for every action, and UP re-enables the view besides making
                // it visible.
                return true;
            case 22:
                final int action17 = event.getAction();
                if (action17 != MotionEvent.ACTION_DOWN) {
                    // Only the drag start is handled here. UP and MOVE are consumed with no
                    // further work, and other actions return false.
                    if (action17 != MotionEvent.ACTION_UP) {
                        if (action17 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    }
                } else {
                    final ClipData.Item item18 = new ClipData.Item(v.getTag().toString());
                    AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item18), v, 0);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 23:
                final int action18 = event.getAction();
                if (action18 != MotionEvent.ACTION_DOWN) {
                    if (action18 != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    v.setVisibility(View.VISIBLE);
                    Log.d("gjhfjkykf", " :1");
                    return false;
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item19 = new ClipData.Item(v.getTag().toString());
                    // Mode 23 expects a DuelFishingGameActivity target. Its hint hand is cleared
                    // and the fish animations are started after the drag begins.
                    AnimationHelper2.startDrag(v, new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item19), v, 0);
                    final DuelFishingGameActivity duelFishingGameActivity = (DuelFishingGameActivity) host;
                    duelFishingGameActivity.hintHand.clearAnimation();
                    duelFishingGameActivity.hintHand.setVisibility(View.GONE);
                    duelFishingGameActivity.startFishAnimations();
                    // equals(1) compares against an autoboxed Integer, so only views tagged with
                    // the Integer 1 or 2 play the green or red sound. A String tag "1" would not
                    // match, and no sound plays while paused.
                    if (v.getTag().equals(1)) {
                        if (!duelFishingGameActivity.paused) {
                            duelFishingGameActivity.soundPlayer.play(R.raw.color_green);
                        }
                    } else if (v.getTag().equals(2)) {
                        if (!duelFishingGameActivity.paused) {
                            duelFishingGameActivity.soundPlayer.play(R.raw.color_red);
                        }
                    }
                    v.getAnimation();
                    v.clearAnimation();
                    // FishingEnableFishTask runs on the activity handler 700 ms after each
                    // pick-up. Every action of mode 23 returns false.
                    duelFishingGameActivity.handler.postDelayed(new FishingEnableFishTask(duelFishingGameActivity), 700);
                    return false;
                }
            case 24:
                final int action19 = event.getAction();
                if (action19 != MotionEvent.ACTION_DOWN) {
                    if (action19 != MotionEvent.ACTION_UP) {
                        if (action19 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    ((ArrangeCalculatorActivity) host).soundPlayer.play(R.raw.button_click);
                    final ClipData.Item item20 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData13 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item20);
                    AnimationHelper2.startDrag(v, dragData13, v, 0);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            case 25:
                final int action20 = event.getAction();
                if (action20 != MotionEvent.ACTION_DOWN) {
                    if (action20 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item21 = new ClipData.Item(v.getTag().toString());
                final ClipData dragData14 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item21);
                AnimationHelper2.startDrag(v, dragData14, v, 0);
                final Brick_Wall_1020 brickWall = (Brick_Wall_1020) host;
                brickWall.handHint1.clearAnimation();
                brickWall.handHint1.setVisibility(View.INVISIBLE);
                // Any sound still playing is stopped on every press; the click replaces it only
                // when the screen is not paused.
                brickWall.soundPlayer.stop();
                if (!brickWall.isPause) {
                    brickWall.soundPlayer.play(R.raw.button_click);
                    return false;
                }
                return false;
            case 26:
                final int action21 = event.getAction();
                if (action21 != MotionEvent.ACTION_DOWN) {
                    if (action21 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item22 = new ClipData.Item(v.getTag().toString());
                final ClipData dragData15 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item22);
                AnimationHelper2.startDrag(v, dragData15, v, 0);
                final GreaterThanLessThanActivity greaterThanLessThanActivity = (GreaterThanLessThanActivity) host;
                greaterThanLessThanActivity.hintDragHand.clearAnimation();
                greaterThanLessThanActivity.hintDragHand.setVisibility(View.INVISIBLE);
                greaterThanLessThanActivity.soundPlayer.play(R.raw.button_click);
                // The three frames stay disabled until ActivityActionRunnable with code 7 runs on
                // uiHandler 800 ms later.
                greaterThanLessThanActivity.framLeftOne.setEnabled(false);
                greaterThanLessThanActivity.framRightOne.setEnabled(false);
                greaterThanLessThanActivity.framMidOne.setEnabled(false);
                greaterThanLessThanActivity.uiHandler.postDelayed(new ActivityActionRunnable(this, 7), 800);
                return false;
            case 27:
                final int action22 = event.getAction();
                if (action22 != MotionEvent.ACTION_DOWN) {
                    if (action22 == MotionEvent.ACTION_UP) {
                        v.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
                System.out.println("ACTION_DOWN");
                final ClipData.Item item23 = new ClipData.Item(v.getTag().toString());
                final ClipData dragData16 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item23);
                AnimationHelper2.startDrag(v, dragData16, v, 0);
                // Mode 27 expects a NumBalancingActivity target and returns false for every
                // action.
                final NumBalancingActivity balancingActivity = (NumBalancingActivity) host;
                balancingActivity.soundManager.play(R.raw.button_click);
                balancingActivity.hintHand.setVisibility(View.GONE);
                balancingActivity.hintHand.clearAnimation();
                return false;
            case 28:
                final int action23 = event.getAction();
                if (action23 != MotionEvent.ACTION_DOWN) {
                    if (action23 != MotionEvent.ACTION_UP) {
                        if (action23 != MotionEvent.ACTION_MOVE) {
                            clickAds = 0;
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                        final NumEquationActivity equationActivity = (NumEquationActivity) host;
                        // All three draggable numbers are re-enabled on release, whichever of them
                        // was dragged.
                        equationActivity.dragNum1.setEnabled(true);
                        equationActivity.dragNum2.setEnabled(true);
                        equationActivity.dragNum3.setEnabled(true);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item24 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData17 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item24);
                    final View.DragShadowBuilder myShadow13 = new View.DragShadowBuilder(v);
                    final NumEquationActivity equationActivity2 = (NumEquationActivity) host;
                    final String tappedMunchText2 = v.getTag().toString().trim();
                    // Finds the first symbol whose label equals the trimmed tag. A match always
                    // ends the search, even when isPaused suppresses the sound, so later
                    // duplicates are never reached.
                    int k = 0;
                    while (k < equationActivity2.symbolItems.size()) {
                        if (!equationActivity2.symbolItems.get(k).label.equals(tappedMunchText2)) {
                            ++k;
                        } else {
                            if (!equationActivity2.isPaused) {
                                equationActivity2.soundManager.play(equationActivity2.symbolItems.get(k).resourceId);
                            }
                            Log.d("ANIMATION_TEST", "playing...");
                            break;
                        }
                    }
                    v.startDrag(dragData17, myShadow13, v, 0);
                }
                if (clickAds != 0) {
                    return true;
                }
                return false;
            default:
                // Runs for mode 29 and for any mode without its own case, always treating target
                // as NumFishingActivity and returning true for every action.
                final int action24 = event.getAction();
                if (action24 != MotionEvent.ACTION_DOWN) {
                    if (action24 != MotionEvent.ACTION_UP) {
                        if (action24 == MotionEvent.ACTION_MOVE) {
                            Log.i("tag", "Move is called");
                        } else {
                            Log.i("tag", "On touch default is called" + ((NumFishingActivity) host).pendingFlag);
                        }
                    } else {
                        ((NumFishingActivity) host).pendingFlag = true;
                        Log.i("tag", "Up is called");
                        v.setVisibility(View.VISIBLE);
                        ((NumFishingActivity) host).enableFishFrames();
                    }
                } else {
                    ((NumFishingActivity) host).fishGameHint.clearAnimation();
                    ((NumFishingActivity) host).fishGameHint.setVisibility(View.INVISIBLE);
                    // The tag must read as a decimal integer. Otherwise parseInt throws
                    // NumberFormatException out of onTouch. The parsed value indexes soundIds, so
                    // tag "2" plays soundIds.get(2).
                    final Integer soundIndex = Integer.parseInt(v.getTag().toString());
                    ((NumFishingActivity) host).soundManager.playSound((Integer) ((NumFishingActivity) host).soundIds.get(soundIndex));
                    ((NumFishingActivity) host).pendingFlag = false;
                    System.out.println("ACTION_DOWN");
                    final ClipData.Item item25 = new ClipData.Item(v.getTag().toString());
                    final ClipData dragData18 = new ClipData(v.getTag().toString(), new String[]{"text/plain"}, item25);
                    final View.DragShadowBuilder myShadow14 = new View.DragShadowBuilder(v);
                    if (Build.VERSION.SDK_INT >= 24) {
                        DragCompat.startDragAndDrop(v, dragData18, myShadow14, v);
                    } else {
                        v.startDrag(dragData18, myShadow14, v, 0);
                    }
                    // The view stays visible here, unlike in case 15; only its animation is
                    // stopped.
                    v.clearAnimation();
                    return true;
                }
                return true;
        }
    }

    /**
     * The only way to set modes that have no typed constructor. The caller must pass a target
     * whose type matches what that mode's case casts to, because nothing checks the pair here.
     */
    public DragTouchListener3(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}

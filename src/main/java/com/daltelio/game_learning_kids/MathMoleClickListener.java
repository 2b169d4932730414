/*
 * Routes Android drag-and-drop events for many children's game screens through one listener class.
 * The constructor stores a target screen or fragment and an ID. onDrag switches on the ID, casts
 * the target to that screen's type, and handles the event either inline or in a per-screen method.
 * Most handlers take the dragged view from the event's local state, hide it when the drag starts,
 * and judge a drop by comparing its tag with the target's tag. They then change the screen's
 * public counters, images and sounds and post delayed runnables. Several handlers report scores
 * through recordProgress and then reset them.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.daltelio.game_learning_kids.music.XylophoneActivity;
import com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;
import com.daltelio.game_learning_kids.numbers.NumEquationActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

/**
 * Shared drag listener; {@link #ID} selects which game screen {@link #obj} belongs to.
 */
public final class MathMoleClickListener extends GameDragListener {
    /**
     * Selects the branch of onDrag. IDs 0, 3, 4, 5, 6 and 8 are handled inline. IDs 1 and 2
     * decline the drag. IDs 7 and 9 to 28 each call one handler method. Any other value falls
     * through to the rope way handler.
     */
    public final int ID;
    /**
     * The screen or fragment this listener serves. Every branch casts it to the type it expects,
     * so an ID paired with a target of another type throws ClassCastException on the first event
     * the branch handles. Several branches also pass this listener, or the target, to the
     * runnables they post.
     */
    public final Object obj;

    /**
     * Drop handling for the fruit truck screen. A match of the trimmed tag texts hides the card,
     * raises counterView and moveCount, shows the happy dog and advances counterIndex to the next
     * fruit. Once counterIndex reaches 9, a delayed step is posted and no further fruit is loaded.
     * A miss lowers counterView, shows the card again and shows the sad dog, and
     * FruitTruckRunnable with 1 follows 500 ms later.
     */
    private void handleFruitTruckDrag(View view, DragEvent dragEvent) {
        FruitTruckActivity activity = (FruitTruckActivity) this.obj;
        // Replaced from the local state on every event, so each event works on the card of the
        // drag in progress.
        activity.draggedCard = (View) dragEvent.getLocalState();
        int action = dragEvent.getAction();
        // Every action other than DRAG_STARTED, including ENTERED, EXITED and ENDED, reaches the
        // DispatchTask post at the end of this branch. Only DROP is judged.
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP && activity.draggedCard != null) {
                StringBuilder builder = new StringBuilder();
                RandomUtil.appendDragLog(activity.draggedCard, builder, " : ", view, "DRAG_TEST");
                try {
                    // Both tags are compared as trimmed strings. An Integer tag 3 therefore
                    // matches a String tag " 3". A null tag throws NullPointerException, which the
                    // catch below only logs, and the drop then counts as neither a match nor a
                    // miss.
                    if (activity.draggedCard.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                        activity.draggedCard.setVisibility(View.INVISIBLE);

                        ViewUtils.setImageTint((ImageView) view, null);
                        activity.counterView++;

                        activity.moveCount++;
                        activity.rightAnswer.playSound(R.raw.drag_right);
                        activity.dogView.setImageResource(R.drawable.dog_2);
                        // The match path posts FruitTruckRunnable with 0 after 500 ms, and the
                        // miss path posts the same runnable with 1 after the same delay. Each path
                        // sets a dog face first.
                        new Handler().postDelayed(new FruitTruckRunnable(activity, 0), 500);

                        activity.counterIndex++;

                        // After the increment, counterIndex picks the next entry of idxValues.
                        // Values 1 to 8 load an entry, and the match that reaches 9 posts
                        // DispatchRunnable with 15 instead. idxValues therefore needs entries up
                        // to index 8 for the loads below. Example: the match that raises
                        // counterIndex from 4 to 5 shows entry 5's kind and gives the drag view
                        // entry 5's label as its tag.
                        if (activity.counterIndex == 9) {
                            new Handler().postDelayed(new DispatchRunnable(this, 15), 1000);
                        } else {
                            Animation animation2 = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out_low);

                            activity.haystackView.setVisibility(View.VISIBLE);
                            activity.haystackView.setImageResource(R.drawable.hay_stack_1);

                            // kind is used as an image resource and label as the tag that the next
                            // drop is compared with, so the image and the tag always come from the
                            // same entry.
                            activity.dragedView.setImageResource(((FruitItem) activity.idxValues.get(activity.counterIndex)).kind);
                            activity.dragedView.setTag(((FruitItem) activity.idxValues.get(activity.counterIndex)).label);

                            activity.FruitLayoutView1.startAnimation(animation2);
                            activity.dragedView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A miss lowers counterView only. moveCount and counterIndex keep their
                        // values, so the same fruit is offered again.
                        activity.counterView--;
                        activity.draggedCard.setVisibility(View.VISIBLE);
                        activity.rightAnswer.playSound(R.raw.drag_wrong);

                        activity.dogView.setImageResource(R.drawable.dog_sad);
                        new Handler().postDelayed(new FruitTruckRunnable(activity, 1), 500);
                    }
                } catch (Exception e) {
                    Log.d("DRAG_TEST", "error: " + e.toString());
                }
            }

            // Posted on the drop target for every event other than the start, whether or not a
            // drop happened. DispatchTask receives this listener, the event and the view.
            view.post(new DispatchTask(this, dragEvent, view, 29));
        } else {
            // At the start the card's animation is cleared and the card is hidden, so only the
            // drag shadow shows while dragging.
            activity.draggedCard.clearAnimation();
            activity.draggedCard.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Drop handling for the fish and trash sorting screen. A tag match hides the item and raises
     * totalCount and correctCount. What happens next depends on the target id and the height of
     * itemList entry 0: the walrus or the bin eats, and the other one looks sad. TaskRunner2 with
     * 21 is then posted after 1500 ms for every match. ENTERED shows the hovered target's eating
     * image, and EXITED or a miss restores its normal image.
     */
    private void handleFishTrashDrag(View view, DragEvent dragEvent) {
        FishTrashGameActivity activity = (FishTrashGameActivity) this.obj;
        // The item is kept from the last event that carried a local state, so events without one
        // reuse it.
        if (dragEvent.getLocalState() != null) {
            activity.draggedItem = (View) dragEvent.getLocalState();
        }

        // The value returned here is compared with DragEvent constants below, so it serves as the
        // event's action; the call also writes the drag log.
        int action = RandomUtil.logDragAction(activity.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (activity.draggedItem != null) {
                    RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (activity.draggedItem.getTag().equals(view.getTag())) {
                        activity.draggedItem.setVisibility(View.INVISIBLE);
                        activity.totalCount++;
                        activity.correctCount++;
                        int id = ((ImageView) view).getId();
                        // A reaction needs both the right target id and the right height on
                        // itemList entry 0. The walrus pairs with height 2 and the bin with height
                        // 1. A tag match that fails the height test still counts and still posts
                        // the later step, but plays no eating sound.
                        if (id != R.id.trash) {
                            if (id == R.id.walrus && ((FishTrashItem) activity.itemList.get(0)).height == 2) {
                                activity.soundManager.playSound(R.raw.chewing_food);
                                activity.showWalrusHappy();
                                activity.trashView.setImageResource(R.drawable.fish_sorting_trash_sad);
                                activity.handler.postDelayed(new FishTrashRunnable(activity, 1), 1000);
                            }
                        } else if (((FishTrashItem) activity.itemList.get(0)).height == 1) {
                            activity.soundManager.playSound(R.raw.dustbin_eat);
                            activity.showTrashHappy();
                            activity.walrusView.setImageResource(R.drawable.fish_sorting_walrus_sad);
                            activity.handler.postDelayed(new FishTrashRunnable(activity, 2), 1000);
                        }
                        // Posted after 1500 ms on every match, which is 500 ms after the
                        // FishTrashRunnable posted at 1000 ms by the reaction paths.
                        activity.handler.postDelayed(new TaskRunner2(this, 21), 1500);
                    } else {
                        // totalCount falls on a miss while correctCount only grows, so
                        // totalCount can end below correctCount or go negative.
                        activity.totalCount--;
                        activity.soundManager.playSound(R.raw.drag_wrong);
                        activity.draggedItem.setVisibility(View.VISIBLE);

                        // On a miss, the target that had been showing its eating image since
                        // ENTERED goes back to its normal image.
                        int id = view.getId();
                        if (id != R.id.trash) {
                            if (id == R.id.walrus) {
                                activity.walrusView.setImageResource(R.drawable.fish_sorting_walrus_normal);
                            }
                        } else {
                            activity.trashView.setImageResource(R.drawable.fish_sorting_trash_normal);
                        }
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
                activity.soundManager.playSound(R.raw.monster_aa_aa);
                int id = view.getId();
                if (id == R.id.trash) {
                    activity.trashView.setImageResource(R.drawable.fish_sorting_trash_eat);
                } else if (id == R.id.walrus) {
                    activity.walrusView.setImageResource(R.drawable.fish_sorting_walrus_eat);
                }
            } else if (action == DragEvent.ACTION_DRAG_EXITED) {
                int id = view.getId();
                if (id != R.id.trash) {
                    if (id == R.id.walrus) {
                        activity.walrusView.setImageResource(R.drawable.fish_sorting_walrus_normal);
                    }
                } else {
                    activity.trashView.setImageResource(R.drawable.fish_sorting_trash_normal);
                }
            }
            RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            // The post goes to the dragged item rather than the target, and it happens only once
            // an item is known.
            if (activity.draggedItem != null) {
                activity.draggedItem.post(new DispatchTask(this, dragEvent, view, 24));
            }
        } else {
            // On start, the item's animation is cleared before the start is logged. This branch
            // dereferences draggedItem directly, so the drag must carry a view as its local state.
            activity.draggedItem.clearAnimation();
            StringBuilder builder = RandomUtil.startDragLog(activity.draggedItem, View.INVISIBLE);
            RandomUtil.appendDragLog(activity.draggedItem, builder, " : ", view, "ACTION_DRAG_STARTED");
        }
    }

    /**
     * Drop handling for the cupcake screen. The plate takes, in turn, its plate, the cream, the cup
     * and the number of cupcakes of the round's colour (clickCount counts these correct drops);
     * then the decorations are offered. A drop of the finished cake on the animal feeds it.
     */
    private void handleCupCakeDrag(View view, DragEvent dragEvent) {
        CupCakeGameActivity activity = (CupCakeGameActivity) this.obj;
        // selectedView keeps the last non-null local state, so events without one still refer to
        // the cake part being dragged.
        if (dragEvent.getLocalState() != null) {
            activity.selectedView = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(activity.selectedView, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (activity.selectedView != null) {
                    RandomUtil.appendDragLog(activity.selectedView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (activity.selectedView.getTag().equals(view.getTag())) {
                        activity.selectedView.setVisibility(View.INVISIBLE);

                        // A star burst starts at the target on every match, for plate drops and
                        // animal drops alike, before the branch on the target's id.
                        ParticleEmitter particles = new ParticleEmitter(activity, 10, R.drawable.effect_star3, 600L);
                        particles.setSpeedRange(0.45F, 0.5F);
                        particles.oneShot(view, 10);

                        Handler handler = activity.uiHandler;
                        if (view.getId() == R.id.animalChild) {
                            // The finished cake was fed to the animal: it eats, then the coin comes.
                            if (!activity.paused) {
                                activity.soundManager.playSound(R.raw.chewing_food);
                            }
                            activity.showHatAnimation(activity.animalChild);
                            handler.postDelayed(new CupCakeGameStep(activity, 0), 2000);
                        } else {
                            if (!activity.paused) {
                                activity.soundManager.playSound(R.raw.drag_right);
                            }
                            // On every correct plate drop, the options are disabled and all four
                            // option layouts are hidden, whichever clickCount stage follows.
                            activity.disableOptions();
                            activity.option1Layout.setVisibility(View.INVISIBLE);
                            activity.option2Layout.setVisibility(View.INVISIBLE);
                            activity.option3Layout.setVisibility(View.INVISIBLE);
                            activity.option4Layout.setVisibility(View.INVISIBLE);
                            // plateOptions entry 0 is the round's colour (hideAndSetupPlates).
                            LabelBounds target = activity.plateOptions.get(0);
                            // clickCount selects the stage. With 0, the plate image is set from
                            // target.left and step 1 is posted. With 1, the cream is set from
                            // target.top and step 4 is posted. With 2, the cupcake is set from
                            // target.right and step 2 is posted. Any higher value shows the
                            // decorations. Example: the fourth correct plate drop sees clickCount
                            // 3 and takes the default branch.
                            switch (activity.clickCount) {
                                case 0:
                                    activity.plateImage.setImageResource(target.left);
                                    handler.postDelayed(new CupCakeGameStep(activity, 1), 1000);
                                    break;
                                case 1:
                                    activity.plateCreme.setImageResource(target.top);
                                    handler.postDelayed(new CupCakeGameStep(activity, 4), 1000);
                                    break;
                                case 2:
                                    activity.plateCupcake.setImageResource(target.right);
                                    handler.postDelayed(new CupCakeGameStep(activity, 2), 1000);
                                    break;
                                default:
                                    // The number is right: the decorations slide up.
                                    activity.whiteOverlay.setVisibility(View.INVISIBLE);
                                    activity.numberText.setVisibility(View.INVISIBLE);
                                    activity.decoViewLayout.setVisibility(View.VISIBLE);
                                    Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                                    slideUp.setAnimationListener(new StickerBookAnimationListener(activity, 1));
                                    activity.decoViewLayout.startAnimation(slideUp);
                                    break;
                            }
                            // clickCount is raised after the switch, so the switch sees the value
                            // it had before this drop. Animal drops never raise it.
                            activity.clickCount++;
                        }
                        // counter rises on every match, including the animal drop, and is reported
                        // on each match with 1 as the first argument.
                        activity.counter++;
                        activity.sessionHelper.recordProgress(1, activity.counter, activity.getString(R.string.col_cupcake), false);
                    } else {
                        if (!activity.paused) {
                            activity.soundManager.playSound(R.raw.drag_wrong);
                        }
                        activity.selectedView.setVisibility(View.VISIBLE);
                        // A miss lowers counter but is not reported. The next match reports the
                        // lowered value, so one miss then one match reports the same counter as
                        // before the miss.
                        activity.counter--;
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(activity.selectedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(activity.selectedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (activity.selectedView != null) {
                // Posted on the dragged part for every event other than the start. DispatchTask
                // receives this listener, the event and the target.
                activity.selectedView.post(new DispatchTask(this, dragEvent, view, 27));
            }
        } else if (activity.selectedView != null) {
            activity.selectedView.clearAnimation();
            StringBuilder builder = RandomUtil.startDragLog(activity.selectedView, View.INVISIBLE);
            RandomUtil.appendDragLog(activity.selectedView, builder, " : ", view, "ACTION_DRAG_STARTED");
        }
    }

    /**
     * Drop handling for the object colour matching screen. A tag match keeps both the piece and
     * the target visible and swaps one of three object placeholders for its real image. It then
     * posts ColorMatchStepRunnable with 6, 7 or 8 after 2000 ms. roundCounter counts these three
     * objects, and when it reaches 3 the level and score are reported and reset. A miss lowers
     * levelNumber and shows the piece again.
     */
    private void handleObjectColorDrag(View view, DragEvent dragEvent) {
        ObjectColorMatchingActivity activity = (ObjectColorMatchingActivity) this.obj;
        if (dragEvent.getLocalState() != null) {
            activity.placeholderView = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(activity.placeholderView, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (activity.placeholderView != null) {
                    RandomUtil.appendDragLog(activity.placeholderView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (activity.placeholderView.getTag().equals(view.getTag())) {
                        // Here the dragged piece is set VISIBLE on a match, not hidden as in most
                        // other handlers of this listener.
                        activity.placeholderView.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);

                        activity.soundPlayer.playSound(R.raw.drag_right);
                        // levelNumber and scoreValue both rise on a match, but only levelNumber
                        // falls on a miss. With one miss and three matches, the report receives
                        // score 3 and level 2.
                        activity.levelNumber++;
                        ++activity.scoreValue;

                        // Only drops on object1, object2 or object3 raise roundCounter and post a
                        // step. A tag match on any other view still raises the score and level.
                        switch (((ImageView) view).getId()) {
                            case R.id.object1:
                                activity.objectBack1.setVisibility(View.INVISIBLE);
                                activity.object1Real.setVisibility(View.VISIBLE);
                                activity.handler.postDelayed(new ColorMatchStepRunnable(activity, 6), 2000);
                                ++activity.roundCounter;
                                break;
                            case R.id.object2:
                                activity.objectBack2.setVisibility(View.INVISIBLE);
                                activity.object2Real.setVisibility(View.VISIBLE);
                                activity.handler.postDelayed(new ColorMatchStepRunnable(activity, 7), 2000);
                                ++activity.roundCounter;
                                break;
                            case R.id.object3:
                                activity.objectBack3.setVisibility(View.INVISIBLE);
                                activity.object3Real.setVisibility(View.VISIBLE);
                                activity.handler.postDelayed(new ColorMatchStepRunnable(activity, 8), 2000);
                                ++activity.roundCounter;
                                break;
                        }

                        // roundCounter is not reset in this method, so the report fires only on
                        // the drop that brings it to exactly 3.
                        if (activity.roundCounter == 3) {
                            activity.dbHelper.recordProgress(activity.scoreValue, activity.levelNumber, activity.getString(R.string.col_twist), false);
                            activity.levelNumber = 0;
                            activity.scoreValue = 0;
                        }

                        activity.soundPlayer.pauseSound();
                    } else {
                        activity.levelNumber--;
                        activity.soundPlayer.playSound(R.raw.drag_wrong);
                        activity.placeholderView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(activity.placeholderView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(activity.placeholderView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (activity.placeholderView != null) {
                activity.placeholderView.post(new DispatchTask(this, dragEvent, view, 28));
            }
        } else {
            // On start, the piece's animation is cleared before logging. This branch uses
            // placeholderView without a null check, so a start event needs a local state or an
            // earlier piece.
            activity.placeholderView.clearAnimation();
            StringBuilder builder = RandomUtil.startDragLog(activity.placeholderView, View.INVISIBLE);
            RandomUtil.appendDragLog(activity.placeholderView, builder, " : ", view, "ACTION_DRAG_STARTED");
        }
    }

    /**
     * Drop handling for the sea animal colour screen. A match of the trimmed tag texts hides the
     * piece, hands the target to handleAnimalDrop, bursts bubbles from it, and raises roundScore,
     * sessionScore and selectedIndex. Until selectedIndex reaches 3, the next choiceItems entry is
     * loaded into dragImage. A miss lowers roundScore only and shows the piece again.
     */
    private void handleSeaAnimalColorDrag(View view, DragEvent dragEvent) {
        SeaAnimalColorActivity activity = (SeaAnimalColorActivity) this.obj;
        if (dragEvent.getLocalState() != null) {
            activity.placeholderView = (View) dragEvent.getLocalState();
        }
        int action = dragEvent.getAction();
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP && activity.placeholderView != null) {
                RandomUtil.appendDragLog(activity.placeholderView, new StringBuilder(), " : ", view, "DRAG_TEST");

                try {
                    // A null tag on either view throws inside the try, and the catch only logs it,
                    // so such a drop changes no score.
                    if (activity.placeholderView.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                        activity.placeholderView.setVisibility(View.INVISIBLE);

                        ImageView clickedBox = (ImageView) view;
                        activity.soundPlayer.playSound(R.raw.fishappear);
                        SeaAnimalColorActivity.handleAnimalDrop(activity, clickedBox);

                        ParticleEmitter particles = new ParticleEmitter(activity, 100, R.drawable.bubble_100, 5000L);
                        particles.setSpeedRange(0.3F, 0.6F);
                        particles.oneShot(clickedBox, 20);

                        activity.roundScore++;
                        activity.sessionScore++;
                        activity.selectedIndex++;
                        // choiceItems entries 1 and 2 are loaded after the first and second
                        // matches. The third match posts ColorMatchRunnable with 0 after 2000 ms
                        // instead. Example: selectedIndex going from 0 to 1 loads entry 1's
                        // fillResId, id and colour into dragImage.
                        if (activity.selectedIndex == 3) {
                            activity.uiHandler.postDelayed(new ColorMatchRunnable(this, 0), 2000);
                        } else {
                            activity.dragImage.setImageResource(activity.choiceItems.get(activity.selectedIndex).fillResId);
                            // The tag is stored as an Integer. Because the comparison above goes
                            // through toString and trim, it matches a target whose tag text is the
                            // same number.
                            activity.dragImage.setTag(Integer.valueOf(activity.choiceItems.get(activity.selectedIndex).id));
                            ViewUtils.setImageTint(activity.dragImage, ColorStateList.valueOf(activity.choiceItems.get(activity.selectedIndex).color));
                            // isRoundActive is cleared while ColorMatchRunnable with 1 waits for
                            // 1500 ms.
                            activity.isRoundActive = false;
                            activity.uiHandler.postDelayed(new ColorMatchRunnable(this, 1), 1500);
                        }
                    } else {
                        activity.roundScore--;
                        activity.soundPlayer.playSound(R.raw.wrong);
                        activity.placeholderView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.d("DRAG_TEST", "error: " + e.toString());
                }
            }
            if (activity.placeholderView != null) {
                // Posted on the piece for every event other than the start, once a piece is known.
                // RunnableDispatcher receives this listener and the event.
                activity.placeholderView.post(new RunnableDispatcher(16, this, dragEvent));
            }
        } else {
            if (activity.placeholderView != null) {
                activity.placeholderView.clearAnimation();
                activity.placeholderView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Drop handling for the room cleaning screen. A tag match hides the item, shows the target,
     * plays the right sound and posts DispatchRunnable with 10 after 300 ms. A miss plays the
     * wrong sound and shows the item again. Unlike most handlers of this listener, it also acts on
     * DRAG_ENDED: when no listener accepted the drop, the item comes back with a whoosh sound.
     */
    private void handleRoomCleaningDrag(View view, DragEvent dragEvent) {
        RoomCleaningActivity activity = (RoomCleaningActivity) obj;
        // Replaced on every event, null included. The DROP and ENDED paths return early when it is
        // null.
        activity.draggedItem = (View) dragEvent.getLocalState();
        int action = dragEvent.getAction();
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (activity.draggedItem == null) {
                    return;
                }
                RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST1111");

                if (activity.draggedItem.getTag().equals(view.getTag())) {
                    activity.draggedItem.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.VISIBLE);

                    activity.soundManager.playSound(R.raw.drag_right);
                    activity.handler.postDelayed(new DispatchRunnable(this, 10), 300);
                    // Returning here skips the final setVisibility(VISIBLE), which both the miss
                    // path and the unaccepted-end path reach.
                    return;
                }
                activity.soundManager.playSound(R.raw.drag_wrong);
            } else {
                // ENTERED, EXITED and LOCATION events return without work, so only ENDED goes on
                // from here.
                if (activity.draggedItem == null || action != DragEvent.ACTION_DRAG_ENDED) {
                    return;
                }
                Log.d("ACTION_DRAG_ENDED", activity.draggedItem.getTag() + " : " + view.getTag());
                // getResult is true when a listener returned true for the drop. Every branch of
                // onDrag except IDs 1 and 2 returns true, so a drop on any view using this
                // listener counts as accepted, match or miss, and the item keeps the visibility
                // the drop set.
                if (dragEvent.getResult()) {
                    return;
                }
                activity.soundManager.playSound(R.raw.random_whiparound);
            }
            activity.draggedItem.setVisibility(View.VISIBLE);
        } else {
            if (activity.draggedItem != null) {
                activity.draggedItem.clearAnimation();
                StringBuilder builder2 = RandomUtil.startDragLog(activity.draggedItem, View.INVISIBLE);
                RandomUtil.appendDragLog(activity.draggedItem, builder2, " : ", view, "DRAG_TEST");
            }
            // The peeking sound plays at the start even when no item is known. It plays in each
            // view with this listener that receives DRAG_STARTED.
            activity.soundManager.playSound(R.raw.random_peeking);
        }
    }

    /**
     * Only drops on bottomlinear are judged; a drop anywhere else
     * just shows the item again.
     */
    private void handleFruitPlayDrag(View view, DragEvent dragEvent) {
        FruitPlayActivity activity = (FruitPlayActivity) this.obj;
        activity.draggedItem = (View) dragEvent.getLocalState();
        int action = dragEvent.getAction();
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                System.out.println("Drag 1");

                if (activity.draggedItem != null) {
                    System.out.println("Drag 2");

                    // The target is found by id on every drop. Any other view with this listener
                    // only shows the item again below.
                    if (view == activity.findViewById(R.id.bottomlinear)) {
                        System.out.println("Drag 3");

                        // The tag is compared with yourAnswer through equals, so both the type and
                        // the value must agree. An Integer tag never equals a String answer.
                        if (activity.draggedItem.getTag().equals(activity.yourAnswer)) {

                            System.out.println("Drag 4");
                            // correctFeedback and totalAttempts rise together on a match. Only
                            // correctFeedback falls on a miss, so the report's second argument can
                            // be smaller than its first.
                            activity.correctFeedback++;
                            activity.totalAttempts++;
                            activity.soundManager.playSound(R.raw.drag_right);
                            // The new Handler binds to the current thread's looper.
                            // DispatchRunnable with 13 runs after this event has been handled.
                            new Handler().post(new DispatchRunnable(this, 13));

                            ParticleEmitter particles = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                            particles.setSpeedRange(0.15F, 0.35F);
                            particles.oneShot(activity.thirdimage, 20);

                            // The match made while optionCount equals optionTotal - 1 is the last
                            // of the round. Example: with optionTotal 5, the match made at
                            // optionCount 4 reports and resets both scores and picks the reward.
                            if (activity.optionCount == activity.optionTotal - 1) {

                                activity.correctCount.recordProgress(activity.totalAttempts, activity.correctFeedback, activity.getString(R.string.f_play), false);
                                activity.correctFeedback = 0;
                                activity.totalAttempts = 0;

                                // randomInt(3) picks the ending. A result of 1 opens
                                // StickerBookActivity, 2 opens DiamonRewardActivity, and any other
                                // value claps and slides bottomlinear 2000 px to the left over
                                // 2000 ms with FruitPlayAnimationListener 0. In the first two
                                // cases, nextIntent is set to a FruitPlayActivity intent before
                                // this screen finishes.
                                int randomInRangeAOne = RandomUtil.randomInt(3);
                                if (randomInRangeAOne == 1) {
                                    GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), FruitPlayActivity.class);
                                    activity.finish();
                                    Intent gameInOne = new Intent(activity, StickerBookActivity.class);
                                    activity.startActivity(gameInOne);
                                } else if (randomInRangeAOne == 2) {
                                    GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), FruitPlayActivity.class);
                                    activity.finish();
                                    Intent gameInTwo = new Intent(activity, DiamonRewardActivity.class);
                                    activity.startActivity(gameInTwo);
                                } else {
                                    activity.soundManager.playSound(R.raw.clap);
                                    activity.bottomlinear.setClickable(false);
                                    activity.fruittruckdrop.setClickable(false);
                                    Animation animation = new TranslateAnimation(0, -2000, 0, 0);

                                    animation.setDuration(2000);

                                    animation.setAnimationListener(new FruitPlayAnimationListener(activity, 0));

                                    activity.bottomlinear.startAnimation(animation);
                                }
                            }
                            // optionCount rises after the end-of-round check, so that check sees
                            // the count from before this match.
                            activity.optionCount++;
                            activity.showAnswer();
                            activity.questionImg();

                        } else {
                            activity.correctFeedback--;
                            activity.draggedItem.setVisibility(View.VISIBLE);
                            activity.draggedItem.invalidate();
                            activity.soundManager.playSound(R.raw.drag_wrong);
                        }
                    } else {
                        System.out.println("Drag 7");
                        activity.draggedItem.setVisibility(View.VISIBLE);
                        activity.draggedItem.invalidate();
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                System.out.println("Drag entered");
            }
            System.out.println("Drag 8");

            // When getResult reports that no listener accepted the drop, DispatchRunnable with 12
            // is posted, with the activity rather than this listener.
            if (!dragEvent.getResult()) {
                System.out.println("Drag 9");
                new Handler().post(new DispatchRunnable(activity, 12));
            }
            // The four choice views are enabled on every event other than the start, whatever the
            // drop's outcome.
            activity.allchoise.setEnabled(true);
            activity.allchoise1.setEnabled(true);
            activity.allchoise2.setEnabled(true);
            activity.allchoise3.setEnabled(true);
        } else {
            System.out.println("Drag started");
        }
    }


    /**
     * Drop handling for the munching monster screen. Only drops on the monster view are judged, by
     * comparing the tags both views store under the R.id.text_9 key. A match plays the eating
     * animation, disables the three items and posts DispatchRunnable with 24 after 3000 ms. A
     * wrong item, or a drop anywhere else, shows the item again and plays the no-eating animation.
     */
    private void handleMunchingMonsterDrag(View view, DragEvent dragEvent) {
        View localState = (View) dragEvent.getLocalState();
        int action = dragEvent.getAction();
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            MunchingMonsterActivity activity = (MunchingMonsterActivity) this.obj;
            if (action == DragEvent.ACTION_DROP) {
                if (localState != null) {
                    if (view == activity.findViewById(R.id.monster)) {
                        // The tags read here are keyed tags, trimmed, so both views need a value
                        // stored with setTag(R.id.text_9, ...). The plain tag plays no part in
                        // this check.
                        if (view.getTag(R.id.text_9).toString().trim().equals(localState.getTag(R.id.text_9).toString().trim())) {
                            try {
                                // roundWinCount and mistakeCount both rise on a match. A wrong
                                // item on the monster lowers only roundWinCount, and a drop beside
                                // the monster changes neither.
                                activity.roundWinCount++;
                                activity.mistakeCount++;
                                localState.setVisibility(View.INVISIBLE);
                                activity.soundManager.playSound(R.raw.drag_right);
                                // The animation argument is parsed from the monster's tag under
                                // the R.id.constraintLayout2 key. A non-numeric value throws
                                // NumberFormatException, which the catch prints. By then the
                                // counters have already risen and the item is already hidden.
                                int animationSound = Integer.parseInt(view.getTag(R.id.constraintLayout2).toString().trim());
                                MunchingMonsterActivity.playEatingAnimation(activity, animationSound);
                                activity.img_thinking.setVisibility(View.INVISIBLE);
                                activity.item1.setEnabled(false);
                                activity.item2.setEnabled(false);
                                activity.item3.setEnabled(false);
                                activity.handler.postDelayed(new DispatchRunnable(this, 24), 3000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            activity.roundWinCount--;
                            localState.setVisibility(View.VISIBLE);
                            MunchingMonsterActivity.playNoEatingAnimation(activity);
                        }
                    } else {
                        localState.setVisibility(View.VISIBLE);
                        MunchingMonsterActivity.playNoEatingAnimation(activity);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                // ENTERED and EXITED change img_monster for whichever listening view is entered or
                // left, not only the monster view.
                activity.soundManager.playSound(R.raw.monster_aa_aa);
                activity.img_monster.clearAnimation();
                activity.img_monster.setImageResource(R.drawable.monster_hungry);
            } else if (action == DragEvent.ACTION_DRAG_EXITED) {
                activity.soundManager.stopSound();
                // On exit, the monster goes back to the thinking image while img_thinking is
                // visible. After a match has hidden img_thinking, it shows the idle image instead.
                int visibility = activity.img_thinking.getVisibility();
                activity.img_monster.setImageResource(visibility == View.VISIBLE ? R.drawable.monster_thinking : R.drawable.monster_idle);
            }

            if (localState != null) {
                // ClickReenableTask receives this listener, the event, the item and the target. It
                // is posted on the item for every event other than the start.
                localState.post(new ClickReenableTask(this, dragEvent, localState, view, 20));
            }
        } else {
            // At the start, the item is disabled, its animation is stopped and it is hidden. This
            // branch uses the local state directly.
            localState.setEnabled(false);
            localState.clearAnimation();
            localState.setVisibility(View.INVISIBLE);
        }
    }

    private void handleBalanceBalloonDrag(View view, DragEvent event) {

        // The local state is cast to ImageView at once, so a drag must carry an ImageView or null.
        View draggedItem = (View) event.getLocalState();
        ImageView draggableImageView = (ImageView) draggedItem;
        BalanceBalloonActivity activity = (BalanceBalloonActivity) this.obj;

        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // The target's plain tag names the area it belongs to, and the dragged hat's plain
                // tag names the area it came from. Example: target 'leftBucket' with source
                // 'rightBucket' is a move from the right bucket to the left one.
                if (view != null && draggedItem != null) {
                    Log.d("dsds", "v: " + view.getTag() + " view: " + draggedItem.getTag());
                    if (view.getTag().equals("leftBucket")
                            && draggedItem.getTag().equals("rightBucket")) {

                        ViewGroup relativeLayout = (ConstraintLayout) view;
                        // A move into the left bucket needs a colour index on the hat and
                        // countLeftShapes below totalCount. The move the other way checks only the
                        // colour.
                        if (draggableImageView.getTag(R.string.color_no) != null
                                && activity.countLeftShapes < activity.totalCount) {
                            // When every slot already holds a drawable, the loop ends without a
                            // move and the hat is shown again in its slot.
                            for (int i = 0; i < relativeLayout.getChildCount(); i++) {
                                ImageView imageView = (ImageView) relativeLayout.getChildAt(i);
                                if (imageView.getDrawable() == null) {

                                    // The colour index picks the hat drawable, and the keyed
                                    // colour is copied so this slot can be dragged again later.
                                    imageView.setImageResource(BalloonResources.hatResIds[(int) draggableImageView.getTag(R.string.color_no)]);
                                    imageView.setTag(R.string.color_no, draggableImageView.getTag(R.string.color_no));

                                    activity.showSparkleEffects(activity, imageView);
                                    if (activity.isActivityResumed)
                                        activity.soundPlayer.playSound(R.raw.random_effect_sparkle);

                                    imageView.setTag(R.string.color_no, (int) draggableImageView.getTag(R.string.color_no));
                                    // The source slot loses its drawable, keyed colour and touch
                                    // listener. A null drawable is what marks a slot as free in
                                    // these loops, and without a listener the slot cannot start a
                                    // drag.
                                    draggableImageView.setImageDrawable(null);

                                    // The emptied source slot is made visible again, because the
                                    // drag start hid it.
                                    draggableImageView.setVisibility(View.VISIBLE);
                                    draggableImageView.setTag(R.string.color_no, null);

                                    draggableImageView.setOnTouchListener(null);
                                    imageView.setOnTouchListener(new DragTouchListener3(activity));

                                    // A bucket-to-bucket move changes each count by one, so their
                                    // sum stays the same. Example: left 2 and right 3 become left
                                    // 3 and right 2.
                                    activity.countLeftShapes++;
                                    activity.countRightShapes--;

                                    activity.animateLeftObjects(true);
                                    activity.animateRightObjects(false);
                                    activity.updateAnimOneHat();
                                    activity.updateAnimTwoHat();
                                    activity.checkBalance();
                                    activity.stopHint();
                                    // Returning skips the fallback below, which shows the hat
                                    // again only when no slot was free or a check failed.
                                    return;
                                }
                            }
                        }
                        draggableImageView.setVisibility(View.VISIBLE);
                        return;

                    } else if (view.getTag().equals("rightBucket")
                            && draggedItem.getTag().equals("leftBucket")) {

                        ViewGroup relativeLayout = (ConstraintLayout) view;
                        // There is no totalCount check in this direction: any free slot in the
                        // right bucket takes the hat.
                        if (draggableImageView.getTag(R.string.color_no) != null) {
                            for (int i = 0; i < relativeLayout.getChildCount(); i++) {
                                ImageView imageView = (ImageView) relativeLayout.getChildAt(i);
                                if (imageView.getDrawable() == null) {

                                    imageView.setImageResource(BalloonResources.hatResIds[(int) draggableImageView.getTag(R.string.color_no)]);
                                    imageView.setTag(R.string.color_no, draggableImageView.getTag(R.string.color_no));

                                    activity.showSparkleEffects(activity, imageView);
                                    if (activity.isActivityResumed)
                                        activity.soundPlayer.playSound(R.raw.random_effect_sparkle);

                                    draggableImageView.setImageDrawable(null);

                                    draggableImageView.setVisibility(View.VISIBLE);
                                    draggableImageView.setTag(R.string.color_no, null);
                                    draggableImageView.setOnTouchListener(null);
                                    imageView.setOnTouchListener(new DragTouchListener3(activity));

                                    activity.countRightShapes++;
                                    activity.countLeftShapes--;

                                    activity.animateRightObjects(true);
                                    activity.animateLeftObjects(false);
                                    activity.updateAnimOneHat();
                                    activity.updateAnimTwoHat();
                                    activity.checkBalance();
                                    // bothBucketsFull is set by a bar-to-left drop while the
                                    // second hint is active. This move then sets
                                    // wantShowIndicator, clears the flag, hides linearLayout and
                                    // returns before stopHint.
                                    if (activity.bothBucketsFull) {
                                        activity.wantShowIndicator = true;
                                        activity.bothBucketsFull = false;
                                        activity.linearLayout.clearAnimation();
                                        activity.linearLayout.setVisibility(View.GONE);
                                        return;
                                    }
                                    activity.stopHint();
                                    return;
                                }
                            }
                        }
                        draggableImageView.setVisibility(View.VISIBLE);
                        return;

                    } else if (view.getTag().equals("leftBucket")
                            && draggedItem.getTag().equals("bottomBar")) {

                        ViewGroup layout = (ConstraintLayout) view;
                        // A bar item without a colour index returns at once, before the fallback
                        // that would show it again.
                        if (draggableImageView.getTag(R.string.color_no) == null) {
                            return;
                        }
                        // A bucket takes a hat from the bottom bar only while it holds fewer than
                        // five and fewer than totalCount. At five the dragged hat is shown again.
                        // With totalCount 3 and three hats, or with no free slot, the hat is also
                        // shown again.
                        if (activity.countLeftShapes < 5) {
                            if (activity.countLeftShapes < activity.totalCount) {
                                for (int i = 0; i < layout.getChildCount(); i++) {
                                    ImageView imageView = (ImageView) layout.getChildAt(i);
                                    if (imageView.getDrawable() == null) {
                                        // The bar item keeps its drawable and is not made visible
                                        // again here. Only its keyed colour and touch listener are
                                        // cleared, unlike the bucket moves above, which empty the
                                        // source.
                                        imageView.setImageResource(BalloonResources.hatResIds[(int) draggableImageView.getTag(R.string.color_no)]);
                                        imageView.setTag(R.string.color_no, (int) draggableImageView.getTag(R.string.color_no));

                                        activity.showSparkleEffects(activity, imageView);
                                        if (activity.isActivityResumed)
                                            activity.soundPlayer.playSound(R.raw.random_effect_sparkle);

                                        draggableImageView.setTag(R.string.color_no, null);
                                        draggableImageView.setOnTouchListener(null);
                                        imageView.setOnTouchListener(new DragTouchListener3(activity));

                                        // Only countLeftShapes rises. A hat from the bar adds to
                                        // the bucket total, and no bar count is kept.
                                        activity.countLeftShapes++;

                                        activity.animateLeftObjects(true);
                                        activity.updateAnimOneHat();
                                        activity.updateAnimTwoHat();
                                        activity.checkBalance();

                                        // secondBucketLocked is set by the first bar-to-right
                                        // drop. When it is set, this drop clears it, hides
                                        // linearLayout and, if bothBucketsFull is clear, sets that
                                        // flag and restarts linearLayout as an endless horizontal
                                        // slide.
                                        if (activity.secondBucketLocked) {

                                            activity.secondBucketLocked = false;
                                            activity.linearLayout.clearAnimation();
                                            activity.linearLayout.setVisibility(View.GONE);

                                            if (!activity.bothBucketsFull) {

                                                activity.bothBucketsFull = true;
                                                // Example: with screenWidth 1000 and screenHeight
                                                // 1800, the slide runs from x 300 to x 700 at y 600,
                                                // repeating every 1000 ms. The layout is first moved
                                                // to 0, 0, so the animation's deltas act as screen
                                                // positions.
                                                int startXCoordinate = (int) (activity.screenWidth * .3);
                                                activity.linearLayout.setVisibility(View.VISIBLE);
                                                activity.linearLayout.setX(0);
                                                activity.linearLayout.setY(0);
                                                int endXCoordinate = activity.screenWidth - startXCoordinate;
                                                float yCoordinate = activity.screenHeight / 3;
                                                TranslateAnimation translateAnimation = new TranslateAnimation(startXCoordinate, endXCoordinate, yCoordinate, yCoordinate);
                                                translateAnimation.setDuration(1000);
                                                translateAnimation.setRepeatCount(Animation.INFINITE);
                                                activity.linearLayout.startAnimation(translateAnimation);
                                            }
                                            return;
                                        }
                                        activity.stopHint();
                                        return;
                                    }
                                }
                            }
                            draggableImageView.setVisibility(View.VISIBLE);
                            return;
                        }
                        draggableImageView.setVisibility(View.VISIBLE);
                        return;

                    } else if (view.getTag().equals("rightBucket")
                            && draggedItem.getTag().equals("bottomBar")) {

                        ViewGroup layout = (ConstraintLayout) view;
                        if (activity.countRightShapes < 5) {
                            if (draggableImageView.getTag(R.string.color_no) != null && activity.countRightShapes < activity.totalCount) {
                                for (int i = 0; i < layout.getChildCount(); i++) {
                                    ImageView imageView = (ImageView) layout.getChildAt(i);
                                    if (imageView.getDrawable() == null) {
                                        imageView.setImageResource(BalloonResources.hatResIds[(int) draggableImageView.getTag(R.string.color_no)]);
                                        imageView.setTag(R.string.color_no, (int) draggableImageView.getTag(R.string.color_no));

                                        activity.showSparkleEffects(activity, imageView);
                                        if (activity.isActivityResumed)
                                            activity.soundPlayer.playSound(R.raw.random_effect_sparkle);

                                        draggableImageView.setTag(R.string.color_no, null);
                                        draggableImageView.setOnTouchListener(null);
                                        imageView.setOnTouchListener(new DragTouchListener3(activity));

                                        activity.countRightShapes++;

                                        activity.animateRightObjects(true);
                                        activity.updateAnimOneHat();
                                        activity.updateAnimTwoHat();
                                        activity.checkBalance();

                                        // Only the first bar-to-right drop passes this check. It
                                        // sets firstBucketLocked, hides linearLayout and, if
                                        // secondBucketLocked is clear, starts the second hint.
                                        // Every later bar-to-right drop calls stopHint and
                                        // returns.
                                        if (activity.firstBucketLocked) {
                                            activity.stopHint();
                                            return;
                                        }
                                        activity.firstBucketLocked = true;
                                        activity.linearLayout.clearAnimation();
                                        activity.linearLayout.setVisibility(View.GONE);
                                        if (!activity.secondBucketLocked) {
                                            activity.secondBucketLocked = true;
                                            activity.linearLayout.setVisibility(View.VISIBLE);
                                            activity.linearLayout.setX(0);
                                            activity.linearLayout.setY(0);
                                            // Example: with screenWidth 1000, screenHeight 1800
                                            // and balloonSize 200, the hint moves from 400, 1700
                                            // to 300, 600 once a second, repeating.
                                            int startXCoordinate = activity.screenWidth / 2 - activity.balloonSize / 2;
                                            int endXCoordinate = (int) (activity.screenWidth * .3);
                                            int startYCoordinate = activity.screenHeight - activity.balloonSize / 2;
                                            int endYCoordinate = activity.screenHeight / 3;
                                            TranslateAnimation translateAnimation = new TranslateAnimation(startXCoordinate, endXCoordinate, startYCoordinate, endYCoordinate);
                                            translateAnimation.setDuration(1000);
                                            translateAnimation.setRepeatCount(Animation.INFINITE);
                                            activity.linearLayout.startAnimation(translateAnimation);
                                        }
                                        return;
                                    }
                                }
                            }
                            draggableImageView.setVisibility(View.VISIBLE);
                            return;
                        }
                        draggableImageView.setVisibility(View.VISIBLE);
                        return;

                    } else if (view.getTag().equals("bottomBar")
                            && draggedItem.getTag().equals("rightBucket")) {

                        // A hat dropped on the bar tints the bar slot with the hex colour from
                        // colorHexes using SRC_IN and copies the colour index to it. The bucket
                        // slot it came from is emptied.
                        ImageView imageView = (ImageView) view;
                        if (draggableImageView.getTag(R.string.color_no) == null) {
                            Log.d("dsds", "right to bottomBar null");
                            return;
                        }

                        imageView.setColorFilter(Color.parseColor(BalloonResources.colorHexes[(int) draggableImageView.getTag(R.string.color_no)]), PorterDuff.Mode.SRC_IN);
                        imageView.setTag(R.string.color_no, (int) draggableImageView.getTag(R.string.color_no));

                        if (activity.isActivityResumed)
                            activity.soundPlayer.playSound(R.raw.button_click);

                        // The count is lowered only while it is positive, so it cannot go below
                        // zero on this path.
                        if (activity.countRightShapes > 0) {
                            activity.countRightShapes--;
                            activity.animateRightObjects(false);
                            activity.updateAnimOneHat();
                            activity.updateAnimTwoHat();
                        }
                        draggableImageView.setImageDrawable(null);
                        draggableImageView.setTag(R.string.color_no, null);
                        // Both the bar slot and the emptied bucket slot get a new
                        // DragTouchListener3. The bucket moves above, by contrast, remove the
                        // source's listener.
                        imageView.setOnTouchListener(new DragTouchListener3(activity));
                        draggableImageView.setOnTouchListener(new DragTouchListener3(activity));

                    } else if (view.getTag().equals("bottomBar")
                            && draggedItem.getTag().equals("leftBucket")) {

                        ImageView imageView = (ImageView) view;
                        if (draggableImageView.getTag(R.string.color_no) == null) {
                            return;
                        }

                        imageView.setColorFilter(Color.parseColor(BalloonResources.colorHexes[(int) draggableImageView.getTag(R.string.color_no)]), PorterDuff.Mode.SRC_IN);
                        imageView.setTag(R.string.color_no, (int) draggableImageView.getTag(R.string.color_no));

                        if (activity.isActivityResumed)
                            activity.soundPlayer.playSound(R.raw.button_click);

                        if (activity.countLeftShapes > 0) {
                            activity.animateLeftObjects(false);
                            activity.countLeftShapes--;
                            activity.updateAnimOneHat();
                            activity.updateAnimTwoHat();
                        }

                        draggableImageView.setImageDrawable(null);
                        draggableImageView.setTag(R.string.color_no, null);

                        imageView.setOnTouchListener(new DragTouchListener3(activity));
                        draggableImageView.setOnTouchListener(new DragTouchListener3(activity));

                    } else {
                        // Any other pairing, such as a hat dropped back on its own bucket or a bar
                        // item on the bar, shows the hat again.
                        if (draggableImageView == null) {
                            return;
                        }
                        draggableImageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Only the two bar-target branches reach this line; every bucket branch
                    // returns before it.
                    activity.stopHint();
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // When no listener accepted the drop, RunnableDispatcher with 23 is posted on the
                // hat. ENTERED, EXITED and LOCATION events do nothing.
                if (!event.getResult() && draggableImageView != null) {
                    draggableImageView.post(new RunnableDispatcher(23, this, draggableImageView));
                }
                break;
            case DragEvent.ACTION_DRAG_STARTED:
                // Hiding the hat at the start leaves only its drag shadow. The drop branches
                // decide whether it shows again.
                if (draggableImageView != null)
                    draggableImageView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Drop handling for the xylophone screen. On a tag match, each of the eight shaded key slots
     * hides its shade, shows the real key and raises thVolume. When thVolume reaches 8, the hint
     * is hidden and XylophoneAnimRunnable with 1 runs after 1000 ms. A miss plays the wrong sound
     * and shows the key again.
     */
    private void handleXylophoneDrag(View view, DragEvent dragEvent) {
        XylophoneActivity activity = (XylophoneActivity) this.obj;
        if (dragEvent.getLocalState() != null) {
            activity.draggedView = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(activity.draggedView, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (activity.draggedView != null) {
                    RandomUtil.appendDragLog(activity.draggedView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (activity.draggedView.getTag().equals(view.getTag())) {
                        activity.draggedView.setVisibility(View.INVISIBLE);
                        view.setVisibility(View.VISIBLE);
                        activity.soundManager.playSound(R.raw.drag_right);

                        ParticleEmitter particles = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                        particles.setSpeedRange(0.15F, 0.5F);
                        particles.oneShot(view, 10);

                        switch (((ImageView) view).getId()) {
                            case R.id.sh_do1:
                                activity.shadeDo1.setVisibility(View.INVISIBLE);
                                activity.realshadeDo1.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            case R.id.sh_do2:
                                activity.shadeDo2.setVisibility(View.INVISIBLE);
                                activity.realshadeDo2.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            case R.id.sh_fa:
                                activity.shadeFa.setVisibility(View.INVISIBLE);
                                activity.realFa.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            case R.id.sh_la:
                                activity.shadeLa.setVisibility(View.INVISIBLE);
                                activity.realLa.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            case R.id.sh_mi:
                                activity.shadeMi.setVisibility(View.INVISIBLE);
                                activity.realMi.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            case R.id.sh_re:
                                activity.shadeRe.setVisibility(View.INVISIBLE);
                                activity.realshadowRe.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            case R.id.sh_si:
                                activity.shadeSi.setVisibility(View.INVISIBLE);
                                activity.realSi.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            case R.id.sh_so:
                                activity.shadeSol.setVisibility(View.INVISIBLE);
                                activity.realSolShade.setVisibility(View.VISIBLE);
                                ++activity.thVolume;
                                break;
                            default:
                                break;
                        }

                        // thVolume rises only in the eight slot cases. A tag match on any other
                        // view adds nothing, so the finish needs matches on the key slots.
                        if (activity.thVolume == 8) {
                            activity.hintAnim.setVisibility(View.INVISIBLE);
                            activity.handler.postDelayed(new XylophoneAnimRunnable(activity, 1), 1000);
                        }

                        activity.soundManager.pauseSound();
                    } else {
                        activity.soundManager.playSound(R.raw.drag_wrong);
                        activity.draggedView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(activity.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(activity.draggedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (activity.draggedView != null) {
                // ViewActionRunnable receives this listener, the event and the target. It is
                // posted on the key for every event other than the start.
                activity.draggedView.post(new ViewActionRunnable(this, dragEvent, view, 2));
            }
        } else {
            activity.draggedView.clearAnimation();
            StringBuilder builder = RandomUtil.startDragLog(activity.draggedView, View.INVISIBLE);
            RandomUtil.appendDragLog(activity.draggedView, builder, " : ", view, "ACTION_DRAG_STARTED");
        }
    }


    /**
     * Drop handling for the brick wall screen. A tag match raises numberOfBricks and correctCount,
     * hides the brick, clears the image paired with the target's id, plays the mouse's happy
     * animation and bursts sparks. counter drives the applause and the finish. A miss lowers
     * numberOfBricks, shows the sad mouse and brings the brick back.
     */
    private void handleBrickWallDrag(View view, DragEvent dragEvent) {
        Brick_Wall_1020 wall = (Brick_Wall_1020) this.obj;
        if (dragEvent.getLocalState() != null) {
            wall.draggedItem = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(wall.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (wall.draggedItem != null) {
                    StringBuilder builder2 = new StringBuilder();
                    RandomUtil.appendDragLog(wall.draggedItem, builder2, " : ", view, "DRAG_TEST1111");
                    if (wall.draggedItem.getTag().equals(view.getTag())) {
                        ++wall.numberOfBricks;
                        ++wall.correctCount;
                        Log.d("DRAG_TEST22222", builder2.toString());

                        wall.draggedItem.setVisibility(View.INVISIBLE);
                        wall.draggedItem.setVisibility(View.INVISIBLE);
                        view.setVisibility(View.VISIBLE);

                        wall.soundPlayer.stopSound();
                        // isPause gates only some of the sounds. Counters, images and animations
                        // still change while paused.
                        if (!wall.isPause)
                            wall.soundPlayer.playSound(R.raw.drag_right);
                        wall.mouseHappyAnimation();
                        wall.soundPlayer.stopSound();
                        if (!wall.isPause) wall.soundPlayer.pauseSound();

                        // The target is cast to FrameLayout. Each target id clears the img view
                        // with the same number, whatever the order of the cases.
                        switch (((FrameLayout) view).getId()) {
                            case R.id.f1:
                                wall.img1.setImageResource(0);
                                break;
                            case R.id.f10:
                                wall.img10.setImageResource(0);
                                break;
                            case R.id.f2:
                                wall.img2.setImageResource(0);
                                break;
                            case R.id.f3:
                                wall.img3.setImageResource(0);
                                break;
                            case R.id.f4:
                                wall.img4.setImageResource(0);
                                break;
                            case R.id.f5:
                                wall.img5.setImageResource(0);
                                break;
                            case R.id.f6:
                                wall.img6.setImageResource(0);
                                break;
                            case R.id.f7:
                                wall.img7.setImageResource(0);
                                break;
                            case R.id.f8:
                                wall.img8.setImageResource(0);
                                break;
                            case R.id.f9:
                                wall.img9.setImageResource(0);
                                break;
                            default:
                                break;
                        }
                        // counter counts placed bricks. The fifth plays applause and the
                        // tenth raises the balloons and the flag.
                        ++wall.counter;
                        if (wall.counter == 5) {

                            wall.soundPlayer.stopSound();
                            if (!wall.isPause) {
                                SoundPlayer soundPlayer = wall.soundPlayer;
                                // The returned value selects the clip. 2 gives the excellent
                                // applause, 3 the great-job applause, and 1 or any other value the
                                // intelligent one.
                                int randomInRangeAOne = RandomUtil.randomInRange(2, 1);
                                int applause;
                                switch (randomInRangeAOne) {
                                    case 1:
                                        applause = R.raw.applause_intelligent;
                                        break;
                                    case 2:
                                        applause = R.raw.applause_excellent;
                                        break;
                                    case 3:
                                        applause = R.raw.applause_greatjob;
                                        break;
                                    default:
                                        applause = R.raw.applause_intelligent;
                                        break;
                                }
                                soundPlayer.playSound(applause);
                            }
                        }
                        // On the tenth brick, the flag rises 800 px over 1000 ms and stays up
                        // because of fillAfter. The bulldozer sound plays even while paused, and
                        // BrickWallAction with 20 runs after 2000 ms.
                        if (wall.counter == 10) {
                            wall.a1.setVisibility(View.VISIBLE);
                            wall.a2.setVisibility(View.VISIBLE);
                            wall.a3.setVisibility(View.VISIBLE);
                            wall.a4.setVisibility(View.VISIBLE);
                            if (!wall.isPause) {
                                wall.mouseHappyAnimation();
                            }
                            wall.flag.setVisibility(View.VISIBLE);
                            Animation animation = new TranslateAnimation(0, 0, 800, 0);

                            animation.setDuration(1000);
                            animation.setFillAfter(true);
                            wall.flag.startAnimation(animation);

                            // The listener is attached after startAnimation has been called. This
                            // still reaches the animation, because it begins running on the next
                            // drawn frame.
                            animation.setAnimationListener(new WallAnimationListener(wall, 2));

                            wall.soundPlayer.playSound(R.raw.bulldozer_anim);
                            wall.mHandler.postDelayed(new BrickWallAction(wall, 20), 2000);
                        }

                        ParticleEmitter particles = new ParticleEmitter(wall, 10, R.drawable.spark, 600L);
                        particles.setSpeedRange(0.45F, 0.5F);
                        particles.oneShot(view, 10);
                    } else {
                        // numberOfBricks falls on a miss, so it can go negative.
                        --wall.numberOfBricks;
                        wall.soundPlayer.stopSound();
                        if (!wall.isPause) wall.soundPlayer.playSound(R.raw.drag_wrong);

                        wall.mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                        wall.draggedItem.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(wall.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(wall.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (wall.draggedItem != null) {
                // Posted on the brick for every event other than the start. ViewActionRunnable
                // receives the listener, the event and the target.
                wall.draggedItem.post(new ViewActionRunnable(this, dragEvent, view, 3));
            }
        } else {
            if (wall.draggedItem != null) {
                wall.draggedItem.clearAnimation();
                wall.draggedItem.setVisibility(View.INVISIBLE);
            }
            Log.d("ACTION_DRAG_STARTED", wall.draggedItem.getTag() + " : " + wall.draggedItem.getTag());
        }
    }


    /**
     * Drop handling for the calculator arranging screen. It acts only on DRAG_STARTED, which hides
     * the key and the drag hand, and on DROP. A match of the trimmed tag texts removes the key
     * and, inside the target ConstraintLayout, shows child 1 and hides child 0. ENTERED, EXITED
     * and ENDED are ignored, so a key dropped outside a target is not brought back here.
     */
    private void handleArrangeCalculatorDrag(View view, DragEvent dragEvent) {
        ArrangeCalculatorActivity activity = (ArrangeCalculatorActivity) this.obj;
        if (dragEvent.getLocalState() != null) {
            activity.placeholderView = (View) dragEvent.getLocalState();
        }

        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // The start branch uses placeholderView without a null check, so it relies on a
                // local state in this event or an earlier one.
                activity.placeholderView.clearAnimation();
                activity.placeholderView.setVisibility(View.INVISIBLE);
                activity.dragHand.clearAnimation();
                activity.dragHand.setVisibility(View.GONE);
                break;
            case DragEvent.ACTION_DROP:
                if (activity.placeholderView != null) {
                    RandomUtil.appendDragLog(activity.placeholderView, new StringBuilder(), " : ", view, "DRAG_TEST");

                    try {
                        if (activity.placeholderView.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                            activity.placeholderView.setVisibility(View.INVISIBLE);

                            activity.soundPlayer.playSound(R.raw.click);
                            ViewGroup layout = (ConstraintLayout) view;
                            // The target must hold its image at child index 0 and its box at index
                            // 1. Missing children give null, and the throw that follows is only
                            // logged.
                            View boxView = layout.getChildAt(1);
                            View imageView = layout.getChildAt(0);
                            // The key ends GONE rather than INVISIBLE, so it stops taking up
                            // layout space.
                            activity.placeholderView.setVisibility(View.GONE);
                            boxView.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.INVISIBLE);

                            activity.score++;
                            activity.level++;

                            // currentStep is not reset in this method, so the report and the
                            // switch to typing happen once, on the drop that makes it exactly 10.
                            activity.currentStep++;

                            // The tenth correct key reports level and score, resets
                            // both and opens the entry step. One miss followed by ten matches
                            // reports 10 and 9.
                            if (activity.currentStep == 10) {

                                activity.scoreTracker.recordProgress(activity.level, activity.score, activity.getString(R.string.num_quiz), false);

                                activity.score = 0;
                                activity.level = 0;
                                activity.soundPlayer.playSound(R.raw.awesome_you_did_it);
                                // inputEnabled is switched on together with the swap from the tray
                                // to typeBackground.
                                activity.inputEnabled = true;

                                activity.tray.setVisibility(View.GONE);
                                activity.typeBackground.setVisibility(View.VISIBLE);
                                // The drawable of tapHand must be an AnimationDrawable. Any
                                // other type throws ClassCastException, which the catch below only
                                // logs, after the counters were already reset.
                                activity.tapHand.setVisibility(View.VISIBLE);
                                ((AnimationDrawable) activity.tapHand.getDrawable()).start();
                            }
                        } else {

                            activity.score--;
                            activity.soundPlayer.playSound(R.raw.wrong);

                            activity.placeholderView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Log.d("DRAG_TEST", "error: " + e.toString());
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Drop handling for the greater-than, less-than screen. A tag match hides the sign card, shows
     * the match tag, plays the sound of redNumber, posts steps 2, 3 and 1 at 1000, 2000 and 2200
     * ms, and reports and resets the scores. A miss lowers score and shows the card again.
     */
    private void handleGreaterThanLessThanDrag(View view, DragEvent dragEvent) {
        GreaterThanLessThanActivity activity = (GreaterThanLessThanActivity) this.obj;
        if (dragEvent.getLocalState() != null) {
            activity.draggedItem = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(activity.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (activity.draggedItem != null) {
                    RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (activity.draggedItem.getTag().equals(view.getTag())) {
                        activity.draggedItem.setVisibility(View.INVISIBLE);
                        view.setVisibility(View.VISIBLE);
                        activity.soundPlayer.playSound(R.raw.drag_right);

                        Handler handler = activity.uiHandler;
                        // the branch depends on which arrow card was dragged, not on the drop target
                        switch (((FrameLayout) activity.draggedItem).getId()) {
                            case R.id.framLeftOne:
                            case R.id.framRightOne:
                                activity.questionBtn.setVisibility(View.INVISIBLE);
                                activity.matchTag.setVisibility(View.VISIBLE);
                                break;
                            // The middle card also posts step 0 at 2000 ms, the same delay as step
                            // 3. uiHandler runs messages with equal times in the order they were
                            // posted, so step 0 runs first.
                            case R.id.framMidOne:
                                activity.questionBtn.setVisibility(View.INVISIBLE);
                                activity.matchTag.setVisibility(View.VISIBLE);
                                handler.postDelayed(new GreaterThanLessThanStepRunnable(activity, 0), 2000);
                                break;
                            default:
                                break;
                        }

                        activity.playNumberSound(activity.redNumber);
                        handler.postDelayed(new GreaterThanLessThanStepRunnable(activity, 2), 1000);
                        handler.postDelayed(new GreaterThanLessThanStepRunnable(activity, 3), 2000);
                        handler.postDelayed(new GreaterThanLessThanStepRunnable(activity, 1), 2200);
                        // Both values are reset right after each report, so every match reports
                        // totalCorrect 1. Example: a miss then a match takes score from -1 to 0
                        // and totalCorrect from 0 to 1, and the report gets 1 and 0.
                        ++activity.score;
                        ++activity.totalCorrect;
                        activity.progressTracker.recordProgress(activity.totalCorrect, activity.score, activity.getString(R.string.num_compare), false);
                        activity.score = 0;
                        activity.totalCorrect = 0;
                    } else {
                        --activity.score;
                        activity.soundPlayer.playSound(R.raw.drag_wrong);

                        activity.draggedItem.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (activity.draggedItem != null) {
                // ActionTask receives this listener, the event and the target. It is posted on the
                // card for every event other than the start.
                activity.draggedItem.post(new ActionTask(this, dragEvent, view, 7));
            }
        } else {
            activity.draggedItem.clearAnimation();
            StringBuilder builder = RandomUtil.startDragLog(activity.draggedItem, View.INVISIBLE);
            RandomUtil.appendDragLog(activity.draggedItem, builder, " : ", view, "ACTION_DRAG_STARTED");
        }
    }

    /**
     * Drop handling for the number equation screen. A match of the trimmed tag texts hides the
     * number, removes the target's tint, makes it opaque, bursts sparks and raises totalAttempts
     * and correctAnswers. The filled target then loses this listener. A miss lowers totalAttempts
     * only and shows the number again.
     */
    private void handleNumEquationDrag(View view, DragEvent dragEvent) {
        NumEquationActivity activity = (NumEquationActivity) this.obj;
        // Replaced on every event, null included. The start branch and the final post check it
        // first.
        activity.selectedView = (View) dragEvent.getLocalState();
        int action = dragEvent.getAction();
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP && activity.selectedView != null) {
                RandomUtil.appendDragLog(activity.selectedView, new StringBuilder(), " : ", view, "DRAG_TEST");

                try {
                    if (activity.selectedView.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                        activity.selectedView.setVisibility(View.INVISIBLE);
                        ImageView targetView = (ImageView) view;
                        ViewUtils.setImageTint(targetView, null);
                        targetView.setAlpha(1.0F);

                        ParticleEmitter particles = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                        particles.setSpeedRange(0.15F, 0.35F);
                        particles.oneShot(targetView, 20);

                        activity.soundManager.playSound(R.raw.drag_right);
                        ++activity.totalAttempts;
                        ++activity.correctAnswers;
                        // Removing the listener stops this handler from receiving further drag
                        // events on the filled target, so the same slot cannot raise
                        // currentDragIndex twice through it.
                        targetView.setOnDragListener(null);
                        ++activity.currentDragIndex;
                        // The third correct drop shows the counting rows, hides the drag numbers and
                        // posts the next step after 1000 ms.
                        if (activity.currentDragIndex == 3) {
                            activity.countContainer.setVisibility(View.VISIBLE);
                            activity.dragContainer.setVisibility(View.GONE);

                            // SwitchRunnable with 19 receives this listener and the activity. The
                            // new Handler binds to the current thread's looper.
                            new Handler().postDelayed(new SwitchRunnable(19, this, activity), 1000);
                        }
                    } else {
                        --activity.totalAttempts;
                        activity.selectedView.setVisibility(View.VISIBLE);

                        activity.soundManager.playSound(R.raw.drag_wrong);
                    }

                } catch (Exception e) {
                    Log.d("DRAG_TEST", "error: " + e.toString());
                }
            }

            if (activity.selectedView != null) {
                // SwitchRunnable with 20 receives the event and is posted on the number for every
                // event other than the start.
                activity.selectedView.post(new SwitchRunnable(20, this, dragEvent));
            }
        } else {
            if (activity.selectedView != null) {
                activity.selectedView.clearAnimation();
                activity.selectedView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Drop handling for the ant counting fragment. Ants dropped on antHill1 count toward leftTotal
     * and ants dropped on antHill2 count toward rightTotal. Each tag match on a hill plays that
     * hill's count aloud and shows it in both text views for that side. When both counts equal
     * their totals, IndexedRunnable with 7 is posted after 1500 ms. A miss shows the ant again.
     */
    private void handleAntDrag(View view, DragEvent dragEvent) {
        AntCountingFragment fragment = (AntCountingFragment) this.obj;
        if (dragEvent.getLocalState() != null) {
            fragment.spareView = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(fragment.spareView, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (fragment.spareView != null) {
                    RandomUtil.appendDragLog(fragment.spareView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (fragment.spareView.getTag().equals(view.getTag())) {
                        fragment.spareView.setVisibility(View.INVISIBLE);

                        // paused is checked only around the right and wrong sounds. Counts, texts,
                        // the number sound call and the completion post still run.
                        if (!fragment.paused) {
                            fragment.soundPlayer.playSound(R.raw.drag_right);
                        }
                        switch (view.getId()) {
                            case R.id.antHill1:
                                // ant1Count is capped at leftTotal. At the cap, further matches replay
                                // the same number.
                                if (fragment.ant1Count < fragment.leftTotal) {
                                    fragment.ant1Count++;
                                }
                                fragment.playNumberSound(fragment.ant1Count);
                                fragment.redTv.setText(String.valueOf(fragment.ant1Count));
                                fragment.midLeftTv.setText(String.valueOf(fragment.ant1Count));
                                Log.e("view touch 1", String.valueOf(fragment.ant1Count));
                                break;
                            case R.id.antHill2:
                                // ant2Count is capped at rightTotal in the same way.
                                if (fragment.ant2Count < fragment.rightTotal) {
                                    fragment.ant2Count++;
                                }
                                fragment.playNumberSound(fragment.ant2Count);
                                fragment.blackTv.setText(String.valueOf(fragment.ant2Count));
                                fragment.midRightTv.setText(String.valueOf(fragment.ant2Count));
                                Log.e("view touch 2", String.valueOf(fragment.ant2Count));
                                break;
                            default:
                                break;
                        }

                        Log.e("AntFragment : ", "Ant : tRed - " + fragment.leftTotal + "/" + fragment.ant1Count + " tBlue - " + fragment.rightTotal + "/" + fragment.ant2Count);

                        // Completion compares the counts with leftTotal and rightTotal. The check
                        // runs on every correct drop, so once both hold, each later correct drop
                        // posts the runnable again.
                        if (fragment.leftTotal == fragment.ant1Count && fragment.rightTotal == fragment.ant2Count) {
                            fragment.handler.postDelayed(new IndexedRunnable(fragment, 7), 1500);
                        }
                    } else {
                        if (!fragment.paused) {
                            fragment.soundPlayer.playSound(R.raw.drag_wrong);
                        }
                        fragment.spareView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(fragment.spareView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(fragment.spareView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (fragment.spareView != null) {
                // ActionTask receives this listener, the event and the target. It is posted on the
                // ant for every event other than the start.
                fragment.spareView.post(new ActionTask(this, dragEvent, view, 10));
            }
        } else {
            if (fragment.spareView != null) {
                fragment.spareView.clearAnimation();
                StringBuilder builder = RandomUtil.startDragLog(fragment.spareView, View.INVISIBLE);
                RandomUtil.appendDragLog(fragment.spareView, builder, " : ", view, "ACTION_DRAG_STARTED");
            }
        }
    }


    /**
     * draggedItem is overwritten from the local state on every event, and the start branch uses it
     * without a null check.
     */
    private void handleNumFishingDrag(View view, DragEvent dragEvent) {
        NumFishingActivity activity = (NumFishingActivity) this.obj;
        activity.spareView = (View) dragEvent.getLocalState();
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // isDroppedCorretly starts false on every drag and becomes true only on a matching
                // drop. DRAG_ENDED reads it to decide whether the fish stays hidden.
                activity.isDroppedCorretly = Boolean.FALSE;
                activity.spareView.setVisibility(View.INVISIBLE);
                activity.fishImageShowInAnimation();
                Log.i("tag", "drag started");
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                Log.i("tag", "drag entered");
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                Log.i("tag", "drag exited");
                break;

            case DragEvent.ACTION_DROP:
                Log.i("tag", "droped ");
                if (activity.spareView != null) {
                    Log.i("tag", " view tag" + activity.spareView.getTag());
                    Log.i("tag", "v s tag" + view.getTag());
                    // Only drops on dropedframe are judged. A drop on any other listening view
                    // clears the flag, enables the fish frames and shows the fish again.
                    if (view == activity.findViewById(R.id.dropedframe)) {

                        // contentEquals compares the two tag texts exactly, without trimming. A
                        // tag of "3" does not match " 3".
                        if (view.getTag().toString().contentEquals(activity.spareView.getTag().toString())) {
                            try {
                                // tapCount is reported as 1 plus any earlier misses and then
                                // reset. Example: two misses take it to -2, and the next match
                                // raises it to -1 and reports -1.
                                activity.tapCount++;
                                activity.stateHelper.recordProgress(1, activity.tapCount, activity.getString(R.string.num_fishing), false);
                                activity.tapCount = 0;
                                Log.i("tag", " view tag" + activity.spareView.getTag());
                                Log.i("tag", "v s tag" + view.getTag());

                                activity.spareView.setVisibility(View.INVISIBLE);

                                if (activity.spareView.getTag().toString().contentEquals(view.getTag().toString())) {
                                    activity.isDroppedCorretly = Boolean.TRUE;
                                    activity.fishImageShowInAnimation();

                                    activity.caughtFrame.setVisibility(View.INVISIBLE);
                                    activity.hookImage.setVisibility(View.INVISIBLE);

                                    activity.flyingFishImage.setVisibility(View.VISIBLE);

                                    activity.catFace.setImageDrawable(activity.getResources().getDrawable(R.drawable.cathappyface));
                                    activity.ropeImage.setBackgroundResource(R.drawable.rope);
                                    activity.hookImage.setVisibility(View.INVISIBLE);
                                    activity.hookImage.setBackground(null);

                                    activity.spareView.setVisibility(View.INVISIBLE);
                                    activity.hookImage.setImageResource(0);

                                    FrameLayout layout = activity.dropFrame;
                                    ParticleEmitter particles = new ParticleEmitter(activity, 6, R.drawable.fishing_bubble, 400L);
                                    particles.setSpeedRange(0.15F, 0.35F);
                                    particles.oneShot(layout, 3);

                                    // animationIn lifts the view 500 px over 1800 ms, and
                                    // animationOut lowers it back over 500 ms. SwitchRunnable with
                                    // 21 receives animationIn after 200 ms, so both listeners
                                    // below are attached before that runnable runs.
                                    Animation animationIn = new TranslateAnimation(0, 0, 0, -500);
                                    animationIn.setDuration(1800);
                                    Animation animationOut = new TranslateAnimation(0, 0, -500, 0);
                                    animationOut.setDuration(500);

                                    new Handler().postDelayed(new SwitchRunnable(21, this, animationIn), 200);

                                    animationOut.setAnimationListener(new ActivityAnimationListener(this, 29));
                                    animationIn.setAnimationListener(new AnimationCallback2(23, this, animationOut));
                                    // Returning ends this event. The later DRAG_ENDED sees the
                                    // flag set and keeps the fish hidden.
                                    return;
                                }
                                Log.i("tag", "i am at else");
                                activity.isDroppedCorretly = Boolean.FALSE;
                                activity.catFace.setImageDrawable(activity.getResources().getDrawable(R.drawable.catsadface));
                                activity.enableFishFrames();
                                activity.spareView.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new CatFaceRunnable(this, 0), 1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        Log.i("tag", "wrong drag is called");
                        // A wrong fish on dropedframe lowers tapCount, which the next match
                        // reports.
                        activity.tapCount--;
                        activity.spareView.setVisibility(View.VISIBLE);
                        activity.enableFishFrames();
                        activity.isDroppedCorretly = Boolean.FALSE;
                        activity.catFace.setImageDrawable(activity.getResources().getDrawable(R.drawable.catsadface));
                        activity.soundManager.playSound(R.raw.drag_wrong);
                        new Handler().postDelayed(new CatFaceRunnable(this, 1), 1000);
                    } else {
                        activity.isDroppedCorretly = Boolean.FALSE;
                        activity.enableFishFrames();
                        activity.spareView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                Log.i("tag", "drag ended" + activity.isDroppedCorretly);

                // When the flag is true, the fish stays invisible. Otherwise, including drops
                // outside the frame and drags that end with no drop, the fish frames are enabled
                // and the fish is shown. This runs in every listening view that receives
                // DRAG_ENDED.
                if (activity.isDroppedCorretly) {
                    if (activity.isDroppedCorretly)
                        activity.spareView.setVisibility(View.INVISIBLE);
                } else {
                    activity.enableFishFrames();
                    activity.spareView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Drop handling for the bee counting fragment. honeyComb1 counts winsA up to selectedA and
     * honeyComb2 counts winsB up to selectedB. Each match plays the new count and shows it in the
     * two text views for that side. When both counts equal their selections, GameStepTask with 7
     * is posted after 2000 ms.
     */
    private void handleBeeDrag(View view, DragEvent dragEvent) {
        BeeCountingFragment fragment = (BeeCountingFragment) this.obj;
        if (dragEvent.getLocalState() != null) {
            fragment.unusedView = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(fragment.unusedView, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (fragment.unusedView != null) {
                    RandomUtil.appendDragLog(fragment.unusedView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (fragment.unusedView.getTag().equals(view.getTag())) {

                        fragment.unusedView.setVisibility(View.INVISIBLE);

                        if (!fragment.paused) {
                            fragment.soundPlayer.playSound(R.raw.drag_right);
                        }

                        switch (view.getId()) {
                            case R.id.honeyComb1:
                                // winsA stops at selectedA, so further matches on a full comb
                                // replay the same number.
                                if (fragment.winsA < fragment.selectedA) {
                                    fragment.winsA++;
                                }
                                fragment.playNumberSound(fragment.winsA);
                                fragment.redTv.setText(String.valueOf(fragment.winsA));
                                fragment.midLeftTv.setText(String.valueOf(fragment.winsA));
                                Log.e("view touch 1", String.valueOf(fragment.winsA));
                                break;
                            case R.id.honeyComb2:
                                if (fragment.winsB < fragment.selectedB) {
                                    fragment.winsB++;
                                }
                                fragment.playNumberSound(fragment.winsB);
                                fragment.blueTv.setText(String.valueOf(fragment.winsB));
                                fragment.midRightTv.setText(String.valueOf(fragment.winsB));
                                Log.e("view touch 2", String.valueOf(fragment.winsB));
                                break;
                            default:
                                break;
                        }

                        Log.e("BeeFragment : ", "Bee : tRed - " + fragment.totalA + "/" + fragment.winsA + " tBlue - " + fragment.totalB + "/" + fragment.winsB);

                        // The check runs on every match, so once both sides are complete, each
                        // later match posts the step again.
                        if (fragment.selectedB == fragment.winsB && fragment.selectedA == fragment.winsA) {
                            fragment.handler.postDelayed(new GameStepTask(fragment, 7), 2000);
                        }

                    } else {
                        if (!fragment.paused) {
                            fragment.soundPlayer.playSound(R.raw.drag_wrong);
                        }
                        fragment.unusedView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(fragment.unusedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(fragment.unusedView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (fragment.unusedView != null) {
                fragment.unusedView.post(new ActionTask(this, dragEvent, view, 11));
            }
        } else {
            if (fragment.unusedView != null) {
                fragment.unusedView.clearAnimation();
                StringBuilder builder = RandomUtil.startDragLog(fragment.unusedView, View.INVISIBLE);
                RandomUtil.appendDragLog(fragment.unusedView, builder, " : ", view, "ACTION_DRAG_STARTED");
            }
        }
    }

    /**
     * Drop handling for the kid sudoku screen. A match of the trimmed tag texts hides the piece,
     * makes the target opaque, raises tempVolume and correctCount and shows particles. A miss
     * lowers tempVolume, shows the bear and giraffe looking at the board, plays the not-this-one
     * sound, posts SudokuUiRunnable with 0 after 2000 ms and shows the piece again.
     */
    private void handleKidSudokuDrag(View view, DragEvent dragEvent) {
        View localState = (View) dragEvent.getLocalState();
        int action = dragEvent.getAction();
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP && localState != null) {
                RandomUtil.appendDragLog(localState, new StringBuilder(), " : ", view, "DRAG_TEST");

                try {
                    KidSudokuActivity activity = (KidSudokuActivity) this.obj;
                    if (localState.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                        localState.setVisibility(View.INVISIBLE);
                        ImageView targetView = (ImageView) view;
                        targetView.setAlpha(1.0F);
                        activity.tempVolume++;
                        activity.correctCount++;
                        KidSudokuActivity.showParticals(activity, targetView);
                    } else {
                        activity.tempVolume--;
                        activity.bear.setImageResource(R.drawable.sudo_bear_looking_board);
                        activity.giraffe.setImageResource(R.drawable.sudo_giraffe_looking_board);
                        activity.soundManager.playSound(R.raw.not_this_one);

                        activity.handler.postDelayed(new SudokuUiRunnable(activity, 0), 2000);

                        localState.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.d("DRAG_TEST", "error: " + e.toString());
                }
            }

            if (localState != null) {
                // ViewActionRunnable receives the piece itself as its view, where most other
                // handlers of this listener pass the drop target.
                localState.post(new ViewActionRunnable(this, dragEvent, localState, 4));
            }
        } else {
            // The start branch uses the local state directly to stop the piece's animation and
            // hide it.
            localState.clearAnimation();
            localState.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Drop handling for the fish counting fragment. boat1 counts greenCount up to rightAnswer and
     * shows it on rightLabel and midLeftLabel. boat2 counts orangeCount up to leftAnswer and shows
     * it on leftLabel and midRightLabel. A miss plays the wrong sound unless paused and shows the
     * fish again.
     */
    private void handleFishDrag(View view, DragEvent dragEvent) {
        FishCountingFragment fragment = (FishCountingFragment) this.obj;
        if (dragEvent.getLocalState() != null) {
            fragment.currentView = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(fragment.currentView, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (fragment.currentView != null) {
                    RandomUtil.appendDragLog(fragment.currentView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (fragment.currentView.getTag().equals(view.getTag())) {

                        fragment.currentView.setVisibility(View.INVISIBLE);

                        if (!fragment.paused) {
                            fragment.soundPlayer.playSound(R.raw.drag_right);
                        }
                        switch (view.getId()) {
                            case R.id.boat1:
                                // greenCount stops at rightAnswer, so further matches on a full
                                // boat replay the same number. orangeCount stops at leftAnswer in
                                // the same way.
                                if (fragment.greenCount < fragment.rightAnswer) {
                                    fragment.greenCount++;
                                }
                                fragment.playNumberSound(fragment.greenCount);
                                fragment.rightLabel.setText(String.valueOf(fragment.greenCount));
                                fragment.midLeftLabel.setText(String.valueOf(fragment.greenCount));
                                Log.e("view touch 1", String.valueOf(fragment.greenCount));
                                break;
                            case R.id.boat2:
                                if (fragment.orangeCount < fragment.leftAnswer) {
                                    fragment.orangeCount++;
                                }
                                fragment.playNumberSound(fragment.orangeCount);
                                fragment.leftLabel.setText(String.valueOf(fragment.orangeCount));
                                fragment.midRightLabel.setText(String.valueOf(fragment.orangeCount));
                                Log.e("view touch 2", String.valueOf(fragment.orangeCount));
                                break;
                            default:
                                break;
                        }

                        Log.e("FishFragment : ", "Fish : greenCount - " + fragment.rightAnswer + "/" + fragment.greenCount + " orangeCount - " + fragment.leftAnswer + "/" + fragment.orangeCount);

                        // Completion compares the blue total with greenCount and the red total
                        // with orangeCount. It runs on every correct drop.
                        if (fragment.rightAnswer == fragment.greenCount && fragment.leftAnswer == fragment.orangeCount) {
                            fragment.handler.postDelayed(new GameStepRunnable(fragment, 7), 2000);
                        }

                    } else {
                        if (!fragment.paused) {
                            fragment.soundPlayer.playSound(R.raw.drag_wrong);
                        }
                        fragment.currentView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(fragment.currentView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(fragment.currentView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (fragment.currentView != null) {
                // ActionTask receives this listener, the event and the target. It is posted on the
                // fish for every event other than the start.
                fragment.currentView.post(new ActionTask(this, dragEvent, view, 12));
            }
        } else {
            if (fragment.currentView != null) {
                fragment.currentView.clearAnimation();
                StringBuilder builder = RandomUtil.startDragLog(fragment.currentView, View.INVISIBLE);
                RandomUtil.appendDragLog(fragment.currentView, builder, " : ", view, "ACTION_DRAG_STARTED");
            }
        }
    }

    /**
     * Drop handling for the rat versus rat screen. A target and an item that both have tag text
     * '2' open the door and raise ratRatCorrectCounter. Both having '1' shows insideBoxObject and
     * raises correctCounter. Either side, once its count passes 4, posts step 1 or step 4 after
     * 1000 ms, and otherwise step 2 or step 5 after 2500 ms. Any other pairing lowers SC_Score1
     * and shows the item again.
     */
    private void handleRatVsRatDrag(View view, DragEvent dragEvent) {
        RatvsRatActivity activity = (RatvsRatActivity) this.obj;
        // Replaced on every event, null included. The start and drop paths check it before use.
        activity.draggedItem = (View) dragEvent.getLocalState();
        int action = dragEvent.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            Log.i("tag", "drag started");

            activity.isDropSucess = Boolean.FALSE;
            if (activity.draggedItem != null) {
                activity.draggedItem.setVisibility(View.INVISIBLE);
            }

            activity.objectImage.clearAnimation();
            activity.objectImage.setVisibility(View.GONE);

            // freezeActivated is set on every drag start, and this listener does not clear it.
            activity.freezeActivated = true;

        } else if (action == DragEvent.ACTION_DROP) {

            // Every drop, right or wrong, disables insideBoxObject, boxObjectImage and
            // freezeFrame, and this listener does not enable them again.
            activity.insideBoxObject.setEnabled(false);
            activity.boxObjectImage.setEnabled(false);
            activity.freezeFrame.setEnabled(false);

            Log.i("tag", "droped ");
            if (activity.draggedItem != null && view.getTag() != null && activity.draggedItem.getTag() != null) {
                Log.i("tag", " view tag" + activity.draggedItem.getTag());
                Log.i("tag", "v s tag" + view.getTag());
                // Both tag texts must equal '2' for this branch. Example: target '2' with item '1'
                // falls to the final else.
                if (view.getTag().toString().contentEquals("2") && view.getTag().toString().contentEquals(activity.draggedItem.getTag().toString())) {
                    try {
                        activity.isDropSucess = Boolean.TRUE;
                        Log.i("tag", "view tag" + activity.draggedItem.getTag());
                        Log.i("tag", "v s tag" + view.getTag());
                        if (activity.draggedItem.getTag().toString().contentEquals("2")) {
                            activity.SC_Score1++;
                            activity.tempCounter++;
                            // The door image comes from quizSet entry BG_mouseIndex. BG_mouseIndex
                            // advances after each correct drop on either side, so both sides step
                            // through the same list.
                            activity.door1.setImageResource(((IntPair10) activity.quizSet.get(activity.BG_mouseIndex)).first);
                            RatvsRatActivity.animateDoor(activity, true);
                            activity.uiHandler.postDelayed(new RatvsRatStepRunnable(this, 0), 600);

                            activity.draggedItem.setVisibility(View.INVISIBLE);
                            activity.soundManager.playSound(R.raw.random_anim_boing);
                            RatvsRatActivity.animateShutterOpen(activity);
                            activity.showHappyImage(true);
                            activity.ratRatCorrectCounter++;
                            // The bar is updated with both counters on every correct drop, on
                            // either side.
                            RatvsRatActivity.updateCorrectCountBar(activity, activity.ratRatCorrectCounter, activity.correctCounter);
                            activity.BG_mouseIndex++;
                            // The step changes from the match that raises ratRatCorrectCounter to
                            // 5 or more. Earlier matches post step 2 after 2500 ms.
                            if (activity.ratRatCorrectCounter > 4) {
                                // A null uiHandler ends the event without posting a step, after
                                // the counters and the index have already changed.
                                if (activity.uiHandler == null) return;
                                activity.uiHandler.postDelayed(new RatvsRatStepRunnable(this, 1), 1000);
                            } else {
                                if (activity.uiHandler == null) return;
                                activity.uiHandler.postDelayed(new RatvsRatStepRunnable(this, 2), 2500);
                            }
                        } else {
                            activity.SC_Score1--;

                            activity.soundManager.playSound(R.raw.random_anim_boing);

                            RatvsRatActivity.showIdeldleStaticImage(activity);
                            activity.draggedItem.setVisibility(View.INVISIBLE);
                            activity.isDropSucess = Boolean.TRUE;
                            activity.draggedItem.setVisibility(View.INVISIBLE);
                            activity.soundManager.playSound(R.raw.mmmm);
                            activity.insideBoxObject.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (view.getTag().toString().contentEquals("1") && view.getTag().toString().contentEquals(activity.draggedItem.getTag().toString())) {
                    Log.i("tag", "getting tag for box object");
                    activity.SC_Score1++;
                    activity.isDropSucess = Boolean.TRUE;
                    activity.soundManager.playSound(R.raw.drag_right);
                    activity.draggedItem.setVisibility(View.INVISIBLE);
                    activity.insideBoxObject.setVisibility(View.VISIBLE);

                    activity.uiHandler.postDelayed(new RatvsRatStepRunnable(this, 3), 600);

                    activity.showHappyImage(false);
                    ++activity.correctCounter;
                    RatvsRatActivity.updateCorrectCountBar(activity, activity.ratRatCorrectCounter, activity.correctCounter);

                    activity.BG_mouseIndex++;
                    if (activity.correctCounter > 4) {
                        if (activity.uiHandler == null) return;
                        activity.uiHandler.postDelayed(new RatvsRatStepRunnable(this, 4), 1000);
                    } else {
                        if (activity.uiHandler == null) return;
                        activity.uiHandler.postDelayed(new RatvsRatStepRunnable(this, 5), 2500);
                    }
                } else {
                    // Any other pairing lowers SC_Score1, closes the door if it is animated open,
                    // clears the drop flag and shows the item again.
                    activity.SC_Score1--;
                    if (activity.isDoorAnimated) {
                        RatvsRatActivity.animateDoor(activity, false);
                    }

                    Log.i("tag", "getting tag for else");
                    RatvsRatActivity.showIdeldleStaticImage(activity);
                    activity.isDropSucess = Boolean.FALSE;
                    activity.draggedItem.setVisibility(View.VISIBLE);

                    activity.soundManager.playSound(R.raw.random_anim_boing);
                }
            }
        } else if (action == DragEvent.ACTION_DRAG_ENDED) {
            Log.i("tag", "drag ended called");
            if (activity.draggedItem != null) {
                // RatvsRatStepRunnable with 6 is posted on the item for every DRAG_ENDED, whatever
                // the result.
                activity.draggedItem.post(new RatvsRatStepRunnable(this, 6));
            }
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            Log.i("tag", "drag ended");
        } else if (action == DragEvent.ACTION_DRAG_EXITED) {
            Log.i("tag", "drag exited");
        }
    }

    /**
     * Drop handling for the rope way screen, which also serves every ID without its own case. A
     * tag match hides the trolley, raises attemptCount and starCount and posts SwitchRunnable2
     * with 15 and the target after 200 ms. A miss lowers attemptCount and shows the trolley again.
     */
    private void handleRopeWayDrag(View view, DragEvent dragEvent) {
        RopeWayActivity activity = (RopeWayActivity) this.obj;
        if (dragEvent.getLocalState() != null) {
            activity.trolleyView1 = (View) dragEvent.getLocalState();
        }

        int action = RandomUtil.logDragAction(activity.trolleyView1, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
        if (action != DragEvent.ACTION_DRAG_STARTED) {
            if (action == DragEvent.ACTION_DROP) {
                if (activity.trolleyView1 != null) {
                    RandomUtil.appendDragLog(activity.trolleyView1, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                    if (activity.trolleyView1.getTag().equals(view.getTag())) {
                        activity.trolleyView1.setVisibility(View.INVISIBLE);
                        activity.soundManager.playSound(R.raw.drag_right);
                        // attemptCount rises on a match and falls on a miss, while
                        // starCount rises only on a match.
                        activity.attemptCount++;
                        activity.starCount++;

                        activity.handler.postDelayed(new SwitchRunnable2(15, this, view), 200);
                    } else {
                        activity.attemptCount--;
                        activity.soundManager.playSound(R.raw.drag_wrong);

                        activity.trolleyView1.setVisibility(View.VISIBLE);
                    }
                }
            } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                RandomUtil.appendDragLog(activity.trolleyView1, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
            }
            RandomUtil.appendDragLog(activity.trolleyView1, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
            if (activity.trolleyView1 != null) {
                // ViewActionRunnable receives this listener, the event and the target. It is
                // posted on the trolley for every event other than the start.
                activity.trolleyView1.post(new ViewActionRunnable(this, dragEvent, view, 6));
            }
        } else {
            // The start branch uses trolleyView1 without a null check, so it relies on a local
            // state in this event or an earlier one.
            activity.trolleyView1.clearAnimation();
            StringBuilder builder = RandomUtil.startDragLog(activity.trolleyView1, View.INVISIBLE);
            RandomUtil.appendDragLog(activity.trolleyView1, builder, " : ", view, "ACTION_DRAG_STARTED");
        }
    }

    /**
     * Returns true when no listener accepted the drop, and this holds for every ID, including IDs
     * without a case. onDrag returns true for every ID except 1 and 2, so a drop on any view using
     * this listener with another ID counts as accepted, match or miss. getResult carries that
     * outcome in DRAG_ENDED events.
     */
    public final boolean isDragRejected(DragEvent event) {
        switch (this.ID) {
            case 3:
                return !event.getResult();
            case 28:
                return !event.getResult();
            case 0:
                return !event.getResult();
            case 5:
                return !event.getResult();
            case 27:
                return !event.getResult();
            case 24:
                return !event.getResult();
            case 29:
                return !event.getResult();
            case 25:
                return !event.getResult();
            case 26:
                return !event.getResult();
            case 23:
                return !event.getResult();
            case 21:
                return !event.getResult();
            case 19:
                return !event.getResult();
            case 8:
                return !event.getResult();
            case 20:
                return !event.getResult();
            case 6:
                return !event.getResult();
            case 15:
                return !event.getResult();
            case 11:
                return !event.getResult();
            case 22:
                return !event.getResult();
            case 16:
                return !event.getResult();
        }
        return !event.getResult();
    }

    /**
     * The value returned for DRAG_STARTED decides whether the view receives the rest of the drag.
     * The value returned for DROP becomes the getResult value seen in DRAG_ENDED. Every branch
     * except IDs 1 and 2 returns true.
     */
    @Override
    public final boolean onDrag(View view, DragEvent event) {
        switch (this.ID) {
            case 0: {
                // Word builder: letters from letterDropdownLayout are dragged onto slots. A match
                // of the trimmed tag texts hides the letter, removes the slot's tint, makes the
                // slot opaque, sparkles, disables the slot and raises the counters. A miss lowers
                // rc_TempVolume and shows the letter again.
                AlphabetsWordBuilder builder = (AlphabetsWordBuilder) this.obj;
                // Replaced on every event, null included. Both branches check it before use.
                builder.draggedView = (View) event.getLocalState();
                int action = event.getAction();
                if (action != DragEvent.ACTION_DRAG_STARTED) {
                    if (action == DragEvent.ACTION_DROP && builder.draggedView != null) {
                        try {
                            if (builder.draggedView.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                                builder.draggedView.setVisibility(View.INVISIBLE);

                                ImageView imageView = (ImageView) view;
                                ViewUtils.setImageTint(imageView, null);
                                imageView.setAlpha(1.0F);

                                ParticleEmitter particles = new ParticleEmitter(builder, 100, R.drawable.spark, 600L);
                                particles.setSpeedRange(0.15F, 0.35F);
                                particles.oneShot(imageView, 20);

                                imageView.setEnabled(false);
                                builder.soundManager.playSound(R.raw.drag_right);

                                // correctCount and k_mistakeLevel rise only on a match, while
                                // rc_TempVolume rises on a match and falls on a miss.
                                builder.correctCount++;
                                builder.rc_TempVolume++;
                                builder.k_mistakeLevel++;

                                // The test is equality, so TaskRunner2 with 12 is posted after 500
                                // ms only on the match that makes correctCount equal keyCount.
                                // Example: with keyCount 4, that is the fourth correct letter.
                                if (builder.correctCount == builder.keyCount) {
                                    new Handler().postDelayed(new TaskRunner2(this, 12), 500);
                                }
                            } else {
                                builder.rc_TempVolume--;
                                builder.draggedView.setVisibility(View.VISIBLE);
                                builder.soundManager.playSound(R.raw.drag_wrong);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (builder.draggedView != null) {
                        // RunnableDispatcher with 2 receives this listener and the event. It is
                        // posted on the letter for every event other than the start.
                        builder.draggedView.post(new RunnableDispatcher(2, this, event));
                    }
                } else {
                    View draggedView = builder.draggedView;
                    if (draggedView != null) {
                        // only the dragged letter stays enabled while dragging
                        for (int counter = 0; counter < builder.letterDropdownLayout.getChildCount(); counter++) {
                            builder.letterDropdownLayout.getChildAt(counter).setEnabled(false);
                        }
                        draggedView.setEnabled(true);
                        builder.draggedView.clearAnimation();
                        builder.draggedView.setVisibility(View.INVISIBLE);
                    }
                }
                return true;
            }
            // IDs 1 and 2 decline every event. Returning false for DRAG_STARTED means the view
            // gets no further events for that drag.
            case 1:
            case 2:
                return false;
            case 3: {
                // Animal match: the drag start disables the three animal choices, hides the item
                // and its shadow, and plays a sound. The sound's resource is the count field of
                // the first allAnimals entry whose label equals the item's tag text. rawResource
                // stays 0 when no label matches.
                AnimalMatchActivity activity = (AnimalMatchActivity) this.obj;
                activity.draggedItem = (View) event.getLocalState();

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        activity.leftAnimal.setEnabled(false);
                        activity.middleAnimal.setEnabled(false);
                        activity.rightAnimal.setEnabled(false);

                        if (activity.draggedItem != null) {
                            activity.draggedItem.clearAnimation();
                            activity.draggedItem.setVisibility(View.INVISIBLE);

                            Log.d(" DRAG_TEST", "onDrag: Drag started...");
                            AnimalMatchActivity.hideShadow(activity, activity.draggedItem);
                            activity.soundManager.stopSound();
                            String targetDrawableTag = activity.draggedItem.getTag().toString();
                            int rawResource = 0;
                            for (int index = 0; index < activity.allAnimals.size(); index++) {
                                if (((ResourceInfo) activity.allAnimals.get(index)).label.equals(targetDrawableTag)) {
                                    rawResource = ((ResourceInfo) activity.allAnimals.get(index)).count;
                                    break;
                                }
                            }
                            activity.soundManager.playSound(rawResource);
                            return true;
                        }
                        break;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        Log.d(" DRAG_TEST", "onDrag: Drag entered...");
                        break;

                    // RunnableDispatcher with 9 is posted on the item for every DRAG_ENDED,
                    // whatever the result.
                    case DragEvent.ACTION_DRAG_ENDED:
                        if (activity.draggedItem != null)
                            activity.draggedItem.post(new RunnableDispatcher(9, this, event));
                        break;

                    case DragEvent.ACTION_DROP:
                        if (activity.draggedItem != null) {
                            try {
                                // The tags are compared with plain equals, so their types must
                                // match as well as their values.
                                if (activity.draggedItem.getTag().equals(view.getTag())) {
                                    activity.draggedItem.setVisibility(View.INVISIBLE);

                                    AnimalMatchActivity.hideShadow(activity, activity.draggedItem);

                                    ParticleEmitter particles = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                                    particles.setSpeedRange(0.15F, 0.35F);
                                    particles.oneShot((ImageView) view, 20);

                                    activity.soundManager.playSound(R.raw.drag_right);
                                    activity.soundManager.pauseSound();

                                    ((ImageView) view).setColorFilter(0);

                                    // correctAttempts rises on a match and falls on a miss.
                                    // correctCount and cl_roundScorer only rise.
                                    activity.correctAttempts++;
                                    activity.correctCount++;
                                    activity.cl_roundScorer++;

                                    // The test is >= 3, so from the third match on, every further
                                    // match handled here posts ActionRunnable2 with 18 after 700
                                    // ms.
                                    if (activity.cl_roundScorer >= 3) {
                                        new Handler().postDelayed(new ActionRunnable2(this, 18), 700);
                                    }
                                } else {
                                    activity.correctAttempts--;
                                    // A miss enables the animal choices again and brings back both
                                    // the item and its shadow.
                                    AnimalMatchActivity.enableButtons(activity);
                                    activity.draggedItem.setVisibility(View.VISIBLE);
                                    activity.soundManager.playSound(R.raw.drag_wrong);

                                    AnimalMatchActivity.showShadow(activity, activity.draggedItem);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                return true;
            }
            case 4: {
                // Animal practice: drops follow the same rules as the fruit play handler, without
                // scores or a reward choice. On the last question, bottomlinear slides 2000 px to
                // the left over 2000 ms with PracticeAnimationListener 0.
                AnimalPracticeActivity activity = (AnimalPracticeActivity) this.obj;
                activity.draggedItem = (View) event.getLocalState();
                int action = event.getAction();
                if (action != DragEvent.ACTION_DRAG_STARTED) {
                    if (action == DragEvent.ACTION_DROP) {
                        System.out.println("Drag 1");

                        if (activity.draggedItem != null) {
                            System.out.println("Drag 2");

                            if (view == activity.findViewById(R.id.bottomlinear)) {
                                System.out.println("Drag 3");

                                if (activity.draggedItem.getTag().equals(activity.yourAnswer)) {

                                    System.out.println("Drag 4");
                                    activity.soundManager.playSound(R.raw.drag_right);
                                    new Handler().post(new ActionRunnable2(this, 19));

                                    ParticleEmitter particles = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                                    particles.setSpeedRange(0.15F, 0.35F);
                                    particles.oneShot(activity.thirdimage, 20);

                                    // The match made while optionCount equals optionTotal - 1
                                    // starts the slide. optionCount rises after this check.
                                    if (activity.optionCount == activity.optionTotal - 1) {

                                        activity.bottomlinear.setClickable(false);
                                        activity.fruittruckdrop.setClickable(false);
                                        Animation animation = new TranslateAnimation(0, -2000, 0, 0);

                                        animation.setDuration(2000);

                                        animation.setAnimationListener(new PracticeAnimationListener(activity, 0));

                                        activity.bottomlinear.startAnimation(animation);
                                    }

                                    activity.optionCount++;
                                    activity.showAnswer();
                                    activity.questionImg();

                                } else {
                                    activity.draggedItem.setVisibility(View.VISIBLE);
                                    activity.draggedItem.invalidate();
                                    activity.soundManager.playSound(R.raw.drag_wrong);
                                }
                            } else {
                                System.out.println("Drag 7");

                                activity.draggedItem.setVisibility(View.VISIBLE);
                                activity.draggedItem.invalidate();
                            }
                        }
                    } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                        System.out.println("Drag entered");
                    }
                    System.out.println("Drag 8");

                    // When no listener accepted the drop, TaskRunner2 with 17 is posted with the
                    // activity. enableChoices then runs for every event other than the start.
                    if (!event.getResult()) {
                        System.out.println("Drag 9");
                        new Handler().post(new TaskRunner2(activity, 17));
                    }
                    AnimalPracticeActivity.enableChoices(activity);
                } else {
                    System.out.println("Drag started");
                }
                return true;
            }
            case 5: {
                // Farm game: a match of the trimmed tag texts hides the item, removes the target's
                // tint, makes the target opaque, sparkles, raises correctCount and posts
                // ActionRunnable2 with 20 after 1500 ms.
                FarmGameActivity activity = (FarmGameActivity) this.obj;
                activity.draggedItem = (View) event.getLocalState();
                int action = event.getAction();
                if (action != DragEvent.ACTION_DRAG_STARTED) {
                    if (action == DragEvent.ACTION_DROP && activity.draggedItem != null) {
                        // A mismatch goes to the outer else below, which shows the item again
                        // without changing correctCount or playing a sound.
                        if (view.getTag().toString().trim().equals(activity.draggedItem.getTag().toString().trim())) {
                            try {
                                if (activity.draggedItem.getTag().toString().trim().equals(view.getTag().toString().trim())) {
                                    activity.draggedItem.setVisibility(View.INVISIBLE);
                                    ImageView imageView = (ImageView) view;
                                    ViewUtils.setImageTint(imageView, null);
                                    imageView.setAlpha(1.0F);

                                    ParticleEmitter particles = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
                                    particles.setSpeedRange(0.15F, 0.35F);
                                    particles.oneShot(imageView, 20);

                                    activity.soundManager.playSound(R.raw.drag_right);
                                    activity.correctCount++;
                                    activity.soundManager.pauseSound();

                                    new Handler().postDelayed(new ActionRunnable2(this, 20), 1500);

                                } else {
                                    activity.correctCount--;
                                    activity.draggedItem.setVisibility(View.VISIBLE);

                                    activity.soundManager.playSound(R.raw.drag_wrong);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            activity.draggedItem.setVisibility(View.VISIBLE);
                        }
                    }
                    // Posted on the target, not the item, for every event other than the start.
                    // RunnableDispatcher receives this listener and the event.
                    view.post(new RunnableDispatcher(11, this, event));
                } else {
                    // draggableStarted is set on every drag start, and this listener does not
                    // clear it.
                    activity.draggableStarted = true;
                    activity.draggedItem.clearAnimation();
                    activity.draggedItem.setVisibility(View.INVISIBLE);
                }
                return true;
            }
            case 6: {
                // Farm versus jungle sorting: items go to five fence slots and five stone slots. A
                // tag match raises pattenMatchScore and tempVolumeTracker. Unless isDragStopped is
                // set, it also raises correctCount, fills the slot from the list entry at
                // fenceImageIndex, plays that entry's sound, disables the slot and raises
                // sigleLeft.
                FarmvsjungleActivity activity = (FarmvsjungleActivity) this.obj;
                if (event.getLocalState() != null) {
                    activity.draggedItem = (View) event.getLocalState();
                }
                int action = RandomUtil.logDragAction(activity.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST", event);
                if (action != DragEvent.ACTION_DRAG_STARTED) {
                    if (action == DragEvent.ACTION_DROP) {
                        if (activity.draggedItem != null) {
                            RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                            if (activity.draggedItem.getTag().equals(view.getTag())) {
                                activity.pattenMatchScore++;
                                activity.tempVolumeTracker++;
                                ImageView targetView = (ImageView) view;
                                if (!activity.isDragStopped) {
                                    activity.correctCount++;
                                    activity.soundManager.stopSound();
                                    switch (targetView.getId()) {
                                        case R.id.fenceA1:
                                            // On a FarmJungleAnimal entry, index is used as the
                                            // image and count as the sound. The stone cases read
                                            // stoneImageList at the same fenceImageIndex.
                                            activity.fenceImageViewA.setImageResource(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).count);
                                            activity.fenceImageViewA.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.fenceA2:
                                            activity.fenceImageViewB.setImageResource(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).count);
                                            activity.fenceImageViewB.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.fenceA3:
                                            activity.fenceImageViewC.setImageResource(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).count);
                                            activity.fenceImageViewC.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.fenceA4:
                                            activity.fenceImageViewD.setImageResource(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).count);
                                            activity.fenceImageViewD.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.fenceA5:
                                            activity.fenceImageViewE.setImageResource(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.fenceImageList.get(activity.fenceImageIndex)).count);
                                            activity.fenceImageViewE.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.stoneA1:
                                            activity.stoneImageViewA.setImageResource(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).count);
                                            activity.stoneImageViewA.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.stoneA2:
                                            activity.stoneImageViewB.setImageResource(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).count);
                                            activity.stoneImageViewB.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.stoneA3:
                                            activity.stoneImageViewC.setImageResource(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).count);
                                            activity.stoneImageViewC.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.stoneA4:
                                            activity.stoneImageViewD.setImageResource(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).count);
                                            activity.stoneImageViewD.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        case R.id.stoneA5:
                                            activity.stoneImageViewE.setImageResource(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).index);
                                            activity.soundManager.playSound(((FarmJungleAnimal) activity.stoneImageList.get(activity.fenceImageIndex)).count);
                                            activity.stoneImageViewE.setEnabled(false);
                                            activity.sigleLeft++;
                                            break;
                                        default:
                                            break;
                                    }
                                    // Every second placed animal sends constraintLayout 4000 px to
                                    // the right over 3000 ms, resets correctCount and advances
                                    // fenceImageIndex. Each pair of placements therefore uses one
                                    // list entry. Example: from index 0, drops 1 and 2 use entry 0
                                    // and drops 3 and 4 use entry 1.
                                    if (activity.correctCount == 2) {
                                        ConstraintLayout linearLayout = activity.constraintLayout;
                                        try {
                                            Animation animation = new TranslateAnimation(0, 4000, 0, 0);
                                            animation.setDuration(3000);
                                            animation.setFillAfter(true);
                                            linearLayout.startAnimation(animation);
                                            activity.correctCount = 0;
                                            activity.fenceImageIndex++;
                                            animation.setAnimationListener(new FarmvsjungleTrainListener(activity, linearLayout, 1));
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // sigleLeft counts filled slots. At exactly 10, both scores
                                    // are reported and reset, and TaskRunner2 with 20 runs after
                                    // 1000 ms.
                                    if (activity.sigleLeft == 10) {
                                        activity.patternMatchResult.recordProgress(activity.tempVolumeTracker, activity.pattenMatchScore, activity.getString(R.string.an_sorting), false);
                                        activity.pattenMatchScore = 0;
                                        activity.tempVolumeTracker = 0;
                                        activity.handler.postDelayed(new TaskRunner2(this, 20), 1000);
                                    }
                                }
                            } else {
                                // A miss lowers pattenMatchScore only, and it does so even while
                                // isDragStopped is set.
                                activity.pattenMatchScore--;
                                activity.soundManager.stopSound();
                                activity.soundManager.playSound(R.raw.drag_wrong);
                                activity.draggedItem.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                        RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
                    }
                    RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
                    if (activity.draggedItem != null) {
                        // DispatchTask receives this listener, the event and the target. It is
                        // posted on the item for every event other than the start.
                        activity.draggedItem.post(new DispatchTask(this, event, view, 21));
                    }
                } else {
                    if (activity.draggedItem != null) {
                        activity.draggedItem.clearAnimation();
                        activity.draggedItem.setVisibility(View.INVISIBLE);
                    }
                    RandomUtil.appendDragLog(activity.draggedItem, new StringBuilder(), " : ", view, "ACTION_DRAG_STARTED");
                }
                return true;
            }
            case 7:
                handleFishTrashDrag(view, event);
                return true;

            case 8: {
                // Colour treat: three monster views take items. A drop on a monster whose trimmed
                // tag text matches feeds it, raises mistakeCount and correctCount and posts
                // TaskRunner2 with 24 after 3000 ms. Any other drop shows the item again, shows
                // the monster's no-eating image, and posts RunnableDispatcher with 14 and that
                // image after 1000 ms.
                View localState = (View) event.getLocalState();
                int action = event.getAction();
                if (action != DragEvent.ACTION_DRAG_STARTED) {
                    ColorTreatActivity activity = (ColorTreatActivity) this.obj;
                    if (action == DragEvent.ACTION_DROP) {
                        if (localState != null) {
                            // A view counts as a monster if it is monster1, monster2 or monster3.
                            // Every listening view is still cast to ViewGroup and its child 1 to
                            // ImageView, so each must hold an ImageView at index 1.
                            boolean isMonster = view == activity.findViewById(R.id.monster1)
                                    || view == activity.findViewById(R.id.monster2)
                                    || view == activity.findViewById(R.id.monster3);
                            if (isMonster && view.getTag().toString().trim().equals(localState.getTag().toString().trim())) {
                                try {
                                    // This plain equals also compares the tag objects. A tag pair
                                    // that matches only after trimming, or only as text, takes the
                                    // else branch and counts as a miss.
                                    if (localState.getTag().equals(view.getTag())) {
                                        localState.setVisibility(View.INVISIBLE);
                                        activity.soundPlayer.playSound(R.raw.drag_right);
                                        ColorTreatActivity.monsterEating(activity, ((ViewGroup) view).getChildAt(1));
                                        activity.mistakeCount++;
                                        activity.correctCount++;
                                        new Handler().postDelayed(new TaskRunner2(this, 24), 3000);
                                    } else {
                                        activity.mistakeCount--;
                                        localState.setVisibility(View.VISIBLE);
                                        activity.soundPlayer.playSound(R.raw.drag_wrong);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (isMonster) {
                                    activity.mistakeCount--;
                                }
                                localState.setVisibility(View.VISIBLE);
                                ImageView monsterImage = (ImageView) ((ViewGroup) view).getChildAt(1);
                                monsterImage.setImageResource(R.drawable.monster_no_eating);
                                activity.soundPlayer.playSound(R.raw.monster_not_eating);

                                new Handler().postDelayed(new RunnableDispatcher(14, activity, monsterImage), 1000);
                            }
                        }
                    } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
                        // ENTERED and EXITED also use the target's child 1, switching it between
                        // the hungry and idle images.
                        View monsterImage = ((ViewGroup) view).getChildAt(1);
                        activity.soundPlayer.playSound(R.raw.monster_aa_aa);
                        ((ImageView) monsterImage).setImageResource(R.drawable.monster_hungry);
                    } else if (action == DragEvent.ACTION_DRAG_EXITED) {
                        View monsterImage = ((ViewGroup) view).getChildAt(1);
                        activity.soundPlayer.stopSound();
                        ((ImageView) monsterImage).setImageResource(R.drawable.monster_idle);
                    }
                    if (localState != null) {
                        // DispatchRunnable4 receives this listener, the event, the target and the
                        // item. It is posted on the item for every event other than the start.
                        localState.post(new DispatchRunnable4(this, event, view, localState, 1));
                    }
                } else if (localState != null) {
                    // At the start, the item is disabled, its animation is stopped and it is
                    // hidden.
                    localState.setEnabled(false);
                    localState.clearAnimation();
                    localState.setVisibility(View.INVISIBLE);
                }
                return true;
            }
            case 9:
                handleCupCakeDrag(view, event);
                return true;
            case 10:
                handleObjectColorDrag(view, event);
                return true;
            case 11:
                handleSeaAnimalColorDrag(view, event);
                return true;
            case 12:
                handleMakePairDrag(view, event);
                return true;
            case 13:
                handleRoomCleaningDrag(view, event);
                return true;
            case 14:
                handleFruitPlayDrag(view, event);
                return true;
            case 15:
                handleFruitTruckDrag(view, event);
                return true;
            case 16:
                handleMunchingMonsterDrag(view, event);
                return true;
            case 17:
                handleBalanceBalloonDrag(view, event);
                return true;
            case 18:
                handleXylophoneDrag(view, event);
                return true;
            case 19:
                handleArrangeCalculatorDrag(view, event);
                return true;
            case 20:
                handleBrickWallDrag(view, event);
                return true;
            case 21:
                handleGreaterThanLessThanDrag(view, event);
                return true;
            case 22:
                handleNumEquationDrag(view, event);
                return true;
            case 23:
                handleNumFishingDrag(view, event);
                return true;
            case 24:
                handleAntDrag(view, event);
                return true;
            case 25:
                handleBeeDrag(view, event);
                return true;
            case 26:
                handleFishDrag(view, event);
                return true;
            case 27:
                handleKidSudokuDrag(view, event);
                return true;
            case 28:
                handleRatVsRatDrag(view, event);
                return true;
            default:
                handleRopeWayDrag(view, event);
                return true;
        }
    }

    /**
     * Both values are kept in this class's fields and also passed to GameDragListener. Nothing
     * here checks that the ID fits the target's type.
     */
    public MathMoleClickListener(Object target, int id) {
        super(target, id);
        ID = id;
        obj = target;
    }

    /**
     * Drop handling for the make pair screen. The dragged card is read from draggedImage into
     * ospareView rather than from the event's local state. A drop on dropedimage looks up the
     * target's Integer tag in keyValueMap and compares the value's text with the card's tag. A
     * match removes the card from itemList, swaps the drop image for its front view, reports,
     * rebuilds the adapter and posts two delayed steps.
     */
    private void handleMakePairDrag(View view, DragEvent event) {
        MakePairActivity activity = (MakePairActivity) this.obj;
        Log.i("tag", "ON drag is called" + activity.ospareView);
        View localState = (View) event.getLocalState();
        activity.ospareView = activity.draggedImage;
        Log.i("tag", "ON drag is called checking view" + activity.ospareView);
        Log.i("tag", "sction started" + event.getAction());
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // isDrop is cleared on STARTED, ENTERED, EXITED and at the start of each drop.
                // Only a matching drop sets it, and DRAG_ENDED leaves it unchanged.
                activity.isDrop = Boolean.FALSE;
                Log.i("tag", "drag started");
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                activity.isDrop = Boolean.FALSE;
                Log.i("tag", "drag entered");
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                activity.isDrop = Boolean.FALSE;
                Log.i("tag", " exited");
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                if (activity.ospareView != null) {
                    // RunnableDispatcher with 17 is posted on the card for every DRAG_ENDED while
                    // a card is known.
                    activity.ospareView.post(new RunnableDispatcher(17, this, event));
                }
                break;

            case DragEvent.ACTION_DROP:
                activity.isDrop = Boolean.FALSE;
                Log.i("tag", "drop result strated");

                if (activity.ospareView != null) {
                    Log.i("tag", "before parent checking view tag" + activity.ospareView.getTag());
                    Log.i("tag", "v s tag" + view.getTag());

                    if (view == activity.findViewById(R.id.dropedimage)) {
                        try {
                            Log.i("tag", " view tag" + activity.ospareView.getTag());
                            Log.i("tag", "v s tag" + view.getTag());

                            // The target tag must be an Integer. Any other type throws
                            // ClassCastException, which the catch prints, and then no wrong sound
                            // plays.
                            activity.selectedKey = (Integer) view.getTag();
                            activity.selectedValue = (Integer) activity.keyValueMap.get(activity.selectedKey);
                            Log.i("tag", "key and value" + activity.selectedValue + activity.ospareView.getTag().toString());
                            // Example: a target tag 3 that keyValueMap maps to 7 matches a card
                            // whose tag text is exactly '7'.
                            if (activity.selectedValue.toString().contentEquals(activity.ospareView.getTag().toString())) {
                                Log.i("tag", "drop match true");
                                // getTag() is typed Object, so when itemList is a List, the
                                // remove(Object) overload is chosen and the first equal element is
                                // removed, even if the tag is an Integer.
                                activity.itemList.remove(activity.ospareView.getTag());

                                activity.dropedImage.setVisibility(View.INVISIBLE);
                                activity.dropedImageVisibleFront.setVisibility(View.VISIBLE);

                                activity.soundManager.playSound(R.raw.drag_right);

                                // attemptCount is reported as 1 plus any earlier misses and then
                                // reset. Example: one miss then a match reports 0.
                                activity.attemptCount++;
                                activity.resultTracker.recordProgress(1, activity.attemptCount, activity.getString(R.string.mw_matching), false);
                                activity.attemptCount = 0;

                                new Handler().postDelayed(new TaskRunner2(this, 28), 100);

                                activity.isDrop = Boolean.TRUE;
                                // A new CardAdapter over the shortened list replaces the old one
                                // on recView, so the matched card is no longer offered.
                                activity.adapter = new CardAdapter(activity, activity.getApplicationContext(), activity.itemList);
                                activity.recView.setAdapter(activity.adapter);
                                new Handler().postDelayed(new DispatchRunnable(this, 6), 900);
                                return;
                            }
                            activity.attemptCount--;
                            activity.soundManager.playSound(R.raw.drag_wrong);
                            activity.ospareView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // A drop on any other listening view plays the wrong sound and shows the card
                    // again, without changing attemptCount.
                    activity.soundManager.playSound(R.raw.drag_wrong);
                    activity.ospareView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}

/*
 * Plays each game on the menu's fourth page (index 3) under Robolectric, one test per card, using
 * AppRun to drive it. open goes from a fresh launch to the menu and taps the card, then checks
 * which class came up. Each test lets time run with AppRun.pass so the game's timers and
 * animations fire, and finds the right and wrong piece by comparing view tags with the game's own
 * fields. It acts through clicks, window touches, or touch and drag listeners called directly.
 * Checks read the game's fields and the last sound id, so a wrong move shows as drag_wrong or
 * not_this_one with a counter at -1.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalPlayActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.animals.MagicHatActivity;
import com.daltelio.game_learning_kids.animals.PickAnimalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

/** The animal games of the menu's animal page, each opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class AnimalGamesTest {

    /** Opens a card of the menu as a player does, with the store answering "paid" for the locked cards. */
    static <T extends Activity> T open(int page, int card, Class<T> type) {
        PlayStore.answersPaid();
        // startToMenu waits up to 100 steps of 100 ms for MainActivity and answers the first-run
        // dialog. openGame switches the page through the menu list and taps the card a second time
        // if the first tap left the menu in front.
        Activity game = AppRun.openGame(AppRun.startToMenu(), page, card);
        // The exact class is compared rather than instanceof, so a wrong card index or a menu
        // still in front fails here with both classes named.
        assertEquals(type, game.getClass());
        return type.cast(game);
    }

    static int lastSound() {
        // Each check compares this id right after the action expected to set it, because a later
        // sound replaces it.
        return SoundPlayer.instance.lastResId;
    }

    static Object listener(View view, String name) {
        // Reaches into View's private mListenerInfo holder by field name, so a game's touch or
        // drag listener can be called without window dispatch.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), name);
    }

    /** A finger put down on a draggable piece, through the piece's own touch listener. */
    static void press(View piece) {
        // Down time and event time are 0 and the point is (5, 5). Because the listener is called
        // directly, hit testing, visibility and the enabled state play no part.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        ((View.OnTouchListener) listener(piece, "mOnTouchListener")).onTouch(piece, down);
        // pass(0) idles the main looper so work the listener posted runs before the test goes on.
        AppRun.pass(0);
    }

    /** A finger put down on a piece through its window, as on a device; fails unless that starts a drag. */
    static void pickUp(View piece) {
        // Cleared first so the assertion sees only a drag started by this press, not one left over
        // from an earlier pickUp.
        ShadowWindowManagerGlobal.clearLastDragClipData();
        // AppRun.press sends DOWN at the view's centre to the root view, so real dispatch decides
        // which view receives it.
        AppRun.press(piece, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        assertNotNull("a finger on " + piece + " drags nothing", ShadowWindowManagerGlobal.getLastDragClipData());
        AppRun.pass(0);
    }

    /** The piece let go over target, through the target's own drag listener. */
    static void drop(View piece, View target) {
        // Only ACTION_DROP is sent, with no earlier drag events, so the game learns which piece
        // arrived only from the local state.
        View.OnDragListener onDrag = (View.OnDragListener) listener(target, "mOnDragListener");
        onDrag.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(piece).build());
        AppRun.pass(0);
    }

    static void backToMenu() {
        AppRun.back();
        // A second gives AppRun's follow() time to destroy the finishing game and restart and
        // resume the menu below it.
        AppRun.pass(1000);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    @Test
    public void flashCardsPageThroughTheAnimals() {
        AnimalFlashCardsActivity game = open(3, 0, AnimalFlashCardsActivity.class);
        AppRun.tap(game.leftButton); // nothing before the first card
        assertEquals(0, game.pager.getCurrentItem());
        AppRun.tap(game.rightButton);
        // The pager's move to the next card needs time to settle before its item is read.
        AppRun.pass(500);
        assertEquals(1, game.pager.getCurrentItem());
        assertEquals(1, game.currentPosition);
        // The camel sound at index 1 pins the order of the animal list.
        assertEquals(R.raw.camel, lastSound());
        assertEquals(View.VISIBLE, game.leftButton.getVisibility());
        backToMenu();
    }

    @Test
    public void playGridSoundsTheTappedAnimal() {
        AnimalPlayActivity game = open(3, 1, AnimalPlayActivity.class);
        GridView grid = game.findViewById(R.id.grid_view);
        // Child 2 of the laid-out grid; the cat sound ties that position to the animal.
        AppRun.tap(grid.getChildAt(2));
        assertEquals(R.raw.cat_anim, lastSound());
        // This game returns through its own back button, not the back key.
        AppRun.tap(game.findViewById(R.id.backBtn1));
        AppRun.pass(1000);
        assertTrue(AppRun.top() instanceof MainActivity);
    }

    @Test
    public void practiceTrainTakesTheAskedAnimal() {
        AnimalPracticeActivity game = open(3, 2, AnimalPracticeActivity.class);
        AppRun.pass(2500);
        View[] choices = {game.choiceLayout1, game.choiceLayout2, game.choiceLayout3, game.choiceLayout4};
        View right = null;
        View wrong = null;
        for (View choice : choices) {
            assertEquals(View.VISIBLE, choice.getVisibility());
            // right ends as the last choice whose tag equals yourAnswer, and wrong as the last one
            // whose tag differs.
            if (choice.getTag().equals(game.yourAnswer)) {
                right = choice;
            } else {
                wrong = choice;
            }
        }
        press(wrong);
        drop(wrong, game.bottomlinear);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        // A wrong drop leaves the piece in place and optionCount at 0.
        assertEquals(0, game.optionCount);
        // Kept to show that a right drop moves yourAnswer to a different animal.
        Integer first = game.yourAnswer;
        press(right);
        drop(right, game.bottomlinear);
        assertEquals(R.raw.drag_right, lastSound());
        assertEquals(1, game.optionCount);
        // After a right drop, the next asked animal comes from pick2.
        assertEquals(game.pick2, game.yourAnswer);
        assertNotEquals(first, game.yourAnswer);
        // The delivered piece leaves its parent layout.
        assertNull(right.getParent());
        backToMenu();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void matchPutsEachAnimalOnItsShadow() {
        AppRun.drawFrames(); // the animals zoom in and the train comes only as they are drawn
        // drawFrames has already set drawing, so begin() inside open keeps real draw traversals
        // instead of switching them off.
        AnimalMatchActivity game = open(3, 4, AnimalMatchActivity.class);
        // 4600 ms covers the zoom-in and the train's arrival.
        AppRun.pass(4600);
        View[] pieces = {game.leftAnimal, game.middleAnimal, game.rightAnimal};
        View[] targets = {game.dropAnim1, game.dropAnim2, game.dropAnim3};
        assertTrue(game.shadowView1.isShown() && game.dropAnim3.isShown());
        pickUp(pieces[0]);
        // Target 0 is used unless its tag equals piece 0's tag, in which case target 1 is used.
        View wrong = targets[0].getTag().equals(pieces[0].getTag()) ? targets[1] : targets[0];
        drop(pieces[0], wrong);
        assertEquals(R.raw.drag_wrong, lastSound());
        // A wrong drop takes correctAttempts from 0 to -1.
        assertEquals(-1, game.correctAttempts);
        assertEquals(View.VISIBLE, pieces[0].getVisibility());
        // Each piece is dropped on every target with its tag and must then be invisible.
        for (View piece : pieces) {
            pickUp(piece);
            for (View target : targets) {
                if (target.getTag().equals(piece.getTag())) {
                    drop(piece, target);
                }
            }
            assertEquals(View.INVISIBLE, piece.getVisibility());
        }
        assertEquals(3, game.correctCount);
        AppRun.pass(4000); // the train leaves with the animals and the next round comes
        // After the train leaves, dropCount moves to 1 and correctCount starts again from 0.
        assertEquals(1, game.dropCount);
        assertEquals(0, game.correctCount);
        backToMenu();
    }

    @Test
    public void fishingSortsTrashFromFish() {
        FishTrashGameActivity game = open(3, 3, FishTrashGameActivity.class);
        AppRun.pass(4000);
        View item = game.pickItem;
        // Tag 1 marks trash, so the first drop goes to the bin that does not take it.
        boolean trash = (Integer) item.getTag() == 1;
        pickUp(item);
        drop(item, trash ? game.walrusView : game.trashView);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(View.VISIBLE, item.getVisibility());
        // A wrong drop leaves the item visible and totalCount at -1.
        assertEquals(-1, game.totalCount);
        pickUp(item);
        drop(item, trash ? game.trashView : game.walrusView);
        // The right bin is heard: dustbin_eat for trash, chewing_food for a fish.
        assertEquals(trash ? R.raw.dustbin_eat : R.raw.chewing_food, lastSound());
        assertEquals(1, game.correctCount);
        AppRun.pass(1600);
        // After 1600 ms, only the counter of the bin that took the item has reached 1.
        assertEquals(1, trash ? game.trashCount : game.walrusCount);
        backToMenu();
    }

    @Test
    public void halfMatchJoinsTheTwoHalves() {
        AnimalHalfMatchActivity game = open(3, 5, AnimalHalfMatchActivity.class);
        AppRun.pass(3500);
        press(game.parentLayout); // the first touch lets the animals be picked up
        View left = game.leftAnimalOne;
        View match = null;
        View wrong = null;
        // match becomes the right half whose tag equals the left half's tag, and wrong one of the
        // other two.
        for (View right : new View[] {game.rightAnimalOne, game.rightAnimalTwo, game.rightAnimalThree}) {
            if (right.getTag().equals(left.getTag())) {
                match = right;
            } else {
                wrong = right;
            }
        }
        press(left);
        drop(left, game.droppedImageLeft);
        // Dropping the left half on its target shows viewLeft.
        assertEquals(View.VISIBLE, game.viewLeft.getVisibility());
        press(wrong);
        drop(wrong, game.droppedImageRight);
        assertEquals(R.raw.not_this_one, lastSound());
        // A right half that does not fit plays not_this_one and sets matchStep to -1.
        assertEquals(-1, game.matchStep);
        AppRun.pass(2000); // both halves go back
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(View.INVISIBLE, game.viewLeft.getVisibility());
        join(game, left, match);
        AppRun.pass(500);
        // The expected sound is looked up by the left half's tag in animalSoundList; it stays 0 if
        // no entry has that tag.
        int sound = 0;
        for (HalfMatchAnimal animal : game.animalSoundList) {
            if (left.getTag().equals(animal.first)) {
                sound = animal.second;
            }
        }
        assertEquals(sound, lastSound());
        AppRun.pass(4000);
        assertEquals(2, game.selectedKeys.size()); // two pairs left to find
        assertEquals(View.VISIBLE, game.droppedImageLeft.getVisibility());
        backToMenu();
    }

    /** The left half dropped on the left target, then the right half on the right one. */
    private static void join(AnimalHalfMatchActivity game, View left, View right) {
        // Each half is pressed before its drop so its touch listener runs first.
        press(left);
        drop(left, game.droppedImageLeft);
        press(right);
        drop(right, game.droppedImageRight);
    }

    @Test
    public void halfMatchDealsNewAnimalsOnceAllThreeAreJoined() {
        AnimalHalfMatchActivity game = open(3, 5, AnimalHalfMatchActivity.class);
        AppRun.pass(3500);
        press(game.parentLayout);
        View[] lefts = {game.leftAnimalOne, game.leftAnimalTwo, game.leftAnimalThree};
        View[] rights = {game.rightAnimalOne, game.rightAnimalTwo, game.rightAnimalThree};
        View[] halves = new View[3];
        // Pairs each left half with the right half that carries the same tag.
        for (int i = 0; i < 3; i++) {
            for (View right : rights) {
                if (right.getTag().equals(lefts[i].getTag())) {
                    halves[i] = right;
                }
            }
        }
        for (int i = 0; i < 3; i++) {
            join(game, lefts[i], halves[i]);
            // 4200 ms per pair lets each join's sound and animation finish before the next pair.
            AppRun.pass(4200);
        }
        AppRun.pass(4000); // a new round deals three more and shows them one by one
        assertEquals(3, game.selectedKeys.size());
        // The new round's first key becomes leftAnimalOne's tag, and matchStep is back at 0.
        assertEquals(game.selectedKeys.get(0), game.leftAnimalOne.getTag());
        assertEquals(View.VISIBLE, game.leftAnimalOne.getVisibility());
        assertEquals(View.VISIBLE, game.rightAnimalThree.getVisibility());
        assertEquals(0, game.matchStep);
    }

    @Test
    public void farmSoundGameAsksThenSortsTheAnimal() {
        FarmGameActivity game = open(3, 6, FarmGameActivity.class);
        AppRun.pass(5500);
        AppRun.tap(game.farmHouse);
        // Tapping the farmhouse plays currentToken.index, so that field holds a raw sound id.
        assertEquals(game.currentToken.index, lastSound());
        ImageView right = null;
        ImageView wrong = null;
        for (ImageView option : new ImageView[] {game.option1, game.option2, game.option3}) {
            if (option.getTag().equals(game.currentToken.text)) {
                right = option;
            } else {
                wrong = option;
            }
        }
        AppRun.tap(wrong);
        assertEquals(R.raw.wrong, lastSound());
        // A wrong option plays wrong and sets correctCount to -1.
        assertEquals(-1, game.correctCount);
        AppRun.tap(right);
        assertEquals(R.raw.right, lastSound());
        AppRun.pass(3000); // the picture grows and the three shadows come
        assertEquals(View.VISIBLE, game.shadowContainer.getVisibility());
        for (ImageView shadow : new ImageView[] {game.shadow1, game.shadow2, game.shadow3}) {
            if (shadow.getTag().equals(game.currentToken.text)) {
                // The picture is dropped only on the shadow whose tag matches the token's text; if
                // none matches, no drop happens and the next check fails.
                press(game.picture);
                drop(game.picture, shadow);
            }
        }
        assertEquals(R.raw.drag_right, lastSound());
        assertEquals(1, game.correctCount);
        AppRun.pass(2000); // the next round
        // The next round resets correctCount to 0 and shows the picture again.
        assertEquals(0, game.correctCount);
        assertEquals(View.VISIBLE, game.picture.getVisibility());
        backToMenu();
    }

    @Test
    public void farmOrJungleSortsBothAnimalsOffTheTrain() {
        FarmvsjungleActivity game = open(3, 7, FarmvsjungleActivity.class);
        AppRun.pass(3500);
        // Tag "1" marks the farm animal; the other item is the jungle one.
        View farm = "1".equals(game.firstItem.getTag()) ? game.firstItem : game.secondItem;
        View jungle = farm == game.firstItem ? game.secondItem : game.firstItem;
        // Read before the drops, so that the fence's picture can be compared with the first farm
        // animal.
        FarmJungleAnimal farmAnimal = game.farmAnimals.get(0);
        press(farm);
        // The stone is the jungle side, so a farm animal dropped there is wrong.
        drop(farm, game.stoneImageViewA);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(-1, game.pattenMatchScore);
        assertEquals(View.VISIBLE, farm.getVisibility());
        press(farm);
        drop(farm, game.fenceImageViewA);
        assertEquals(farmAnimal.index, EnvironmentGamesTest.shown(game.fenceImageViewA));
        press(jungle);
        drop(jungle, game.stoneImageViewA);
        // Once both animals are placed, sigleLeft is 2 and fenceImageIndex is 1.
        assertEquals(2, game.sigleLeft);
        assertEquals(1, game.fenceImageIndex);
        AppRun.pass(8000); // the train leaves and brings the next two
        // After the train's return, the farm item shows the second farm animal.
        assertEquals(game.farmAnimals.get(1).index, EnvironmentGamesTest.shown((ImageView) farm));
        backToMenu();
    }

    @Test
    public void magicHatFindsPairsUnderTheHats() {
        MagicHatActivity game = open(3, 8, MagicHatActivity.class);
        AppRun.tap(game.gameEasy);
        AppRun.pass(9000); // curtains, wand, then the eight hats one by one
        // The easy level deals eight cells.
        assertEquals(8, game.cardGrid.getChildCount());
        View first = card(game, 0);
        View other = null;
        View same = null;
        // same ends as the last card with the first card's tag, and other as the first card with a
        // different tag.
        for (int i = 1; i < 8; i++) {
            if (card(game, i).getTag().equals(first.getTag())) {
                same = card(game, i);
            } else if (other == null) {
                other = card(game, i);
            }
        }
        AppRun.touch(first); // a finger on each hat's centre, in either row
        AppRun.touch(other);
        AppRun.pass(3500); // checked, then both hats come down again
        // A mismatched pair leaves revealCount at 0 and step at 1, and enables the first hat
        // again.
        assertEquals(0, game.revealCount);
        assertEquals(1, game.step);
        assertTrue(first.isEnabled());
        AppRun.touch(first);
        AppRun.touch(same);
        AppRun.pass(1100);
        assertEquals(R.raw.drag_right, lastSound());
        assertEquals(1, game.revealCount);
        AppRun.pass(1500);
        // A matched hat's whole cell goes invisible.
        assertEquals(View.INVISIBLE, ((View) same.getParent()).getVisibility());
        assertEquals(1, game.step);
        backToMenu();
        // A fresh open, including a new launch, for the hard level.
        game = open(3, 8, MagicHatActivity.class);
        AppRun.tap(game.gameHard);
        AppRun.pass(13000); // the twelve hats, six a row
        View hat = ((ViewGroup) game.cardGrid.getChildAt(11)).getChildAt(1); // the sixth column's lower hat
        Rect seen = new Rect();
        // getGlobalVisibleRect fails when nothing of the hat shows; the size check then requires
        // that no part is clipped.
        assertTrue(hat.getGlobalVisibleRect(seen));
        assertEquals(hat.getWidth() + "x" + hat.getHeight(), seen.width() + "x" + seen.height()); // drawn whole in the grid
    }

    @Test
    public void magicHatEasyLevelIsWonWithFourPairs() {
        MagicHatActivity game = open(3, 8, MagicHatActivity.class);
        AppRun.tap(game.gameEasy);
        AppRun.pass(9000);
        // The next button stays gone while the level is played.
        assertEquals(View.GONE, game.nextButton.getVisibility());
        for (int i = 0; i < 8; i++) {
            for (int j = i + 1; j < 8; j++) {
                // isEnabled skips cards already matched, so each pair is tapped once, with 2500 ms
                // between pairs.
                if (card(game, i).isEnabled() && card(game, i).getTag().equals(card(game, j).getTag())) {
                    AppRun.tap(card(game, i));
                    AppRun.tap(card(game, j));
                    AppRun.pass(2500);
                }
            }
        }
        AppRun.pass(3000);
        assertEquals(0, game.revealCount);
        assertEquals(View.VISIBLE, game.nextButton.getVisibility()); // the level choice comes back
        // Winning brings revealCount back to 0 and phase to 0.
        assertEquals(0, game.phase);
    }

    /** The tappable card of hat number i (under the hat picture). */
    private static View card(MagicHatActivity game, int i) {
        // In each cell, child 0 is the card and child 1 is the hat that the hard-level check
        // measures.
        return ((ViewGroup) game.cardGrid.getChildAt(i)).getChildAt(0);
    }

    @Test
    public void pickAnimalPopsTheBalloonOfTheAskedAnimal() {
        PickAnimalActivity game = open(3, 9, PickAnimalActivity.class);
        AppRun.pass(2000); // the three cards come in and the animal to find is named
        ResourceInfo asked = game.answerItems.get(0);
        View[] cards = {game.card1, game.card2, game.card3};
        View right = null;
        View wrong = null;
        for (int i = 0; i < 3; i++) {
            // Cards follow balloonItems by position, whose elements need a cast to ResourceInfo.
            if (((ResourceInfo) game.balloonItems.get(i)).index == asked.index) {
                right = cards[i];
            } else {
                wrong = cards[i];
            }
        }
        AppRun.tap(wrong);
        assertEquals(R.raw.not_this_one, game.soundPlayer.lastResId);
        // A wrong balloon plays not_this_one and sets attemptsLeft to -1.
        assertEquals(-1, game.attemptsLeft);
        AppRun.pass(2600);
        AppRun.tap(right);
        assertEquals(R.raw.wordpop, game.soundPlayer.lastResId);
        AppRun.pass(1100);
        assertEquals(View.VISIBLE, game.pickAnimalImage.getVisibility());
        // The popped balloon shows the asked animal in pickAnimalImage.
        assertEquals(asked.index, EnvironmentGamesTest.shown(game.pickAnimalImage));
        assertEquals(View.INVISIBLE, game.card1.getVisibility());
        AppRun.pass(5000); // the jeep brings the next three
        // The jeep's next round sets clickCount to 1, shows card1 again and clears isBusy.
        assertEquals(1, game.clickCount);
        assertEquals(View.VISIBLE, game.card1.getVisibility());
        assertFalse(game.isBusy);
        backToMenu();
    }
}

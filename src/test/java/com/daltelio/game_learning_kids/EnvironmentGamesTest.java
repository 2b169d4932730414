/*
 * Robolectric tests for the games on menu page 7. Each test opens a card through
 * AnimalGamesTest.open, plays it with AppRun taps and simulated time from AppRun.pass, then checks
 * the game's fields, the resource ids of the drawables it shows and the last sound it played. The
 * private helpers card and drag are used only by the make-pair test. Most tests call
 * AnimalGamesTest.backToMenu at the end. The community-helpers revisit test leaves through
 * backToMenu halfway and then reopens the card from the menu activity that AppRun.top returns.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.environment.BodyParts1Activity;
import com.daltelio.game_learning_kids.environment.CommunityHelperActivity;
import com.daltelio.game_learning_kids.environment.DressUpActivity;
import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.environment.FindmeActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;
import com.daltelio.game_learning_kids.environment.WhichOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;

/** The everyday-world games of the menu's page 7, each opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class EnvironmentGamesTest {

    /** The drawable an image view shows, as its resource id. */
    static int shown(ImageView view) {
        // Robolectric's shadow records the resource id a drawable was created from, so tests can
        // compare it with R.drawable constants instead of Drawable objects.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int lastSound() {
        // Delegates to AnimalGamesTest, so both test classes read the sound record the same way.
        return AnimalGamesTest.lastSound();
    }

    @Test
    public void bodyPartsWrapsAroundTheParts() {
        BodyParts1Activity game = AnimalGamesTest.open(7, 0, BodyParts1Activity.class);
        assertEquals(R.raw.bodyparts_main, lastSound());
        AppRun.tap(game.nextButton);
        assertEquals(R.drawable.bp_hair, shown(game.partsImage));
        assertEquals(R.drawable.bp1, shown(game.nameImage));
        assertEquals(R.raw.hairs, lastSound());
        AppRun.tap(game.previousButton);
        // The first tap goes back from the first part to the cover. The second wraps from the
        // cover to the last part, index parts.size() - 1, which shows the leg image and plays the
        // leg sound.
        AppRun.tap(game.previousButton); // from the cover back to the last part
        assertEquals(game.parts.size() - 1, game.currentIndex);
        assertEquals(R.drawable.bp_leg, shown(game.partsImage));
        assertEquals(R.raw.leg, lastSound());
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void communityHelpersPageThroughTheHelpers() {
        CommunityHelperActivity game = AnimalGamesTest.open(7, 1, CommunityHelperActivity.class);
        // Each step here is followed by 500 ms of simulated time before the checks, so the page
        // change and its sound have run by then.
        AppRun.pass(500);
        assertEquals(R.raw.community_helpers, lastSound());
        AppRun.tap(game.rightButton);
        AppRun.pass(500);
        assertEquals(1, game.viewPager.getCurrentItem());
        assertEquals(R.raw.firefighter, lastSound());
        AppRun.tap(game.leftButton);
        AppRun.pass(500);
        assertEquals(0, game.currentPosition);
        // The pager's adapter holds 21 pages, the cover included.
        assertEquals(21, game.viewPager.getAdapter().getCount());
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void communityHelpersKeepTheirPagesOnASecondVisit() {
        AnimalGamesTest.open(7, 1, CommunityHelperActivity.class);
        AnimalGamesTest.backToMenu();
        // Reopens the card from the menu that backToMenu left in front. The adapter and the static
        // helperCount both still hold 21, so the second visit has not added its pages a second
        // time.
        CommunityHelperActivity again = (CommunityHelperActivity) AppRun.openGame((MainActivity) AppRun.top(), 7, 1);
        assertEquals(21, again.viewPager.getAdapter().getCount());
        assertEquals(21, CommunityHelperActivity.helperCount);
    }

    @Test
    public void roomCleaningTakesBackAMissedToyAndFinishesTheRoom() {
        RoomCleaningActivity game = AnimalGamesTest.open(7, 2, RoomCleaningActivity.class);
        // 7.5 s of simulated time pass before the first toy is checked as visible and picked up.
        AppRun.pass(7500);
        ImageView toy = game.toy1;
        assertEquals(View.VISIBLE, toy.getVisibility());
        AnimalGamesTest.pickUp(toy);
        // let go beside the basket: the drag ends with no target taking it
        View.OnDragListener basket = (View.OnDragListener) AnimalGamesTest.listener(game.basketToy1, "mOnDragListener");
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENDED}) {
            basket.onDrag(game.basketToy1, DragEventBuilder.newBuilder().setAction(action).setLocalState(toy)
                    .setResult(false).build());
        }
        AppRun.pass(0);
        assertEquals(R.raw.random_whiparound, game.soundManager.lastResId);
        assertEquals(View.VISIBLE, toy.getVisibility());
        // game.counter bounds the loop, so it drops exactly as many toys as the game counts, each
        // into the first basket, with 400 ms between drops.
        for (int i = 0; i < game.counter; i++) {
            AnimalGamesTest.pickUp(game.toyViews[i]);
            AnimalGamesTest.drop(game.toyViews[i], game.basketToy1);
            assertEquals(View.INVISIBLE, game.toyViews[i].getVisibility());
            AppRun.pass(400);
        }
        AppRun.pass(5000); // every toy is in: the praise, the friends slide away, the room's end
        // spareFlag reads 1 once the room is finished.
        assertEquals(1, game.spareFlag);
        AppRun.pass(8500); // the next room: its intro, then the child's turn
        // Picking up toy1 again checks that the next room's toys take touches after its intro.
        AnimalGamesTest.pickUp(game.toy1);
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void makePairMatchesThePictureOnTheLeft() {
        MakePairActivity game = AnimalGamesTest.open(7, 3, MakePairActivity.class);
        AppRun.pass(500);
        int pairs = game.pairMap.size();
        // pairMap maps the picture on the left, targetId, to the list item it pairs with. The
        // wrong card is item 0, or item 1 when item 0 is the partner, so it never equals the
        // partner.
        Object partner = game.pairMap.get(game.targetId);
        View right = card(game, partner);
        View wrong = card(game, game.itemList.get(game.itemList.get(0).equals(partner) ? 1 : 0));
        AppRun.tap(wrong); // a tap only blinks the card
        drag(game, wrong);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        // A wrong drag takes attemptCount from 0 down to -1, and the card stays in the list.
        assertEquals(-1, game.attemptCount);
        // The card is looked up again rather than reused, because card scrolls the list and takes
        // whichever holder is bound at that position now.
        right = card(game, partner);
        drag(game, right);
        assertEquals(R.raw.drag_right, lastSound());
        assertEquals(View.VISIBLE, game.dropedImageVisibleFront.getVisibility());
        // A correct match removes the partner from itemList; after 1 s pairMap is one entry
        // shorter and a new target is asked.
        assertFalse(game.itemList.contains(partner));
        AppRun.pass(1000); // the next picture comes
        assertEquals(pairs - 1, game.pairMap.size());
        assertNotEquals(partner, game.pairMap.get(game.targetId));
        assertEquals(View.VISIBLE, game.dropedImage.getVisibility());
        AnimalGamesTest.backToMenu();
    }

    /** The card of the make-pair list that shows the given picture, scrolled into view. */
    private static View card(MakePairActivity game, Object picture) {
        RecyclerView list = game.recView;
        // indexOf gives -1 for a picture not in the list; no holder is then found and
        // assertNotNull fails.
        int position = game.itemList.indexOf(picture);
        list.scrollToPosition(position);
        // 100 ms lets the scroll lay out the holder before it is looked up.
        AppRun.pass(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** A long press picks the card up; it is then dragged and let go over the picture on the left. */
    private static void drag(MakePairActivity game, View card) {
        // performLongClick returns true only when a long-click listener consumed the press, so
        // this asserts that the card can be picked up.
        assertTrue(card.performLongClick());
        AnimalGamesTest.press(card);
        AnimalGamesTest.drop(card, game.dropedImage);
    }

    @Test
    public void findMeCheersTheAskedHelper() {
        FindmeActivity game = AnimalGamesTest.open(7, 4, FindmeActivity.class);
        AppRun.pass(4000); // the three helpers come out, then the name is called
        // The first card item is the helper whose name is called; its wireType field holds the
        // sound id that was played.
        FieldInfo asked = (FieldInfo) game.cardItems.get(0);
        assertEquals(asked.wireType, lastSound());
        ImageView right = null;
        ImageView wrong = null;
        // The right helper is the slot whose tag equals the asked fieldName. With more than one
        // other slot, wrong ends as the last slot that doesn't match.
        for (Object slot : game.cardSlots) {
            ImageView helper = (ImageView) slot;
            assertTrue(helper.isEnabled());
            if (asked.fieldName.equals(helper.getTag())) {
                right = helper;
            } else {
                wrong = helper;
            }
        }
        AppRun.tap(wrong);
        assertEquals(R.raw.wrong, lastSound());
        // A wrong tap lowers score to -1 and disables that helper. After 1.5 s the name is called
        // again, and the right tap brings score back to 0.
        assertEquals(-1, game.score);
        assertFalse(wrong.isEnabled());
        AppRun.pass(1500);
        assertEquals(asked.wireType, lastSound()); // the name is called again
        AppRun.tap(right);
        assertEquals(0, game.score);
        assertEquals(1, game.totalMatches);
        assertFalse(right.isEnabled());
        AppRun.pass(6000); // curtains, then the next round
        // After the curtains and 6 s of simulated time, attempts has counted one round.
        assertEquals(1, game.attempts);
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void dressUpPutsTheTappedClothesOn() {
        DressUpActivity game = AnimalGamesTest.open(7, 5, DressUpActivity.class);
        AppRun.tap(game.cap2Image);
        assertEquals(R.drawable.cl_cap2, shown(game.capsDisplay));
        assertEquals(View.INVISIBLE, game.cap2Image.getVisibility());
        assertEquals(R.raw.hat, lastSound());
        AppRun.tap(game.shoe3Image);
        assertEquals(R.drawable.cl_shoes3, shown(game.shoesDisplay));
        // Caps and shoes are separate slots. A second cap swaps out the first, which shows again
        // on the tray, while the chosen shoe stays hidden.
        AppRun.tap(game.cap1Image); // another cap: the first one goes back on the tray
        assertEquals(R.drawable.cl_cap1, shown(game.capsDisplay));
        assertEquals(View.VISIBLE, game.cap2Image.getVisibility());
        assertEquals(View.INVISIBLE, game.shoe3Image.getVisibility());
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void wiseOwlCountsRightFirstAnswers() {
        WhichOneActivity game = AnimalGamesTest.open(7, 6, WhichOneActivity.class);
        AppRun.pass(2000);
        // Only the correct image carries a tag, so a non-null tag picks it.
        ImageView right = game.img1.getTag() != null ? game.img1 : game.img2;
        // resumeIndex holds the sound id of the question being asked.
        assertEquals(game.resumeIndex, lastSound());
        AppRun.tap(right);
        assertEquals(1, game.correctCount);
        assertEquals(R.drawable.smiley_1, shown((ImageView) game.findViewById(R.id.sml1)));
        AppRun.pass(5000); // the next pair
        ImageView wrong = game.img1.getTag() != null ? game.img2 : game.img1;
        // Each image has its own overlay, imgCorrectA for img1 and imgCorrectB for img2, and the
        // wrong frame is shown on the tapped one.
        ImageView overlay = wrong == game.img1 ? game.imgCorrectA : game.imgCorrectB;
        AppRun.tap(wrong);
        assertEquals(0, game.score);
        assertEquals(R.raw.not_this_one, lastSound());
        assertEquals(R.drawable.wrong_frame, shown(overlay));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(1, game.correctCount);
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void wiseOwlEndsAfterSevenSmileysAndLeadsToTheNextGame() {
        WhichOneActivity game = AnimalGamesTest.open(7, 6, WhichOneActivity.class);
        // Seven correct answers, each with 2 s before the tap and 2.5 s after it, fill the seventh
        // smiley and end the game.
        for (int round = 0; round < 7; round++) {
            AppRun.pass(2000);
            AppRun.tap(game.img1.getTag() != null ? game.img1 : game.img2);
            AppRun.pass(2500);
        }
        AppRun.pass(1000);
        assertEquals(R.drawable.smiley_1, shown((ImageView) game.findViewById(R.id.sml7)));
        assertEquals(0, game.score); // saved with the result, then cleared
        Dialog end = AppRun.dialog();
        assertNotNull(end);
        // Replay on the end dialog brings DressUpActivity to the front, the next card on the page.
        AppRun.tap(end.findViewById(R.id.replay));
        AppRun.pass(500);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof DressUpActivity);
    }

    @Test
    public void surpriseEggOpensAfterFourTaps() {
        EggCrackGame game = AnimalGamesTest.open(7, 7, EggCrackGame.class);
        AppRun.pass(3500); // the egg slides in
        EggItem inside = (EggItem) game.crackItems.get(0);
        // Three taps leave the egg at crack_3 with the crack sound; the fourth opens it.
        for (int i = 1; i <= 3; i++) {
            AppRun.tap(game.crack1);
        }
        assertEquals(R.drawable.crack_3, shown(game.crack1));
        assertEquals(R.raw.egg_crack, lastSound());
        AppRun.tap(game.crack1);
        // After 4.5 s the round is counted and the first result image shows the hidden item's
        // image.
        AppRun.pass(4500);
        assertEquals(1, game.roundCount);
        assertEquals(inside.imageResId, shown(game.image1));
        AppRun.pass(2000); // the next egg
        assertEquals(0, game.crackCount);
        assertNotEquals(inside, game.crackItems.get(0));
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void surpriseEggOpensAfterAScreenCoveredIt() {
        EggCrackGame game = AnimalGamesTest.open(7, 7, EggCrackGame.class);
        AppRun.pass(3500);
        EggItem inside = (EggItem) game.crackItems.get(0);
        for (int tap = 0; tap < 4; tap++) {
            AppRun.tap(game.crack1);
        }
        // Opening another screen and going back while the egg opens must still let the reveal and
        // the next egg happen, checked after 6.5 s.
        AppRun.open(".DiamonRewardActivity"); // another screen covers the egg as it opens
        AppRun.back();
        AppRun.pass(6500);
        assertEquals(inside.imageResId, shown(game.image1));
        assertEquals(0, game.crackCount); // the next egg came
        AnimalGamesTest.backToMenu();
    }

    @Test
    public void surpriseEggsEndAfterTenWithAReplay() {
        EggCrackGame game = AnimalGamesTest.open(7, 7, EggCrackGame.class);
        AppRun.pass(3500);
        // Ten eggs, each with four taps and 6.5 s for the reveal and the next egg, reach the end
        // dialog.
        for (int egg = 0; egg < 10; egg++) {
            for (int tap = 0; tap < 4; tap++) {
                AppRun.tap(game.crack1);
            }
            AppRun.pass(6500);
        }
        assertEquals(10, game.roundCount);
        assertNotNull(game.image10.getDrawable());
        Dialog end = AppRun.dialog();
        assertNotNull(end);
        // Replay resets roundCount to 0, clears the tenth result image and closes the dialog.
        AppRun.tap(end.findViewById(R.id.replay));
        assertEquals(0, game.roundCount);
        assertNull(game.image10.getDrawable());
        assertNull(AppRun.dialog());
    }
}

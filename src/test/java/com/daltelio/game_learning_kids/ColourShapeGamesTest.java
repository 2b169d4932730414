/*
 * Plays the colour games on menu page 2 and the shape games on menu page 4 under Robolectric. open
 * sets the purchase answer to paid, starts to the menu, taps the card and checks the game's class
 * and that any lock is gone. Shared helpers feed drag events straight to a target's drag listener
 * or through the window, pick views by tag, play one miss and one match in drag and pair games,
 * and drive a game to its end dialog. Outcomes are read from the game's fields, the last sound
 * played and, after a full round, whether a reward screen or the same game is in front.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.colors.ColFlashCardsActivity;
import com.daltelio.game_learning_kids.colors.ColLearnActivity;
import com.daltelio.game_learning_kids.colors.ColPracticeActivity;
import com.daltelio.game_learning_kids.colors.ColQuizActivity;
import com.daltelio.game_learning_kids.colors.ColorFrogActivity;
import com.daltelio.game_learning_kids.colors.ColorTreatActivity;
import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;
import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;
import com.daltelio.game_learning_kids.shapes.DuckGoActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;
import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;
import com.daltelio.game_learning_kids.shapes.ShapeLearnActivity;
import com.daltelio.game_learning_kids.shapes.ShapePracticeActivity;
import com.daltelio.game_learning_kids.shapes.ShapeQuizActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.shapes.ShapeWordsActivity;
import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The colour games (menu page 2) and shape games (menu page 4), each opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class ColourShapeGamesTest {

    @After
    public void processEnds() {
        MainActivity.isPremium = false; // the menu's static outlives the test as it would the process
    }

    /** Opens a card as the menu does; the store answers paid, so the locked shape and colour games open too. */
    private static <T extends Activity> T open(int page, int card, Class<T> type) {
        PlayStore.answersPaid();
        Activity game = AppRun.openGame(AppRun.startToMenu(), page, card);
        assertEquals(type, game.getClass());
        View lock = game.findViewById(R.id.lock);
        // A game without a lock view passes, and one that has it must have it gone once paid.
        assertTrue(lock == null || lock.getVisibility() == View.GONE);
        return type.cast(game);
    }

    private static int lastSound() {
        // The raw id last played through the shared SoundPlayer instance.
        return SoundPlayer.instance.lastResId;
    }

    /**
     * Back, a second for the change, then the menu must be in front; a failure names the activity
     * that is.
     */
    private static void backToMenu() {
        AppRun.back();
        AppRun.pass(1000);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    private static String tag(View v) {
        // valueOf turns a null tag into "null", so untagged views match each other but no tagged
        // view; trim drops spaces around a tag.
        return String.valueOf(v.getTag()).trim();
    }

    /** The piece let go over target, through the target's own drag listener (start, then drop). */
    private static void drop(View piece, View target) {
        drag(piece, target, DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP);
    }

    /** The given drag events, with the piece as local state, through the target's own drag listener. */
    private static void drag(View piece, View target, int... actions) {
        // View keeps its drag listener inside the hidden mListenerInfo holder. Reflection reads it
        // so events reach the listener with no real drag or hit test, which requires the target to
        // have a drag listener set.
        View.OnDragListener onDrag = (View.OnDragListener) ReflectionHelpers.getField(
                ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        for (int action : actions) {
            // The piece goes in as local state, which is how the listener learns what was dropped.
            onDrag.onDrag(target, DragEventBuilder.newBuilder().setAction(action).setLocalState(piece).build());
        }
        // Runs what the listener posted before the caller checks.
        AppRun.pass(0);
    }

    /**
     * Drag games: a piece dropped where it does not belong comes back with the game's miss sound;
     * then the matching piece is dropped on its target. Returns that target.
     */
    private static View dragRound(List<? extends View> pieces, List<? extends View> targets, int missSound) {
        // Finds the first piece–target pair with equal tags; the miss is built from that pair.
        for (View piece : pieces) {
            for (View target : targets) {
                if (tag(piece).equals(tag(target))) {
                    View wrongPiece = piece;
                    View wrongTarget = target;
                    // With several pieces, the miss is another piece on the matching target; with
                    // one piece, it is that piece on another target. The last differing candidate
                    // wins: for pieces tagged 1, 2, 1 and a target tagged 1, the piece tagged 2 is
                    // picked.
                    for (View other : pieces.size() > 1 ? pieces : targets) {
                        if (!tag(other).equals(tag(piece))) {
                            wrongPiece = pieces.size() > 1 ? other : piece;
                            wrongTarget = pieces.size() > 1 ? target : other;
                        }
                    }
                    // If every candidate shares the tag, wrongPiece and wrongTarget stay the
                    // matching pair and the miss sound check fails.
                    drop(wrongPiece, wrongTarget);
                    assertEquals(missSound, lastSound());
                    // The missed piece is still visible, having come back.
                    assertEquals(View.VISIBLE, wrongPiece.getVisibility());
                    drop(piece, target);
                    return target;
                }
            }
        }
        throw new AssertionError("no piece matches a target");
    }

    /** The first view whose tag equals (or, with same false, differs from) the given tag, skipping one view. */
    private static View tagged(List<? extends View> views, Object tag, boolean same, View skip) {
        for (View v : views) {
            // Comparing with same serves both uses: true picks a match, false a non-match. The
            // given tag must not be null, and skip (which may be null) is left out.
            if (v != skip && tag.equals(v.getTag()) == same) {
                return v;
            }
        }
        throw new AssertionError("no view tagged " + (same ? "" : "other than ") + tag);
    }

    /** Pair games: a first tile, a wrong second tile (nothing is taken), then its partner (both hidden). */
    private static void playPair(List<? extends View> tiles) {
        // The first tile in the list starts the pair; the wrong tile is another tile with a
        // different tag, and the partner is another with the same tag.
        View first = tiles.get(0);
        View wrong = tagged(tiles, first.getTag(), false, first);
        View partner = tagged(tiles, first.getTag(), true, first);
        AppRun.tap(first);
        // The chosen first tile hides.
        assertEquals(View.INVISIBLE, first.getVisibility());
        AppRun.tap(wrong);
        assertEquals(R.raw.touch, lastSound()); // the wrong sound, then "touch" the pair of the first
        // The wrong tile stays visible and the first stays chosen, so its partner can still
        // complete the pair.
        assertEquals(View.VISIBLE, wrong.getVisibility());
        AppRun.tap(partner);
        assertEquals(R.raw.right, lastSound());
        assertEquals(View.INVISIBLE, partner.getVisibility());
    }

    @Test
    public void colourLearnShowsAndSaysTheTappedColour() {
        ColLearnActivity game = open(2, 0, ColLearnActivity.class);
        // The red button shows the red name, says color_red and hides the hint.
        AppRun.tap(game.redButton);
        assertEquals(game.getString(R.string.cred), game.colorNameView.getText().toString());
        assertEquals(R.raw.color_red, lastSound());
        assertEquals(View.GONE, game.hintView.getVisibility());
        backToMenu();
    }

    @Test
    public void colourFlashCardsPageToTheNextColour() {
        ColFlashCardsActivity game = open(2, 1, ColFlashCardsActivity.class);
        AppRun.tap(game.leftButton); // nothing before the first card
        assertEquals(0, game.pager.getCurrentItem());
        AppRun.tap(game.rightButton);
        AppRun.pass(500);
        // Half a second after one page right, currentIndex is 1 and blue is said.
        assertEquals(1, game.currentIndex);
        assertEquals(R.raw.color_blue, lastSound());
        assertEquals(View.VISIBLE, game.leftButton.getVisibility());
        backToMenu();
    }

    @Test
    public void colourFrogEatsTheAskedBee() {
        ColorFrogActivity game = open(2, 2, ColorFrogActivity.class);
        AppRun.pass(3000);
        List<View> bees = Arrays.asList(game.choice1Layout, game.choice2Layout, game.choice3Layout);
        // Eye drawables for bees 0, 1 and 2: left, up and right.
        int[] eyes = {R.drawable.cf_eye_left, R.drawable.cf_eye_up, R.drawable.cf_eye_right};
        // The first of currentChoices' first pair is the asked colour; the bee whose colorOptions
        // entry carries it is right, and the frog must be eyeing it.
        int asked = game.currentChoices.get(0).first;
        View right = null;
        View wrong = null;
        for (int i = 0; i < 3; i++) {
            if (game.colorOptions.get(i).first == asked) {
                right = bees.get(i);
                assertEquals(eyes[i], EnvironmentGamesTest.shown(game.frogEye)); // the frog eyes the asked bee
            } else {
                // With two non-matching bees, wrong ends as the later of them.
                wrong = bees.get(i);
            }
        }
        AppRun.touch(game.frogLayout);
        // Touching the frog plays touch first, and 600 ms later the asked colour's sound, the
        // second of the choice.
        assertEquals(R.raw.touch, lastSound());
        AppRun.pass(600);
        assertEquals(game.currentChoices.get(0).second, lastSound()); // the frog says the colour again
        AppRun.pass(500);
        AppRun.touch(wrong);
        // A wrong bee sets answerCount to -1.
        assertEquals(-1, game.answerCount);
        AppRun.pass(1100); // input is locked for a second after a pick
        AppRun.touch(right);
        assertEquals(1, game.correctCount);
        AppRun.pass(1100);
        // After the right bee and its one-second lock, roundProgress is 1 and the tongue is hidden
        // again.
        assertEquals(1, game.roundProgress);
        assertEquals(View.INVISIBLE, game.leftTongue.getVisibility());
        backToMenu();
    }

    @Test
    public void colourQuizPairsTwoTilesOfOneColour() {
        ColQuizActivity game = open(2, 3, ColQuizActivity.class);
        playPair(game.buttons);
        // One pair taken makes score 1.
        assertEquals(1, game.score);
        backToMenu();
    }

    @Test
    public void colourPracticeTakesTheNamedSplash() {
        ColPracticeActivity game = open(2, 5, ColPracticeActivity.class);
        AppRun.pass(1000); // the asked colour is said
        List<View> choices = Arrays.asList(game.choice1Image, game.choice2Image, game.choice3Image);
        // The asked colour is game.correct. A splash tagged otherwise costs a point, taking score
        // to -1, and the right one brings it back to 0.
        AppRun.tap(tagged(choices, game.correct, false, null));
        assertEquals(-1, game.score);
        assertEquals(R.raw.wrong, lastSound());
        AppRun.tap(tagged(choices, game.correct, true, null));
        assertEquals(0, game.score);
        AppRun.pass(600);
        // After 600 ms the next question is up: spareCounter counts right answers, the colour name
        // shows and the choices take taps again.
        assertEquals(1, game.spareCounter);
        assertEquals(View.VISIBLE, game.colorText.getVisibility());
        assertTrue(game.choice1Image.isEnabled());
        backToMenu();
    }

    @Test
    public void shapeLearnSaysTheTappedShape() {
        ShapeLearnActivity game = open(4, 0, ShapeLearnActivity.class);
        AppRun.tap(game.heartImage);
        assertEquals(R.raw.heart, lastSound());
        backToMenu();
    }

    @Test
    public void shapePracticePairsTwoTilesOfOneShape() {
        ShapePracticeActivity game = open(4, 1, ShapePracticeActivity.class);
        playPair(game.views);
        // One pair taken makes matchedCount 1.
        assertEquals(1, game.matchedCount);
        backToMenu();
    }

    @Test
    public void shapeWordsPageToTheNextShape() {
        ShapeWordsActivity game = open(4, 2, ShapeWordsActivity.class);
        AppRun.tap(game.btnRight);
        AppRun.pass(500);
        assertEquals(1, game.currentPage);
        // ShapeWordsActivity plays through its own musicPlayer, so lastResId is read there; page 1
        // is the triangle.
        assertEquals(R.raw.triangle, game.musicPlayer.lastResId);
        backToMenu();
    }

    @Test
    public void shapeQuizTakesTheNamedShape() {
        ShapeQuizActivity game = open(4, 3, ShapeQuizActivity.class);
        List<View> choices = Arrays.asList(game.imageView1, game.imageView2, game.imageView3);
        // A wrong shape first takes score to -1; the right one then brings turn and wins to 1.
        AppRun.tap(tagged(choices, game.correct, false, null));
        assertEquals(-1, game.score);
        AppRun.tap(tagged(choices, game.correct, true, null));
        AppRun.pass(600);
        assertEquals(1, game.turn);
        assertEquals(1, game.wins);
        assertEquals(View.VISIBLE, game.shapeText.getVisibility());
        backToMenu();
    }

    @Test
    public void seaAnimalTakesItsColour() {
        SeaAnimalColorActivity game = open(2, 4, SeaAnimalColorActivity.class);
        AppRun.pass(5000); // the piece comes in its bubble
        // Touching the bubble starts the round and hides the bubble.
        AppRun.touch(game.bubbleImage);
        assertTrue(game.isRoundActive);
        assertEquals(View.INVISIBLE, game.bubbleImage.getVisibility());
        // One piece against the animals: the miss drops it on an animal of another tag, which
        // plays wrong.
        dragRound(Arrays.asList(game.dragImage), game.animalImageViews, R.raw.wrong);
        assertEquals(0, game.roundScore); // one miss, one match
        assertEquals(1, game.selectedIndex);
        backToMenu();
    }

    @Test
    public void colourTreatMonsterEatsTheFoodOfItsColour() {
        ColorTreatActivity game = open(2, 6, ColorTreatActivity.class);
        AppRun.pass(4000);
        // One food against three monsters: the miss drops it on a monster of another tag, which
        // plays monster_not_eating.
        dragRound(Arrays.asList(game.dragItem),
                Arrays.asList(game.monster1Layout, game.monster2Layout, game.monster3Layout), R.raw.monster_not_eating);
        assertEquals(1, game.correctCount);
        assertEquals(View.INVISIBLE, game.dragItem.getVisibility());
        // 3.5 s later the next food is dealt: selectedIndex is 1 and the food shows again.
        AppRun.pass(3500);
        assertEquals(1, game.selectedIndex);
        assertEquals(View.VISIBLE, game.dragItem.getVisibility()); // the next food
        backToMenu();
    }

    @Test
    public void objectColourPaintsThreeObjectsAndTheHammersHitTheMoles() {
        // The hint hand moves without end: frames must follow time.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // 16 ms frames, so pass(17000) steps about 1060 frames.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        ObjectColorMatchingActivity game = open(2, 7, ObjectColorMatchingActivity.class);
        for (ColorItem card : game.objectCards) {
            // Each card pairs a drawable (first) with a colour resource (second); the grape must
            // take purple.
            if (card.first == R.drawable.purple_grape) {
                assertEquals("the grape takes purple", R.color.purple, card.second);
            }
        }
        AppRun.pass(17000); // the objects show, the monster's flight takes their colours, the moles rise, the options wake
        List<View> options = Arrays.asList(game.option1, game.option2, game.option3, game.option4, game.option5,
                game.option6, game.option7, game.option8, game.option9, game.option10);
        for (View option : options) {
            // All ten options show an image once they have woken.
            assertNotNull(((android.widget.ImageView) option).getDrawable());
        }
        // An option tagged unlike object1, dropped on it, plays drag_wrong and paints nothing.
        drop(tagged(options, game.object1.getTag(), false, null), game.object1);
        assertEquals(R.raw.drag_wrong, lastSound());
        List<View> objects = Arrays.asList(game.object1, game.object2, game.object3);
        for (View object : objects) {
            assertEquals(View.VISIBLE, object.getVisibility()); // white, waiting for its colour
            // Each object takes the option with its own tag; three matches make roundCounter 3.
            drop(tagged(options, object.getTag(), true, null), object);
        }
        assertEquals(3, game.roundCounter);
        AppRun.pass(2100);
        List<View> hammers = Arrays.asList(game.hamerFrame1, game.hamerFrame2, game.hamerFrame3);
        AppRun.tap(hammers.get(0)); // a first swing readies the hammers
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, hammers.get(i).getVisibility());
            // a hit needs the hammer's swing to have ended and the mole of its hollow up
            for (int t = 0; t < 60 && !(game.gameStarted
                    && new boolean[] {game.hollow1Ready, game.hollow2Ready, game.hollow3Ready}[i]); t++) {
                AppRun.pass(100);
            }
            AppRun.tap(hammers.get(i));
        }
        // Three hits, one per hammer.
        assertEquals(3, game.hitCount);
        for (View object : objects) {
            assertEquals(View.INVISIBLE, object.getVisibility()); // no new flight made it white again
        }
    }

    @Test
    public void cupCakePlateTakesTheAskedPiece() {
        CupCakeGameActivity game = open(2, 8, CupCakeGameActivity.class);
        AppRun.pass(4000);
        List<View> options = Arrays.asList(game.option1Layout, game.option2Layout, game.option3Layout, game.option4Layout);
        // The plate's tag names the piece it wants; a differently tagged option plays drag_wrong.
        drop(tagged(options, game.plateWhole.getTag(), false, null), game.plateWhole);
        assertEquals(R.raw.drag_wrong, lastSound());
        dropAskedOnPlate(game, options);
        assertEquals(1, game.clickCount);
        assertEquals(View.INVISIBLE, game.option1Layout.getVisibility());
        AppRun.pass(4000);
        dropAskedOnPlate(game, options); // the cream
        assertTrue(game.plateCreme.isShown());
        AppRun.pass(4000);
        dropAskedOnPlate(game, options); // the cup
        assertTrue(game.plateCupcake.isShown());
        AppRun.pass(4000);
        assertTrue(game.numberText.isShown()); // the number of cupcakes to match
        // The number shown equals the plate's tag, so the next asked piece is the number.
        assertEquals(String.valueOf(game.plateWhole.getTag()), game.numberText.getText().toString());
        dropAskedOnPlate(game, options); // the number: the decorations come
        readyCake(game);
        // dropOn, unlike drop, goes through the window's dispatch, so the cake reaches the animal
        // the way a real drop would.
        dropOn(game, game.cakeLayout, game.animalChild); // the animal eats the cake and leaves
        AppRun.pass(5000);
        assertEquals(1, game.roundCount);
        for (int piece = 0; piece < 4; piece++) { // the second cake: colour, cream, cup, number
            AppRun.pass(4000);
            dropAskedOnPlate(game, options);
        }
        readyCake(game); // its ready button takes the finger as the first cake's did
        backToMenu();
    }

    @Test
    public void cupCakeOptionsComeAfterAScreenCoveredTheGame() {
        CupCakeGameActivity game = open(2, 8, CupCakeGameActivity.class);
        // Covers the game with another screen while its options are still coming; back must return
        // the same game object.
        AppRun.open(".colors.ColLearnActivity"); // covers the game while its options are still coming
        assertSame(game, AppRun.back());
        AppRun.pass(4000);
        // Four seconds later the last option has still come and takes input.
        assertEquals(View.VISIBLE, game.option4Layout.getVisibility());
        assertTrue(game.option4Layout.isEnabled());
        backToMenu();
    }

    /** A finger on a decoration, then on the ready button that it shows: the animal comes for the cake. */
    private static void readyCake(CupCakeGameActivity game) {
        AppRun.pass(3000);
        // Touching the first decoration in decoList brings up readyButton.
        AppRun.touch(((RecyclerView) game.findViewById(R.id.decoList)).getChildAt(0));
        assertTrue(game.readyButton.isShown());
        AppRun.touch(game.readyButton);
        AppRun.pass(1500);
        assertTrue(game.animalChild.isShown());
    }

    private static void dropAskedOnPlate(CupCakeGameActivity game, List<View> options) {
        // The option tagged like the plate is the asked one.
        dropOn(game, tagged(options, game.plateWhole.getTag(), true, null), game.plateWhole);
    }

    /** The piece picked up and let go over the target's centre: the window hands the drop to the view there, then ends the drag. */
    private static void dropOn(Activity game, View piece, View target) {
        // A press on the piece first, as a finger starts a drag.
        AppRun.press(piece, android.view.MotionEvent.ACTION_DOWN, android.os.SystemClock.uptimeMillis());
        int[] at = new int[2];
        // Window coordinates of the target, with the drop at its centre: a target at (200, 300)
        // sized 100 × 80 gets the drop at (250, 340).
        target.getLocationInWindow(at);
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            game.getWindow().getDecorView().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                    .setLocalState(piece).setX(at[0] + target.getWidth() / 2f).setY(at[1] + target.getHeight() / 2f)
                    .setResult(action == DragEvent.ACTION_DRAG_ENDED).build());
        }
        AppRun.pass(0);
    }

    @Test
    public void duckGoMovesTheDuckToTheMatchingShape() {
        DuckGoActivity game = open(4, 4, DuckGoActivity.class);
        AppRun.pass(4000);
        View target = game.shape1Background;
        for (View bg : Arrays.asList(game.shape2Background, game.shape3Background)) {
            // The background tagged "1" is the matching one; shape1Background is kept when neither
            // of the others carries that tag.
            target = "1".equals(bg.getTag()) ? bg : target;
        }
        // let go where no shape takes it: the drag ends unaccepted and the shape comes back
        drag(game.dragShapeView, target, DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENDED);
        assertEquals(View.VISIBLE, game.dragShapeView.getVisibility());
        assertEquals(0, game.score);
        drop(game.dragShapeView, target);
        // The accepted drop scores 1 and moves the duck one step.
        assertEquals(1, game.score);
        assertEquals(1, game.duckStep);
        backToMenu();
    }

    @Test
    public void shapeRocketTakesTheShapeOfItsColour() {
        ShapeRocketActivity game = open(4, 5, ShapeRocketActivity.class);
        AppRun.pass(4000);
        // Three frames against one rocket: the miss drops another frame on the rocket.
        dragRound(Arrays.asList(game.frame1, game.frame2, game.frame3), Arrays.asList(game.rock1), R.raw.drag_wrong);
        assertEquals(1, game.selectedRock);
        backToMenu();
    }

    @Test
    public void shapeChickenHatchesAndTakesTheShapeOfItsColour() {
        ShapeChickenActivity game = hatch();
        assertEquals(View.VISIBLE, game.chicken1Layout.getVisibility());
        // The eggs are cracked by hatch first; then three frames play against the first chicken.
        dragRound(Arrays.asList(game.frame1, game.frame2, game.frame3), Arrays.asList(game.chicken1Layout), R.raw.drag_wrong);
        assertEquals(1, game.roundDone);
        backToMenu();
    }

    /** Opens the chicken game and taps its three eggs open. */
    private static ShapeChickenActivity hatch() {
        ShapeChickenActivity game = open(4, 6, ShapeChickenActivity.class);
        AppRun.pass(2000);
        for (View egg : Arrays.asList(game.eggFull1, game.eggFull2, game.eggFull3)) {
            AppRun.tap(egg);
        }
        AppRun.pass(4000);
        assertEquals(3, game.eggsCracked);
        return game;
    }

    @Test
    public void shapeCrocodileTakesTheShapeOfItsColour() {
        ShapeCrocodileActivity game = open(4, 7, ShapeCrocodileActivity.class);
        AppRun.pass(4000);
        dragRound(Arrays.asList(game.frame1, game.frame2, game.frame3), Arrays.asList(game.cro1), R.raw.drag_wrong);
        assertEquals(1, game.roundCounter);
        backToMenu();
    }

    @Test
    public void shapeFishTakesTheShapeOfItsColour() {
        ShapeFishActivity game = open(4, 8, ShapeFishActivity.class);
        AppRun.pass(4000);
        dragRound(Arrays.asList(game.frame1, game.frame2, game.frame3), Arrays.asList(game.fishLayout1), R.raw.drag_wrong);
        assertEquals(1, game.sessionScore);
        backToMenu();
    }

    @Test
    public void shapeCarTakesTheShapeOfItsCar() {
        ShapeCarActivity game = open(4, 9, ShapeCarActivity.class);
        AppRun.pass(4000);
        // Two pieces and two cars: the miss drops the other piece on the matching car.
        dragRound(Arrays.asList(game.BtnCar1, game.BtnCar2), Arrays.asList(game.car1, game.car2), R.raw.drag_wrong);
        assertEquals(1, game.tapCount);
        backToMenu();
    }

    @Test
    public void shapeRobotTakesTheShapeOfItsColour() {
        ShapeRobotActivity game = open(4, 10, ShapeRobotActivity.class);
        AppRun.pass(4000);
        dragRound(Arrays.asList(game.frame1, game.frame2, game.frame3), Arrays.asList(game.robotLayout1), R.raw.drag_wrong);
        assertEquals(1, game.matchCount);
        backToMenu();
    }

    @Test
    public void shipBuildingTakesTheMatchingPart() {
        ShipBuildingActivity game = open(4, 11, ShipBuildingActivity.class);
        AppRun.pass(6000);
        // Eight parts against five slots on the second ship; the filled slot stays visible.
        View target = dragRound(Arrays.asList(game.option1, game.option2, game.option3, game.option4, game.option5,
                game.option6, game.option7, game.option8), Arrays.asList(game.ship2Object1, game.ship2Object2,
                game.ship2Object3, game.ship2Object4, game.ship2Object5), R.raw.drag_wrong);
        assertEquals(1, game.placedCount);
        assertEquals(View.VISIBLE, target.getVisibility());
        backToMenu();
    }

    /**
     * A finished round opens the sticker book or the diamond reward, with the game as the screen to
     * come back to; otherwise the game stays in front for the next round (false).
     */
    private static boolean leftForReward(Class<?> game) {
        Activity top = AppRun.top();
        if (top instanceof StickerBookActivity || top instanceof DiamonRewardActivity) {
            // The intent's class name, as a string, must be the game's, so the game is what
            // follows the reward.
            assertEquals(game.getName(), GameConfig2.nextIntent.getComponent().getClassName());
            return true;
        }
        // With no reward, the same game class is still in front.
        assertEquals(game, top.getClass());
        return false;
    }

    @Test
    public void colourPracticeRoundEndsAfterFiveRightAnswers() {
        ColPracticeActivity game = open(2, 5, ColPracticeActivity.class);
        for (int i = 0; i < 5; i++) {
            AppRun.tap(tagged(Arrays.asList(game.choice1Image, game.choice2Image, game.choice3Image), game.correct, true, null));
            AppRun.pass(600);
        }
        // Either outcome is accepted: a reward screen that returns to the game, or the game ready
        // for its next round with its counters reset.
        if (!leftForReward(ColPracticeActivity.class)) {
            assertEquals(5, game.spareCounter);
            assertEquals(0, game.score); // saved, then cleared
            assertEquals(View.VISIBLE, game.choice1Image.getVisibility());
        }
    }

    @Test
    public void colourQuizRoundEndsAfterTenPairs() {
        ColQuizActivity game = open(2, 3, ColQuizActivity.class);
        for (int pair = 0; pair < 10; pair++) {
            View first = null;
            for (View tile : game.buttons) {
                // first becomes the first tile still visible; taken tiles are hidden, so each pass
                // finds a new pair.
                first = first == null && tile.getVisibility() == View.VISIBLE ? tile : first;
            }
            AppRun.tap(first);
            View partner = first;
            for (View tile : game.buttons) {
                // The tap above hid first, so only its visible partner can match here.
                partner = tile.getVisibility() == View.VISIBLE && first.getTag().equals(tile.getTag()) ? tile : partner;
            }
            AppRun.tap(partner);
        }
        if (!leftForReward(ColQuizActivity.class)) {
            assertEquals(View.VISIBLE, game.bubbleContainer.getVisibility()); // the balloons fly
            // correct is cleared after the tenth pair.
            assertEquals(0, game.correct);
        }
    }

    @Test
    public void shapeChickenDealsTheNextPieceOnceEachChickenHasOne() {
        ShapeChickenActivity game = hatch();
        List<View> frames = Arrays.asList(game.frame1, game.frame2, game.frame3);
        for (View chicken : Arrays.asList(game.chicken1Layout, game.chicken2Layout, game.chicken3Layout)) {
            // Each chicken gets the frame of its own tag; after all three, currentStep is 1,
            // roundDone stays 0 and a new frame shows.
            drop(tagged(frames, chicken.getTag(), true, null), chicken);
        }
        assertEquals(1, game.currentStep);
        assertEquals(0, game.roundDone);
        assertEquals(View.VISIBLE, game.frame1.getVisibility());
    }

    @Test
    public void colourTreatTenthFoodEndsTheRound() {
        ColorTreatActivity game = open(2, 6, ColorTreatActivity.class);
        AppRun.pass(4000);
        List<View> monsters = Arrays.asList(game.monster1Layout, game.monster2Layout, game.monster3Layout);
        for (int food = 0; food < 10; food++) {
            // Ten matching foods, 3.5 s apart; after the tenth the count is saved and cleared to
            // 0.
            drop(game.dragItem, tagged(monsters, game.dragItem.getTag(), true, null));
            AppRun.pass(3500);
        }
        assertEquals(0, game.correctCount); // saved, then cleared
        AppRun.pass(3000); // the monsters leave and three new ones come
        assertEquals(0, game.selectedIndex);
        assertEquals(View.VISIBLE, game.monster1Layout.getVisibility());
    }

    /** Drops the matching pieces round after round until the game's end dialog shows; returns it. */
    private static Dialog playToEnd(List<? extends View> pieces, List<? extends View> targets) {
        // Up to 40 rounds, stopping as soon as a dialog shows. Each target takes the first visible
        // piece of its tag, so a used, hidden piece is not dropped twice.
        for (int round = 0; round < 40 && AppRun.dialog() == null; round++) {
            for (View target : targets) {
                for (View piece : pieces) {
                    if (piece.getVisibility() == View.VISIBLE && tag(piece).equals(tag(target))) {
                        drop(piece, target);
                        break;
                    }
                }
            }
            // 2.5 s between rounds, for the next pieces to come.
            AppRun.pass(2500);
        }
        assertNotNull("no end dialog", AppRun.dialog());
        return AppRun.dialog();
    }

    @Test
    public void shapeGameEndDialogPlaysAgainOrMovesOnToTheNextGame() {
        ShapeFishActivity fish = open(4, 8, ShapeFishActivity.class);
        AppRun.pass(4000);
        AppRun.tap(playToEnd(Arrays.asList(fish.frame1, fish.frame2, fish.frame3),
                Arrays.asList(fish.fishLayout1, fish.fishLayout2, fish.fishLayout3)).findViewById(R.id.close));
        assertNull(AppRun.dialog());
        assertSame(fish, AppRun.top());
        assertEquals(0, fish.elapsedTime); // a new catch starts
        ShapeRobotActivity robot = open(4, 10, ShapeRobotActivity.class);
        AppRun.pass(4000);
        AppRun.tap(playToEnd(Arrays.asList(robot.frame1, robot.frame2, robot.frame3),
                Arrays.asList(robot.robotLayout1, robot.robotLayout2, robot.robotLayout3)).findViewById(R.id.replay));
        AppRun.pass(1000);
        // Replay on the robot's end dialog leads on: a second later ShapeRocketActivity is in
        // front.
        assertTrue(AppRun.top() instanceof ShapeRocketActivity);
    }
}

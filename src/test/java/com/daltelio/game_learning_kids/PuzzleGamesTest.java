/*
 * Plays a round of each puzzle game from the menu's page 14 cards, and the jigsaw from page 8,
 * asserting counters, sounds and pictures after a wrong move and then a right one. Each game is
 * opened through the menu once PlayStore.answersPaid has run. Waits with AppRun.pass let a round
 * be dealt or an animation finish before the next input. Touches go straight to a view's
 * dispatchTouchEvent. Drops either call a target's drag listener directly (drag and drop) or go
 * through the window's decor view (pickUpAndLetGo). Several games tag a piece and its place with
 * the same value, and the tests find right and wrong choices by comparing those tags.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;
import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;
import com.daltelio.game_learning_kids.puzzles.OddOneOutActivity;
import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;
import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

/** The puzzle page's games and the jigsaw, each opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class PuzzleGamesTest {

    /**
     * PlayStore.answersPaid runs before the menu is started; the card must open exactly type, or
     * the test fails before the cast.
     */
    static <T extends Activity> T open(int page, int card, Class<T> type) {
        PlayStore.answersPaid();
        Activity game = AppRun.openGame(AppRun.startToMenu(), page, card);
        assertEquals(type, game.getClass());
        return type.cast(game);
    }

    static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 and meta state is 0; x and y are local to view because the
        // event is handed to it directly rather than through its window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        AppRun.pass(0);
    }

    static void drop(View piece, View target) {
        drag(piece, target, DragEvent.ACTION_DROP);
    }

    static void drag(View piece, View target, int action) {
        // Reads the target's drag listener out of its private listener info and calls it, skipping
        // hit testing and the system drag; target must have a drag listener, or the call fails on
        // null.
        View.OnDragListener onDrag = (View.OnDragListener) ReflectionHelpers.getField(
                ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        // The piece goes in as local state, which is where a listener can read which piece
        // arrived.
        onDrag.onDrag(target, DragEventBuilder.newBuilder().setAction(action)
                .setLocalState(piece).build());
        AppRun.pass(0);
    }

    static int shown(ImageView view) {
        // Robolectric's shadow records which drawable resource the image was created from, so a
        // picture can be compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void oddOneOutTakesOnlyTheOddPicture() {
        OddOneOutActivity game = open(14, 1, OddOneOutActivity.class);
        // Gives the round three seconds to be dealt before any tap.
        AppRun.pass(3000);
        // The test takes itemList entry 1 as the odd picture and entry 0 as one of the common
        // ones.
        Object odd = ((IndexedLabel2) game.itemList.get(1)).label;
        // Tags are compared by identity; only a view that carries the odd label and has an id
        // counts as the picture to tap.
        View right = AppRun.find(game.monsterLayout.getRootView(), v -> v.getTag() == odd && v.getId() != View.NO_ID);
        View wrong = AppRun.find(game.monsterLayout.getRootView(), v -> v.getTag() == ((IndexedLabel2) game.itemList.get(0)).label);
        AppRun.tap(wrong);
        // A wrong tap takes correctCount from 0 to -1 and shows the sad mouth; the right tap
        // brings it back to 0 and counts as the one attempt.
        assertEquals(-1, game.correctCount);
        assertEquals(R.drawable.alien_mouth_sad, shown(game.mouthImage));
        AppRun.tap(right);
        assertEquals(0, game.correctCount);
        assertEquals(1, game.totalAttempts);
        // Position 0 to 4 of the tapped item among the five item ids; the UFO at the same child
        // index must be the one selected.
        int slot = java.util.Arrays.asList(R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5).indexOf(right.getId());
        assertEquals(game.ufoContainer.getChildAt(slot), game.selectedUfo); // its UFO comes for it
    }

    @Test
    public void memoryMatchScoresAPair() {
        MemoryMatchActivity game = open(14, 10, MemoryMatchActivity.class);
        ViewGroup grid = game.cardGrid;
        View first = grid.getChildAt(0);
        View other = null;
        View twin = null;
        // Compares tags with equals: the first card's twin is kept, along with the first card that
        // does not match it.
        for (int i = 1; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (card.getTag().equals(first.getTag())) {
                twin = card;
            } else if (other == null) {
                other = card;
            }
        }
        AppRun.tap(first);
        AppRun.tap(other);
        assertEquals(1, game.attempts); // a miss is a try too
        assertEquals(0, game.score);
        // Waits 1.5 s after the missed pair before the next pair is tapped.
        AppRun.pass(1500);
        AppRun.tap(first);
        AppRun.tap(twin);
        assertEquals(1, game.score);
        assertEquals(2, game.attempts);
    }

    @Test
    public void peekabooFindsTheHiddenToy() {
        LostObjectPeekaboo game = open(14, 3, LostObjectPeekaboo.class);
        // Remembers the last sound so the early touch can be shown to play nothing new.
        int heard = game.soundPlayer.lastResId;
        touch(game.animalTap, MotionEvent.ACTION_DOWN, 5, 5); // the bear while the round is dealt answers nothing
        assertEquals(heard, game.soundPlayer.lastResId);
        // Nine seconds for the round to be dealt and the boards to take touches.
        AppRun.pass(9000);
        View[] boards = {game.firstBoard, game.secondBoard, game.thirdBoard};
        int right = 0;
        View[] answers = {game.firstTopContainer, game.secondTopContainer, game.thirdTopContainer};
        // Finds the container whose tag string is correctTag; if none matched, the index would run
        // past the array.
        while (!answers[right].getTag().toString().equals(game.correctTag)) {
            right++;
        }
        // (right + 1) % 3 is always another board, for example right = 2 gives board 0.
        touch(boards[(right + 1) % 3], MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(R.drawable.missing_obj_bear_sad, shown(game.bearImage));
        AppRun.pass(1500);
        touch(boards[right], MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(R.drawable.missing_obj_bear_happy, shown(game.bearImage));
        assertEquals(R.raw.girl_yay, game.soundPlayer.lastResId);
    }

    @Test
    public void windowPuzzleEndsWhenTheFourTwinsAreFound() {
        WindowPuzzleActivity game = open(14, 4, WindowPuzzleActivity.class);
        // Three seconds for the windows to be set up.
        AppRun.pass(3000);
        java.util.List<View> hits = new java.util.ArrayList<>();
        View miss = null;
        // Iterates over a copy of WINDOWS; a window whose parent is tagged "1" is one to find, and
        // the first other one serves as the miss.
        for (int id : new java.util.ArrayList<>(game.WINDOWS)) {
            View window = game.findViewById(id);
            if ("1".equals(((View) window.getParent()).getTag())) {
                hits.add(window);
            } else if (miss == null) {
                miss = window;
            }
        }
        AppRun.tap(miss);
        // A miss takes score to -1 and birdIndex to 1.
        assertEquals(-1, game.score);
        assertEquals(1, game.birdIndex);
        // Waits 2.5 s after the miss before the four hits are tapped.
        AppRun.pass(2500);
        for (View window : hits) {
            AppRun.tap(window);
        }
        // After the four hits crt is 4, the monkey shows and the yayy sound plays.
        assertEquals(4, game.crt);
        assertEquals(View.VISIBLE, game.monkey.getVisibility());
        assertEquals(R.raw.yayy, game.mSoundManager.lastResId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whichDoesNotBelongTakesThePickedItemThenSetsTheNextRound() {
        AppRun.drawFrames(); // the odd item's drop in the second scene ends the round only as it is drawn
        WhichDoesNotBelongActivity game = open(14, 12, WhichDoesNotBelongActivity.class);
        // Eight seconds for the first round to be dealt.
        AppRun.pass(8000);
        ImageView[] options = {game.option1, game.option2, game.option3, game.option4};
        int right = 0;
        // The right option is the one whose tag is the same object as pickItem's tag.
        while (options[right].getTag() != game.pickItem.getTag()) {
            right++;
        }
        // (right + 1) % 4 is always a different option, for example right = 3 gives option 0.
        AppRun.touch(options[(right + 1) % 4]);
        AppRun.pass(50); // the click waits behind the next frame
        assertEquals(-1, game.wrongAnswers);
        assertEquals(R.raw.not_this_one, game.soundManager.lastResId);
        AppRun.touch(options[right]);
        AppRun.pass(50);
        // The right pick counts one correct answer and raises wrongAnswers from -1 to 0.
        assertEquals(1, game.correctAnswers);
        assertEquals(0, game.wrongAnswers);
        AppRun.pass(25000); // the UFO takes the item, then the second round
        // The second round must show the first scene again before its odd item is picked.
        assertTrue(game.firstScene.isShown());
        right = 0;
        while (options[right].getTag() != game.pickItem.getTag()) {
            right++;
        }
        AppRun.touch(options[right]);
        AppRun.pass(50);
        assertEquals(2, game.correctAnswers);
    }

    @Test
    public void whichDoesNotBelongDealsItsRoundAfterAScreenCoveredIt() {
        WhichDoesNotBelongActivity game = open(14, 12, WhichDoesNotBelongActivity.class);
        AppRun.open(".DiamonRewardActivity"); // another screen covers the game before its round is dealt
        AppRun.back();
        AppRun.pass(8000);
        // Once the covering screen is gone and the game has had eight seconds, its options take
        // clicks, so the round was dealt even though it was covered.
        assertTrue(game.option1.isClickable());
    }

    @Test
    public void pixelPuzzleIsSolvedByMirroringTheLeftHalf() {
        PixelPuzzleActivity game = open(14, 7, PixelPuzzleActivity.class);
        AppRun.pass(3000);
        PixelPuzzleView grid = game.auxHelper;
        // The array lists color10 before color9, so colorIndex 8 taps color10 and colorIndex 9
        // taps color9.
        int[] buttons = {R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6,
                R.id.color7, R.id.color8, R.id.color10, R.id.color9};
        int level = game.currentLevel;
        int filled = grid.playerCells.size();
        // Half a cell width and 5.5 cell heights is the centre of column 0, row 5, which lies in
        // the given left half, so the number of painted cells must not change.
        touch(grid, MotionEvent.ACTION_DOWN, grid.cellWidth / 2f, grid.cellHeight * 5.5f); // the given half: ignored
        assertEquals(filled, grid.playerCells.size());
        // itemList holds the solution cells; those in column 5 and above make up the half to
        // paint.
        for (Object o : game.itemList) {
            GridCell cell = (GridCell) o;
            if (cell.column >= 5) {
                AppRun.tap(game.findViewById(buttons[cell.colorIndex]));
                // The cell centre: for column 6, x is 6.5 × cellWidth.
                float x = (cell.column + 0.5f) * grid.cellWidth;
                float y = (cell.row + 0.5f) * grid.cellHeight;
                touch(grid, MotionEvent.ACTION_DOWN, x, y);
                touch(grid, MotionEvent.ACTION_UP, x, y);
            }
        }
        // Painting every right-half cell solves the level, so the level goes up by one and the
        // clap plays.
        assertEquals(level + 1, game.currentLevel);
        assertEquals(R.raw.clap, game.soundPlayer.lastResId);
    }

    @Test
    public void sudokuTakesTheMissingPictures() {
        KidSudokuActivity game = open(14, 8, KidSudokuActivity.class);
        // Four seconds for the board to be dealt.
        AppRun.pass(4000);
        SudokuTile slot = (SudokuTile) game.imageSlots.get(0);
        // right is the first image whose tag string equals the first slot's tag; wrong is the
        // first image whose tag string differs from it.
        View right = AppRun.find(game.container, v -> v instanceof ImageView && v.getTag() != null
                && v.getTag().toString().equals(slot.imageView.getTag().toString()));
        View wrong = AppRun.find(game.container, v -> v instanceof ImageView && v.getTag() != null
                && !v.getTag().toString().equals(slot.imageView.getTag().toString()));
        // When no picture with another tag is found, only the right drop is checked.
        if (wrong != null) {
            drop(wrong, slot.imageView);
            // A wrong drop sets tempVolume to -1 and leaves the wrong picture visible.
            assertEquals(-1, game.tempVolume);
            assertEquals(View.VISIBLE, wrong.getVisibility());
        }
        drop(right, slot.imageView);
        assertEquals(1, game.correctCount);
        // After the right drop the slot is fully opaque and one answer is counted.
        assertEquals(1f, slot.imageView.getAlpha(), 0f);
    }

    @Test
    public void santaSortsTheToyOntoItsShadow() {
        MySantaActivity game = open(14, 6, MySantaActivity.class);
        AppRun.pass(3000);
        // A tap on the lever, then two seconds for the toy to arrive.
        AppRun.tap(game.leverImage);
        AppRun.pass(2000);
        ImageView[] shadows = {game.shadowImage1, game.shadowImage2, game.shadowImage3};
        int right = 0;
        // The right shadow is the one whose tag equals the toy's tag.
        while (!game.toyImage.getTag().equals(shadows[right].getTag())) {
            right++;
        }
        // A drop on another shadow plays the wrong sound and leaves status at 0.
        drop(game.toyImage, shadows[(right + 1) % 3]);
        assertEquals(R.raw.drag_wrong, game.soundPlayer.lastResId);
        assertEquals(0, game.status);
        drag(game.toyImage, shadows[right], DragEvent.ACTION_DRAG_STARTED); // the toy is lifted
        drop(game.toyImage, shadows[right]);
        // The right drop plays the right sound and sets status to 1.
        assertEquals(R.raw.drag_right, game.soundPlayer.lastResId);
        assertEquals(1, game.status);
        assertEquals(View.INVISIBLE, game.toyImage.getVisibility()); // it stays on its shadow
    }

    @Test
    public void jigsawWonOpensTheNextLevel() {
        JigsawPuzzleActivity game = open(8, 0, JigsawPuzzleActivity.class);
        // 1.5 s for the pieces to be laid out.
        AppRun.pass(1500);
        // The level is static, so it is read before play to check that it rises by exactly one.
        int level = GameConfig2.currentLevel;
        DraggableView first = (DraggableView) game.pieces.get(0);
        // One piece width away from viewX, to the left when there is room: viewX 300 with width
        // 120 gives 180, and viewX 50 gives 170.
        int away = first.viewX > first.getWidth() ? first.viewX - first.getWidth() : first.viewX + first.getWidth();
        move(first, away, first.viewY);
        assertTrue(first.dragEnabled); // not its place: it stays loose
        for (Object each : game.pieces) {
            DraggableView piece = (DraggableView) each;
            // Letting a piece go at its own viewX and viewY locks it, and its left margin lands on
            // viewX.
            move(piece, piece.viewX, piece.viewY);
            assertTrue(!piece.dragEnabled);
            assertEquals(piece.viewX, ((android.widget.RelativeLayout.LayoutParams) piece.getLayoutParams()).leftMargin);
        }
        AppRun.pass(1500);
        // After 1.5 s the win dialog must be showing; its play button starts the next level.
        android.app.Dialog won = AppRun.dialog();
        assertTrue("no win dialog", won != null);
        AppRun.tap(won.findViewById(R.id.play));
        AppRun.pass(1500);
        assertEquals(level + 1, GameConfig2.currentLevel);
        assertEquals(null, first.getParent()); // the won pieces are gone, the screen's own views stay
        // The background image and the back button stay in puzzleLayout, while the new first piece
        // is attached there and can be dragged.
        assertEquals(game.puzzleLayout, game.imageView.getParent());
        assertEquals(game.puzzleLayout, game.findViewById(R.id.btn_back).getParent());
        assertTrue(((DraggableView) game.pieces.get(0)).dragEnabled);
        assertEquals(game.puzzleLayout, ((View) game.pieces.get(0)).getParent());
    }

    /** A piece picked up where it lies, moved to (x, y) and let go, through its own touch listener. */
    static void move(DraggableView piece, int x, int y) {
        // The down is placed at the piece's current margins; the move and the up are at the
        // destination.
        android.widget.RelativeLayout.LayoutParams at = (android.widget.RelativeLayout.LayoutParams) piece.getLayoutParams();
        touch(piece, MotionEvent.ACTION_DOWN, at.leftMargin, at.topMargin);
        touch(piece, MotionEvent.ACTION_MOVE, x, y);
        touch(piece, MotionEvent.ACTION_UP, x, y);
    }

    static Object listener(View view, String name) {
        // No listener info means no listener of any kind was set, so null is returned.
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        return info == null ? null : ReflectionHelpers.getField(info, name);
    }

    static java.util.List<View> all(View root, java.util.function.Predicate<View> test) {
        java.util.List<View> found = new java.util.ArrayList<>();
        // The predicate records each match and always answers false, so find reports no match and
        // each view it visits is tested.
        AppRun.find(root, v -> {
            if (test.test(v)) {
                found.add(v);
            }
            return false;
        });
        return found;
    }

    /**
     * Drops a piece whose tag differs from a drop target's (it must come back), then the piece
     * whose tag is the target's (it must stay put); pieces are the visible tagged views taking
     * touches, targets the tagged views taking drops.
     */
    static View dropWrongThenRight(Activity game) {
        // Pieces and targets are searched across the whole decor view.
        View root = game.getWindow().getDecorView();
        java.util.List<View> pieces = all(root, v -> v.getVisibility() == View.VISIBLE && v.getTag() != null
                && listener(v, "mOnTouchListener") != null);
        View target = null;
        View right = null;
        View wrong = null;
        // For every target, every piece is compared by tag string; the last matching pair found
        // wins. At least one target must share a tag with a piece, or target stays null and the
        // next loop fails.
        for (View t : all(root, v -> v.getTag() != null && listener(v, "mOnDragListener") != null)) {
            for (View piece : pieces) {
                if (piece.getTag().toString().equals(t.getTag().toString())) {
                    target = t;
                    right = piece;
                }
            }
        }
        // wrong ends up as the last piece whose tag differs from the chosen target's.
        for (View piece : pieces) {
            if (!piece.getTag().toString().equals(target.getTag().toString())) {
                wrong = piece;
            }
        }
        // The wrong drop must leave its piece visible; the right drop follows, and the target is
        // returned for the caller's checks.
        drop(wrong, target);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        drop(right, target);
        return target;
    }

    /** Whichever of its three puzzles the sequence screen deals: the missing picture goes into the gap. */
    @Test
    public void sequenceGapTakesOnlyTheMissingPicture() {
        Activity game = open(14, 13, com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity.class);
        // 3.5 s for the puzzle to be dealt.
        AppRun.pass(3500);
        assertEquals(View.VISIBLE, dropWrongThenRight(game).getVisibility());
        // The right drop's sound is read from the shared SoundPlayer instance rather than from the
        // game.
        assertEquals(R.raw.drag_right, SoundPlayer.instance.lastResId);
    }

    @Test
    public void shelvesTakeTheItemThatBelongs() {
        com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity game =
                open(14, 14, com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity.class);
        AppRun.pass(4000);
        ImageView[] items = {game.itemImage1, game.itemImage2, game.itemImage3, game.itemImage4};
        int right = 0;
        // Tags here are ints, compared with correctTag.
        while ((int) items[right].getTag() != game.correctTag) {
            right++;
        }
        // A wrong tap gives a score of -1 and the wrong-one sound; the right tap brings the score
        // to 0 and plays the right sound.
        AppRun.tap(items[(right + 1) % 4]);
        assertEquals(-1, game.score);
        assertEquals(R.raw.oops_that_was_the_wrong_one, game.soundPlayer.lastResId);
        AppRun.tap(items[right]);
        assertEquals(0, game.score);
        assertEquals(R.raw.right, game.soundPlayer.lastResId);
        AppRun.open(".DiamonRewardActivity"); // another screen covers the game while the other options are locked
        AppRun.back();
        AppRun.pass(2000);
        // After the covering screen closes and two seconds pass, the other options take taps
        // again.
        assertTrue(items[(right + 1) % 4].isClickable());
        // the odd one picked up by a finger and let go over a slot of another row (refused), then
        // over an enabled slot of its own row: it stands there and the next round comes
        ImageView[][] rows = {{game.shelfSlot11, game.shelfSlot12, game.shelfSlot13},
                {game.shelfSlot21, game.shelfSlot22, game.shelfSlot23}, {game.shelfSlot31, game.shelfSlot32, game.shelfSlot33}};
        int own = 0;
        while (!rows[own][1].isEnabled()) { // the round opens columns two and three of the odd one's row
            own++;
        }
        ImageView mine = rows[own][1];
        // The first slot of the next row: own 2 gives row 0.
        ImageView other = rows[(own + 1) % 3][0];
        int picture = shown(items[right]);
        ImageView wrong = items[(right + 1) % 4];
        int kind = 0;
        while (!rows[kind][0].getTag().equals(wrong.getTag())) { // the row of the wrong ones' kind
            kind++;
        }
        // Remembers the row's picture so it can be shown unchanged after the refused drop.
        int rowPicture = shown(rows[kind][0]);
        pickUpAndLetGo(game, wrong, rows[kind][0]); // a row's first slot holds its picture and takes nothing
        assertEquals(0, game.roundCount);
        assertEquals(rowPicture, shown(rows[kind][0]));
        // A slot in another row is refused: roundCount stays 0 and the picked item stays visible.
        pickUpAndLetGo(game, items[right], other);
        assertEquals(0, game.roundCount);
        assertEquals(View.VISIBLE, items[right].getVisibility());
        // The enabled slot in its own row takes the item: roundCount becomes 1 and the slot shows
        // the item's picture.
        pickUpAndLetGo(game, items[right], mine);
        assertEquals(1, game.roundCount);
        assertEquals(picture, shown(mine));
        assertEquals(R.raw.drag_right, SoundPlayer.instance.lastResId);
        AppRun.pass(100);
        assertEquals(View.INVISIBLE, items[right].getVisibility()); // not back in the tray
        // 2.5 s after the drop in all, the second kind of round is set (roundType 1) and the
        // scratch area shows.
        AppRun.pass(2400);
        assertEquals(1, game.roundType);
        assertEquals(View.VISIBLE, game.scratchContainer.getVisibility());
    }

    /** A finger down on piece through the window, then the drag let go over target's centre (and ended). */
    static void pickUpAndLetGo(Activity game, View piece, View target) {
        // Clears any earlier drag so the check that follows sees only the drag this press starts.
        ShadowWindowManagerGlobal.clearLastDragClipData();
        AppRun.press(piece, MotionEvent.ACTION_DOWN, android.os.SystemClock.uptimeMillis());
        // The press must have started a system drag; otherwise no drag clip data is recorded.
        assertNotNull("a finger on " + piece + " drags nothing", ShadowWindowManagerGlobal.getLastDragClipData());
        int[] at = new int[2];
        // The events aim at the target's centre in window coordinates: a target at (200, 400) of
        // size 100 × 80 gives (250, 440).
        target.getLocationInWindow(at);
        boolean taken = false;
        // Started, drop and ended are sent in that order through the decor view, so the window's
        // normal drag routing picks the view under the point.
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            boolean result = game.getWindow().getDecorView().dispatchDragEvent(DragEventBuilder.newBuilder()
                    .setAction(action).setLocalState(piece).setResult(taken).setX(at[0] + target.getWidth() / 2f)
                    .setY(at[1] + target.getHeight() / 2f).build());
            // taken is true only right after a DROP whose dispatch returned true, so DRAG_ENDED
            // reports whether the drop was accepted.
            taken = action == DragEvent.ACTION_DROP && result;
        }
        AppRun.pass(0);
    }

    @Test
    public void ropeWayAnimalRidesItsOwnTrolley() {
        com.daltelio.game_learning_kids.puzzles.RopeWayActivity game =
                open(14, 11, com.daltelio.game_learning_kids.puzzles.RopeWayActivity.class);
        // Seven seconds for the animals and trolleys to be placed.
        AppRun.pass(7000);
        View animal = game.platformAnimal1;
        View[] trolleys = {game.trolley1Front, game.trolley2Front, game.trolley3Front};
        int right = 0;
        // The right trolley is the one whose tag equals the first platform animal's tag.
        while (!trolleys[right].getTag().equals(animal.getTag())) {
            right++;
        }
        // The wrong trolley sets attemptCount to -1 and plays the wrong sound; the right one earns
        // a star and hides the animal.
        drop(animal, trolleys[(right + 1) % 3]);
        assertEquals(-1, game.attemptCount);
        assertEquals(R.raw.drag_wrong, game.soundManager.lastResId);
        drop(animal, trolleys[right]);
        assertEquals(1, game.starCount);
        assertEquals(View.INVISIBLE, animal.getVisibility());
    }

    @Test
    public void animalPiecesScratchThenFitThePieces() {
        com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity game =
                open(14, 0, com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity.class);
        AppRun.pass(1000);
        // The first ScratchView inside the scratch card area.
        View card = AppRun.find(game.scratchMain, v -> v instanceof ScratchView);
        // A down and an up at (10, 10), then five seconds, must open the piece board.
        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        touch(card, MotionEvent.ACTION_UP, 10, 10);
        AppRun.pass(5000);
        assertEquals(View.VISIBLE, game.pieceGameBg.getVisibility());
        dropWrongThenRight(game);
        // After one wrong and one right drop, moveCount is 1 and pieceScore is 0.
        assertEquals(1, game.moveCount);
        assertEquals(0, game.pieceScore);
    }

    @Test
    public void sortingPutsEachBallInTheBinOfItsSize() {
        com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle game =
                open(14, 2, com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle.class);
        // 3.5 s for the balloons and balls to be dealt.
        AppRun.pass(3500);
        // Touches each ball once, iterating over a copy of ballFrames.
        for (View ball : new java.util.ArrayList<View>(game.ballFrames)) {
            touch(ball, MotionEvent.ACTION_DOWN, 5, 5); // pops its balloon
        }
        AppRun.pass(2000);
        View ball = game.ballFrames.get(0);
        touch(ball, MotionEvent.ACTION_DOWN, 5, 5); // all popped: the sorting starts
        AppRun.pass(1500);
        View right = null;
        View wrong = null;
        // right is the bin whose tag string equals the ball's; wrong is the last bin that does not
        // match.
        for (View bin : game.containerFrames) {
            if (bin.getTag().toString().equals(ball.getTag().toString())) {
                right = bin;
            } else {
                wrong = bin;
            }
        }
        // A drop in the wrong bin keeps the score at 0 and plays mm_mm; a drop in the right bin
        // scores 1 and hides the ball.
        drop(ball, wrong);
        assertEquals(0, game.score);
        assertEquals(R.raw.mm_mm, game.soundPlayer.lastResId);
        drop(ball, right);
        assertEquals(1, game.score);
        assertEquals(View.INVISIBLE, ball.getVisibility());
    }

    /** A finger drawn from one picture of the line-match board to another. */
    static void line(OppositesLineMatchView board, ImageSlot from, ImageSlot to) {
        // Each point sits a third of the slot's width and height plus 2 inside its top-left
        // corner: a slot at x 100 with width 90 is touched at x 132.
        touch(board, MotionEvent.ACTION_DOWN, from.x + from.width / 3 + 2, from.y + from.height / 3 + 2);
        touch(board, MotionEvent.ACTION_MOVE, to.x + to.width / 3 + 2, to.y + to.height / 3 + 2);
        touch(board, MotionEvent.ACTION_UP, to.x + to.width / 3 + 2, to.y + to.height / 3 + 2);
    }

    @Test
    public void oppositesAreJoinedByALine() {
        com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity game =
                open(14, 9, com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity.class);
        AppRun.pass(1500);
        // The first line-match board in the pairs container.
        MatchView board = (MatchView) game.pairsContainer.getChildAt(0);
        line(board, board.imageSlots.get(0), board.imageSlots.get(2));
        assertEquals(-1, game.counter);
        assertTrue(!board.linePaths.get(0).dirty);
        line(board, board.imageSlots.get(0), board.imageSlots.get(1));
        assertEquals(0, game.counter);
        assertTrue(board.linePaths.get(0).dirty);
    }

    /** The dealt board is a picture sudoku; a full board is scored and a fresh one dealt. */
    @Test
    public void sudokuBoardIsValidAndAFullBoardDealsANewOne() {
        KidSudokuActivity game = open(14, 8, KidSudokuActivity.class);
        // Four seconds for the board to be dealt.
        AppRun.pass(4000);
        int[][] tags = new int[4][];
        for (int r = 0; r < 4; r++) {
            // Row r's four tags become row r of a 4 × 4 grid.
            TileGroup row = (TileGroup) game.tileGroups.get(r);
            tags[r] = new int[] {row.tag1, row.tag2, row.tag3, row.tag4};
        }
        for (int i = 0; i < 4; i++) {
            java.util.Set<Integer> row = new java.util.HashSet<>();
            java.util.Set<Integer> column = new java.util.HashSet<>();
            java.util.Set<Integer> block = new java.util.HashSet<>();
            for (int j = 0; j < 4; j++) {
                row.add(tags[i][j]);
                column.add(tags[j][i]);
                // i picks a 2 × 2 block and j a cell inside it: i = 3 and j = 2 give row 3/2*2 +
                // 2/2 = 3 and column 3%2*2 + 2%2 = 2, inside the block spanning rows 2–3 and
                // columns 2–3.
                block.add(tags[i / 2 * 2 + j / 2][i % 2 * 2 + j % 2]);
            }
            // Four distinct tags in every row, column and block make a valid 4 × 4 picture sudoku.
            assertEquals(4, row.size());
            assertEquals(4, column.size());
            assertEquals(4, block.size());
        }
        // The dealt board leaves four slots to fill.
        assertEquals(4, game.imageSlots.size());
        Object firstBoard = game.tileGroups.get(0);
        for (Object o : new java.util.ArrayList<Object>(game.imageSlots)) {
            SudokuTile slot = (SudokuTile) o;
            // The tile for a slot is the first visible view whose tag string matches the slot's.
            View tile = AppRun.find(game.container, v -> v.getVisibility() == View.VISIBLE && v.getTag() != null
                    && v.getTag().toString().equals(slot.imageView.getTag().toString()));
            drop(tile, slot.imageView);
        }
        // Filling all four slots plays the clap; 2.5 s later the count is back to 0 and tileGroups
        // holds a new first row, which means a fresh board.
        assertEquals(R.raw.clap, game.soundPlayer.lastResId);
        AppRun.pass(2500);
        assertEquals(0, game.correctCount);
        assertTrue(firstBoard != game.tileGroups.get(0));
    }

    /** Painting the free half: a second colour replaces the first, white clears the cell. */
    @Test
    public void pixelCellsRecolourAndClear() {
        PixelPuzzleActivity game = open(14, 7, PixelPuzzleActivity.class);
        AppRun.pass(3000);
        PixelPuzzleView grid = game.auxHelper;
        GridCell cell = null;
        // Takes the last solution cell in the right half.
        for (Object o : game.itemList) {
            if (((GridCell) o).column >= 5) {
                cell = (GridCell) o;
            }
        }
        float x = (cell.column + 0.5f) * grid.cellWidth;
        float y = (cell.row + 0.5f) * grid.cellHeight;
        int given = grid.playerCells.size();
        // Painting the same cell with color2 and then color8 adds only one cell, and that cell
        // holds colorIndex 7.
        AppRun.tap(game.findViewById(R.id.color2));
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        AppRun.tap(game.findViewById(R.id.color8));
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(given + 1, grid.playerCells.size());
        assertEquals(7, grid.playerCells.get(grid.indexOfCell(cell)).colorIndex);
        // color10 removes the cell again, which brings the count back to the given cells.
        AppRun.tap(game.findViewById(R.id.color10));
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(given, grid.playerCells.size());
    }
}

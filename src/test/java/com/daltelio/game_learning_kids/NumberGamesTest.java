/*
 * Robolectric tests that open number games from menu page 1, and one from page 5, after
 * PlayStore.answersPaid. Each test plays a round with taps, synthetic touches and drops handed
 * straight to the target's drag listener, then checks the game's fields, its last sound and which
 * views are shown. AppRun.pass advances virtual time, so every wait is a fixed or polled number of
 * milliseconds, and waitFor polls a condition until a deadline. Several tests seed
 * RandomUtil.random to pick a screen, or cover the game with another activity to check that it
 * recovers. Most tests end by pressing Back and checking that the menu returns.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;
import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;
import com.daltelio.game_learning_kids.numbers.NumBingoActivity;
import com.daltelio.game_learning_kids.numbers.NumEquationActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;
import com.daltelio.game_learning_kids.numbers.WhichOnNumActivity;
import com.daltelio.game_learning_kids.numbers.beecounting.BeeCountingGameActivity;
import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;
import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;
import com.daltelio.game_learning_kids.numbers.ListNumberTracing2Activity;
import com.daltelio.game_learning_kids.numbers.ListNumberTracingActivity;
import com.daltelio.game_learning_kids.numbers.NumCountingActivity;
import com.daltelio.game_learning_kids.numbers.NumNumbersActivity;
import com.daltelio.game_learning_kids.numbers.NumPracticeActivity;
import com.daltelio.game_learning_kids.numbers.NumQuizActivity;
import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The number games of the menu's numbers page, each opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class NumberGamesTest {

    /** Opens card of the numbers page (the store answers paid, so locked cards open too). */
    static <T extends Activity> T open(int card, Class<T> type) {
        // Set before the menu is reached, so locked cards on the page open as well as free ones.
        PlayStore.answersPaid();
        Activity game = AppRun.openGame(AppRun.startToMenu(), 1, card);
        // Checks the exact class, not instanceof, so a different game at that card fails here with
        // a clear message rather than later in a cast.
        assertEquals(type, game.getClass());
        return type.cast(game);
    }

    static int sound() {
        // The single last resource id the shared SoundPlayer recorded. Only the final sound of a
        // tap is visible, and a test must read it before anything else plays.
        return SoundPlayer.instance.lastResId;
    }

    static Object listener(View view, String name) {
        // Reads View's private ListenerInfo by reflection. It is null until the view gets any
        // listener, and then the helper returns null instead of reading a field from it.
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        return info == null ? null : ReflectionHelpers.getField(info, name);
    }

    /** The piece let go over target, through the target's own drag listener. */
    static void drop(View piece, View target) {
        ((View.OnDragListener) listener(target, "mOnDragListener")).onDrag(target,
                DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(piece).build());
        // pass(0) runs work the listener posted at once. Only ACTION_DROP is sent, with the piece
        // as the local state the listener reads.
        AppRun.pass(0);
    }

    /** A finger pressed and lifted at x, y on view. */
    static void touch(View view, float x, float y) {
        // DOWN then UP at the same point, with event times and meta state of 0, reaches the view's
        // own touch handling as one short tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        AppRun.pass(0);
    }

    /** Lets time pass until the condition holds (at most ms). */
    static void waitFor(BooleanSupplier done, long ms, String what) {
        // Polls every 250 ms of virtual time, so 15000 ms allows 60 steps. The assertion checks
        // once more after the loop, so a condition met at the last step still passes.
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 250) {
            AppRun.pass(250);
        }
        assertTrue("waited in vain for " + what, done.getAsBoolean());
    }

    /** The first view whose tag equals (same) or differs from (!same) tag. */
    static View tagged(View[] views, Object tag, boolean same) {
        // Compares the trimmed string forms, so an Integer tag 3 matches "3" or " 3 ", and a null
        // tag reads as "null". Null is returned when no view qualifies.
        for (View v : views) {
            if (String.valueOf(v.getTag()).trim().equals(String.valueOf(tag).trim()) == same) {
                return v;
            }
        }
        return null;
    }

    static boolean tappable(View v, String name) {
        // isShown, isClickable and a click listener are checked first, and the id is checked
        // against NO_ID before getResourceEntryName, which needs a real id. The whole entry name
        // must match the pattern.
        return v.isShown() && v.isClickable() && v.hasOnClickListeners() && v.getId() != View.NO_ID
                && v.getResources().getResourceEntryName(v.getId()).matches(name);
    }

    /** The first shown view that takes taps, whose id name matches name and (if text is given) shows text. */
    static View tappable(View root, String name, String text) {
        // Text, when given, must equal the view's whole text; a view that is not a TextView never
        // matches a text.
        return AppRun.find(root, v -> tappable(v, name)
                && (text == null || v instanceof TextView && text.contentEquals(((TextView) v).getText())));
    }

    static void backToMenu() {
        AppRun.back();
        // 1.5 s lets the menu resume before the front activity is checked.
        AppRun.pass(1500);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    @Test
    public void numbersSpeakTheTappedNumberAndPlayInTurn() {
        NumNumbersActivity game = open(0, NumNumbersActivity.class);
        AppRun.tap(game.threeButton);
        assertEquals(R.raw.n_3, sound());
        AppRun.tap(game.startButton);
        // Five seconds covers the count from one to ten, so n_10 is the last sound heard.
        AppRun.pass(5000); // one to ten, each zoomed and spoken in turn
        assertEquals(R.raw.n_10, sound());
        assertTrue(game.threeButton.isEnabled());
        // After the count, taps are open again and the number buttons are enabled.
        assertFalse(game.tapsBlocked);
        backToMenu();
    }

    @Test
    public void numbersStartAgainAfterAScreenCoveredTheCount() {
        NumNumbersActivity game = open(0, NumNumbersActivity.class);
        AppRun.tap(game.startButton);
        // Another activity is opened over the game while it counts, and Back returns to it.
        // Pressing start again must run the whole count once more.
        AppRun.open(".DiamonRewardActivity"); // another screen covers the count
        AppRun.back();
        AppRun.tap(game.threeButton);
        AppRun.tap(game.startButton);
        AppRun.pass(5000);
        assertEquals(R.raw.n_10, sound()); // counted again from one to ten
    }

    @Test
    public void countingShowsTheRowOfTheTappedNumber() {
        NumCountingActivity game = open(1, NumCountingActivity.class);
        AppRun.tap(game.numberButtonThree);
        AppRun.pass(500);
        assertEquals(game.wordThree, game.numberText.getText().toString());
        // Rows are zero-based, so the row for three sits at index 2 and the row for one at index 0
        // stays hidden.
        assertEquals(View.VISIBLE, ((View) game.rowLayouts.get(2)).getVisibility());
        assertEquals(View.GONE, ((View) game.rowLayouts.get(0)).getVisibility());
        // The tapped number's button is disabled while its row is shown.
        assertFalse(game.numberButtonThree.isEnabled());
        backToMenu();
    }

    /** Rule: ten fills every dot of the ten row, its ninth one too. */
    @Test
    public void countingTenFillsEveryDotOfTheTenRow() {
        NumCountingActivity game = open(1, NumCountingActivity.class);
        AppRun.tap(game.numberButtonTen);
        AppRun.pass(500);
        // dot10Nine is the ninth dot of the ten row; it must show the ten image too.
        assertEquals(R.drawable.count_ten_image,
                org.robolectric.Shadows.shadowOf(game.dot10Nine.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void quizCountsAWrongThenARightAnswer() {
        NumQuizActivity game = open(2, NumQuizActivity.class);
        View[] answers = {game.answerView1, game.answerView2, game.answerView3};
        View right = null;
        View wrong = null;
        for (View answer : answers) {
            // Exactly one answer carries correctLabel as its tag; the loop keeps the last of the
            // others as the wrong one.
            if (game.correctLabel.equals(answer.getTag())) {
                right = answer;
            } else {
                wrong = answer;
            }
        }
        AppRun.tap(wrong);
        // A wrong tap gives a score of -1 and leaves that answer enabled for another try.
        assertEquals(-1, game.score);
        assertTrue(wrong.isEnabled());
        AppRun.tap(right);
        assertEquals(1, game.correctCount);
        assertFalse(right.isEnabled());
        // After 600 ms the next round starts and the right answer is enabled again.
        AppRun.pass(600);
        assertEquals(1, game.roundIndex);
        assertTrue(right.isEnabled());
        backToMenu();
    }

    /** Rule: ten right answers end the quiz; it is scored and starts again, here or after a reward screen. */
    @Test
    public void quizEndsAfterTenRightAnswers() {
        NumQuizActivity game = open(2, NumQuizActivity.class);
        // Each round taps the answer tagged with the current correctLabel, then waits 600 ms for
        // the next round.
        for (int round = 0; round < 10; round++) {
            View right = tagged(new View[] {game.answerView1, game.answerView2, game.answerView3}, game.correctLabel, true);
            AppRun.tap(right);
            AppRun.pass(600);
        }
        // After the tenth right answer both counters are back at 0.
        assertEquals(0, game.correctCount);
        assertEquals(0, game.roundIndex);
        // Two outcomes pass. If the quiz finishes, its next intent points back to the quiz and a
        // sticker book or reward screen is in front; otherwise it stays and its answers take taps.
        if (game.isFinishing()) {
            assertEquals(NumQuizActivity.class.getName(), GameConfig2.nextIntent.getComponent().getClassName());
            assertTrue(AppRun.top() instanceof StickerBookActivity || AppRun.top() instanceof DiamonRewardActivity);
        } else {
            assertTrue(game.answerView1.isEnabled());
        }
    }

    @Test
    public void practiceBalloonsBurstOnlyInOrder() {
        NumPracticeActivity game = open(4, NumPracticeActivity.class);
        View root = game.getWindow().getDecorView();
        // Balloon "2" tapped before "1" is out of order and gives a score of -1.
        AppRun.tap(AppRun.withText(root, "2"));
        assertEquals(-1, game.score);
        AppRun.pass(400);
        View one = AppRun.withText(root, "1");
        AppRun.tap(one);
        assertEquals(1, game.correctCount);
        assertEquals(R.raw.n_1, sound());
        AppRun.pass(1000);
        // After a second the balloon for one is marked done and no longer VISIBLE.
        assertTrue(game.oneDone);
        assertTrue(one.getVisibility() != View.VISIBLE);
        backToMenu();
    }

    @Test
    public void calculatorTakesKeysOnTheirOwnPlaces() {
        ArrangeCalculatorActivity game = open(5, ArrangeCalculatorActivity.class);
        // Four seconds let the keys and places appear.
        AppRun.pass(4000);
        View key = game.tracedNum1;
        View right = null;
        View wrong = null;
        // Only the first three places are checked; if the key's own box is not among them, right
        // stays null and findBox searches all ten.
        for (View place : new View[] {game.num1Button, game.num2Button, game.num3Button}) {
            View box = (View) place.getParent();
            if (box.getTag().equals(key.getTag())) {
                right = box;
            } else {
                wrong = box;
            }
        }
        // A drop on a wrong box gives a score of -1 and leaves the key on screen.
        drop(key, wrong);
        assertEquals(-1, game.score);
        assertEquals(View.VISIBLE, key.getVisibility());
        if (right == null) {
            right = findBox(game, key.getTag());
        }
        drop(key, right);
        // A drop on its own box moves the game to step 1 and removes the key with GONE.
        assertEquals(1, game.currentStep);
        assertEquals(View.GONE, key.getVisibility());
        backToMenu();
    }

    /**
     * The box of a place is its parent, and the box carries the tag. Returns null when no box of
     * the ten has the tag.
     */
    static View findBox(ArrangeCalculatorActivity game, Object tag) {
        for (View place : new View[] {game.num1Button, game.num2Button, game.num3Button, game.num4Button,
                game.num5Button, game.num6Button, game.num7Button, game.num8Button, game.num9Button,
                game.num10Button}) {
            if (((View) place.getParent()).getTag().equals(tag)) {
                return (View) place.getParent();
            }
        }
        return null;
    }

    @Test
    public void tracingListOpensTheChosenNumber() {
        ListNumberTracingActivity list = open(6, ListNumberTracingActivity.class);
        RecyclerView items = list.recyclerView;
        // The third visible row of the list is tapped, and its index reaches
        // GameConfig2.pictureIndex before the tracing screen opens.
        AppRun.tap(AppRun.clickable(items.getChildAt(2)));
        AppRun.pass(500);
        assertEquals(2, GameConfig2.pictureIndex);
        assertEquals(TracingDrawActivity.class, AppRun.top().getClass());
    }

    @Test
    public void writingListSwitchesSetsAndOpensTheNumber() {
        ListNumberTracing2Activity list = open(7, ListNumberTracing2Activity.class);
        // The list opens on the "Numbers" set, and the type button switches it to "En_numbers".
        assertEquals("Numbers", GameConfig2.letterSet);
        AppRun.tap(list.traceTypeButton);
        assertEquals("En_numbers", GameConfig2.letterSet);
        AppRun.tap(AppRun.clickable(list.recyclerView.getChildAt(1)));
        AppRun.pass(500);
        // The second row sets page index 1 and opens the second tracing screen.
        assertEquals(1, GameConfig2.currentPageIndex);
        assertEquals(TracingDraw2Activity.class, AppRun.top().getClass());
    }

    @Test
    public void pixelPictureDoneWhenEveryCellHasItsColour() {
        PlayStore.answersPaid();
        // The pixel game sits on menu page 5, card 3, so it is opened directly rather than through
        // open.
        PixelDarwingActivity game = (PixelDarwingActivity) AppRun.openGame(AppRun.startToMenu(), 5, 3);
        PixelDrawView grid = game.drawView;
        ViewGroup palette = game.paletteLayout;
        for (int i = 0; i < game.targetPicture.size(); i++) {
            GridCell cell = game.targetPicture.get(i);
            // The first cell is painted with the next palette colour: colorIndex 4 in a palette of
            // 5 gives (4 + 1) % 5 = 0. Every other cell gets its own colour.
            int colour = i == 0 ? (cell.colorIndex + 1) % palette.getChildCount() : cell.colorIndex;
            AppRun.tap(palette.getChildAt(colour));
            // Touches the cell's centre: column 2 with a cell width of 40 gives x = 2.5 × 40 =
            // 100.
            touch(grid, (cell.column + 0.5f) * grid.cellWidth, (cell.row + 0.5f) * grid.cellHeight);
        }
        // While one cell has the wrong colour no dialog shows; painting that cell with its colour
        // completes the picture and the dialog appears.
        assertEquals(null, AppRun.dialog()); // the first cell has the wrong colour
        GridCell first = game.targetPicture.get(0);
        AppRun.tap(palette.getChildAt(first.colorIndex));
        touch(grid, (first.column + 0.5f) * grid.cellWidth, (first.row + 0.5f) * grid.cellHeight);
        assertNotNull(AppRun.dialog());
    }

    @Test
    public void bingoMarksOnlyTheCalledNumber() {
        NumBingoActivity game = open(8, NumBingoActivity.class);
        // Up to 15 s for the board to call its first number.
        waitFor(() -> game.number_board.getText().length() > 0, 15000, "a called number");
        String called = game.number_board.getText().toString();
        TextView right = null;
        TextView wrong = null;
        for (TextView[] row : game.mArrayText) {
            for (TextView cell : row) {
                // right ends as the last cell showing the called number, and wrong as the first
                // cell that does not.
                if (cell.getText().toString().equals(called)) {
                    right = cell;
                } else if (wrong == null) {
                    wrong = cell;
                }
            }
        }
        AppRun.tap(wrong);
        assertEquals(R.raw.ohhooo_you_counted_wrong, sound());
        // A wrong cell plays the wrong sound and stays clickable; the right one stops taking taps.
        assertTrue(wrong.isClickable());
        AppRun.tap(right);
        assertFalse(right.isClickable());
        backToMenu();
    }

    @Test
    public void equationSlotTakesOnlyItsNumber() {
        NumEquationActivity game = open(9, NumEquationActivity.class);
        // Three seconds let the pieces and slots appear.
        AppRun.pass(3000);
        View[] pieces = {game.dragNum1, game.dragNum2, game.dragNum3};
        View[] slots = {game.dropNum1, game.dropNum2, game.dropAnswer};
        // Finds the first slot for which some piece has a different tag, and drops that piece
        // there once to check the -1 and that the piece stays visible.
        for (View slot : slots) {
            View wrong = tagged(pieces, slot.getTag(), false);
            if (wrong != null) {
                drop(wrong, slot);
                assertEquals(-1, game.totalAttempts);
                assertEquals(View.VISIBLE, wrong.getVisibility());
                break;
            }
        }
        // The piece matching the first slot fills it. The answer count and drag index move to 1,
        // and the slot's drag listener is removed.
        View right = tagged(pieces, game.dropNum1.getTag(), true);
        drop(right, game.dropNum1);
        assertEquals(1, game.correctAnswers);
        assertEquals(1, game.currentDragIndex);
        assertEquals(null, listener(game.dropNum1, "mOnDragListener"));
        backToMenu();
    }

    @Test
    public void fishingCatchesTheFishWithTheAskedNumber() {
        NumFishingActivity game = open(11, NumFishingActivity.class);
        // The drop frame gets its tag when the game asks for a number.
        waitFor(() -> game.dropFrame.getTag() != null, 15000, "the asked number");
        View[] fish = {game.firstFishFrame, game.secondFishFrame, game.thirdFishFrame, game.fourthFishFrame,
                game.fifthFishFrame, game.sixthFishFrame, game.seventhFishFrame, game.eighthFishFrame};
        View wrong = tagged(fish, game.dropFrame.getTag(), false);
        drop(wrong, game.dropFrame);
        // A wrong fish gives -1 and stays in the water.
        assertEquals(-1, game.tapCount);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        drop(tagged(fish, game.dropFrame.getTag(), true), game.dropFrame);
        // The right fish sets the dropped flag and shows the flying fish.
        assertTrue(game.isDroppedCorretly);
        assertEquals(View.VISIBLE, game.flyingFishImage.getVisibility());
        backToMenu();
    }

    @Test
    public void balancingFillsTheBoxWithDroppedSweets() {
        NumBalancingActivity game = open(13, NumBalancingActivity.class);
        AppRun.pass(1000);
        // A second after opening the level chooser is shown, and choosing easy hides it.
        assertEquals(View.VISIBLE, game.levelLayout.getVisibility());
        AppRun.tap(game.easyButton);
        assertEquals(View.GONE, game.levelLayout.getVisibility());
        AppRun.pass(1000);
        View packet = game.packetCells[0];
        // The first packet dropped on box 1 raises its progress to 1, hides the packet with
        // INVISIBLE and shows the box's first cell.
        drop(packet, game.box1Layout);
        assertEquals(1, game.box1Progress);
        assertEquals(View.INVISIBLE, packet.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(game.box1CellIds[0]).getVisibility());
        backToMenu();
    }

    @Test
    public void compareCountsTheFishThenTakesTheRightSign() {
        GreaterThanLessThanActivity game = open(14, GreaterThanLessThanActivity.class);
        View root = game.getWindow().getDecorView();
        boolean missed = false;
        // Each 300 ms step taps a fish to count if any takes taps. Otherwise it taps a wrong
        // option once, and after that the option showing the spoken number. The loop ends when the
        // question takes drops, or after 300 steps.
        for (int i = 0; i < 300 && listener(game.questionBtn, "mOnDragListener") == null; i++) {
            // Fish ids are f and digits, with an optional underscore and more digits, such as f3
            // or f3_2.
            View slot = tappable(root, "f\\d+(_\\d+)?", null);
            View option = tappable(root, "option\\d", String.valueOf(game.spokenNumber));
            if (slot != null) {
                AppRun.tap(slot);
            } else if (option != null && !missed) {
                int score = game.score;
                // Any other tappable option serves as the wrong one.
                View wrong = AppRun.find(root, v -> v != option && tappable(v, "option\\d"));
                AppRun.tap(wrong);
                // A wrong option costs one point and stays clickable.
                assertEquals(score - 1, game.score);
                assertTrue(wrong.isClickable());
                missed = true;
            } else if (option != null) {
                AppRun.tap(option);
                assertFalse(option.isClickable());
            }
            AppRun.pass(300);
        }
        // Ensures the wrong-option path ran at least once.
        assertTrue(missed);
        // 4.5 s for the sign pieces to appear once counting ends.
        AppRun.pass(4500);
        View[] signs = {game.framLeftOne, game.framMidOne, game.framRightOne};
        // A wrong sign stays in place; the sign matching the question's tag shows the match mark.
        View wrong = tagged(signs, game.questionBtn.getTag(), false);
        drop(wrong, game.questionBtn);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        drop(tagged(signs, game.questionBtn.getTag(), true), game.questionBtn);
        assertEquals(View.VISIBLE, game.matchTag.getVisibility());
        backToMenu();
    }

    @Test
    public void compareShowsItsFishAfterAnotherScreenCoveredItsStart() {
        GreaterThanLessThanActivity game = open(14, GreaterThanLessThanActivity.class);
        // The reward screen covers the game before its first step. After Back, a fish to count
        // must still appear within 20 s.
        AppRun.open(".DiamonRewardActivity"); // covers the game before its first step
        AppRun.back();
        View root = game.getWindow().getDecorView();
        waitFor(() -> tappable(root, "f\\d+(_\\d+)?", null) != null, 20000, "a fish to count");
    }

    @Test
    public void cannonScoresTheTileWithTheAskedNumber() {
        CannonBall_10s game = open(16, CannonBall_10s.class);
        int wrong = tile(game, false);
        AppRun.tap(game.hamTileViews[wrong]);
        // A tile without the asked number gives -1.
        assertEquals(-1, game.scoreCounter);
        int right = tile(game, true);
        AppRun.tap(game.hamTileViews[right]);
        assertEquals(1, game.correctCount);
        // A right tile's tag changes from "2", the mark of a tile in play, to "1".
        assertEquals("1", game.hamTileViews[right].getTag());
        backToMenu();
    }

    /** Rule: ten numbers found end the set (a miss on the way does not stop it); it is scored and starts again. */
    @Test
    public void cannonSetEndsAfterTenNumbersDespiteAMiss() {
        CannonBall_10s game = open(16, CannonBall_10s.class);
        // One miss first, then ten right tiles; each call to tile waits for tiles to take taps
        // again.
        AppRun.tap(game.hamTileViews[tile(game, false)]);
        for (int n = 0; n < 10; n++) {
            AppRun.tap(game.hamTileViews[tile(game, true)]);
        }
        AppRun.pass(3000);
        // Three seconds after the tenth number the count is back at 0.
        assertEquals(0, game.correctCount);
        if (game.isFinishing()) {
            // If the set finishes, its next intent points back to this game; otherwise the total
            // count restarts at 0.
            assertEquals(CannonBall_10s.class.getName(), GameConfig2.nextIntent.getComponent().getClassName());
        } else {
            assertEquals(0, game.totalCount);
        }
    }

    /** Once the tiles take taps: the tile showing the asked number (right), or another one still in play. */
    static int tile(CannonBall_10s game, boolean right) {
        // A one-element array, since the lambda cannot assign a local. It is reset on each poll,
        // so it holds the last eligible index of the current board.
        int[] found = {-1};
        waitFor(() -> {
            found[0] = -1;
            for (int i = 0; i < game.hamTileViews.length; i++) {
                boolean asked = game.numberLabels[i].getText().toString().equals(String.valueOf(game.correctAnswer));
                // A tile qualifies only if it is enabled, still tagged "2", and showing the asked
                // number exactly when right is true.
                if (game.hamTileViews[i].isEnabled() && "2".equals(game.hamTileViews[i].getTag()) && asked == right) {
                    found[0] = i;
                }
            }
            return found[0] >= 0;
        }, 20000, "a tile to tap");
        return found[0];
    }

    @Test
    public void brickWallBreaksTheBrickWithTheCarsNumber() {
        Brick_Wall_1020 game = open(17, Brick_Wall_1020.class);
        View[] stones = new View[10];
        View[] places = new View[10];
        for (int i = 0; i < 10; i++) {
            // layoutStone and dropFrame hold ids, looked up here into the ten stones and their ten
            // places.
            stones[i] = game.findViewById(game.layoutStone[i]);
            places[i] = game.findViewById(game.dropFrame[i]);
        }
        // The wall is ready to build once the first place has a drag listener, within 20 s.
        waitFor(() -> listener(places[0], "mOnDragListener") != null, 20000, "the wall to build");
        // A stone with another tag dropped on the first place makes numberOfBricks -1.
        drop(tagged(stones, places[0].getTag(), false), places[0]);
        assertEquals(-1, game.numberOfBricks);
        // Each place then takes its matching stone, ten drops in all, which shows the flag.
        for (View place : places) {
            drop(tagged(stones, place.getTag(), true), place);
        }
        assertEquals(10, game.counter);
        assertEquals(View.VISIBLE, game.flag.getVisibility());
        // Counts are taken before the car phase, since the checks below compare against them.
        int bricks = game.numberOfBricks;
        int correct = game.correctCount;
        // Up to 20 s for the car to show its number.
        waitFor(() -> game.carNum.isShown() && game.carNum.getText().length() > 0, 20000, "the car's number");
        String asked = game.carNum.getText().toString();
        TextView[] wall = {game.t1, game.t2, game.t3, game.t4, game.t5, game.t6, game.t7, game.t8, game.t9, game.t10};
        TextView right = null;
        TextView wrong = null;
        for (TextView brick : wall) {
            // right is the brick with the car's number; wrong is the first brick without it.
            if (brick.getText().toString().equals(asked)) {
                right = brick;
            } else if (wrong == null) {
                wrong = brick;
            }
        }
        AppRun.tap(wrong);
        // A wrong brick costs one brick from the count taken above.
        assertEquals(bricks - 1, game.numberOfBricks);
        AppRun.tap(right);
        assertEquals(correct + 1, game.correctCount);
        // A broken brick's text becomes a single space and the car's number is hidden.
        assertEquals(" ", right.getText().toString());
        assertFalse(game.carNum.isShown());
        backToMenu();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rocketCountsTheFuelDownThenCelebratesTheLaunch() {
        // With native graphics, frames are drawn as time passes, so the celebration can move on.
        AppRun.drawFrames(); // the celebration moves on only as its view is drawn
        RocketLaunchingActivity game = open(15, RocketLaunchingActivity.class);
        AppRun.pass(2000);
        // The launch button is pressed by touch and is disabled while the rocket runs.
        AppRun.touch(game.launchButton);
        assertFalse(game.launchButton.isEnabled());
        // The battery starts at "20". After 3 s some fuel is used and the counter shows 20 minus
        // the fuel, for example 6 used gives "14".
        assertEquals("20", game.batteryCounterText.getText().toString());
        AppRun.pass(3000);
        assertTrue("fuel used " + game.fuelCount, game.fuelCount > 0);
        assertEquals(String.valueOf(20 - game.fuelCount), game.counterText.getText().toString());
        // Up to 30 s for the celebration to show, then up to 60 s for it to end; the launch button
        // is enabled again after it.
        waitFor(() -> game.outerView.isShown(), 30000, "the celebration after the launch");
        waitFor(() -> !game.outerView.isShown(), 60000, "the celebration's end");
        assertTrue(game.launchButton.isEnabled());
        backToMenu();
    }

    @Test
    public void scratchShowsTheAnswersThenCountsTheRightOne() {
        Scratch_n_CountActivity game = open(10, Scratch_n_CountActivity.class);
        AppRun.pass(1000);
        View card = game.scratchView;
        // The action constants set the points: DOWN 0 gives (10,10), MOVE 2 gives (50,50) and UP 1
        // gives (30,30), so the finger moves across the card.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, 10 + action * 20, 0));
        }
        // The answers count as shown once the fourth option is shown, within 5 s.
        waitFor(() -> game.optionLayouts[3].isShown(), 5000, "the answers");
        View wrong = tagged(game.optionLayouts, game.dotsImage.getTag(), false);
        View right = tagged(game.optionLayouts, game.dotsImage.getTag(), true);
        AppRun.tap(wrong);
        assertEquals(-1, game.wrongCount);
        // The third child of a wrong option, its mark, becomes visible.
        assertEquals(View.VISIBLE, ((ViewGroup) wrong).getChildAt(2).getVisibility());
        AppRun.tap(right);
        assertEquals(1, game.correctCount);
        AppRun.pass(2000); // the next card, its answers hidden until it is scratched
        assertFalse(game.optionLayouts[0].isShown());
        // Two seconds later the next card hides its answers again until it is scratched.
        assertFalse(game.answered);
        backToMenu();
    }

    @Test
    public void beeCountingTakesEachAnimalOnlyToItsHome() {
        PlayStore.answersPaid();
        AppRun.startToMenu();
        // Each index pairs a counting screen's layout with the group holding its right-side
        // places.
        int[] screens = {R.id.leftBeeLayout, R.id.leftAntLayout, R.id.leftFishLayout};
        int[] rights = {R.id.rightBeeLayout, R.id.rightantLayout, R.id.rightFishLayout};
        for (int screen = 0; screen < screens.length; screen++) {
            // Finds the smallest seed whose first nextInt(3) is the wanted screen: the same seed
            // gives java.util.Random the same sequence, so the game's own draw on
            // RandomUtil.random returns it.
            long seed = 0;
            while (new java.util.Random(seed).nextInt(3) != screen) {
                seed++;
            }
            RandomUtil.random.setSeed(seed); // the game opens one of three counting screens; this seed draws bees, ants or fish
            // The game is opened again from the menu for each of the three screens.
            BeeCountingGameActivity game = (BeeCountingGameActivity) AppRun.openGame((MainActivity) AppRun.top(), 1, 18);
            AppRun.pass(5000);
            View root = game.getWindow().getDecorView();
            // The wanted layout being present confirms the seed chose that screen.
            assertNotNull(root.findViewById(screens[screen]));
            Rect back = new Rect();
            root.findViewById(R.id.backBtn).getGlobalVisibleRect(back);
            ViewGroup group = root.findViewById(rights[screen]);
            // None of the places on the right may overlap the Back button on screen.
            for (int i = 0; i < group.getChildCount(); i++) { // each place a round may put an animal lies clear of Back
                Rect place = new Rect();
                group.getChildAt(i).getGlobalVisibleRect(place);
                assertFalse(Rect.intersects(place, back));
            }
            AppRun.touch(root.findViewById(R.id.tick1)); // which group has more: a guess, then they are counted
            List<View> homes = new ArrayList<>();
            List<View> animals = new ArrayList<>();
            // Each poll collects the shown drop targets and draggable animals again, and keeps
            // only targets that have a tag.
            waitFor(() -> {
                homes.clear();
                animals.clear();
                collect(root, homes, animals);
                homes.removeIf(v -> v.getTag() == null);
                return !homes.isEmpty();
            }, 10000, "the homes to count into");
            List<View> picked = new ArrayList<>();
            // Wraps each animal's own touch listener to record which view got the touch, then
            // hands the event on unchanged.
            for (View bee : animals) { // the game's own listener, noting which animal a finger reaches
                View.OnTouchListener own = (View.OnTouchListener) listener(bee, "mOnTouchListener");
                bee.setOnTouchListener((v, event) -> {
                    picked.add(v);
                    return own.onTouch(v, event);
                });
            }
            for (View bee : animals) { // a finger at each animal's centre picks that one up, the others wait while it flies
                picked.clear();
                Rect at = new Rect();
                bee.getGlobalVisibleRect(at);
                assertFalse(Rect.intersects(at, back));
                AppRun.touch(bee);
                // A touch at the centre must reach that animal alone; it is then disabled while it
                // flies, and one second passes before the next.
                assertEquals(java.util.Collections.singletonList(bee), picked);
                assertFalse(bee.isEnabled());
                AppRun.pass(1000);
            }
            View home = homes.get(0);
            View[] pieces = animals.toArray(new View[0]);
            // A wrong animal dropped on the first home stays visible, and the matching one becomes
            // INVISIBLE.
            View wrong = tagged(pieces, home.getTag(), false);
            drop(wrong, home);
            assertEquals(View.VISIBLE, wrong.getVisibility());
            View right = tagged(pieces, home.getTag(), true);
            drop(right, home);
            assertEquals(View.INVISIBLE, right.getVisibility());
            backToMenu();
        }
    }

    @Test
    public void fishCountingGoesOnAfterAScreenCoveredIt() {
        PlayStore.answersPaid();
        AppRun.startToMenu();
        long seed = 0;
        // Seed for a first nextInt(3) of 2, the fish screen.
        while (new java.util.Random(seed).nextInt(3) != 2) {
            seed++;
        }
        RandomUtil.random.setSeed(seed); // the game draws its fish screen
        BeeCountingGameActivity game = (BeeCountingGameActivity) AppRun.openGame((MainActivity) AppRun.top(), 1, 18);
        // The fish screen is the fragment held in fragmentContainer.
        FishCountingFragment fish = (FishCountingFragment) game.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        waitFor(() -> fish.tick1.isEnabled(), 10000, "the ticks");
        // With rightAnswer 5 and leftAnswer 3 this touches tick2; with equal counts it touches
        // tick1. The test treats the chosen tick as a wrong guess.
        AppRun.touch(fish.rightAnswer > fish.leftAnswer ? fish.tick2 : fish.tick1); // a wrong guess
        AppRun.open(".DiamonRewardActivity"); // another screen covers the game before the boats come
        AppRun.back();
        AppRun.pass(1000);
        // After the reward screen and Back, the second scene is shown.
        assertTrue(fish.secondScene.isShown());
        for (View one : fish.allFishes) {
            if (one.isShown()) {
                // Each shown fish goes to boat1 if it shares that boat's tag, and to boat2
                // otherwise.
                drop(one, one.getTag().equals(fish.boat1.getTag()) ? fish.boat1 : fish.boat2);
            }
        }
        // 7.8 s stays under the 8.1 s at which the replay offer comes, so the next screen covers
        // the game first. After Back the dialog must still show.
        AppRun.pass(7800); // counted; the replay offer comes 8.1 s after the last fish
        AppRun.open(".DiamonRewardActivity");
        AppRun.back();
        assertNotNull(AppRun.dialog().findViewById(R.id.replay)); // the replay offer waits for the player
    }

    /** The shown views under root that take drops (homes) and those a finger drags (animals). */
    static void collect(View root, List<View> homes, List<View> animals) {
        // A view may land in both lists. Children are visited whatever their parent's state, but a
        // child of a hidden parent is not shown either.
        if (root.isShown() && listener(root, "mOnDragListener") != null) {
            homes.add(root);
        }
        if (root.isShown() && listener(root, "mOnTouchListener") instanceof DragTouchListener2) {
            animals.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), homes, animals);
            }
        }
    }

    @Test
    public void connectDotsJoinsTheDotsOnlyInOrder() {
        ConnectDotsActivity game = open(12, ConnectDotsActivity.class);
        AppRun.pass(2000);
        DotsView card = game.currentCard;
        // One frame drawn before the dots are read.
        frame(card);
        List<DotPoint> dots = card.getImage();
        // The dot farthest from dot 1, among those from index 2 on. Touching it first is out of
        // order, so progress stays 0.
        DotPoint far = dots.get(2);
        for (DotPoint dot : dots.subList(2, dots.size())) {
            if (Math.hypot(dot.x - dots.get(1).x, dot.y - dots.get(1).y) > Math.hypot(far.x - dots.get(1).x, far.y - dots.get(1).y)) {
                far = dot;
            }
        }
        touch(card, far.x, far.y);
        assertEquals(0, card.progress);
        // Dots from index 1 on are touched in list order. Progress must equal each dot's sequence
        // number, with a frame drawn after every touch; dot 0 is not touched.
        for (DotPoint dot : dots.subList(1, dots.size())) {
            touch(card, dot.x, dot.y);
            assertEquals(dot.sequenceNo, card.progress);
            frame(card);
        }
        frame(card);
        // A final frame closes the path, and three seconds later the game shows a new card.
        assertTrue(card.pathClosed);
        AppRun.pass(3000);
        assertTrue(game.currentCard != card);
        backToMenu();
    }

    /** A frame drawn, as the screen draws the view. */
    static void frame(View view) {
        // Math.max(1, …) keeps the bitmap at least 1 by 1, since createBitmap rejects a zero size,
        // as a view before layout would give.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)));
        AppRun.pass(0);
    }

    @Test
    public void whichIsBiggerCountsOnlyAnAnswerWithoutAMistake() {
        WhichOnNumActivity game = open(3, WhichOnNumActivity.class);
        AppRun.pass(3000);
        // The left numbers are 1 to 5 and the right ones 6 to 10; the swapped question asks for the smaller.
        View right = game.answerSwapped ? game.board1View : game.board2View;
        // The board not holding the asked answer is the wrong one.
        View wrong = game.answerSwapped ? game.board2View : game.board1View;
        // A wrong tap sets the mistake flag and a score change of -1.
        AppRun.tap(wrong);
        assertTrue(game.wrongAnswered);
        assertEquals(-1, game.scoreDelta);
        AppRun.tap(right);
        assertFalse(right.isClickable());
        // A right answer after a mistake stops the board taking taps but leaves the correct count
        // at 0.
        assertEquals(0, game.correctCount);
        // After 4.5 s the next question resets the mistake flag and the boards take taps again.
        AppRun.pass(4500); // the next question, asked by the owl
        assertTrue(game.board1View.isClickable());
        assertFalse(game.wrongAnswered);
        backToMenu();
    }
}
